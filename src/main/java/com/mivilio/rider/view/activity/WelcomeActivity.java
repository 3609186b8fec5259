/*
 * Start screen that routes straight on: with no stored account from getAccountInfo it opens
 * LoginActivity, otherwise MainActivity.
 */
package com.mivilio.rider.view.activity;

import android.content.Intent;

import com.mivilio.rider.R;
import com.mivilio.rider.mode.utils.ImmersionBarUtil;

public class WelcomeActivity extends BaseActivity {

    @Override
    public void initView() {
        hideTitleBar();
        setFitsSystemWindows(false);
        ImmersionBarUtil.setTransparentStatusBar(getActivity());
    }

    @Override
    public void initData() {
        Intent intent = getAccountInfo() == null ?
                new Intent(WelcomeActivity.this,LoginActivity.class) :
                new Intent(WelcomeActivity.this, MainActivity.class);
        startActivity(intent);
        // finish removes this screen so pressing back on the next one does not return here.
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_welcome;
    }
}
