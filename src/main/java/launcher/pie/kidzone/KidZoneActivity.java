package launcher.pie.kidzone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import launcher.pie.launcher.R;
import launcher.pie.launcher.locker.LockPatternView;

import unnamed.ClickHandler;
import unnamed.DispatchReceiver;
import unnamed.DispatchRunnable;
import unnamed.MultiRoleHandler;
import unnamed.PatternUnlockHelper;
import unnamed.TaskHolder;

/**
 * The kid zone: the apps chosen for the kid and the time left. While it is open the kid zone service keeps
 * other apps out; when the screen goes off a mask covers it until it is tapped. The parent's pattern, drawn
 * on its pattern view, opens the kid zone settings, from where the parent leaves the kid zone. With no
 * pattern set yet, the set-up steps (KidZoneGuide) come first.
 */
public class KidZoneActivity extends Activity {
    /** Set when the allowed time was changed: the service reloads it from config_time. */
    public static boolean resetTime;
    /** Kid zone time left, in milliseconds, as the service last counted it. */
    public static int remainingTime;
    /** Whether the time limit counts down. */
    public static boolean timerRunning;
    /** Whether the app lock is in force. */
    public static boolean lockActive;
    public static boolean isGuideShown;
    /** Set by any broadcast the service receives other than an activity change. */
    public static boolean actionReceived;
    /** Set on the intent that brings the kid zone back to be left. */
    public static final String EXTRA_EXIT = "extra_exit";

    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Set when the screen went off. */
    public boolean stopped;
    /** Set while the pattern lock is showing; the mask's tap then waits until the screen is ready. */
    public boolean isLocked;
    public View contentView;
    public KidZoneTimerView timerView;
    public View maskView;
    public View maskHint;
    private DispatchReceiver screenOffReceiver;
    /** The apps chosen for the kid, read again each time the kid zone comes to the front. */
    private AppListView apps;

    /** Brings the kid zone to the front (from the service too). */
    public static void start(Context context) {
        context.startActivity(new Intent(context, KidZoneActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String password = getSharedPreferences("Kids_Zone", Context.MODE_PRIVATE).getString("password", "");
        if (password.isEmpty()) {
            startActivity(new Intent(this, KidZoneGuide.class));
            finish();
            return;
        }
        setContentView(R.layout.kidzone_activity);
        contentView = findViewById(R.id.kidzone_content);
        timerView = findViewById(R.id.kidzone_timer);
        maskView = findViewById(R.id.kidzone_mask);
        maskHint = findViewById(R.id.kidzone_mask_hint);
        maskView.setOnClickListener(new ClickHandler(7, this));
        apps = new AppListView(this, false);
        ((ViewGroup) findViewById(R.id.kidzone_apps)).addView(apps,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        apps.refresh();
        LockPatternView pattern = findViewById(R.id.kidzone_pattern);
        pattern.setOnPatternListener(new MultiRoleHandler(10, new PatternUnlockHelper(pattern, password, new MultiRoleHandler(9, this))));
        timerRunning = getSharedPreferences("Kids_Zone", Context.MODE_PRIVATE).getInt("config_time", 0) > 0;
        if (!timerRunning) {
            timerView.setVisibility(View.GONE);
        }
        screenOffReceiver = new DispatchReceiver(8, this);
        registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
        if (!KidZoneService.isRunning) {
            startService(new Intent(this, KidZoneService.class).setPackage(getPackageName()));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getBooleanExtra(EXTRA_EXIT, false)) {
            new TaskHolder(0, this).exitKidZone();
        }
    }

    /** While the service keeps the kid zone in force, Back does not leave it. */
    @Override
    public void onBackPressed() {
        if (!KidZoneService.isRunning) {
            super.onBackPressed();
        }
    }

    /** Back from the kid zone settings, it shows the apps chosen there. */
    @Override
    protected void onRestart() {
        super.onRestart();
        apps.refresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        stopped = false;
        if (timerRunning) {
            timerView.setVisibility(View.VISIBLE);
            remainingTime = KidZoneService.remainingTime;
            handler.removeCallbacksAndMessages(null);
            handler.post(new DispatchRunnable(26, this));
        }
    }

    @Override
    protected void onPause() {
        handler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (screenOffReceiver != null) {
            unregisterReceiver(screenOffReceiver);
        }
        super.onDestroy();
    }

    /** Runs the step once the screen is laid out and showing. */
    public void runWhenReady(Runnable step) {
        getWindow().getDecorView().post(step);
    }
}
