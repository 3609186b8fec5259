/*
 * Stand-in for KProgressHUD (com.kaopiz.kprogresshud), a library no registry serves.
 * Only the members the app calls are here: a small dialog with a spinning progress wheel.
 */
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Creates the dialog on first show and reuses it, so a later setCancellable reaches the live
 * dialog; before that, isShowing is false and dismiss does nothing.
 */
public class KProgressHUD {

    /**
     * Only the spinner style exists here; the KProgressHUD library also offers pie, annular and
     * bar styles.
     */
    public enum Style {
        SPIN_INDETERMINATE
    }

    private final Context context;
    private Dialog dialog;
    private boolean cancellable;
    private Style style = Style.SPIN_INDETERMINATE;

    public KProgressHUD(Context context) {
        this.context = context;
    }

    public KProgressHUD setStyle(Style style) {
        this.style = style;
        return this;
    }

    /**
     * Whether back dismisses the HUD.
     */
    public KProgressHUD setCancellable(boolean isCancellable) {
        this.cancellable = isCancellable;
        if (dialog != null) {
            dialog.setCancelable(isCancellable);
        }
        return this;
    }

    public KProgressHUD show() {
        if (dialog == null) {
            dialog = createDialog();
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private Dialog createDialog() {
        float density = context.getResources().getDisplayMetrics().density;
        int size = (int) (100 * density);

        FrameLayout box = new FrameLayout(context);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xB0000000);
        background.setCornerRadius(10 * density);
        box.setBackground(background);

        // SPIN_INDETERMINATE, the only style, is an endless spinning wheel.
        ProgressBar spinner = new ProgressBar(context);
        spinner.setIndeterminate(style == Style.SPIN_INDETERMINATE);
        int spinnerSize = (int) (48 * density);
        box.addView(spinner, new FrameLayout.LayoutParams(spinnerSize, spinnerSize, Gravity.CENTER));

        Dialog hud = new Dialog(context);
        hud.requestWindowFeature(Window.FEATURE_NO_TITLE);
        hud.setContentView(box, new FrameLayout.LayoutParams(size, size));
        Window window = hud.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(size, size);
            window.setGravity(Gravity.CENTER);
        }
        hud.setCancelable(cancellable);
        hud.setCanceledOnTouchOutside(false);
        return hud;
    }
}
