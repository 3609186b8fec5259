/*
 * Pages through a list of image URLs in a ViewPager, each page a zoomable PhotoView loaded through
 * ImageUtil; tapping an image closes the screen by calling the host Activity's onBackPressed, so
 * the context must be an Activity.
 */
package com.mivilio.rider.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.mivilio.rider.R;
import com.mivilio.rider.mode.utils.ImageUtil;
import com.luck.picture.lib.photoview.PhotoView;

import java.util.List;

public class ImagePreviewAdapter extends PagerAdapter {

    private Context context;
    private List<String> imageList;
    private int itemPosition;

    private PhotoView photoView;

    public ImagePreviewAdapter(Context context, List<String> imageList, int position) {
        this.context = context;
        this.imageList = imageList;
        this.itemPosition = position;
    }

    @Override
    public int getCount() {
        return imageList == null ? 0 : imageList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_imageview, null);
        PhotoView imageView = view.findViewById(R.id.photo_view);

        ImageUtil.getInstance().loadDefault(imageList.get(position), imageView);

        imageView.setOnClickListener(view1 -> {
            // Disabling the view first stops a second tap from calling onBackPressed again while
            // the screen closes.
            imageView.setEnabled(false);
            ((Activity) context).onBackPressed();
        });

        // detach the photo view from its inflated parent so the pager can host it directly
        if (imageView.getParent() != null)
            ((RelativeLayout) imageView.getParent()).removeAllViews();

        container.addView(imageView);
        // The PhotoView itself is the page key, so the identity check in isViewFromObject matches
        // it and destroyItem can remove it directly.
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public PhotoView getPhotoView() {
        return photoView;
    }
}
