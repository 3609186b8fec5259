package com.mivilio.rider.mode.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus工具类
 * Posts a Message with a type code to the subscribers' event(EventBusUtil.Message).
 * 10000 被挤下线，10001 用户信息已更新，10002 刷新首页，10003 新订单提示音，10004 自动刷新开关，10005 聚合开关
 */
public class EventBusUtil<T> {

    public void post(int type, T data) {
        EventBus.getDefault().post(new Message<>(type, data));
    }

    public static class Message<T> {
        private int type;
        private T data;

        public Message(int type, T data) {
            this.type = type;
            this.data = data;
        }

        public int getType() {
            return type;
        }

        public T getData() {
            return data;
        }
    }
}
