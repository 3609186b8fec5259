package com.mivilio.rider.view.receiver;

import cn.jpush.android.service.JCommonService;

/*
 *jpush服务接收广播,不用处理，父类已经默认
 */
public class MyJCommonService extends JCommonService {
}
