/*
 * A horizontal row of text tabs that split the width evenly. addTab inserts a tab at a clamped
 * position, and setCurrentTab recolours every child, marking only the one at the given index as
 * selected and blue.
 */
package com.welrovan.theme.store;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * The row of tab titles above a store tab's pages; the current one is selected.
 */
public class ThemeTab extends LinearLayout {
    public ViewPager viewPager;

    public ThemeTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addTab(int index, String title, View.OnClickListener listener) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setPadding(0, 24, 0, 24);
        tab.setTextColor(Color.GRAY);
        tab.setOnClickListener(listener);
        // Clamping lets a too-large index append instead of failing; with two tabs, index 5
        // inserts at position 2. Width 0 with weight 1 gives each tab an equal share.
        addView(tab, Math.min(index, getChildCount()), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public void setCurrentTab(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            // Every child is cast to TextView, so only tabs added through addTab may be children.
            // An index out of range leaves every tab unselected and grey.
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == index);
            tab.setTextColor(i == index ? Color.rgb(0x1E, 0x88, 0xE5) : Color.GRAY);
        }
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }
}
