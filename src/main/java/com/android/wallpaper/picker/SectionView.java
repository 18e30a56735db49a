/*
 * Base LinearLayout for picker sections that holds a title string and offers an empty listener
 * hook that subclasses may override. After inflation it gives itself a rounded card background
 * when the theme_icon_card_style boolean resource is true.
 */
package com.android.wallpaper.picker;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import launcher.pie.launcher.R;

import unnamed.DialogCardBackground;
import unnamed.SectionViewListener;

/**
 * Abstract implementation of a SectionView.
 */
public abstract class SectionView extends LinearLayout {
    public String title;

    public SectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing here; sections that react to a listener must override it.
     */
    public void setViewListener(SectionViewListener sectionListener) {
    }

    /**
     * Returns the title of the section
     */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        if (getContext().getResources().getBoolean(R.bool.theme_icon_card_style)) {
            DialogCardBackground dialogCardBackground = new DialogCardBackground();
            dialogCardBackground.setCornerSize(getResources().getDimension(R.dimen.theme_section_round_card));
            // -1 is the ARGB int 0xFFFFFFFF, an opaque white fill behind the rounded corners.
            dialogCardBackground.setFillColor(ColorStateList.valueOf(-1));
            setBackground(dialogCardBackground);
        }
    }

}
