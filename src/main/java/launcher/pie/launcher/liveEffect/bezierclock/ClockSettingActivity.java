package launcher.pie.launcher.liveEffect.bezierclock;

import android.app.Activity;
import android.os.Bundle;

import launcher.pie.launcher.liveEffect.LiveEffectItemHelper;
import launcher.pie.launcher.liveEffect.LiveEffectSurfaceView;

/**
 * The clock effect's screen, opened from the effect list: a live preview of the clock.
 */
public class ClockSettingActivity extends Activity {
    private LiveEffectSurfaceView mPreview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPreview = new LiveEffectSurfaceView(this, null);
        setContentView(mPreview);
        mPreview.setLiveEffectItem(LiveEffectItemHelper.getItemByName("Clock"));
    }

    @Override
    protected void onDestroy() {
        mPreview.destroy();
        super.onDestroy();
    }
}
