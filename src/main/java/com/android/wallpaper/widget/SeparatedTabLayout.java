package com.android.wallpaper.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/** Tabs over a ViewPager2 whose pages only the tabs turn. */
public class SeparatedTabLayout extends TabLayout {

    public SeparatedTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Selecting a tab shows the page at its position. */
    public void setViewPager(final ViewPager2 viewPager) {
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                viewPager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }

            @Override
            public void onTabReselected(Tab tab) {
            }
        });
    }
}
