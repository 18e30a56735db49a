package launcher.pie.launcher.liveEffect.bezierclock;

import android.app.Activity;
import android.os.Bundle;

import launcher.pie.launcher.R;
import launcher.pie.launcher.color.LauncherHelper;
import launcher.pie.launcher.liveEffect.LiveEffectItemHelper;
import launcher.pie.launcher.liveEffect.LiveEffectSurfaceView;

/**
 * The clock effect's screen, opened from the effect list: a live preview of the clock; Apply makes
 * the clock the launcher's live effect (shown when the launcher resumes).
 */
public class ClockSettingActivity extends Activity {
    private LiveEffectSurfaceView mPreview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clock_setting);
        mPreview = findViewById(R.id.live_effect_preview);
        mPreview.setLiveEffectItem(LiveEffectItemHelper.getItemByName("Clock"));
        findViewById(R.id.live_effect_apply).setOnClickListener(v -> {
            LauncherHelper.setPrefLiveEffectName(this, "Clock");
            finish();
        });
    }

    @Override
    protected void onDestroy() {
        mPreview.destroy();
        super.onDestroy();
    }
}
