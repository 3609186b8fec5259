package com.mivilio.rider.mode.bean;

import java.io.Serializable;

/**
 * One entry of CityBean.data. Nothing reads a field of it, so it holds none.
 */
public class WeaBean implements Serializable {
}
