/*
 * Recommend section whose height is forced from its width, so that a row of four items scaled by
 * the aspect ratio from BillingCallbacks fits, plus fixed paddings.
 */
package com.android.wallpaper.picker;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import launcher.pie.launcher.R;

import unnamed.BillingCallbacks;

public class WallpaperRecommendSectionView extends SectionView {
    public WallpaperRecommendSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        RecyclerView recyclerView = this.findViewById(R.id.internal_wallpaper_rv);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float scale = (float) BillingCallbacks.getInstance().getAspectRatio(this.getContext());
        // Height of one of four items laid out across the available width
        float itemHeight = (float) ((int) ((float) (((int) (((float) MeasureSpec.getSize(widthMeasureSpec) - this.getResources().getDimension(R.dimen.wallpaper_section_horizontal_padding)) - this.getResources().getDimension(R.dimen.wallpaper_picker_entry_drawable_padding) * 3.0F)) / 4) * scale));
        float extra = this.getResources().getDimension(R.dimen.section_bottom_padding);
        float height = extra + itemHeight;
        extra = this.getResources().getDimension(R.dimen.section_top_padding);
        itemHeight = height + extra;
        extra = (float) 12;
        // Example: a width of 1080, horizontal padding of 48 and entry padding of 12 give
        // (1080-48-36)/4 = 249, and a scale of 2.0 turns that into 498. The bottom and top
        // padding, 12 raw pixels and the vertical margin are then added, and the incoming height
        // spec is ignored.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) (itemHeight + extra + this.getResources().getDimension(R.dimen.wallpaper_picker_entry_margin_vertical)), MeasureSpec.EXACTLY));
    }
}
