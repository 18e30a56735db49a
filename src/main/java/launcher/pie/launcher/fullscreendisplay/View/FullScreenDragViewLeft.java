/*
 * Turns a drag from the left screen edge into a "back" style action. On DOWN it asks
 * FullScreenManager to create a shared effect view and fixes the Y anchors for the drawn shape.
 * MOVE measures how far the finger has travelled right and updates two flags. UP or CANCEL removes
 * the effect view. On UP, if the drag was armed, it either posts the integer 1 on the default
 * EventBus when the accessibility setting is on, or opens the accessibility helper activity. After
 * every event, including unhandled ones, the start and current points are passed to the effect
 * view and it is redrawn.
 */
package launcher.pie.launcher.fullscreendisplay.View;

import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrovan.theme.store.util.c_2;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;

import launcher.pie.launcher.LauncherApplication;
import launcher.pie.launcher.R;
import launcher.pie.launcher.fullscreendisplay.FullScreenManager;
import launcher.pie.launcher.quickball.accessibility.QuickBallAccessibilityServiceOpenHelper;
import launcher.pie.launcher.quickball.accessibility.Util.QuickBallAccessibilityUtil;

public class FullScreenDragViewLeft extends FrameLayout{

    private String TAG = FullScreenDragViewLeft.class.getSimpleName();
    private WindowManager windowManager;
    private float xInScreen;
    private float xDownInScreen;
    /**
     * Both points are reused for every event and handed to the effect view by reference, so it
     * always reads the values set last.
     */
    private PointF mStartPoint, mCurPoint;
    private float mCurX, mCurY;
    private float mStartY;
    private int statusBarHeight;
    int height;
    private Handler mHandler = new Handler();
    /**
     * Armed while the finger is more than 10dp right of its down point; only this flag decides
     * whether UP fires the action.
     */
    private boolean mPrepareDisplay = false;
    private boolean mTouch = false;

    public FullScreenDragViewLeft(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public FullScreenDragViewLeft(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FullScreenDragViewLeft(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Rounds to the nearest pixel: at density 2.75, 10dp gives (int)(27.5 + 0.5) = 28.
     */
    private int dp2px(float dp){
        float scale = LauncherApplication.getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Vertical span between the start anchor and the touch point, 27% of display height: on a
     * 2000px display it is 540, so the start Y sits 270px above the finger.
     */
    private int mDistance;
    /**
     * True while the drag exceeds 50dp; while set, the effect view stops receiving point updates.
     */
    private boolean mMaxDistance;

    /**
     * Reads the platform's internal status_bar_height dimension by reflection and caches it in the
     * field; on any failure it prints the trace and keeps 0, so the next call retries.
     */
    private int getStatusBarHeight() {
        if(statusBarHeight == 0) {
            try {
                Class<?> dimenClass = Class.forName("com.android.internal.R$dimen");
                Object dimens = dimenClass.newInstance();
                Field field = dimenClass.getField("status_bar_height");
                int resId = (Integer) field.get(dimens);
                statusBarHeight = getResources().getDimensionPixelSize(resId);
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
        return statusBarHeight;
    }

    private void initView(Context context){
        // 获取WindowManager
        windowManager = (WindowManager) context.getSystemService("window");
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        height = outMetrics.heightPixels;
        LayoutInflater.from(context).inflate(R.layout.full_screen_view_drag_side, this);
        mStartPoint = new PointF();
        mCurPoint = new PointF();

        mDistance = (int) (height * 0.27);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Runs on every DOWN and before the anchoring, so the null check below can find
                // the view it just created.
                FullScreenManager.getInstance().createFullScreenDragViewEffectView(LauncherApplication.getContext());
                // The Y anchors are set only on the first DOWN of a gesture. mTouch stays true
                // until UP or CANCEL, so a repeated DOWN keeps the earlier anchor.
                if (!mTouch) {
                    if ( FullScreenManager.getInstance().getFullScreenDragViewEffectView() != null) {
                        FullScreenManager.getInstance().getFullScreenDragViewEffectView().updateStartAndCur(event.getRawY() - mDistance / 2, event.getRawY());
                    }
                    mStartY = event.getRawY() - mDistance / 2;
                    mCurY = event.getRawY();
                }
                mTouch = true;
                mPrepareDisplay = false;
                // 手指落下时
                xDownInScreen = event.getRawX();
                // 手指落下时间对应的Y坐标
                float downY = event.getRawY();
                // 获取状态栏的高度
                statusBarHeight = getStatusBarHeight();

                break;
            case MotionEvent.ACTION_MOVE:
                xInScreen = event.getRawX();
                float yInScreen = event.getRawY();
                statusBarHeight = getStatusBarHeight();
                int downHeight = 0;
                downHeight = dp2px(0);
                // Both tests run again on every MOVE, so sliding back within 10dp disarms the
                // action before release.
                if(xInScreen - xDownInScreen > dp2px(10)) {
                    mPrepareDisplay = true;
                }
                if(xInScreen - xDownInScreen <= dp2px(10)) {
                    mPrepareDisplay = false;
                }

                if (xInScreen - xDownInScreen > dp2px(50)) {
                    mMaxDistance = true;
                }
                if (xInScreen - xDownInScreen <= dp2px(50)) {
                    mMaxDistance = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Removed on every UP, before and regardless of whether the action fires.
                FullScreenManager.getInstance().removeFullScreenDragViewEffectView(LauncherApplication.getContext(), 0);
                mTouch = false;
                if(mPrepareDisplay){
                    MobclickAgent.onEvent(LauncherApplication.getContext(), "full_screen_display_left_back");
                    if (QuickBallAccessibilityUtil.isAccessibilitySettingsOn(LauncherApplication.getContext())){
                        // Sends the event from a later message on the handler's looper rather than
                        // inside the touch callback.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                org.greenrobot.eventbus.EventBus.getDefault().post(1);
                            }
                        });
                    }else {
                        // Without the accessibility setting, it shows a long message and opens the
                        // helper with the settings action. NEW_TASK is required because the start
                        // uses the application context, not an activity.
                        c_2.j(LauncherApplication.getContext(), R.string.full_screen_no_accesses, Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(LauncherApplication.getContext(), QuickBallAccessibilityServiceOpenHelper.class);
                        intent.putExtra("action", "action_start_accessibility_setting");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        LauncherApplication.getContext().startActivity(intent);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                FullScreenManager.getInstance().removeFullScreenDragViewEffectView(LauncherApplication.getContext(), 0);
                mTouch = false;
                // Clearing the flag means a cancelled gesture can never fire on a later UP.
                mPrepareDisplay = false;
                break;
            default:
                break;
        }

        //left side touch setting
        mStartPoint.set(0, mStartY);

        // Clamps the current X to at most 50dp: at density 3, raw X 200 becomes 150.
        if (event.getRawX() > dp2px(50)) {  //limit the rightest position
            mCurX = dp2px(50);
        } else {
            mCurX = event.getRawX();
        }
        mCurPoint.set(mCurX, mCurY);

        // Once mMaxDistance is set, the effect view keeps its last drawn state.
        if (FullScreenManager.getInstance().getFullScreenDragViewEffectView() != null && !mMaxDistance) {
            FullScreenDragEffectView effectView = FullScreenManager.getInstance().getFullScreenDragViewEffectView();
            effectView.mStartPoint = mStartPoint;
            effectView.mCurPoint = mCurPoint;
            effectView.postInvalidate();
        }
        // Consumes every event, so this view receives the rest of the gesture after DOWN.
        return true;

    }


}
