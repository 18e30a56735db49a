package launcher.pie.launcher.liveEffect;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gallery.imageselector.ImageSelectorActivity;

import java.util.ArrayList;

import launcher.pie.launcher.R;

/**
 * The photo effect's screen, opened from the effect list with the effect's name
 * (extra_picture_effect_name): a live preview of that effect with the pictures saved for it. Add
 * picture opens the image selector, each picture picked there shows in the row; Apply saves the
 * picked pictures for the effect (pref_picture_effect_picture_path_<name>, which the effects read)
 * and makes it the photo effect, shown when the launcher resumes.
 */
public class PictureEffectSettingActivity extends Activity {
    private static final int REQUEST_PICTURE = 1;
    private LiveEffectGLSurfaceView mGLPreview;
    private LiveEffectSurfaceView mPreview;
    private String mName;
    private final ArrayList<String> mPaths = new ArrayList<>();
    private LinearLayout mPictures;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_effect_setting);
        mGLPreview = findViewById(R.id.live_effect_gl_preview);
        mPreview = findViewById(R.id.live_effect_preview);
        mPictures = findViewById(R.id.picture_effect_pictures);
        mName = getIntent().getStringExtra("extra_picture_effect_name");
        LiveEffectItem item = LiveEffectItemHelper.getItemByName(mName, LiveEffectItemHelper.getPhotoItems());
        mGLPreview.setLiveEffectItem(item);
        mPreview.setLiveEffectItem(item);
        findViewById(R.id.picture_effect_add).setOnClickListener(
                v -> startActivityForResult(new Intent(this, ImageSelectorActivity.class), REQUEST_PICTURE));
        findViewById(R.id.live_effect_apply).setOnClickListener(v -> {
            if (!mPaths.isEmpty()) {
                PreferenceManager.getDefaultSharedPreferences(this).edit()
                        .putString("pref_picture_effect_picture_path_" + mName, TextUtils.join(";", mPaths)).commit();
            }
            PreferenceManager.getDefaultSharedPreferences(this).edit()
                    .putString("pref_photo_effect_name", mName).commit();
            finish();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICTURE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        String path = data.getData().getPath();
        mPaths.add(path);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 8;
        ImageView thumbnail = new ImageView(this);
        thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        thumbnail.setImageBitmap(BitmapFactory.decodeFile(path, options));
        int size = mPictures.getLayoutParams().height;
        mPictures.addView(thumbnail, new LinearLayout.LayoutParams(size, size));
    }

    @Override
    protected void onDestroy() {
        mGLPreview.destroy();
        mPreview.destroy();
        super.onDestroy();
    }
}
