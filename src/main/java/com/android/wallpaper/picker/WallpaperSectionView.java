/*
 * Sizes the home preview card to 80 percent of its parent's width times the preview scale, and
 * re-measures the parent to half its width times that scale. It also sets a top scrim to 30
 * percent of the wallpaper wrap's height. onFinishInflate must run first because onMeasure uses
 * the views it finds. The card is sized only while its layout params hold no concrete size above
 * 10 pixels.
 */
package com.android.wallpaper.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import launcher.pie.launcher.R;

import unnamed.BillingCallbacks;

/**
 * The WallpaperSectionView is responsible for showing a preview of the user's
 * current wallpaper.
 */
public final class WallpaperSectionView extends SectionView {

    public static final int DEFAULT_STATE = 0;

    public CardView homePreview;
    public FrameLayout wallpaperWrap;
    public View topScrim;


    public WallpaperSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns the preview's height-to-width ratio, capped when the 9:16 home preview is used.
     */
    public static float getPreviewScale(Context context) {
        // Example: with the 9:16 flag on, a ratio of 2.1 becomes 1.8888888 while 1.7 stays 1.7;
        // with the flag off, the ratio is returned unchanged.
        if (context.getResources().getBoolean(R.bool.wallpaper_home_preview_9_16)) return Math.min(1.8888888F, BillingCallbacks.getInstance().getAspectRatio(context));
        return BillingCallbacks.getInstance().getAspectRatio(context);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        homePreview = findViewById(R.id.home_preview);
        wallpaperWrap = homePreview.findViewById(R.id.wallpaper_wrap_view);
        topScrim = wallpaperWrap.findViewById(R.id.top_scrim_overlay);
        homePreview.setCardElevation(0f);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The normal pass runs first so the parent's measured width is available below.
        super.onMeasure(widthMeasureSpec,heightMeasureSpec);

        if (homePreview.getVisibility() != View.GONE) {
            final float scale = getPreviewScale(getContext());
            float widthRatio = 0.8f;
            float heightRatio = 0.5f;

            int cardWidth;
            int parentHeight;
            int cardHeight;

            getContext().getResources().getBoolean(R.bool.wallpaper_home_preview_9_16);

            // Example: a parent 1000 wide with a scale of 2.0 gives a card of 800 by 1600 and a
            // parent height of 1000.
            cardWidth = (int) (((View) homePreview.getParent()).getMeasuredWidth() * widthRatio);
            parentHeight = (int) (((View) homePreview.getParent()).getMeasuredWidth() * heightRatio);
            cardHeight = ((int) (cardWidth * scale));
            parentHeight = ((int) (parentHeight * scale));

            final ViewGroup.MarginLayoutParams lp =
                    (ViewGroup.MarginLayoutParams) homePreview.getLayoutParams();
            // MATCH_PARENT and WRAP_CONTENT are negative, so they also take the sizing branch;
            // once it has run, later passes skip it.
            if (lp.width > 10 && lp.height > 10) {
            } else {
                lp.height = cardHeight;
                lp.width = cardWidth;
                // The parent and card are re-measured with exact specs so this pass reflects the
                // new sizes rather than waiting for the next layout.
                if (cardHeight != parentHeight) {
                    ((View) homePreview.getParent()).measure(
                            MeasureSpec.makeMeasureSpec(
                                    ((View) homePreview.getParent()).getMeasuredWidth(),
                                    MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(parentHeight, MeasureSpec.EXACTLY));
                    homePreview.measure(MeasureSpec.makeMeasureSpec(cardWidth, MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(cardHeight, MeasureSpec.EXACTLY));
                }

                homePreview.setRadius(getResources().getDimension(
                        R.dimen.wallpaper_picker_entry_card_corner_radius));
            }
        }
        if (wallpaperWrap != null) {
            ViewGroup.LayoutParams lp = wallpaperWrap.getLayoutParams();
            if (topScrim != null) {
                final int newHeight = (int) (wallpaperWrap.getMeasuredHeight() * 0.300000011920929f);
                lp = topScrim.getLayoutParams();
                // setLayoutParams requests a new layout, so it is called only when the height
                // changes, which keeps measuring from looping; for example, a wrap 1600 tall gives
                // a scrim of 480.
                if (lp.height != newHeight) {
                    lp.height = newHeight;
                    topScrim.setLayoutParams(lp);
                }
            }
        }
    }

}
