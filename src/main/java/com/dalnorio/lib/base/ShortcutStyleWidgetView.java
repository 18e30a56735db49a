/*
 * Lays out a widget as one TextView whose compound drawable is a blank square bitmap, which
 * reserves room for an icon beside the title. Appearance comes from static fields shared by every
 * instance. The constructor reads the bitmap size, title size, color, shadow and drawable padding
 * once, while onMeasure reads maxIconSize and horizontalPadding on every pass. An overlay view
 * given to setDrawableView is measured to the blank bitmap's size and pushed down by the same top
 * inset as the text. The static fields should be set before the first instance is built.
 */
package com.dalnorio.lib.base;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import launcher.pie.launcher.R;

import unnamed.BaseWidgetView;
import unnamed.hd2;

public abstract class ShortcutStyleWidgetView extends BaseWidgetView {
  /**
   * Created on the first construction and reused after that, so later changes to bitmapSize do not
   * resize it.
   */
  public static Bitmap iconBitmap;
  public static int horizontalPadding;
  public static int maxIconSize;
  public static int bitmapSize;
  public static int defaultWidth = -1;
  public static float titleTextSize;
  public static int titleColor;
  public static boolean hasShadow;
  public static boolean showTitle;
  public static float drawablePadding;

  public TextView titleView;
  public View drawableView;

  static {
    titleTextSize = 12.0f;
    showTitle = true;
    bitmapSize = -1;
    maxIconSize = -1;
    horizontalPadding = 0;
    titleColor = Color.WHITE;
    drawablePadding = 0.0f;
  }

  public ShortcutStyleWidgetView(Context context, AttributeSet attrs) {
    super(context);

    // Inflated without attaching, so it can be added explicitly as this view's child on the next
    // lines.
    View inflatedTitle =
        getMInflater().inflate(R.layout.lib_shortcut_widgets, ShortcutStyleWidgetView.this, false);
    setMWidgetTitleView((TextView) inflatedTitle);
    ShortcutStyleWidgetView.this.addView(getMWidgetTitleView());

    // Replaces the reference with the view carrying lib_widget_title, which may be the inflated
    // root itself or a view inside it.
    setMWidgetTitleView(
            ShortcutStyleWidgetView.this.findViewById(
                R.id.lib_widget_title));

    Drawable drawable;
    // A shared transparent bitmap reserves the icon's space
    if (iconBitmap == null) {
      iconBitmap = Bitmap.createBitmap(bitmapSize, bitmapSize, Bitmap.Config.ALPHA_8);
    }
    drawable = new BitmapDrawable(context.getResources(), iconBitmap);
    Rect bounds = drawable.getBounds();
    // Compound drawables need explicit bounds to be drawn, and onMeasure later reads this height
    // as the overlay size.
    bounds.set(0, 0, bitmapSize, bitmapSize);

    Configuration configuration = getResources().getConfiguration();
    // Portrait puts the reserved space above the text with drawablePadding between them; landscape
    // puts it on the left with no gap. onMeasure looks for the drawable in these same two slots.
    if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
      getMWidgetTitleView().setCompoundDrawables(null, drawable, null, null);
      getMWidgetTitleView().setCompoundDrawablePadding((int) drawablePadding);
    } else {
      getMWidgetTitleView().setCompoundDrawables(drawable, null, null, null);
      getMWidgetTitleView().setCompoundDrawablePadding(0);
    }
    getMWidgetTitleView().setTextSize(titleTextSize);
    getMWidgetTitleView().setText(getTitle());

    // The size is in pixels and replaces the size set a few lines up; a size of 0 hides the title
    // but keeps the icon space.
    getMWidgetTitleView()
        .setTextSize(TypedValue.COMPLEX_UNIT_PX, showTitle ? titleTextSize : 0.0f);
    final ColorStateList colorStateList = ColorStateList.valueOf(titleColor);
    getMWidgetTitleView().setTextColor(colorStateList);
    if (hasShadow) {
      getMWidgetTitleView().setShadowLayer(4.0f, 0.0f, 0.0f, -1342177280);
    } else {
      getMWidgetTitleView().setShadowLayer(0.0f, 0.0f, 0.0f, 0);
    }
  }

  public View getDrawableView() {
    return drawableView;
  }

  /**
   * When the title view was never set, this calls hd2.o0 with the field name; the throw null that
   * follows raises a NullPointerException if that call returns.
   */
  public final TextView getMWidgetTitleView() {
    TextView textView = titleView;
    if (textView != null) {
      return textView;
    }
    hd2.o0("mWidgetTitleView");
    throw null;
  }

  @Override
  public final void onLayout(
      boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
  }

  public final BitmapDrawable getIconBackgroundDrawable() {
    return null;
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    final int viewWidth = MeasureSpec.getSize(widthMeasureSpec);
    final int viewHeight = MeasureSpec.getSize(heightMeasureSpec);

    final int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(viewWidth, MeasureSpec.EXACTLY);
    final int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(viewHeight, MeasureSpec.EXACTLY);

    setMeasuredDimension(viewWidth, viewHeight);

    final ViewGroup.LayoutParams layoutParams = getMWidgetTitleView().getLayoutParams();
    layoutParams.width = viewWidth;
    layoutParams.height = viewHeight;

    getMWidgetTitleView().measure(childWidthMeasureSpec, childHeightMeasureSpec);

    // Center the icon area vertically within the view
    int insetHeight = (maxIconSize <= viewHeight) ? maxIconSize : viewHeight;
    // Example: viewHeight 200 and maxIconSize 96 give insetHeight 96 and insetTop (200 - 96) / 2 =
    // 52; a maxIconSize above 200 gives insetHeight 200 and insetTop 0.
    int insetTop = (layoutParams.height - insetHeight) / 2;

    if (insetTop < 0) insetTop = 0;
    // horizontalPadding is split between the two sides, rounding down: 15 gives 7 on each side.
    getMWidgetTitleView().setPadding(horizontalPadding / 2, insetTop, horizontalPadding / 2, 0);

    View drawableView = getDrawableView();
    if (drawableView != null) {
      // The cast requires the overlay's parent to use FrameLayout parameters.
      FrameLayout.LayoutParams drawableParams = (FrameLayout.LayoutParams) drawableView.getLayoutParams();

      drawableParams.gravity = Gravity.CENTER_HORIZONTAL;
      drawableParams.topMargin = insetTop;

      // Slot 1 is the top drawable set in portrait, and slot 0 is the left drawable set in
      // landscape.
      Drawable drawable = getMWidgetTitleView().getCompoundDrawables()[1];
      if (drawable == null) drawable = getMWidgetTitleView().getCompoundDrawables()[0];
      // The overlay is measured as an exact square matching the shared bitmap's bounds, which is
      // bitmapSize.
      int size = drawable.getBounds().height();

      drawableView.measure(
          MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY),
          MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
    }
  }

  public void setDrawableView(View drawableView) {
    this.drawableView = drawableView;
  }

  public final void setMWidgetTitleView(TextView textView) {
    titleView = textView;
  }
}
