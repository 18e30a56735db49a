/*
 * Keeps one shared controller for the quick ball's floating overlay windows: a 56 dp ball, a
 * full-screen menu, a full-screen screenshot preview and a narrow edge tab that stands in for the
 * ball while it is hidden. createHomeView adds the ball and starts a 3 s idle timer; when the
 * timer fires, setHomeViewAlphaHide slides the ball off toward its edge, removes its window and
 * adds the tab 210 ms later. createMenuView shrinks the ball and adds the menu window, and
 * removeMenuView grows the ball back and restarts the timer. finishScreenShot shows the saved
 * screenshot, shrinks it toward a corner and, 3 s after the call, removes it and rebuilds the
 * ball. The view fields mark which windows exist, and the hidingHomeView flag blocks the menu
 * during the slide-out.
 */
package launcher.pie.launcher.quickball;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import b.a.a.a.a_2;

import com.welrovan.theme.store.util.c_2;

import java.io.File;

import launcher.pie.launcher.LauncherApplication;
import launcher.pie.launcher.R;
import launcher.pie.launcher.quickball.menuitem.QuickBallMenuContainer;
import launcher.pie.launcher.quickball.menuitem.screenshot.ScreenShotResultContainer;
import launcher.pie.launcher.setting.SettingsProvider;

public class QuickBallManager {
    /**
     * Cached on first use by getWindowManager and used only by the remove methods; the create
     * methods each look up their own WindowManager from the context they are given.
     */
    private WindowManager mWindowManager;
    /**
     * Runs the screenshot shrink, the screenshot cleanup and the delayed hide-tab add. The fade
     * timer uses a separate fadeHandler, so removeAlphaHandler can clear all of that handler's
     * work without cancelling these tasks.
     */
    private Handler mHandler;
    private static QuickBallManager instance;
    /**
     * Each view field is set when its window is created and set back to null by its remove method.
     * isWindowShowing counts any non-null field as a showing window.
     */
    public QuickBallHomeView homeView;
    public QuickBallMenuView menuView;
    public ScreenShotResultContainer screenShotResultContainer;
    public QuickBallHomeHideView homeHideView;
    /**
     * Built only when first needed and never reset, so its values carry across every removal and
     * re-creation of the ball. setHomeViewAlphaHide also reads its x and y to place the hide tab.
     */
    private WindowManager.LayoutParams homeViewParams;
    private WindowManager.LayoutParams menuViewParams;
    private WindowManager.LayoutParams screenShotResultContainerParams;
    /**
     * Holds the ball's shrink animation for an opening menu. It is kept as a field so that both
     * createMenuView and removeMenuView can end a running shrink before they start new animations.
     */
    public AnimatorSet CreateMenuViewHomeO2XanimatorSet = new AnimatorSet();
    /**
     * File path of the latest screenshot, set by setLastScreenShotURL and read by
     * finishScreenShot; while it is null, no preview bitmap is loaded.
     */
    private String lastScreenShotURL;
    WindowManager.LayoutParams homeHideViewParams;
    private Handler fadeHandler;

    /**
     * Synchronized so that concurrent first calls still build only one instance. The constructor
     * creates two Handlers bound to the calling thread's Looper, so the first call must come from
     * a thread that has one.
     */
    public static synchronized QuickBallManager getInstance() {
        if (instance == null) {
            instance = new QuickBallManager();
        }
        return instance;
    }

    private QuickBallManager() {
        mHandler = new Handler();
        fadeHandler = new Handler();
    }

    /**
     * Only checks the fields. The create methods keep a field set even when the permission check
     * skips addView, so true does not prove that a window is attached.
     */
    public boolean isWindowShowing() {
        return homeView != null || menuView != null || homeHideView != null||screenShotResultContainer!=null;
    }

    private WindowManager getWindowManager(Context context) {
        if (mWindowManager == null) {
            mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }
        return mWindowManager;
    }

    /**
     * Rounds to the nearest pixel using the application's display density. For example, 10 dp at
     * density 2.75 gives (int)(27.5 + 0.5) = 28.
     */
    private int dp2px(float dpValue) {
        float scale = LauncherApplication.getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * Without overlay permission on API 23 and above, this returns at once. If a ball already
     * exists, it also does nothing. On the first build the ball is 56 dp square, 4 dp from the
     * left, with its bottom at two thirds of the screen height. At heightPixels 1920 and density
     * 3, size = 168, x = 12 and y = 1920 / 3 * 2 - 168 = 1112.
     */
    public void createHomeView(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context)) {
            return;
        }
        Context ctx = context.getApplicationContext();
        WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int rawHeight = dm.heightPixels;
        float density = dm.density;
        if (homeView == null) {
            homeView = new QuickBallHomeView(ctx);
            if (homeViewParams == null) {
                homeViewParams = new WindowManager.LayoutParams();
                homeViewParams.type = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
                homeViewParams.format = PixelFormat.TRANSLUCENT;
                // FLAG_NOT_TOUCH_MODAL sends touches outside the small ball window to the windows
                // below it. FLAG_NOT_FOCUSABLE keeps key input away from the ball.
                homeViewParams.flags =
                        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager
                                .LayoutParams.FLAG_NOT_FOCUSABLE;
                homeViewParams.gravity = Gravity.LEFT | Gravity.TOP;
                int size = (int) ((56 * density) + 0.5f);
                homeViewParams.width = size;
                homeViewParams.height = size;
                homeViewParams.x = (int) ((4 * density) + 0.5f);
                homeViewParams.y = rawHeight / 3 * 2 - homeViewParams.height;
            }
            homeView.setParams(homeViewParams);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(ctx)) {
                SettingsProvider.putBoolean(LauncherApplication.getContext(), "pref_quick_ball_switch", false);
                c_2.j(LauncherApplication.getContext(), R.string.permission_need, 1).show();
            } else {
                wm.addView(homeView, homeViewParams);
            }
            // Clearing first leaves only one pending fade, so the ball dims 3 s after this call
            // and not after an earlier one.
            removeAlphaHandler();
            postAlphaHandler();
        }
    }

    /**
     * Ignored while hidingHomeView is set, because during that 200 ms slide-out the ball window is
     * about to be removed. Also does nothing when there is no ball.
     */
    public void createMenuView(final Context context) {
        if (hidingHomeView) {
            return;
        }
        if (homeView != null) {
            setHomeViewAlphaShow();
            // end() moves any running shrink to its final values before a fresh set replaces it,
            // so two shrinks never run on the ball at once. The ball goes from 1 to 0.857, which
            // is about 48 of its 56 dp.
            CreateMenuViewHomeO2XanimatorSet.end();
            CreateMenuViewHomeO2XanimatorSet = new AnimatorSet();
            CreateMenuViewHomeO2XanimatorSet.playTogether(
                    ObjectAnimator.ofFloat(homeView, "ScaleX", 1, 0.857f).setDuration(200),
                    ObjectAnimator.ofFloat(homeView, "ScaleY", 1, 0.857f).setDuration(200),
                    ObjectAnimator.ofFloat(homeView.getHomeImageView(), "ScaleX", 0f).setDuration(200),
                    ObjectAnimator.ofFloat(homeView.getHomeImageView(), "ScaleY", 0f).setDuration(200)
            );
            CreateMenuViewHomeO2XanimatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The listener runs at least 200 ms later, by which time the ball may have
                    // been removed. Once the ball's icon reaches scale 0, it regrows over 100 ms
                    // while turning 180 degrees over 200 ms.
                    if (homeView != null) {
                        homeView.openMenuImage();//图标关闭变开启
                        AnimatorSet set = new AnimatorSet();
                        set.playTogether(
                                ObjectAnimator.ofFloat(homeView.getHomeImageView(), "ScaleX", 0f, 1f).setDuration(100),
                                ObjectAnimator.ofFloat(homeView.getHomeImageView(), "ScaleY", 0f, 1f).setDuration(100),
                                ObjectAnimator.ofFloat(homeView.getHomeImageView(), "Rotation", 0f, 180).setDuration(200)
                        );
                        set.start();
                    }
                }
            });
            CreateMenuViewHomeO2XanimatorSet.start();
            // The menu window is added right away, while the ball is still animating, rather than
            // when the shrink ends.
            startCreateMenuView(context);
        }
    }


    /**
     * Cancels the idle fade so the ball does not dim while the menu is open. The menu window is
     * built once per menuView lifetime, placed at 0,0 and sized to the current display metrics at
     * that moment. isMenuOpen is set even when the menu window already existed.
     */
    public void startCreateMenuView(final Context context) {
        removeAlphaHandler();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int rawWidth = dm.widthPixels;
        int rawHeight = dm.heightPixels;
        if (menuView == null) {
            menuView = new QuickBallMenuView(context);
            menuViewParams = new WindowManager.LayoutParams();
            menuViewParams.x = 0;
            menuViewParams.y = 0;
            menuViewParams.gravity = Gravity.LEFT | Gravity.TOP;
            menuViewParams.format = PixelFormat.TRANSLUCENT;
            menuViewParams.type = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            menuViewParams.flags =
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED |
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            menuViewParams.width = rawWidth;
            menuViewParams.height = rawHeight;
            // Without overlay permission, the quick ball switch preference is stored as false and
            // the object returned by c_2.j is shown; the menu window is not added, but menuView
            // stays set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context)) {
                SettingsProvider.putBoolean(LauncherApplication.getContext(), "pref_quick_ball_switch", false);
                c_2.j(LauncherApplication.getContext(), R.string.permission_need, 1).show();
            } else {
                wm.addView(menuView, menuViewParams);
            }
        }
        if (homeView != null) {
            homeView.isMenuOpen = true;
        }

    }


    /**
     * Index 1 to 5 picks one of five menu icons, and any other index does nothing. The set
     * returned by a_2.h for that icon and id gets two more animators that scale the icon from its
     * current scale to 1.1 over 200 ms. If the icon view is missing, the method returns before
     * anything starts.
     */
    public void switchToSelected(int index) {
        if (menuView != null) {
            AnimatorSet set = null;
            QuickBallMenuContainer container = (QuickBallMenuContainer) menuView.findViewById(R.id
                    .quick_ball_menu_container);
            switch (index) {
                case 1://分屏
                    ImageView splitIcon = (ImageView) container.findViewById(R.id.quick_control_split);
                    if (splitIcon == null) {
                        return;
                    }
                    set = a_2.h(splitIcon, 2131230918);
                    set.playTogether(ObjectAnimator.ofFloat(splitIcon, "ScaleX", splitIcon.getScaleX(), 1.1f).setDuration(200),
                            ObjectAnimator.ofFloat(splitIcon, "ScaleY", splitIcon.getScaleY(), 1.1f).setDuration(200));
                    break;
                case 2://更多
                    ImageView moreIcon = (ImageView) container.findViewById(R.id.quick_control_more);
                    if (moreIcon == null) {
                        return;
                    }
                    set = a_2.h(moreIcon, 2131230919);
                    set.playTogether(ObjectAnimator.ofFloat(moreIcon, "ScaleX", moreIcon.getScaleX(), 1.1f).setDuration(200),
                            ObjectAnimator.ofFloat(moreIcon, "ScaleY", moreIcon.getScaleY(), 1.1f).setDuration(200));
                    break;
                case 3://打电话
                    ImageView callIcon = (ImageView) container.findViewById(R.id.quick_control_call);
                    if (callIcon == null) {
                        return;
                    }
                    set = a_2.h(callIcon, 2131230920);
                    set.playTogether(ObjectAnimator.ofFloat(callIcon, "ScaleX", callIcon.getScaleX(), 1.1f).setDuration(200),
                            ObjectAnimator.ofFloat(callIcon, "ScaleY", callIcon.getScaleY(), 1.1f).setDuration(200));
                    break;
                case 4://发短信
                    ImageView messageIcon = (ImageView) container.findViewById(R.id.quick_control_message);
                    if (messageIcon == null) {
                        return;
                    }
                    set = a_2.h(messageIcon, 2131230922);
                    set.playTogether(ObjectAnimator.ofFloat(messageIcon, "ScaleX", messageIcon.getScaleX(), 1.1f).setDuration(200),
                            ObjectAnimator.ofFloat(messageIcon, "ScaleY", messageIcon.getScaleY(), 1.1f).setDuration(200));
                    break;
                case 5://激光
                    ImageView laserIcon = (ImageView) container.findViewById(R.id.quick_control_laser);
                    if (laserIcon == null) {
                        return;
                    }
                    set = a_2.h(laserIcon, 2131230921);
                    set.playTogether(ObjectAnimator.ofFloat(laserIcon, "ScaleX", laserIcon.getScaleX(), 1.1f).setDuration(200),
                            ObjectAnimator.ofFloat(laserIcon, "ScaleY", laserIcon.getScaleY(), 1.1f).setDuration(200));
                    break;
            }
            if (set != null) {
                set.start();
            }
        }
    }

    /**
     * Mirrors switchToSelected for the same five indexes, with its own ids for a_2.h, and scales
     * the icon from its current scale back to 1 over 200 ms.
     */
    public void switchToUnselected(int index) {
        if (menuView != null) {
            AnimatorSet set = null;
            QuickBallMenuContainer container = (QuickBallMenuContainer) menuView.findViewById(R.id
                    .quick_ball_menu_container);
            switch (index) {
                case 1://分屏
                    ImageView splitIcon = (ImageView) container.findViewById(R.id.quick_control_split);
                    if (splitIcon == null) {
                        return;
                    }
                    set = a_2.h(splitIcon, 2131230924);
                    set.playTogether(ObjectAnimator.ofFloat(splitIcon, "ScaleX", splitIcon.getScaleX(), 1f).setDuration(200),
                            ObjectAnimator.ofFloat(splitIcon, "ScaleY", splitIcon.getScaleY(), 1f).setDuration(200));
                    break;
                case 2://更多
                    ImageView moreIcon = (ImageView) container.findViewById(R.id.quick_control_more);
                    if (moreIcon == null) {
                        return;
                    }
                    set = a_2.h(moreIcon, 2131230925);
                    set.playTogether(ObjectAnimator.ofFloat(moreIcon, "ScaleX", moreIcon.getScaleX(), 1f).setDuration(200),
                            ObjectAnimator.ofFloat(moreIcon, "ScaleY", moreIcon.getScaleY(), 1f).setDuration(200));
                    break;
                case 3://打电话
                    ImageView callIcon = (ImageView) container.findViewById(R.id.quick_control_call);
                    if (callIcon == null) {
                        return;
                    }
                    set = a_2.h(callIcon, 2131230926);
                    set.playTogether(ObjectAnimator.ofFloat(callIcon, "ScaleX", callIcon.getScaleX(), 1f).setDuration(200),
                            ObjectAnimator.ofFloat(callIcon, "ScaleY", callIcon.getScaleY(), 1f).setDuration(200));
                    break;
                case 4://发短信
                    ImageView messageIcon = (ImageView) container.findViewById(R.id.quick_control_message);
                    if (messageIcon == null) {
                        return;
                    }
                    set = a_2.h(messageIcon, 2131230928);
                    set.playTogether(ObjectAnimator.ofFloat(messageIcon, "ScaleX", messageIcon.getScaleX(), 1f).setDuration(200),
                            ObjectAnimator.ofFloat(messageIcon, "ScaleY", messageIcon.getScaleY(), 1f).setDuration(200));
                    break;
                case 5://激光
                    ImageView laserIcon = (ImageView) container.findViewById(R.id.quick_control_laser);
                    if (laserIcon == null) {
                        return;
                    }
                    set = a_2.h(laserIcon, 2131230927);
                    set.playTogether(ObjectAnimator.ofFloat(laserIcon, "ScaleX", laserIcon.getScaleX(), 1f).setDuration(200),
                            ObjectAnimator.ofFloat(laserIcon, "ScaleY", laserIcon.getScaleY(), 1f).setDuration(200));
                    break;
            }
            if (set != null) {
                set.start();
            }
        }
    }


    /**
     * After 3000 ms on fadeHandler, this calls setHomeViewAlphaHide, unless removeAlphaHandler
     * runs first. Callers clear before posting so that only one fade is pending.
     */
    public void postAlphaHandler() {
        fadeHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setHomeViewAlphaHide();
            }
        }, 3000);//设置闲置状态
    }

    /**
     * A null token removes every pending callback and message on fadeHandler, which here means any
     * waiting fade.
     */
    public void removeAlphaHandler() {
        fadeHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Builds the full-screen white preview window only if none exists, loads the screenshot into
     * it, shrinks it after 300 ms and removes it 3000 ms after this call. The window flags omit
     * FLAG_NOT_FOCUSABLE, so unlike the ball the preview can take focus.
     */
    public void finishScreenShot() {
        Context ctx = LauncherApplication.getContext();
        WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int rawWidth = dm.widthPixels;
        //显示截屏图，先创建窗口view，
        Context context = LauncherApplication.getContext();
        WindowManager resultWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics resultDm = new DisplayMetrics();
        resultWindowManager.getDefaultDisplay().getMetrics(resultDm);
        int resultRawWidth = resultDm.widthPixels;
        int resultRawHeight = resultDm.heightPixels;
        if (screenShotResultContainer == null) {
            screenShotResultContainer = new ScreenShotResultContainer(context);
            screenShotResultContainer.setBackgroundColor(Color.WHITE);
            screenShotResultContainerParams = new WindowManager.LayoutParams();
            screenShotResultContainerParams.x = 0;
            screenShotResultContainerParams.y = 0;
            screenShotResultContainerParams.gravity = Gravity.LEFT | Gravity.TOP;
            screenShotResultContainerParams.format = PixelFormat.TRANSLUCENT;
            screenShotResultContainerParams.type = (Build.VERSION.SDK_INT >=
                    Build.VERSION_CODES.O) ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            screenShotResultContainerParams.flags = WindowManager.LayoutParams
                    .FLAG_NOT_TOUCH_MODAL;
            screenShotResultContainerParams.width = resultRawWidth;
            screenShotResultContainerParams.height = resultRawHeight;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(context)) {
                    resultWindowManager.addView(screenShotResultContainer, screenShotResultContainerParams);
                } else {
                    SettingsProvider.putBoolean(LauncherApplication.getContext(), "pref_quick_ball_switch", false);
                    c_2.j(LauncherApplication.getContext(), R.string.permission_need, 1).show();
                }
            } else {
                resultWindowManager.addView(screenShotResultContainer, screenShotResultContainerParams);
            }
        }
        //显示截屏图
        File file = null;
        // A null path or a missing file leaves bitmap null, and then setBitmap is skipped.
        if (lastScreenShotURL != null) {
            file = new File(lastScreenShotURL);
        }
        Bitmap bitmap = null;
        if (file != null && file.exists()) {
            bitmap = BitmapFactory.decodeFile(lastScreenShotURL);
        }
        if (bitmap != null) {
            screenShotResultContainer.setBitmap(bitmap);
        }

        if (screenShotResultContainer != null) {
            // The pivot sits 10 dp in from the top-right of the scaled area. With rawWidth 1080, a
            // 1080 by 1920 container and density 3, pivotX = 1080 - 162 - 30 = 888 and pivotY =
            // 288 - 30 = 258. A window that has not been laid out yet reports width and height 0,
            // which gives 1080 - 30 and -30.
            screenShotResultContainer.setPivotX((float) (rawWidth - screenShotResultContainer
                    .getWidth() * 0.3 / 2) - dp2px(10));
            screenShotResultContainer.setPivotY((float) (screenShotResultContainer.getHeight()
                    * 0.3) / 2 - dp2px(10));
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AnimatorSet set = new AnimatorSet();
                    set.playTogether(
                            ObjectAnimator.ofFloat(screenShotResultContainer, "ScaleX", 1, 0.3f).setDuration(200),
                            ObjectAnimator.ofFloat(screenShotResultContainer, "ScaleY", 1, 0.3f).setDuration(200)
                    );
                    set.start();
                    // When the shrink to 30% ends, showScreenShot runs, but only if the cleanup
                    // below has not already cleared the container.
                    set.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            if (screenShotResultContainer != null) {
                                screenShotResultContainer.showScreenShot();
                            }
                        }
                    });
                }
            }, 300);

        }

        // This delay counts from the call, not from the end of the shrink. The shrink ends at
        // about 300 + 200 = 500 ms, so the small preview stays for about 2.5 s. createHomeView
        // does nothing if the ball still exists. If the hideViewIsOpen flag is set, the rebuilt
        // ball is sent straight back to hiding and the flag is cleared.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                QuickBallManager.this.removeScreenShotResultContainer(LauncherApplication.getContext());
                QuickBallManager.this.createHomeView(LauncherApplication.getContext());
                if (getHideViewisMenuOpen()) {
                    setHomeViewAlphaHide();
                    setHideViewisMenuOpen(false);
                }
            }
        }, 3000);//在预览图消失后删除预览图view,并创建主窗口
    }

    /**
     * Removes only the menu window. removeView throws IllegalArgumentException when the view is
     * not attached to this WindowManager, and that case is logged. menuView is cleared in every
     * case, so the next startCreateMenuView builds a fresh menu.
     */
    public void doReMove(Context context) {
        WindowManager wm = getWindowManager(context);
        if (menuView != null) {
            try {
                wm.removeView(menuView);
            } catch (IllegalArgumentException ex) {
                Log.e("removeHomeView", ex + "");
            }
        }
        menuView = null;
    }


    public QuickBallHomeView getHomeView() {
        if (homeView != null) {
            return homeView;
        }
        return null;
    }

    /**
     * Returns the ball's laid-out height in pixels. The fallback 56 is returned as is, without
     * dp2px.
     */
    public int getHomeHeight() {
        if (homeView != null) {
            return homeView.getHeight();
        } else {
            return 56;
        }
    }

    public int getHomeWeight() {
        if (homeView != null) {
            return homeView.getWidth();
        } else {
            return 56;
        }
    }

    /**
     * Reads the position from the ball's own params object; returns (0, 0) when there is no ball.
     */
    public Point getHomeAxis() {
        if (homeView != null) {
            return new Point(homeView.getmParams().x, homeView.getmParams().y);
        }
        return new Point(0, 0);
    }

    public String getLastScreenShotURL() {
        return lastScreenShotURL;
    }

    public void setLastScreenShotURL(String url) {
        this.lastScreenShotURL = url;
    }

    /**
     * Stores the id so that a hide tab created later starts with it, and updates the current tab
     * if one exists. -1 in homeHideImageId means the default image.
     */
    public void changerHideView(int id) {
        homeHideImageId = id;
        if (homeHideView != null) {
            homeHideView.changerHideView(id);
        }
    }

    public void removeMenuView(Context context) {
        // Ending the open animation first lets its end listener, which switches the ball to the
        // open icon, finish before closeMenuImage runs, so the ball is left with the closed icon.
        // The ball then grows from 0.857 back to 1 over 200 ms, and its icon grows from 0 past 1.2
        // to 1 over 600 ms with deceleration.
        CreateMenuViewHomeO2XanimatorSet.end();
        if (homeView != null && homeView.getHomeImageView() != null) {
            homeView.closeMenuImage();
            AnimatorSet set = new AnimatorSet();
            set.playTogether(
                    ObjectAnimator.ofFloat(homeView, "ScaleX", 0.857f, 1).setDuration(200),
                    ObjectAnimator.ofFloat(homeView, "ScaleY", 0.857f, 1).setDuration(200),
                    ObjectAnimator.ofFloat(homeView.getHomeImageView(), "ScaleX", 0f, 1.2f, 1).setDuration(600),
                    ObjectAnimator.ofFloat(homeView.getHomeImageView(), "ScaleY", 0f, 1.2f, 1).setDuration(600)
            );
            set.setInterpolator(new DecelerateInterpolator());
            set.start();
        }
        // Clears isMenuOpen and calls closeMenu on the container; this method does not remove the
        // menu window itself, which is doReMove's job.
        if (menuView != null) {
            setIsMenuOpenFalse();
            QuickBallMenuContainer container = (QuickBallMenuContainer) menuView.findViewById(R.id.quick_ball_menu_container);
            container.closeMenu(context);
        }
        // Restarts the idle timer so the ball dims 3 s after the menu closes.
        removeAlphaHandler();
        postAlphaHandler();
    }

    /**
     * Any IllegalArgumentException from removeView is ignored, and the field is cleared in every
     * case so finishScreenShot will build a new preview next time.
     */
    public void removeScreenShotResultContainer(Context context) {
        if (screenShotResultContainer != null) {
            WindowManager wm = getWindowManager(context);
            try {
                wm.removeView(screenShotResultContainer);
            } catch (IllegalArgumentException ex) {
            }
        }
        screenShotResultContainer = null;
    }

    /**
     * Leaves homeViewParams untouched, so a later createHomeView reuses the same size and position
     * values.
     */
    public void removeHomeView(Context context) {
        if (homeView != null) {
            WindowManager wm = getWindowManager(context);
            try {
                wm.removeView(homeView);
            } catch (IllegalArgumentException ex) {
                Log.e("removeHomeView", ex + "");
            }
        }
        homeView = null;
    }

    /**
     * When removeView throws, for example because the tab is still waiting out its 210 ms delay,
     * the ball is rebuilt at once. Setting the field to null also stops that pending add, because
     * the delayed runnable checks homeHideView first.
     */
    public void removeHomeHideView(Context context) {
        if (homeHideView != null) {
            WindowManager wm = getWindowManager(context);
            try {
                wm.removeView(homeHideView);
            } catch (IllegalArgumentException ex) {
                createHomeView(LauncherApplication.getContext());
            }

        }
        homeHideView = null;
    }

    /**
     * Fades the ball from its current alpha to fully opaque over 200 ms.
     */
    public void setHomeViewAlphaShow() {
        if (homeView != null) {
            AnimatorSet set = new AnimatorSet();
            set.play(ObjectAnimator.ofFloat(homeView, "Alpha", homeView.getAlpha(), 1f)
                    .setDuration(200));
            set.start();
        }
    }

    /**
     * -1 means no custom image has been set and setHomeViewAlphaHide should use its default id.
     */
    private int homeHideImageId = -1;

    /**
     * Dims the ball to 0.25 at once. The rest runs only when there is no hide tab yet; otherwise
     * dimming is the only effect.
     */
    public void setHomeViewAlphaHide() {
        if (homeView != null) {
            homeView.setAlpha(0.25f);
            boolean isLeft;
            // When there is no ball, quickBallIsLeft reports left.
            if (quickBallIsLeft()) {
                isLeft = true;
            } else {
                isLeft = false;
            }

            final Context ctx = LauncherApplication.getContext();
            final WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            float density = dm.density;
            if (homeHideView == null) {
                homeHideView = new QuickBallHomeHideView(ctx);

                // The hide tab receives the ball's own layout params object.
                WindowManager.LayoutParams params = homeView.getmParams();
                homeHideView.setHomeViewParams(params);
                // Stays set for the 200 ms slide of 56 dp toward the ball's edge and is cleared
                // only after the ball window is removed; createMenuView refuses to run while it is
                // set.
                hidingHomeView = true;
                AnimatorSet set = new AnimatorSet();
                set.playTogether(
                        ObjectAnimator.ofFloat(homeView, "TranslationX", (int) ((isLeft ? -56 : 56) * density + 0.5f)).setDuration(200));
                set.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        removeHomeView(LauncherApplication.getContext());
                        hidingHomeView = false;
                    }
                });
                set.start();
                if (homeHideImageId == -1) {// no custom hide image set, use the default one
                    homeHideView.changerHideView(2131230909);
                } else {
                    homeHideView.changerHideView(homeHideImageId);
                }


                homeHideViewParams = new WindowManager.LayoutParams();
                // On the left, the tab sits 10 dp left of the ball's x. On the right, it sits 66
                // dp right of it and is mirrored with rotationY 180. At density 3 with the ball at
                // x = 12, the left tab's x is 12 - 30 = -18, and the tab is 66 by 168 pixels, that
                // is 22 by 56 dp.
                if (quickBallIsLeft()) {
                    homeHideViewParams.x = homeViewParams.x - (int) ((10) * density + 0.5f);
                } else {
                    int addx = (int) ((66) *
                            density + 0.5f);
                    homeHideViewParams.x = homeViewParams.x + addx;
                    homeHideView.setRotationY(180);
                }
                homeHideViewParams.y = homeViewParams.y;
                homeHideViewParams.gravity = Gravity.LEFT | Gravity.TOP;
                homeHideViewParams.format = PixelFormat.TRANSLUCENT;
                homeHideViewParams.type = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
                homeHideViewParams.flags =
                        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                homeHideViewParams.width = (int) (22 * density + 0.5f);
                homeHideViewParams.height = (int) (56 * density + 0.5f);
                // The 210 ms delay adds the tab just after the 200 ms slide-out ends. The tab
                // appears at alpha 0.35 and scale 0.857 by 0.6, and only if no remove has cleared
                // the field in the meantime.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (homeHideView != null) {
                            homeHideView.setAlpha(0.35f);
                            homeHideView.setScaleX(0.857f);
                            homeHideView.setScaleY(0.6f);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(ctx)) {
                                SettingsProvider.putBoolean(LauncherApplication.getContext(), "pref_quick_ball_switch", false);
                                c_2.j(LauncherApplication.getContext(), R.string.permission_need, 1).show();
                            } else {
                                wm.addView(homeHideView, homeHideViewParams);
                            }
                        }
                    }
                }, 210);
            }

        }
    }

    /**
     * Delegates to the ball. Returns true (left) when there is no ball, so a tab placed without
     * one goes on the left side.
     */
    public boolean quickBallIsLeft() {
        if (homeView != null) {
            return homeView.quickBallIsLeft();
        }
        return true;
    }

    //设置homeView是否打开menu，homeView是否存在
    public void setIsMenuOpenFalse() {
        if (homeView != null) {
            if (homeView.isMenuOpen) {
                homeView.isMenuOpen = false;
            }
        }

    }

    /**
     * Read by the cleanup in finishScreenShot: when true, the rebuilt ball is hidden again at once
     * and the flag is set back to false.
     */
    public boolean getHideViewisMenuOpen() {
        return this.hideViewIsOpen;
    }

    public void setHideViewisMenuOpen(Boolean isopen) {
        this.hideViewIsOpen = isopen;
    }

    private boolean hideViewIsOpen = false;

    /**
     * Package-private; set and cleared only in setHomeViewAlphaHide around the slide-out, and read
     * by createMenuView.
     */
    boolean hidingHomeView = false;
}
