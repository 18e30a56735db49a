/*
 * Recents button of the quick ball menu. When a finger lifts and neither menu animator set is
 * running, it records the "quick_ball_menu" analytics event. It then posts the Integer 3 on the
 * default EventBus, which QuickBallAccessibilityService turns into GLOBAL_ACTION_RECENTS. If
 * accessibility is off, it instead closes the menu and starts the accessibility settings helper.
 * All menu state goes through the QuickBallManager singleton.
 */
package launcher.pie.launcher.quickball.menuitem;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.welrovan.theme.store.util.c_2;
import com.umeng.analytics.MobclickAgent;

import launcher.pie.launcher.LauncherApplication;
import launcher.pie.launcher.R;
import launcher.pie.launcher.quickball.QuickBallManager;
import launcher.pie.launcher.quickball.accessibility.QuickBallAccessibilityServiceOpenHelper;
import launcher.pie.launcher.quickball.accessibility.Util.QuickBallAccessibilityUtil;

public class MenuButton extends ImageView {

    /**
     * This Handler is created on the constructing thread's looper and defers the recents request
     * past the current touch event.
     */
    private Handler handler;

    public MenuButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        handler = new Handler();
    }

    public MenuButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        handler = new Handler();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the lift is handled. The return below consumes every other action too.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The menu view and its container must exist, and neither animation may be running;
            // otherwise the tap is dropped.
            if(QuickBallManager.getInstance().menuView!=null &&
                    QuickBallManager.getInstance().menuView.getMenuContainer()!=null &&
                    !QuickBallManager.getInstance().menuView.getMenuContainer().MenuViewCloseAnimatorSet.isRunning() &&
                    !QuickBallManager.getInstance().menuView.getMenuContainer().MenuViewOpenAnimatorSet.isRunning()){

                MobclickAgent.onEvent(LauncherApplication.getContext(),"quick_ball_menu");

                if (QuickBallAccessibilityUtil.isAccessibilitySettingsOn(LauncherApplication.getContext())) {
                    // Queuing the post and the removal lets the touch callback return before the
                    // event is delivered and the menu view is taken down.
                    handler.post(new Runnable() {
                        public void run() {
                            // 3 asks the accessibility service for the recents screen
                            org.greenrobot.eventbus.EventBus.getDefault().post(3);
                            QuickBallManager.getInstance().removeMenuView(LauncherApplication.getContext());
                        }
                    });
                } else {
                    // When accessibility is off, the menu is closed before the settings redirect
                    // because the recents action cannot be sent.
                    QuickBallManager.getInstance().removeMenuView(LauncherApplication.getContext());
                    c_2.j(LauncherApplication.getContext(), R.string.accessibility_setting, Toast.LENGTH_LONG).show();
                    // The helper activity reads "action_start_accessibility_setting" from its
                    // "action" extra. The new-task flag is required when starting from the
                    // application context.
                    Intent intent = new Intent(LauncherApplication.getContext(),
                            QuickBallAccessibilityServiceOpenHelper.class);
                    intent.putExtra("action", "action_start_accessibility_setting");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    LauncherApplication.getContext().startActivity(intent);
                }
                // Runs whichever branch was taken. If the hide-view menu flag is set,
                // setHomeViewAlphaHide is called and the flag is cleared.
                if(QuickBallManager.getInstance().getHideViewisMenuOpen()){
                    QuickBallManager.getInstance().setHomeViewAlphaHide();
                    QuickBallManager.getInstance().setHideViewisMenuOpen(false);
                }
            }
        }
        // Every event is consumed, so the rest of each gesture keeps coming to this view.
        return true;
    }
}
