package com.mivilio.rider.mode.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 精确计算工具类
 */
public class Arith {

    /**
     * Rounds half up to two decimals, e.g. 3.456 gives 3.46 and 3.455 gives 3.46. The value goes
     * through its decimal text, so 1.005 gives 1.01 and not 1.0.
     */
    public static double roud(double value) {
        return new BigDecimal(Double.toString(value)).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }
}
