/*
 * Implements DialogInter with a cancellable spinning KProgressHUD, created lazily on the first
 * show. Dismissing discards the HUD, so the next show builds a fresh one for the new context.
 */
package com.mivilio.rider.presenter.impl;

import android.app.Activity;
import android.content.Context;

import com.mivilio.rider.presenter.myInterface.DialogInter;
import com.kaopiz.kprogresshud.KProgressHUD;

public class KProgressImpl implements DialogInter {

    private KProgressHUD progressHUD;

    private void initDialog(Context context) {
        if (progressHUD == null) {
            synchronized (KProgressImpl.class) {
                if (progressHUD == null) {
                    progressHUD = new KProgressHUD(context);
                    progressHUD.setCancellable(true);
                }
            }
        } else {
            // When the HUD already exists, it is hidden first so the following show restarts it;
            // it keeps the context it was first built with.
            if (progressHUD.isShowing())
                progressHUD.dismiss();
        }
    }

    @Override
    public void showDialog(Context context) {
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }
        initDialog(context);
        progressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        progressHUD.show();
    }

    @Override
    public void disMissDialog() {
        if (progressHUD != null) {
            progressHUD.dismiss();
            // Clearing the field lets the next showDialog create a HUD bound to its own context.
            progressHUD = null;
        }
    }

}
