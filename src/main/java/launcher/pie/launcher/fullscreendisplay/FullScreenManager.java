/*
 * Places thin, translucent, non-focusable overlay windows along the left, right and bottom screen
 * edges through the system WindowManager. It also places one full-screen effect overlay, and takes
 * all of them down again. A single shared instance holds each view and its layout params. A create
 * call adds a view only when its field is null, and params built from the display size are reused
 * until resetParams clears them. The public create methods check the stored full-screen switch and
 * the overlay permission, turning the switch off when permission is missing, then call the private
 * per-edge builders. The remove methods detach what the fields hold and null them, which is what
 * hasView and hasSideView report.
 */
package launcher.pie.launcher.fullscreendisplay;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;

import com.welrovan.theme.store.util.c_2;

import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.LauncherApplication;
import launcher.pie.launcher.R;
import launcher.pie.launcher.fullscreendisplay.View.FullScreenDragEffectView;
import launcher.pie.launcher.fullscreendisplay.View.FullScreenDragGuideView;
import launcher.pie.launcher.fullscreendisplay.View.FullScreenDragViewBottom;
import launcher.pie.launcher.fullscreendisplay.View.FullScreenDragViewLeft;
import launcher.pie.launcher.fullscreendisplay.View.FullScreenDragViewRight;
import launcher.pie.launcher.setting.SettingsProvider;
import launcher.pie.launcher.setting.data.SettingData;

public class FullScreenManager {
    /**
     * Set on the first getInstance call and never cleared, so every caller shares the view and
     * params fields below.
     */
    private static FullScreenManager instance = null;
    private FullScreenDragViewLeft fullScreenDragViewLeft;
    private FullScreenDragViewRight fullScreenDragViewRight;
    private FullScreenDragViewBottom fullScreenDragViewBottom;
    private FullScreenDragEffectView fullScreenDragEffectView;
    private FullScreenDragGuideView fullScreenDragGuideView;
    /**
     * Params are cached apart from the views. Removing a view keeps its params, so a later create
     * reuses the old geometry until resetParams sets them to null.
     */
    private WindowManager.LayoutParams fullScreenDragViewLeftParams;
    private WindowManager.LayoutParams fullScreenDragViewRightParams;
    private WindowManager.LayoutParams fullScreenDragViewBottomParams;
    private WindowManager.LayoutParams fullScreenDragEffectViewParams;
    /**
     * Filled by getWindowManager and used only on the removal paths. The create methods look up
     * their own local WindowManager from the context they are given.
     */
    private WindowManager wManager;

    /**
     * When true, the edge strips get a blue background so their bounds can be seen.
     */
    private boolean isDebug = false;

    private FullScreenManager() {
    }

    /**
     * Only this method is synchronized; the other methods read and write the fields without
     * locking.
     */
    public static synchronized FullScreenManager getInstance() {
        if (instance == null) {
            instance = new FullScreenManager();
        }
        return instance;
    }

    /**
     * The first context passed in decides which WindowManager is kept; contexts passed on later
     * calls are ignored.
     */
    private WindowManager getWindowManager(Context context) {
        if (wManager == null) {
            wManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }
        return wManager;
    }

    /**
     * Builds the left edge strip when the switch is on or for a gesture preview. With a 1080x2160
     * display at density 3.0, the width is (int)(7*3+0.5) = 21 px, the height is (2160/3)*2 = 1440
     * and y = 720, so the strip covers the lower two thirds of the left edge. Integer division
     * truncates: a 2000 px height gives y = 666 and a height of 1332.
     */
    private void createFullScreenViewLeft(Context context, Boolean isGesturePreview) {

        if (SettingData.getFullScreenDisplaySwitch(LauncherApplication.getContext()) || isGesturePreview) {
            WindowManager wManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics outMetrics = new DisplayMetrics();
            // If the service is unavailable the metrics are never filled, and the strip is built
            // from them but not added.
            if (wManager != null) {
                wManager.getDefaultDisplay().getMetrics(outMetrics);
            }
            int screenHeight = outMetrics.heightPixels;
            float density = outMetrics.density;

            // Only a call that finds the field null adds a view, so repeated calls never add a
            // second window for the same edge.
            if (fullScreenDragViewLeft == null) {
                fullScreenDragViewLeft = new FullScreenDragViewLeft(context);
                if (isDebug) {
                    fullScreenDragViewLeft.setBackgroundColor(Color.BLUE);
                }
                // Params outlive removal of the view, so they are rebuilt only after resetParams.
                if (fullScreenDragViewLeftParams == null) {
                    fullScreenDragViewLeftParams = new WindowManager.LayoutParams();
                    fullScreenDragViewLeftParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
                    fullScreenDragViewLeftParams.format = PixelFormat.TRANSLUCENT;
                    // The window neither takes focus nor blocks touches outside its own bounds, so
                    // input elsewhere still reaches whatever lies underneath.
                    fullScreenDragViewLeftParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                    fullScreenDragViewLeftParams.gravity = Gravity.TOP | Gravity.START;
                    fullScreenDragViewLeftParams.width = (int) ((7.0F * density) + 0.5F);
                    fullScreenDragViewLeftParams.height = (screenHeight / 3) * 2;

                    fullScreenDragViewLeftParams.x = 0;
                    fullScreenDragViewLeftParams.y = screenHeight / 3;
                }
                fullScreenDragViewLeft.setLayoutParams(fullScreenDragViewLeftParams);
                // On M and later the view is added only while the overlay permission is held. The
                // field is set either way, so hasView counts a strip that was built but never
                // added.
                if (wManager != null && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context))) {
                    wManager.addView(fullScreenDragViewLeft, fullScreenDragViewLeftParams);
                }
            }
        }
    }

    /**
     * Same as the left strip except that x = screenWidth - width puts the strip flush with the
     * right edge. On a 1080 px wide display at density 3.0, x = 1080 - 21 = 1059.
     */
    private void createFullScreenViewRight(Context context, Boolean isGesturePreview) {
        if (SettingData.getFullScreenDisplaySwitch(LauncherApplication.getContext()) || isGesturePreview) {
            WindowManager wManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics outMetrics = new DisplayMetrics();
            if (wManager != null) {
                wManager.getDefaultDisplay().getMetrics(outMetrics);
            }
            int screenWidth = outMetrics.widthPixels;
            int screenHeight = outMetrics.heightPixels;
            float density = outMetrics.density;

            if (fullScreenDragViewRight == null) {
                fullScreenDragViewRight = new FullScreenDragViewRight(context);
                if (isDebug) {
                    fullScreenDragViewRight.setBackgroundColor(Color.BLUE);
                }
                if (fullScreenDragViewRightParams == null) {
                    fullScreenDragViewRightParams = new WindowManager.LayoutParams();
                    fullScreenDragViewRightParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
                    fullScreenDragViewRightParams.format = PixelFormat.TRANSLUCENT;
                    fullScreenDragViewRightParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                    fullScreenDragViewRightParams.gravity = Gravity.TOP | Gravity.START;
                    fullScreenDragViewRightParams.width = (int) ((7.0F * density) + 0.5F);
                    fullScreenDragViewRightParams.height = (screenHeight / 3) * 2;

                    fullScreenDragViewRightParams.x = screenWidth - fullScreenDragViewRightParams.width;
                    fullScreenDragViewRightParams.y = screenHeight / 3;
                }
                fullScreenDragViewRight.setLayoutParams(fullScreenDragViewRightParams);
                if (wManager != null && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context))) {
                    wManager.addView(fullScreenDragViewRight, fullScreenDragViewRightParams);
                }
            }
        }
    }

    /**
     * Builds a full-width bottom strip, and does nothing while Launcher.isNavigationBar is set. At
     * density 3.0 one unit is (int)(5*3+0.5) = 15 px, so the height is 15*5 = 75 and y =
     * screenHeight - 15. Only the top 15 px of the window start above the reported display height.
     */
    private void createFullScreenViewBottom(Context context, Boolean isGesturePreview) {
        if (Launcher.isNavigationBar) {
            return;
        }

        if (SettingData.getFullScreenDisplaySwitch(LauncherApplication.getContext()) || isGesturePreview) {
            WindowManager wManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics outMetrics = new DisplayMetrics();
            if (wManager != null) {
                wManager.getDefaultDisplay().getMetrics(outMetrics);
            }
            int screenWidth = outMetrics.widthPixels;
            int screenHeight = outMetrics.heightPixels;
            float density = outMetrics.density;

            if (fullScreenDragViewBottom == null) {
                fullScreenDragViewBottom = new FullScreenDragViewBottom(context);
                if (isDebug) {
                    fullScreenDragViewBottom.setBackgroundColor(Color.BLUE);
                }
                if (fullScreenDragViewBottomParams == null) {
                    fullScreenDragViewBottomParams = new WindowManager.LayoutParams();
                    fullScreenDragViewBottomParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
                    fullScreenDragViewBottomParams.format = PixelFormat.TRANSLUCENT;
                    fullScreenDragViewBottomParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                    fullScreenDragViewBottomParams.gravity = Gravity.TOP | Gravity.START;
                    fullScreenDragViewBottomParams.width = screenWidth;
                    fullScreenDragViewBottomParams.height = (int) ((5.0F * density) + 0.5F) * 5;

                    fullScreenDragViewBottomParams.x = 0;
                    fullScreenDragViewBottomParams.y = screenHeight - (int) ((5.0F * density) + 0.5F);
                }
                fullScreenDragViewBottom.setLayoutParams(fullScreenDragViewBottomParams);
                if (wManager != null && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context))) {
                    wManager.addView(fullScreenDragViewBottom, fullScreenDragViewBottomParams);
                }
            }
        }
    }

    /**
     * Adds only the left and right strips. Unlike createFullScreenView, the gesture preview flag
     * does not bypass the switch here; it only decides whether the c_2 call runs when permission
     * is missing.
     */
    public void createFullScreenSideView(Context context, Boolean isGesturePreview) {
        if (SettingData.getFullScreenDisplaySwitch(LauncherApplication.getContext())) {
            // The views built below receive the application context rather than the caller's
            // context.
            context = context.getApplicationContext();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context)) {
                // Without permission, false is stored under the switch key and nothing is created
                // on this call.
                SettingsProvider.putBoolean(LauncherApplication.getContext(), "pref_full_screen_display_switch", false);
                if (!isGesturePreview) {
                    c_2.j(LauncherApplication.getContext(), R.string.permission_need, Toast.LENGTH_LONG).show();
                }
            } else {
                createFullScreenViewLeft(context, isGesturePreview);
                createFullScreenViewRight(context, isGesturePreview);
            }
        }
    }

    /**
     * Runs when the switch is on or for a gesture preview. On M and later, a missing overlay
     * permission turns the switch off and stops, and a navigation bar hands off to
     * createFullScreenSideView, which requires the switch itself. Below M, the bottom builder
     * still returns early on Launcher.isNavigationBar. Either way, a navigation bar leaves at most
     * the side strips.
     */
    public void createFullScreenView(Context context, Boolean isGesturePreview) {
        if (SettingData.getFullScreenDisplaySwitch(LauncherApplication.getContext()) || isGesturePreview) {
            context = context.getApplicationContext();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(context)) {
                    SettingsProvider.putBoolean(LauncherApplication.getContext(), "pref_full_screen_display_switch", false);
                    if (!isGesturePreview) {
                        c_2.j(LauncherApplication.getContext(), R.string.permission_need, Toast.LENGTH_LONG).show();
                    }
                    return;
                } else if (Launcher.isNavigationBar) {
                    createFullScreenSideView(context, isGesturePreview);
                    return;
                }
            }
            createFullScreenViewLeft(context, isGesturePreview);
            createFullScreenViewRight(context, isGesturePreview);
            createFullScreenViewBottom(context, isGesturePreview);
        }
    }

    /**
     * Adds only the bottom strip and requires the switch. Here the c_2 call runs on missing
     * permission even during a gesture preview.
     */
    public void createFullScreenBottomView(Context context, Boolean isGesturePreview) {
        if (SettingData.getFullScreenDisplaySwitch(LauncherApplication.getContext())) {
            context = context.getApplicationContext();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context)) {
                SettingsProvider.putBoolean(LauncherApplication.getContext(), "pref_full_screen_display_switch", false);
                c_2.j(LauncherApplication.getContext(), R.string.permission_need, Toast.LENGTH_LONG).show();
            } else {
                createFullScreenViewBottom(context, isGesturePreview);
            }
        }
    }

    /**
     * Only the effect overlay is checked; hasView ignores it.
     */
    public boolean hasFullScreenDragViewEffectView() {
        return fullScreenDragEffectView != null;
    }

    /**
     * Returns null once either effect-removal method has cleared the field.
     */
    public FullScreenDragEffectView getFullScreenDragViewEffectView() {
        if (fullScreenDragEffectView != null) {
            return fullScreenDragEffectView;
        } else {
            return null;
        }
    }

    public void removeFullScreenDragGuideView(Context context) {
        if (fullScreenDragGuideView != null) {
            WindowManager windowManager = getWindowManager(context);
            windowManager.removeView(fullScreenDragGuideView);
        }
        fullScreenDragGuideView = null;
    }

    /**
     * Removes the effect overlay first, then the left and right strips. The bottom strip and all
     * params are kept.
     */
    public void removeFullScreenSideView(Context context){
        context = context.getApplicationContext();

        removeFullScreenDragViewEffectViewImmediately(context);

        if (fullScreenDragViewLeft != null) {
            WindowManager windowManager = getWindowManager(context);
            // removeView throws IllegalArgumentException for a view the window manager does not
            // hold, which is the case for a strip built but never added for lack of permission.
            // The field is cleared whether or not the call succeeds.
            try {
                windowManager.removeView(fullScreenDragViewLeft);
            } catch (IllegalArgumentException e) {
            }
        }
        fullScreenDragViewLeft = null;

        if (fullScreenDragViewRight != null) {
            WindowManager windowManager = getWindowManager(context);
            try {
                windowManager.removeView(fullScreenDragViewRight);
            } catch (IllegalArgumentException e) {
            }
        }
        fullScreenDragViewRight = null;
    }

    /**
     * Tears down the effect overlay and all three strips, each guarded the same way. Params stay
     * cached until resetParams.
     */
    public void removeFullScreenView(Context context) {
        context = context.getApplicationContext();

        removeFullScreenDragViewEffectViewImmediately(context);

        if (fullScreenDragViewLeft != null) {
            WindowManager windowManager = getWindowManager(context);
            try {
                windowManager.removeView(fullScreenDragViewLeft);
            } catch (IllegalArgumentException e) {
            }
        }
        fullScreenDragViewLeft = null;

        if (fullScreenDragViewRight != null) {
            WindowManager windowManager = getWindowManager(context);
            try {
                windowManager.removeView(fullScreenDragViewRight);
            } catch (IllegalArgumentException e) {
            }
        }
        fullScreenDragViewRight = null;

        if (fullScreenDragViewBottom != null) {
            WindowManager windowManager = getWindowManager(context);
            try {
                windowManager.removeView(fullScreenDragViewBottom);
            } catch (IllegalArgumentException e) {
            }
        }
        fullScreenDragViewBottom = null;
    }

    /**
     * Ends a running animator first, then detaches the overlay at once without waiting, unlike
     * removeFullScreenDragViewEffectView.
     */
    public void removeFullScreenDragViewEffectViewImmediately(Context context) {
        if (fullScreenDragEffectView != null) {
            if (fullScreenDragEffectView.animator != null && fullScreenDragEffectView.animator.isRunning()) {
                fullScreenDragEffectView.animator.end();
            }
            if (fullScreenDragEffectView != null) {
                WindowManager windowManager = getWindowManager(context);
                try {
                    windowManager.removeView(fullScreenDragEffectView);
                } catch (IllegalArgumentException e) {
                }
                fullScreenDragEffectView = null;
            }
        }
    }

    /**
     * Passes the delay and a removal callback to the view's back method; the overlay is detached
     * only when that callback runs.
     */
    public void removeFullScreenDragViewEffectView(Context context, int timeOfDelay) {
        if (fullScreenDragEffectView != null) {
            fullScreenDragEffectView.back(timeOfDelay, () -> {
                // Checked again because the field may have been cleared before the callback runs,
                // for example by the immediate removal. Any exception from removeView is swallowed
                // here.
                if (fullScreenDragEffectView != null) {
                    WindowManager windowManager = getWindowManager(context);
                    try {
                        windowManager.removeView(fullScreenDragEffectView);
                    } catch (Exception e) {

                    }
                    fullScreenDragEffectView = null;
                }
            });
        }
    }

    /**
     * True when the left or right field is set, which includes a strip that was built but not
     * added.
     */
    public boolean hasSideView() {
        boolean hasLeft =false;
        boolean hasRight =false;
        if (fullScreenDragViewLeft != null){
            hasLeft = true;
        }
        if (fullScreenDragViewRight != null){
            hasRight = true;
        }
        return hasLeft || hasRight;
    }

    /**
     * Covers the three edge strips but not the effect overlay.
     */
    public boolean hasView() {
        boolean hasLeft =false;
        boolean hasRight =false;
        boolean hasBottom =false;
        if (fullScreenDragViewLeft != null){
            hasLeft = true;
        }
        if (fullScreenDragViewRight != null){
            hasRight = true;
        }
        if (fullScreenDragViewBottom != null) {
            hasBottom = true;
        }
        return hasLeft || hasRight ||hasBottom;
    }

    /**
     * Adds a match-parent overlay at the origin when the switch is on, with no gesture-preview
     * bypass.
     */
    public void createFullScreenDragViewEffectView(Context context) {
        if (SettingData.getFullScreenDisplaySwitch(LauncherApplication.getContext())) {
            WindowManager wManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics outMetrics = new DisplayMetrics();
            if (wManager != null) {
                wManager.getDefaultDisplay().getMetrics(outMetrics);
            }

            if (fullScreenDragEffectView == null) {
                fullScreenDragEffectView = new FullScreenDragEffectView(context);
                if (fullScreenDragEffectViewParams == null) {
                    fullScreenDragEffectViewParams = new WindowManager.LayoutParams();
                    fullScreenDragEffectViewParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
                    fullScreenDragEffectViewParams.format = PixelFormat.TRANSLUCENT;
                    fullScreenDragEffectViewParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                    fullScreenDragEffectViewParams.gravity = Gravity.TOP | Gravity.START;
                    fullScreenDragEffectViewParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    fullScreenDragEffectViewParams.height = WindowManager.LayoutParams.MATCH_PARENT;

                    fullScreenDragEffectViewParams.x = 0;
                    fullScreenDragEffectViewParams.y = 0;
                }
                fullScreenDragEffectView.setLayoutParams(fullScreenDragEffectViewParams);
                if (wManager != null && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context))) {
                    wManager.addView(fullScreenDragEffectView, fullScreenDragEffectViewParams);
                }
            }
            // Runs on every call, so an overlay that already existed also has its type set back to
            // 0.
            fullScreenDragEffectView.type = 0;
        }
    }

    /**
     * Call this before recreating the views after a display size or orientation change; otherwise
     * the create methods reuse geometry computed for the old dimensions. Views already added keep
     * their current params.
     */
    public void resetParams() {
        fullScreenDragViewLeftParams = null;
        fullScreenDragViewRightParams = null;
        fullScreenDragEffectViewParams = null;
        fullScreenDragViewBottomParams = null;
    }
}
