/*
 * Contract for a screen's setup steps, plus accessors for its context, activity and data callback.
 */
package com.mivilio.rider.presenter.myInterface;

import android.app.Activity;
import android.content.Context;

public interface InitInter {

    void initData();

    void initListener();

    void initView();

    Context getContext();

    Activity getActivity();

    DataCallBack getCallBack();

}
