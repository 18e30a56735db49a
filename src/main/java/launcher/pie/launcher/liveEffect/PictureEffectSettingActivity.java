package launcher.pie.launcher.liveEffect;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * The photo effect's screen, opened from the effect list with the effect's name
 * (extra_picture_effect_name): a live preview of that effect with the pictures saved for it.
 */
public class PictureEffectSettingActivity extends Activity {
    private LiveEffectGLSurfaceView mGLPreview;
    private LiveEffectSurfaceView mPreview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        mGLPreview = new LiveEffectGLSurfaceView(this, null);
        mPreview = new LiveEffectSurfaceView(this, null);
        content.addView(mGLPreview);
        content.addView(mPreview);
        setContentView(content);
        LiveEffectItem item = LiveEffectItemHelper.getItemByName(
                getIntent().getStringExtra("extra_picture_effect_name"), LiveEffectItemHelper.getPhotoItems());
        mGLPreview.setLiveEffectItem(item);
        mPreview.setLiveEffectItem(item);
    }

    @Override
    protected void onDestroy() {
        mGLPreview.destroy();
        mPreview.destroy();
        super.onDestroy();
    }
}
