package launcher.pie.kidzone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import launcher.pie.launcher.R;

/**
 * The kid zone's settings, opened after the parent's pattern matched: from here the apps the
 * kid zone shows are chosen, its allowed time is set (config_time, in steps of ten minutes; 0 for
 * no limit) and the kid zone is left. mode is read by the opener before it starts this screen (0
 * unless set).
 */
public class KidzoneConfigActivity extends Activity implements SeekBar.OnSeekBarChangeListener {
    public static int mode;
    /** One step of the allowed time, in milliseconds. */
    static final int TIME_STEP = 10 * 60 * 1000;

    private TextView timeTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button chooseApps = new Button(this);
        chooseApps.setText(R.string.kidzone_choose_apps);
        chooseApps.setOnClickListener(v -> startActivity(new Intent(this, KidzoneAppSelectActivity.class)));
        root.addView(chooseApps, new LinearLayout.LayoutParams(-1, -2));
        int steps = getSharedPreferences("Kids_Zone", MODE_PRIVATE).getInt("config_time", 0) / TIME_STEP;
        timeTitle = new TextView(this);
        timeTitle.setText(getString(R.string.kidzone_time, steps * 10));
        root.addView(timeTitle, new LinearLayout.LayoutParams(-1, -2));
        SeekBar time = new SeekBar(this);
        time.setMax(12);
        time.setProgress(steps);
        time.setOnSeekBarChangeListener(this);
        root.addView(time, new LinearLayout.LayoutParams(-1, -2));
        Button leave = new Button(this);
        leave.setText(R.string.kidzone_exit);
        leave.setOnClickListener(v -> startActivity(new Intent(this, KidZoneActivity.class).putExtra(KidZoneActivity.EXTRA_EXIT, true)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)));
        root.addView(leave, new LinearLayout.LayoutParams(-1, -2));
        setContentView(root);
    }

    /** The chosen time is stored and the running kid zone's count starts again from it. */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        timeTitle.setText(getString(R.string.kidzone_time, progress * 10));
        getSharedPreferences("Kids_Zone", MODE_PRIVATE).edit().putInt("config_time", progress * TIME_STEP).apply();
        KidZoneActivity.timerRunning = progress > 0;
        KidZoneActivity.resetTime = true;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
