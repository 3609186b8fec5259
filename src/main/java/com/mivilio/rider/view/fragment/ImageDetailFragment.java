/*
 * Shows one picture whose url is passed in when the fragment is made; newInstance puts the url
 * into the arguments, and initData reads it back and loads it into the bound image view.
 */
package com.mivilio.rider.view.fragment;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.mivilio.rider.R;
import com.mivilio.rider.mode.utils.ImageUtil;

/**
 * One page of PagerImageActivity: a single picture, fitted to the screen.
 */
public class ImageDetailFragment extends BaseFragment {
    @BindView(R.id.img_detail)
    ImageView imgDetail;

    /**
     * The url travels in the arguments, so the pager can recreate the page from saved state.
     */
    public static ImageDetailFragment newInstance(String url) {
        ImageDetailFragment fragment = new ImageDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_image_detail;
    }

    /**
     * Nothing to set up here; the picture is loaded in initData.
     */
    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The arguments exist only when the fragment was made through newInstance, and imgDetail
        // must already be bound when this runs.
        ImageUtil.getInstance().loadDefault(getArguments().getString("url"), imgDetail);
    }
}
