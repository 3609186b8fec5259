/*
 * Serializable crash record with public mutable fields; appName starts with a fixed default, and
 * the others stay null or 0 until assigned.
 */
package com.mivilio.rider.mode.bean;

import java.io.Serializable;

public class CrashInfo implements Serializable {
        public  String appName = "SampleApp";       //app名称
        public  int type;
        public  long createTime;    //创建时间
        public  String systemVersion;  //机型版本号
        public  String deviceName;    //机型
        public  String appVersion;   //app版本
        public  String crashDetail;       //奔溃内容
    }
