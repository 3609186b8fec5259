/*
 * Scan screen with two tabs, scan code and phone number, shown in a ViewPager linked to a
 * TabLayout. initData lists the titles and fragments in the same order and passes them to
 * TabViewPagerAdapter. It then gives each tab a custom view whose underline image marks the
 * selected tab, and a listener shows or hides that underline as the selection changes.
 */
package com.mivilio.rider.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.mivilio.rider.R;
import com.mivilio.rider.view.adapter.TabViewPagerAdapter;
import com.mivilio.rider.view.fragment.BaseFragment;
import com.mivilio.rider.view.fragment.CodeOrderFragment;
import com.mivilio.rider.view.fragment.PhoneOrderFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NewCodeActivity extends BaseActivity {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * The phone fragment is kept in a field; the scan fragment exists only in the local list.
     */
    PhoneOrderFragment phoneOrderFragment = PhoneOrderFragment.newInstance();
    private List<String> titleList = new ArrayList<>();

    @Override
    public void initView() {
        setTitle("扫一扫");
    }

    @Override
    public void initData() {
        // Titles and fragments are listed in the same order, scan first and then phone.
        Collections.addAll(titleList, "扫码", "手机号");
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        Collections.addAll(fragments, CodeOrderFragment.newInstance(), phoneOrderFragment);
        // The tabs are filled from the adapter once it is set, so getTabAt in the loop below finds
        // them.
        tabLayout.setupWithViewPager(vp);
        TabViewPagerAdapter adapter = new TabViewPagerAdapter(getSupportFragmentManager(), titleList, fragments);
        vp.setAdapter(adapter);
        // A limit of one keeps the neighbouring page alive, so with two pages both stay in memory.
        vp.setOffscreenPageLimit(1);
        for (int i = 0; i < titleList.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            View tabView = getLayoutInflater().inflate(R.layout.item_news_tab, null, false);
            tab.setCustomView(tabView);
            TextView textView = tabView.findViewById(R.id.tv_item_tab_title);
            ImageView line = tabView.findViewById(R.id.iv_item_tab_line);
            textView.setText(titleList.get(i));
            // Only the first tab starts underlined, matching page 0 being selected at first.
            if (i == 0) {
                line.setVisibility(View.VISIBLE);
            } else {
                line.setVisibility(View.INVISIBLE);
            }
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs whose text is null are skipped; for the others, the underline in the custom
                // view is shown.
                if (tab != null && tab.getText() != null) {
                    ImageView line = tab.getCustomView().findViewById(R.id.iv_item_tab_line);
                    line.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null && tab.getText() != null) {
                    ImageView line = tab.getCustomView().findViewById(R.id.iv_item_tab_line);
                    line.setVisibility(View.INVISIBLE);
                }
            }

            // Reselecting a tab changes nothing.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_new_code;
    }
}
