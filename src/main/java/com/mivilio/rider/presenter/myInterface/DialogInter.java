/*
 * Contract for showing a progress dialog on a context and dismissing it.
 */
package com.mivilio.rider.presenter.myInterface;

import android.content.Context;

public interface DialogInter {

    void showDialog(Context context);

    void disMissDialog();
}
