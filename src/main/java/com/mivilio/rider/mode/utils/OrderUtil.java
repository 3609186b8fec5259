package com.mivilio.rider.mode.utils;

import com.mivilio.rider.mode.bean.JuheBean;
import com.mivilio.rider.mode.bean.NewOrderBean;
import com.mivilio.rider.mode.bean.OrderBean;
import com.mivilio.rider.mode.bean.OrderDetails;
import com.mivilio.rider.mode.bean.UserInfo;

/**
 *  订单判断相关的工具类
 *
 */
public class OrderUtil extends MyTimeUtil {

    /**
     * Delegates to the parent class's parser; the result is whatever that parser returns for this
     * string.
     */
    public static long getTimeByString(String str){
        return getYYMMDDHHMMSSLByString(str);
    }

    public static String timeTransformS(long s) {
        String strTime ;
        // The input is milliseconds despite the name. A full day or more is capped at "超1天". Below
        // that, whole hours are truncated, so 3,700,000 ms gives "超1小时".
        if(s/(1000*60*60*24) > 0){
            strTime = "超1天";
        }else{
            // Under one hour the text shows minutes and seconds. 125,000 ms gives min 2 and sec 5,
            // so "2分5秒". 120,000 ms gives "2分钟" and 5,000 ms gives "5秒".
            long min = (s/1000)/60;
            long sec = (s/1000)%60;
            long hours = min/60;
            if(hours>0){
                strTime = "超"+hours+"小时";
            }else{
                if(min==0){
                    strTime = sec + "秒";
                }else{
                    if(sec==0){
                        strTime = min +"分钟";
                    }else{
                        strTime = min +"分"+ sec +"秒";
                    }
                }
            }

        }
        return strTime;
    }

    public static String timeTransform(long ms) {
        String strTime ;
        if(ms/(1000*60*60*24)> 0){
            strTime = "超1天";
        }else{
            long min = ms/(1000*60);
            long hours = min/60;
            if(hours>0){
                strTime = "超"+hours+"小时";
            }else{
                // A partial minute rounds up. 61,000 ms gives "2分钟", 60,000 ms gives "1分钟" and 0
                // gives "0分钟".
                strTime = (ms%(1000*60)==0?min : (min+1))+"分钟";
            }
        }
        return strTime;
    }

    public static String timeTransform2(long ms) {
        String strTime ;
        // Same rules as timeTransform, but the input is in seconds. 86,400 or more gives "超1天",
        // and 90 gives "2分钟".
        if(ms/(60*60*24)> 0){
            strTime = "超1天";
        }else{
            long min = ms/(60);
            long hours = min/60;
            if(hours>0){
                strTime = "超"+hours+"小时";
            }else{
                strTime = (ms%(60)==0?min : (min+1))+"分钟";
            }
        }
        return strTime;
    }
    public static long getMinuteNumber(long ms) {
        // Rounds up to whole minutes. 60,000 ms gives 1, 60,001 ms gives 2 and 0 gives 0.
        long minute_number = ms/60/1000;
        if (ms % 60000 != 0){
            minute_number = minute_number + 1;
        }
        return minute_number;
    }

    /**
     * 判断外卖订单
     * @param bean 订单OrderBean
     * @return true 外卖单，false 其他
     */
    public static boolean isWmOrder(OrderBean bean){
        // Every combination returns true except order_type 1 with delivery_type 0.
        return (bean.getOrder_type() == 0 && bean.getDelivery_type() == 0) || !(bean.getOrder_type() == 1 && bean.getDelivery_type() == 0);
    }
    /**
     * 判断外卖订单
     * @param bean 订单NewOrderBean
     * @return true 外卖单，false 其他
     */
    public static boolean isWmOrder(NewOrderBean bean){
        // Any order_type other than 1 returns true.
        return (bean.getOrder_type() == 0) || (bean.getOrder_type() != 1);
    }
    /**
     * 判断外卖订单
     * @param bean 订单OrderDetails
     * @return true 外卖单，false 其他
     */
    public static boolean isWmOrder(OrderDetails bean){
        // Same rule as the OrderBean overload: only order_type 1 with delivery_type 0 returns
        // false.
        return (bean.getOrder_type() == 0 && bean.getDelivery_type() == 0) || !(bean.getOrder_type() == 1 && bean.getDelivery_type() == 0);
    }

    /**
     * 判断全职骑手接单池订单，可接单先抢
     * @param bean 订单JuheBean
     * @return true 全职骑手订单池订单，false 其他
     */
    public static boolean isFullTimeJuheOrder(JuheBean bean){
        // Any ps_id of zero or below counts as a pool order, not only zero.
        return bean.getPs_id()>0 ? false : true ;
    }
    /**
     * 判断全职骑手接单池订单，可接单先抢
     * @param bean 订单OrderBean
     * @return true 全职骑手订单池订单，false 其他
     */
    public static boolean isFullTimeNewOrder(OrderBean bean){
        return bean.getPs_id()>0 ? false : true ;
    }

    /**
     * 判断全职骑手接单池订单，可接单先抢
     * @param bean 订单NewOrderBean
     * @return true 全职骑手订单池订单，false 其他
     */
    public static boolean isFullTimeNewOrder(NewOrderBean bean){
        return bean.getPs_id()>0 ? false : true ;
    }

    /**
     * 判断全职骑手接单池订单，可接单先抢
     * @param bean 订单OrderDetails
     * @return true 全职骑手订单池订单，false 其他
     */
    public static boolean isFullTimeNewOrder(OrderDetails bean){
        return bean.getPs_id()>0 ? false : true ;
    }


    /**
     * @param orderBean 订单
     * @return false 在我的订单,true在接单池
     */
    public static boolean isPartTimeNewOrder(OrderBean orderBean){
        // A relay_id of zero or below means the order is still in the pool.
        return orderBean.getRelay_id()>0?false:true;
    }
    /**
     * @param orderBean 订单
     * @return false 在我的订单,true在接单池
     */
    public static boolean isPartTimeNewOrder(OrderDetails orderBean){
        return orderBean.getRelay_id()>0?false:true;
    }

    /**
     * @param orderBean 订单
     * @return true 已经接单,false待接单
     */
    public static boolean isPickedOrder(OrderBean orderBean){
        // Only status exactly 1 counts, so later statuses such as 2 or 4 return false.
        return orderBean.getOrder_status()==1?true:false;
    }
    /**
     * @param orderBean 订单
     * @return true 已经接单,false待接单
     */
    public static boolean isPickedOrder(OrderDetails orderBean){
        return orderBean.getOrder_status()==1?true:false;
    }
    /**
     * @param orderBean 订单
     * @return true 已经出单,false没出单
     */
    public static boolean isAppearedOrder(OrderBean orderBean){
        return orderBean.getOrder_status()==2?true:false;
    }

    /**
     * @param orderBean 订单
     * @return true 已经出单,false没出单
     */
    public static boolean isAppearedOrder(NewOrderBean orderBean){
        return orderBean.getOrder_status()==2?true:false;
    }

    /**
     * @param orderBean 订单
     * @return true 已经出单,false没出单
     */
    public static boolean isAppearedOrder(OrderDetails orderBean){
        return orderBean.getOrder_status()==2?true:false;
    }


    /**
     * @param bean 订单
     * @return true 餐厅已取餐,false餐厅未取餐
     */
    public static boolean isTakeMeals(OrderBean bean){
        // Only shipping_status 0 returns false. Status 1 and every other value, negatives
        // included, return true.
        return bean.getShipping_status()==1?true:(bean.getShipping_status()==0?false:true);
    }

    /**
     * @param bean 订单
     * @return true 餐厅已取餐,false餐厅未取餐
     */
    public static boolean isTakeMeals(NewOrderBean bean){
        return bean.getShipping_status()==1?true:(bean.getShipping_status()==0?false:true);
    }

    /**
     * @param bean 订单
     * @return true 餐厅已取餐,false餐厅未取餐
     */
    public static boolean isTakeMeals(OrderDetails bean){
        return bean.getShipping_status()==1?true:(bean.getShipping_status()==0?false:true);
    }
    /**
     * @param bean 订单
     * @return true 由商家配送,false -1，平台配送
     */
    public static boolean isSellerDelivery(OrderBean bean){
        // Keys 0 and -1 return false, and every other key returns true. A null distribution
        // status throws here.
        return bean.getDistribution_status().getKey()==0||bean.getDistribution_status().getKey()==-1?false:true;
    }

    /**
     * @param bean 订单
     * @return true 由商家配送,false -1，平台配送
     */
    public static boolean isSellerDelivery(OrderDetails bean){
        return bean.getDistribution_status().getKey()==0||bean.getDistribution_status().getKey()==-1?false:true;
    }
    /**
     * @param orderBean 订单
     * @return true 订单已完成,false订单未完成
     */
    public static boolean isCompletedOrder(OrderBean orderBean){
        return orderBean.getOrder_status()==4?true:false;
    }
    /**
     * @param orderBean 订单
     * @return true 订单已完成,false订单未完成
     */
    public static boolean isCompletedOrder(OrderDetails orderBean){
        return orderBean.getOrder_status()==4?true:false;
    }

    /**
     * @param userInfo 用户信息
     * @return true 全职，false 非全职
     */
    public static boolean isFullTimeRider(UserInfo userInfo){
        // Rider types other than 0 and 1 make both isFullTimeRider and isPartTimeRider return
        // false.
        return userInfo.getRider_type()==0?true:false;
    }

    /**
     * @param userInfo 用户信息
     * @return true 兼职，false 非兼职
     */
    public static boolean isPartTimeRider(UserInfo userInfo){
        return userInfo.getRider_type()==1?true:false;
    }

    /**
     * 判断是否超时
     * @param dueTime  需要送餐时间
     * @param finishedTime  骑手订单完成时间
     * @return true:是
     */
    public static boolean isTimeout(long dueTime,long finishedTime){
        // Reaching the due time exactly already counts as a timeout. Both values must use the same
        // unit.
        return dueTime<=finishedTime?true:false;
    }

}
