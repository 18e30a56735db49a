/*
 * Turns touches on a bottom-edge strip into the bottom gesture and drives the shared effect view
 * through `FullScreenManager`. On down it asks for the effect view and, unless a touch is already
 * active, switches it to bottom mode at the down point. While the finger moves, the drag height
 * decides the outcome. Past 60 dp the home action is armed; past 120 dp the recent runnable is
 * queued for 500 ms later, and the icon switches. On up, an armed home action runs unless the
 * recent one already fired. Up and cancel both remove the effect view and reset the gesture flags.
 */
package launcher.pie.launcher.fullscreendisplay.View;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Field;

import b.f.b.b_2;

import com.welrovan.theme.store.util.c_2;

import launcher.pie.launcher.LauncherApplication;
import launcher.pie.launcher.R;
import launcher.pie.launcher.fullscreendisplay.FullScreenManager;
import launcher.pie.launcher.quickball.accessibility.QuickBallAccessibilityServiceOpenHelper;
import launcher.pie.launcher.quickball.accessibility.Util.QuickBallAccessibilityUtil;

public class FullScreenDragViewBottom extends FrameLayout {

    private Handler mHandler = new Handler();

    private WindowManager windowManager;
    int width;
    private float xInScreen;
    private float yInScreen;
    private float xDownInScreen;
    private float yDownInScreen;
    private float yInDifferent;

    private boolean isUp = true;
    /**
     * True from down until up or cancel, so a repeated down does not reset the effect view's type
     * and position.
     */
    boolean mTouch;
    /**
     * Set once the recent runnable has acted; it stops later runs and the home action for the rest
     * of the gesture.
     */
    private boolean mIsOpenRecent = false;
    /**
     * Reflects only the latest move: true while the finger is more than 60 dp above the down
     * point.
     */
    private boolean mDoAction = false;

    /**
     * Only this constructor reads the screen width and inflates the layout; the other two only
     * call `super`.
     */
    public FullScreenDragViewBottom(@NonNull Context context) {
        super(context);
        windowManager = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);// 获取屏幕分辨率
        width = displayMetrics.widthPixels;
        LayoutInflater.from(context).inflate(R.layout.full_screen_view_drag_bottom, this);
    }

    public FullScreenDragViewBottom(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FullScreenDragViewBottom(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private int statusBarHeight;

    /**
     * Vibrates for 50 ms, then either posts the integer 3 on the default EventBus when the
     * accessibility service is on, or opens the accessibility helper activity. `mIsOpenRecent`
     * limits it to one effective run per gesture.
     */
    Runnable mRecentRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (this) {
                if (!mIsOpenRecent) {
                    Vibrator vibrator = (Vibrator) LauncherApplication.getContext().getSystemService(Context.VIBRATOR_SERVICE);
                    vibrator.vibrate(50);
                    b_2.m(LauncherApplication.getContext(), "full_screen_display_menu");
                    if (QuickBallAccessibilityUtil.isAccessibilitySettingsOn(LauncherApplication.getContext())){
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                org.greenrobot.eventbus.EventBus.getDefault().post(3);
                            }
                        });
                    } else {
                        c_2.j(LauncherApplication.getContext(), R.string.full_screen_no_accesses, Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(LauncherApplication.getContext(), QuickBallAccessibilityServiceOpenHelper.class);
                        intent.putExtra("action", "action_start_accessibility_setting");
                        // `NEW_TASK` is needed because the activity is started from the
                        // application context rather than an activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        LauncherApplication.getContext().startActivity(intent);
                    }
                    mIsOpenRecent = true;
                }
            }
        }
    };

    private int dp2px(float dpValue) {
        Context context = LauncherApplication.getContext();
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Requested on every down; the strip then reads the view back from the manager and
                // checks it for null each time.
                FullScreenManager.getInstance().createFullScreenDragViewEffectView(LauncherApplication.getContext());
                xDownInScreen = event.getRawX();
                yDownInScreen = event.getRawY();
                if (!mTouch) {
                    if (FullScreenManager.getInstance().getFullScreenDragViewEffectView() != null) {
                        FullScreenManager.getInstance().getFullScreenDragViewEffectView().type = 2;
                        FullScreenManager.getInstance().getFullScreenDragViewEffectView().updateTouchPoint(xDownInScreen, yDownInScreen);
                    }
                }
                mTouch = true;
                break;
            case MotionEvent.ACTION_MOVE:
                xInScreen = event.getRawX();
                // Change since the previous move, minus the status bar height; on a gesture's
                // first move `yInScreen` still holds the last gesture's value, or 0.
                yInDifferent = event.getRawY() - yInScreen;
                if (statusBarHeight == 0) {
                    try {
                        Class<?> dimenClass = Class.forName("com.android.internal.R$dimen");
                        Object dimens = dimenClass.newInstance();
                        Field field = dimenClass.getField("status_bar_height");
                        int resId = (int) field.get(dimens);
                        statusBarHeight = getResources().getDimensionPixelSize(resId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                yInDifferent = yInDifferent - statusBarHeight;
                xInScreen = event.getRawX();
                yInScreen = event.getRawY();
                if (yInDifferent < -50) {
                    isUp = true;
                } else {
                    isUp = false;
                }
                // Example at density 3: 120 dp is 360 px, so the action arms after 180 px up and
                // the recent timer starts after 360 px.
                if(yDownInScreen - yInScreen > dp2px(120) / 2f) {
                    mDoAction = true;
                }
                if(yDownInScreen - yInScreen <= dp2px(120) / 2f) {
                    mDoAction = false;
                }
                // Every move past the threshold queues another copy of the runnable, and dropping
                // back below removes all copies. So recent fires only after the drag stays beyond
                // 120 dp for 500 ms.
                if (yDownInScreen - yInScreen > dp2px(120)){
                    mHandler.postDelayed(mRecentRunnable, 500);
                    if (FullScreenManager.getInstance().getFullScreenDragViewEffectView() != null){
                        FullScreenManager.getInstance().getFullScreenDragViewEffectView().mRecentAction = true;
                    }
                } else {
                    mHandler.removeCallbacks(mRecentRunnable);
                    if (FullScreenManager.getInstance().getFullScreenDragViewEffectView() != null){
                        FullScreenManager.getInstance().getFullScreenDragViewEffectView().mRecentAction = false;
                    }
                }
                if (FullScreenManager.getInstance().getFullScreenDragViewEffectView() != null) {
                    FullScreenManager.getInstance().getFullScreenDragViewEffectView().updateTouchPoint(xInScreen, yInScreen);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Empties the handler queue first, so no recent runnable can fire after the finger
                // lifts.
                mHandler.removeCallbacksAndMessages(null);
                // The posted integer 2 is the home counterpart of the 3 posted by the recent
                // runnable.
                if (mDoAction && !mIsOpenRecent){
                    b_2.m(LauncherApplication.getContext(), "full_screen_display_home");
                    if (QuickBallAccessibilityUtil.isAccessibilitySettingsOn(LauncherApplication.getContext())){
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                org.greenrobot.eventbus.EventBus.getDefault().post(2);
                            }
                        });
                    } else {
                        c_2.j(LauncherApplication.getContext(), R.string.full_screen_no_accesses, Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(LauncherApplication.getContext(), QuickBallAccessibilityServiceOpenHelper.class);
                        intent.putExtra("action", "action_start_accessibility_setting");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        LauncherApplication.getContext().startActivity(intent);
                    }
                }
                // Passes 2, the same value this class assigns to the effect view's `type` on down.
                FullScreenManager.getInstance().removeFullScreenDragViewEffectView(LauncherApplication.getContext(), 2);
                mTouch = false;
                mIsOpenRecent = false;
                mDoAction = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture clears pending work and resets the same flags as up, but
                // runs no action.
                mHandler.removeCallbacksAndMessages(null);
                FullScreenManager.getInstance().removeFullScreenDragViewEffectView(LauncherApplication.getContext(), 2);
                mTouch = false;
                mIsOpenRecent = false;
                mDoAction = false;
                break;
        }
        return true;
    }

}
