package launcher.pie.launcher.wallpaperchange;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Process;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.LauncherAppState;
import launcher.pie.launcher.R;
import launcher.pie.launcher.Utilities;
import launcher.pie.launcher.graphics.LauncherIcons;
import launcher.pie.launcher.util.Slog;
import launcher.pie.launcher.widget.custom.ShortcutStyleWidgetView;

import unnamed.WallpaperChangeCallback;
import unnamed.WallpaperChangeRegistry;
import unnamed.AnimatorUpdateDispatcher;
import unnamed.MatrixUtils;

/**
 * Wallpaper-change button. A tap starts a spinner animation and a wallpaper load. The spinner
 * keeps turning until isAnimate is cleared, either by the wallpaper change callback or by the
 * network-failure broadcast.
 */
public class WallpaperChangeWidget extends ShortcutStyleWidgetView
        implements View.OnClickListener, WallpaperChangeCallback
{
  private AnimatorSet mAnimatorSet;
  private BroadcastReceiver mBroadcastReceiver;
  private Launcher mContext;
  private ImageView mIconAnimaView;
  private FrameLayout mIconSize;
  private ImageView mIconView;
  /**
   * Set on every accepted tap. It is cleared only when the stop animation ends, so taps made
   * during the whole cycle are ignored.
   */
  private boolean hasClickAndRunning = false;

  /**
   * True from the start of the animation until the wallpaper changes or the load fails. The repeat
   * listener reads it at each full turn.
   */
  private boolean isAnimate = false;

  final Handler handler = new Handler();

  public WallpaperChangeWidget(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    init();
  }

  // Rotates the spinning icon while the wallpaper is being changed.
  public static void onRotationUpdate(WallpaperChangeWidget widget, ValueAnimator animator)
  {
    float rotation = (Float) animator.getAnimatedValue();
    widget.mIconAnimaView.setRotation(rotation);
  }

  /**
   * These static accessors let the listener and receiver classes in this package reach the private
   * state.
   */
  public static boolean isAnimating(WallpaperChangeWidget widget)
  {
    return widget.isAnimate;
  }

  public static ImageView getIconAnimaView(WallpaperChangeWidget widget)
  {
    return widget.mIconAnimaView;
  }

  public static ImageView getIconView(WallpaperChangeWidget widget)
  {
    return widget.mIconView;
  }

  public static void resetClickState(WallpaperChangeWidget widget)
  {
    widget.hasClickAndRunning = false;
  }

  public static void resetAnimating(WallpaperChangeWidget widget)
  {
    widget.isAnimate = false;
  }

  @Override
  public String getTitle()
  {
    return getResources().getString(R.string.wallpaper_change_widget);
  }

  @Override
  public final void init()
  {
    super.init();
    this.mContext = this.mLauncher;
    LayoutInflater.from(this.mContext).inflate(R.layout.widget_wallpaper_change, this);
    this.mIconSize = ((FrameLayout)findViewById(R.id.wallpaper_icon_layout));
    this.mIconView = ((ImageView)findViewById(R.id.wallpaper_icon_bg));
    this.mIconAnimaView = ((ImageView)findViewById(R.id.wallpaper_icon_rotate_bg));
    this.mIconSize.setOnClickListener(this);


    this.mDrawableView = this.mIconSize;
    super.updateAppWidgetSize(null, 0, 0, 0, 0);
    // The theme background must be a BitmapDrawable or null; any other type throws at this cast.
    BitmapDrawable localBitmapDrawable = (BitmapDrawable) LauncherAppState.getInstance(this.mContext).getIconCache().getThemeUtil().getIconBackgroundDrawable(null);
    int padding=0;
    // With a themed background the icon gets 9 dp of padding. Without one it gets a transparent
    // placeholder and no padding. updateThemeChange repeats this and must stay in step.
    if (localBitmapDrawable!= null) {
      Bitmap bitmap = LauncherIcons.createBadgedIconBitmap(localBitmapDrawable, Process.myUserHandle(), this.mContext, 23);
      mWidgetTitleView.setIcon(new BitmapDrawable(getResources(), bitmap));
      padding = Utilities.pxFromDp(9.0F, getResources().getDisplayMetrics());
    } else {
      mWidgetTitleView.setIcon(new ColorDrawable(Color.TRANSPARENT));
      padding = Utilities.pxFromDp(0.0F, getResources().getDisplayMetrics());
    }
    this.mDrawableView.setPadding(padding, padding, padding, padding);
    this.mBroadcastReceiver = new ChangeWallpaperReceiver(this);;
  }

  @Override
  public final void onAttachedToWindow()
  {
    super.onAttachedToWindow();
    try
    {
      IntentFilter localIntentFilter = new IntentFilter();
      localIntentFilter.addAction("action_handle_click_change_wallpaper");
      localIntentFilter.addAction("pie.launcher.pie.CHANGE_WALLPAPER_FAILED_NETWORK");
      // If registering the receiver throws, the registry registration below is skipped too,
      // because both share one try block.
      MatrixUtils.registerReceiver(this.mContext, this.mBroadcastReceiver, localIntentFilter, Context.RECEIVER_NOT_EXPORTED);
      WallpaperChangeRegistry.register(this.mContext, this);
      return;
    }
    catch (Exception localException) {}
  }

  @Override
  public final void onClick(View view)
  {
    // view is never read, so the receiver can replay a tap with null.
    if (true == hasClickAndRunning)
      return;
    hasClickAndRunning = true;

    // hasClickAndRunning is already set at this point, so it stays set even when this return is
    // taken.
    if (this.isAnimate)
    {
      return;
    }
    Launcher.flagClickChangeWallpaper = true;
    if (!this.isAnimate)
    {
      // Timeline: a 720 ms intro (the spinner fades in and turns from -180 to 0 while the icon
      // turns from 0 to 180), then an endless 0–360 spin of 750 ms per turn.
      this.mAnimatorSet = new AnimatorSet();
      ValueAnimator localValueAnimator1 = ValueAnimator.ofFloat(new float[] { 0.0F, 360.0F });
      localValueAnimator1.setDuration(750L);
      localValueAnimator1.setInterpolator(new LinearInterpolator());
      localValueAnimator1.setRepeatCount(ValueAnimator.INFINITE);
      localValueAnimator1.addUpdateListener(new AnimatorUpdateDispatcher(7, this));
      localValueAnimator1.addListener(new RepeatStopListener(this, localValueAnimator1));
      ObjectAnimator localObjectAnimator1 = ObjectAnimator.ofFloat(this.mIconAnimaView, "alpha", new float[] { 0.0F, 1.0F });
      localObjectAnimator1.setDuration(720L);
      ObjectAnimator localObjectAnimator2 = ObjectAnimator.ofFloat(this.mIconAnimaView, "rotation", new float[] { -180.0F, 0.0F });
      localObjectAnimator2.setDuration(720L);
      ObjectAnimator localObjectAnimator3 = ObjectAnimator.ofFloat(this.mIconView, "rotation", new float[] { 0.0F, 180.0F });
      localObjectAnimator3.setDuration(720L);
      AnimatorSet localAnimatorSet = new AnimatorSet();
      localAnimatorSet.playTogether(new Animator[] { localObjectAnimator1, localObjectAnimator2, localObjectAnimator3 });
      localAnimatorSet.setInterpolator(new AccelerateInterpolator());
      localAnimatorSet.addListener(new IconVisibilityListener(this));
      this.mAnimatorSet.playSequentially(new Animator[] { localAnimatorSet, localValueAnimator1 });
      // This listener starts the wallpaper load when the whole set starts, so loading overlaps the
      // intro.
      this.mAnimatorSet.addListener(new ActionAnimatorListener(this, 0));
      this.isAnimate = true;
      Handler localHandler = this.handler;
      // Any pending delayed task is dropped first, so repeated starts never stack 10 s timeouts.
      localHandler.removeCallbacksAndMessages(null);
      localHandler.postDelayed(new ViewDragHelper$2(1, this), 10000L);
      this.mAnimatorSet.start();
    }
  }

  @Override
  public final void onDetachedFromWindow()
  {
    super.onDetachedFromWindow();
    WallpaperChangeRegistry.unregister(this);
    try
    {
      getContext().unregisterReceiver(this.mBroadcastReceiver);
      return;
    }
    catch (Exception localException) {}
  }

  @Override
  public final void onWallpaperChange()
  {
    this.isAnimate = false;
  }

  public final void stopAnimation()
  {
    int logLevel = Slog.logLevel;
    // Exit: the spinner fades out over 400 ms while the icon makes a full 520 ms turn and fades
    // from half to full alpha.
    ObjectAnimator localObjectAnimator1 = ObjectAnimator.ofFloat(this.mIconAnimaView, "alpha", new float[] { 1.0F, 0.0F });
    localObjectAnimator1.setDuration(400L);
    ObjectAnimator localObjectAnimator2 = ObjectAnimator.ofFloat(this.mIconView, "rotation", new float[] { 0.0F, 360.0F });
    localObjectAnimator2.setDuration(520L);
    ObjectAnimator localObjectAnimator3 = ObjectAnimator.ofFloat(this.mIconView, "alpha", new float[] { 0.5F, 1.0F });
    localObjectAnimator3.setDuration(520L);
    AnimatorSet localAnimatorSet = new AnimatorSet();
    localAnimatorSet.playTogether(new Animator[] { localObjectAnimator1, localObjectAnimator3, localObjectAnimator2 });
    localAnimatorSet.setInterpolator(new LinearInterpolator());
    localAnimatorSet.addListener(new ActionAnimatorListener(this, 1));
    localAnimatorSet.start();
  }

  @Override
  public final void updateThemeChange()
  {
    BitmapDrawable localBitmapDrawable = (BitmapDrawable)LauncherAppState.getInstance(this.mContext).getIconCache().getThemeUtil().getIconBackgroundDrawable(null);
    int i = 0;
    if (localBitmapDrawable != null) {
      Bitmap localBitmap = LauncherIcons.createBadgedIconBitmap(localBitmapDrawable, Process.myUserHandle(), this.mContext, 23);
      this.mWidgetTitleView.setIcon(new BitmapDrawable(getResources(), localBitmap));
      i = Utilities.pxFromDp(9.0F, getResources().getDisplayMetrics());
    } else {
      this.mWidgetTitleView.setIcon(new ColorDrawable(Color.TRANSPARENT));
      i = Utilities.pxFromDp(0.0F, getResources().getDisplayMetrics());
    }
    this.mDrawableView.setPadding(i, i, i, i);
  }
}
