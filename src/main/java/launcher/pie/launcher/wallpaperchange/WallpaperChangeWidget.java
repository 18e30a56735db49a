/*
 * Shortcut-style launcher widget that animates its icon while the launcher changes the wallpaper.
 * A click, or the click broadcast, plays an intro set and then a 750 ms spin that repeats without
 * limit; starting that sequence asks the launcher to change the wallpaper. The spin runs until
 * isAnimate is cleared by the wallpaper-change callback or the network-failure broadcast.
 * RepeatStopListener then stops it and calls stopAnimation, whose end clears hasClickAndRunning so
 * clicks are accepted again. The receiver and callback registration happen on attach and are
 * undone on detach.
 */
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
   * Click guard: set by the first accepted click and cleared through resetClickState when the exit
   * animation ends.
   */
  private boolean hasClickAndRunning = false;

  /**
   * True while a wallpaper change is in progress; the spin keeps repeating until this turns false.
   */
  private boolean isAnimate = false;

  /**
   * Bound to the thread that creates the view; it schedules the 10-second timeout task posted in
   * onClick.
   */
  final Handler handler = new Handler();

  public WallpaperChangeWidget(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    init();
  }

  // Rotates the spinning icon while the wallpaper is being changed.
  public static void onRotationUpdate(WallpaperChangeWidget widget, ValueAnimator animator)
  {
    float rotation = (Float) animator.getAnimatedValue();
    widget.mIconAnimaView.setRotation(rotation);
  }

  /**
   * These static accessors let the package's listener classes read and reset the widget's private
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
    BitmapDrawable iconBack = (BitmapDrawable) LauncherAppState.getInstance(this.mContext).getIconCache().getThemeUtil().getIconBackgroundDrawable(null);
    int padding=0;
    // With a theme icon background, the title gets a badged icon and the frame gets 9 dp of
    // padding; without one, the title gets a transparent icon and the padding is 0.
    if (iconBack!= null) {
      Bitmap bitmap = LauncherIcons.createBadgedIconBitmap(iconBack, Process.myUserHandle(), this.mContext, 23);
      mWidgetTitleView.setIcon(new BitmapDrawable(getResources(), bitmap));
      padding = Utilities.pxFromDp(9.0F, getResources().getDisplayMetrics());
    } else {
      mWidgetTitleView.setIcon(new ColorDrawable(Color.TRANSPARENT));
      padding = Utilities.pxFromDp(0.0F, getResources().getDisplayMetrics());
    }
    this.mDrawableView.setPadding(padding, padding, padding, padding);
    // Created here but registered only while the view is attached to a window.
    this.mBroadcastReceiver = new ChangeWallpaperReceiver(this);;
  }

  @Override
  public final void onAttachedToWindow()
  {
    super.onAttachedToWindow();
    try
    {
      IntentFilter filter = new IntentFilter();
      filter.addAction("action_handle_click_change_wallpaper");
      filter.addAction("pie.launcher.pie.CHANGE_WALLPAPER_FAILED_NETWORK");
      // Registers for the click and network-failure actions with RECEIVER_NOT_EXPORTED; any
      // exception is ignored, which also skips the callback registration below.
      MatrixUtils.registerReceiver(this.mContext, this.mBroadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
      WallpaperChangeRegistry.register(this.mContext, this);
      return;
    }
    catch (Exception e) {}
  }

  @Override
  public final void onClick(View view)
  {
    // A second click is ignored until the exit animation has reset the guard.
    if (true == hasClickAndRunning)
      return;
    hasClickAndRunning = true;

    if (this.isAnimate)
    {
      return;
    }
    Launcher.flagClickChangeWallpaper = true;
    if (!this.isAnimate)
    {
      // The sequence is an intro of 720 ms whose three parts run together with acceleration, then
      // the spin from 0 to 360 degrees every 750 ms at a linear rate.
      this.mAnimatorSet = new AnimatorSet();
      ValueAnimator spinAnimator = ValueAnimator.ofFloat(new float[] { 0.0F, 360.0F });
      spinAnimator.setDuration(750L);
      spinAnimator.setInterpolator(new LinearInterpolator());
      spinAnimator.setRepeatCount(ValueAnimator.INFINITE);
      spinAnimator.addUpdateListener(new AnimatorUpdateDispatcher(7, this));
      spinAnimator.addListener(new RepeatStopListener(this, spinAnimator));
      // The spinner fades in while turning from -180 to 0 degrees, as the static icon turns half a
      // turn from 0 to 180.
      ObjectAnimator spinnerFadeIn = ObjectAnimator.ofFloat(this.mIconAnimaView, "alpha", new float[] { 0.0F, 1.0F });
      spinnerFadeIn.setDuration(720L);
      ObjectAnimator spinnerTurn = ObjectAnimator.ofFloat(this.mIconAnimaView, "rotation", new float[] { -180.0F, 0.0F });
      spinnerTurn.setDuration(720L);
      ObjectAnimator iconTurn = ObjectAnimator.ofFloat(this.mIconView, "rotation", new float[] { 0.0F, 180.0F });
      iconTurn.setDuration(720L);
      AnimatorSet introSet = new AnimatorSet();
      introSet.playTogether(new Animator[] { spinnerFadeIn, spinnerTurn, iconTurn });
      introSet.setInterpolator(new AccelerateInterpolator());
      introSet.addListener(new IconVisibilityListener(this));
      this.mAnimatorSet.playSequentially(new Animator[] { introSet, spinAnimator });
      this.mAnimatorSet.addListener(new ActionAnimatorListener(this, 0));
      // Raised before start(), since start() itself fires the listener that requests the wallpaper
      // change.
      this.isAnimate = true;
      Handler timeoutHandler = this.handler;
      // Clears any earlier pending task, so only one 10-second timeout is pending at a time.
      timeoutHandler.removeCallbacksAndMessages(null);
      timeoutHandler.postDelayed(new ViewDragHelper$2(1, this), 10000L);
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
      // Exceptions are ignored, for example when registration failed on attach and the receiver
      // was never registered.
      getContext().unregisterReceiver(this.mBroadcastReceiver);
      return;
    }
    catch (Exception e) {}
  }

  @Override
  public final void onWallpaperChange()
  {
    // Clearing the flag stops nothing directly; the spin ends at its next repeat.
    this.isAnimate = false;
  }

  /**
   * Exit animation: the spinner fades out over 400 ms while the static icon turns a full 360
   * degrees and fades from half to full opacity over 520 ms. Action 1 shows the icon at the start
   * and, at the end, hides the spinner and re-enables clicks.
   */
  public final void stopAnimation()
  {
    int logLevel = Slog.logLevel;
    ObjectAnimator spinnerFadeOut = ObjectAnimator.ofFloat(this.mIconAnimaView, "alpha", new float[] { 1.0F, 0.0F });
    spinnerFadeOut.setDuration(400L);
    ObjectAnimator iconTurn = ObjectAnimator.ofFloat(this.mIconView, "rotation", new float[] { 0.0F, 360.0F });
    iconTurn.setDuration(520L);
    ObjectAnimator iconFadeIn = ObjectAnimator.ofFloat(this.mIconView, "alpha", new float[] { 0.5F, 1.0F });
    iconFadeIn.setDuration(520L);
    AnimatorSet exitSet = new AnimatorSet();
    exitSet.playTogether(new Animator[] { spinnerFadeOut, iconFadeIn, iconTurn });
    exitSet.setInterpolator(new LinearInterpolator());
    exitSet.addListener(new ActionAnimatorListener(this, 1));
    exitSet.start();
  }

  @Override
  public final void updateThemeChange()
  {
    // Recomputes the title icon and frame padding for the new theme, the same way init does.
    BitmapDrawable iconBack = (BitmapDrawable)LauncherAppState.getInstance(this.mContext).getIconCache().getThemeUtil().getIconBackgroundDrawable(null);
    int padding = 0;
    if (iconBack != null) {
      Bitmap bitmap = LauncherIcons.createBadgedIconBitmap(iconBack, Process.myUserHandle(), this.mContext, 23);
      this.mWidgetTitleView.setIcon(new BitmapDrawable(getResources(), bitmap));
      padding = Utilities.pxFromDp(9.0F, getResources().getDisplayMetrics());
    } else {
      this.mWidgetTitleView.setIcon(new ColorDrawable(Color.TRANSPARENT));
      padding = Utilities.pxFromDp(0.0F, getResources().getDisplayMetrics());
    }
    this.mDrawableView.setPadding(padding, padding, padding, padding);
  }
}
