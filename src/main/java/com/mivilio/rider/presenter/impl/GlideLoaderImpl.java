/*
 * Loads images into ImageViews with Glide in three shapes, plain, circular and rounded, each with
 * the default fallback drawable or one the caller chooses. Every method resolves the url, builds a
 * fresh RequestOptions set in which one drawable serves as both placeholder and error, adds
 * circleCrop or a RoundedCornersTransformation where needed, and starts the request into the view.
 */
package com.mivilio.rider.presenter.impl;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mivilio.rider.MyApplication;
import com.mivilio.rider.R;
import com.mivilio.rider.mode.base.BaseApi;
import com.mivilio.rider.presenter.myInterface.ImageLoadInter;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Glide loader bound to the application context, so requests do not follow any Activity or
 * Fragment lifecycle. The Object-url methods resolve relative paths through getUrl. The X methods
 * pass the string to Glide unchanged.
 */
public class GlideLoaderImpl implements ImageLoadInter {


    @Override
    public void loadDefault(Object url, ImageView view) {
        // into(view) cancels any earlier request on the same view, so a recycled list row ends up
        // showing its latest url.
        Glide.with(MyApplication.getContext()).load(getUrl(url)).apply(getDefaultOptions()).into(view);
    }

    @Override
    public void loadDefault(Object url, ImageView view, int reSource) {
        Glide.with(MyApplication.getContext()).load(getUrl(url)).apply(getDefaultOptions(reSource)).into(view);
    }


    @Override
    public void loadCircle(Object url, ImageView view) {
        // circleCrop cuts the largest centred circle from the image and leaves the rest
        // transparent.
        Glide.with(MyApplication.getContext()).load(getUrl(url)).apply(getCircleOptions()).into(view);
    }

    @Override
    public void loadCircle(Object url, ImageView view, int reSource) {
        Glide.with(MyApplication.getContext()).load(getUrl(url)).apply(getCircleOptions(reSource)).into(view);
    }


    @Override
    public void loadCircleX(String url, ImageView view) {
        // With no fallback set, a null url shows the error drawable.
        Glide.with(MyApplication.getContext()).load(url).apply(getCircleOptions()).into(view);
    }

    @Override
    public void loadCircleX(String url, ImageView view, int reSource) {
        // The X methods skip getUrl, so the string must already be a full address or another model
        // Glide can read.
        Glide.with(MyApplication.getContext()).load(url).apply(getCircleOptions(reSource)).into(view);
    }

    @Override
    public void loadRound(Object url, ImageView view) {
        // Both option sets are merged. The corner transform comes from the first, and the
        // placeholder and error from the second.
        Glide.with(MyApplication.getContext()).load(getUrl(url)).apply(RequestOptions.bitmapTransform(getRound()))
                .apply(getDefaultOptions()).into(view);
    }

    @Override
    public void loadRound(Object url, ImageView view, int reSource) {
        // bitmapTransform fixes the transformation, so the ImageView's scaleType no longer chooses
        // the crop as it does for loadDefault.
        Glide.with(MyApplication.getContext()).load(getUrl(url)).apply(RequestOptions.bitmapTransform(getRound()))
                .apply(getDefaultOptions(reSource)).into(view);
    }

    @Override
    public void loadRoundX(String url, ImageView view) {
        Glide.with(MyApplication.getContext()).load(url).apply(RequestOptions.bitmapTransform(getRound()))
                .apply(getDefaultOptions()).into(view);
    }

    @Override
    public void loadRoundX(String url, ImageView view, int reSource) {
        Glide.with(MyApplication.getContext()).load(url).apply(RequestOptions.bitmapTransform(getRound()))
                .apply(getDefaultOptions(reSource)).into(view);
    }


    /**
     * 判断路径是否包含http，不包含则拼接图片基础地址
     */
    private String getUrl(Object url) {
        // A string containing "http" anywhere is used as it is. Otherwise the image base URL is
        // prefixed, so "a/b.jpg" becomes base + "a/b.jpg". A null url becomes base + "null". A
        // non-String url whose text contains "http" fails the String cast.
        return String.valueOf(url).contains("http") ? (String) url : BaseApi.getBaseImageUrl() + url;
    }

    private RoundedCornersTransformation getRound() {
        // Radius 10 px and margin 0, with all four corners rounded.
        return new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL);
    }

    private RequestOptions getCircleOptions() {
        RequestOptions options = new RequestOptions();
        // The same drawable serves as placeholder and error, so a failed load looks like a pending
        // one.
        options.placeholder(R.drawable.ic_image_default);
        options.error(R.drawable.ic_image_default);
        // Glide does not transform placeholder and error drawables, so they appear uncropped and
        // not as circles.
        options.circleCrop();
        return options;
    }

    private RequestOptions getCircleOptions(int reSource) {
        RequestOptions options = new RequestOptions();
        // reSource must be a drawable resource id. It is used for both the placeholder and the
        // error image.
        options.placeholder(reSource);
        options.error(reSource);
        options.circleCrop();
        return options;
    }

    private RequestOptions getDefaultOptions() {
        RequestOptions options = new RequestOptions();
        // No transformation is set here, so Glide picks one from the ImageView's scaleType, such
        // as centerCrop for CENTER_CROP.
        options.placeholder(R.drawable.ic_image_default);
        options.error(R.drawable.ic_image_default);
        return options;
    }

    private RequestOptions getDefaultOptions(int reSource) {
        RequestOptions options = new RequestOptions();
        options.placeholder(reSource);
        options.error(reSource);
        return options;
    }

}
