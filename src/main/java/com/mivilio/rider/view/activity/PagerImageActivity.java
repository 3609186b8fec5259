/*
 * Shows a list of images one per page, building each page on demand as an ImageDetailFragment from
 * its URL, with a text indicator formatted by the viewpager_indicator string. initView creates the
 * adapter from the intent's URL list, initData writes the first indicator text, and initListener
 * attaches the page listener and then jumps to the starting page. Because the listener is attached
 * before the jump, moving away from page 0 refreshes the indicator.
 */
package com.mivilio.rider.view.activity;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.mivilio.rider.R;
import com.mivilio.rider.mode.utils.ImmersionBarUtil;
import com.mivilio.rider.view.fragment.ImageDetailFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen image pager. The "data_key2" extra gives the starting page, and "data_key1"
 * gives the image URLs.
 */
public class PagerImageActivity extends BaseActivity{
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.indicator)
    TextView tvIndicator;
    /**
     * Starting page index. It is read from the intent in initView and applied in initListener.
     */
    private int position;

    @Override
    protected int getLayout() {
        return R.layout.activity_pager_image;
    }

    @Override
    public void initView() {
        hideTitleBar();
        ImmersionBarUtil.setBarColor(getActivity(), R.color.black);
        // Defaults to the first page when the extra is absent.
        position = getIntent().getIntExtra("data_key2", 0);
        // Unchecked cast. The next line casts again to ArrayList, so the extra must hold an
        // ArrayList of strings or that cast throws. A missing extra passes through as null.
        List<String> fileList = (List<String>) getIntent().getSerializableExtra("data_key1");
        PagerImageActivity.ImagePagerAdapter adapter = new ImagePagerAdapter(getSupportFragmentManager(), (ArrayList<String>) fileList);
        viewPager.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // The indicator text is one-based: with three images it starts as 1 and 3.
        String text = getString(R.string.viewpager_indicator, 1, viewPager.getAdapter().getCount());
        tvIndicator.setText(text);
    }

    @Override
    public void initListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Converts the zero-based page to one-based text, so page index 2 of three images
                // shows 3 and 3.
                String text = getString(R.string.viewpager_indicator, position + 1,
                        viewPager.getAdapter().getCount());
                tvIndicator.setText(text);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });
     // Comes after the listener is added, so a jump to any page other than 0 fires onPageSelected
     // and updates the indicator. For page 0 no selection event fires, and the text written in
     // initData stays.
     viewPager.setCurrentItem(position);
    }

    /**
     * A state-saving adapter that keeps only the fragments of nearby pages and saves the state of
     * the pages it removes.
     */
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {
        public ArrayList<String> fileList;

        public ImagePagerAdapter(FragmentManager fm, ArrayList<String> fileList) {
            super(fm);
            this.fileList = fileList;
        }

        @Override
        public int getCount() {
            // A null list gives zero pages instead of failing.
            return fileList == null ? 0 : fileList.size();
        }

        @Override
        public Fragment getItem(int position) {
            String url = fileList.get(position);
            return ImageDetailFragment.newInstance(url);
        }
    }
}
