/*
 * Contract for loading an image source into an ImageView as plain, circular or rounded. Each shape
 * has an overload with an extra int resource argument, and the X variants accept only String
 * sources.
 */
package com.mivilio.rider.presenter.myInterface;

import android.widget.ImageView;

public interface ImageLoadInter {
    void loadDefault(Object url, ImageView view);

    void loadDefault(Object url, ImageView view, int reSource);

    void loadCircle(Object url, ImageView view);

    void loadCircle(Object url, ImageView view, int reSource);

    void loadCircleX(String url, ImageView view);

    void loadCircleX(String url, ImageView view, int reSource);

    void loadRound(Object url, ImageView view);

    void loadRound(Object url, ImageView view, int reSource);

    void loadRoundX(String url, ImageView view);

    void loadRoundX(String url, ImageView view, int reSource);
}
