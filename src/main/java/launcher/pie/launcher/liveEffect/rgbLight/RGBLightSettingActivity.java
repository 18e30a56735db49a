/*
 * Settings screen for the RGB light border. onCreate reads the saved border type and width,
 * collects the RGBLightItem presets from the edge items, shows the first preset in the live
 * preview, and fills two four-column grids: one with border types, one with presets.
 * setPresetStyle copies a preset's colours, cycle time, type and width into the preferences and
 * into the preview's RGBLight, while updateBorderType saves only a new type. The static accessors
 * expose the screen's state to code outside the class. The preview view follows the activity's
 * resume, pause and destroy.
 */
package launcher.pie.launcher.liveEffect.rgbLight;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import launcher.pie.launcher.R;
import launcher.pie.launcher.liveEffect.LiveEffectItem;
import launcher.pie.launcher.liveEffect.LiveEffectItemHelper;
import launcher.pie.launcher.liveEffect.LiveEffectSurfaceView;

/**
 * Settings of the RGB light (marquee) border: a live preview, the border types and the preset
 * styles. Choices are saved in the preferences RGBLight reads (pref_marquee_*), and make the RGB
 * light the launcher's edge effect.
 */
public class RGBLightSettingActivity extends Activity {
    /** preview pictures of the border types 0 (plain line) to 7 (shapes), in type order */
    private static final int[] BORDER_TYPE_PICTURES = {R.drawable.rgb_border_type0,
            R.drawable.rgb_border_type1, R.drawable.rgb_border_type2, R.drawable.rgb_border_type3,
            R.drawable.rgb_border_type4, R.drawable.rgb_border_type5, R.drawable.rgb_border_type6,
            R.drawable.rgb_border_type7};
    private LiveEffectSurfaceView mLiveEffectView;
    private BorderTypeAdapter mBorderTypeAdapter;
    private final ArrayList<RGBLightItem> mPresetItems = new ArrayList<>();
    private int mBorderType;
    private int mBorderWidth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rgb_light_setting);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Border type 0 and width 10 are the defaults when nothing has been saved yet.
        mBorderType = prefs.getInt("pref_marquee_border_type", 0);
        mBorderWidth = prefs.getInt("pref_marquee_border_width", 10);
        // Only the RGBLightItem edge items become presets, kept in their list order.
        for (LiveEffectItem item : LiveEffectItemHelper.getEdgeItems()) {
            if (item instanceof RGBLightItem) {
                mPresetItems.add((RGBLightItem) item);
            }
        }
        mLiveEffectView = findViewById(R.id.live_effect_view);
        // The preview opens on the first preset, so at least one RGBLightItem must be among the
        // edge items.
        mLiveEffectView.setLiveEffectItem(mPresetItems.get(0));

        ArrayList<BorderType> borderTypes = new ArrayList<>();
        // Each type number is its index in BORDER_TYPE_PICTURES, so the eight pictures give the
        // types 0 to 7.
        for (int type = 0; type < BORDER_TYPE_PICTURES.length; type++) {
            borderTypes.add(new BorderType(BORDER_TYPE_PICTURES[type], type));
        }
        // The adapter starts from the saved type.
        mBorderTypeAdapter = new BorderTypeAdapter(mBorderType, borderTypes);
        mBorderTypeAdapter.setOnItemClickListener(new RGBLightSettingActivity$2(this));
        RecyclerView borderTypeView = findViewById(R.id.rv_border_type);
        borderTypeView.setLayoutManager(new GridLayoutManager(this, 4));
        borderTypeView.setAdapter(mBorderTypeAdapter);

        PresetStyleAdapter presetStyleAdapter = new PresetStyleAdapter(null, mPresetItems);
        presetStyleAdapter.setOnItemClickListener(new RGBLightSettingActivity$3(this));
        RecyclerView presetView = findViewById(R.id.rv_preset_style);
        presetView.setLayoutManager(new GridLayoutManager(this, 4));
        presetView.setAdapter(presetStyleAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mLiveEffectView.onResume();
    }

    @Override
    protected void onPause() {
        // The preview pauses before the activity does, and on resume it resumes after.
        mLiveEffectView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The preview is destroyed before the activity's own teardown.
        mLiveEffectView.destroy();
        super.onDestroy();
    }

    public static LiveEffectSurfaceView getLiveEffectView(RGBLightSettingActivity activity) {
        return activity.mLiveEffectView;
    }

    public static int getBorderType(RGBLightSettingActivity activity) {
        return activity.mBorderType;
    }

    public static int getBorderWidth(RGBLightSettingActivity activity) {
        return activity.mBorderWidth;
    }

    public static ArrayList<RGBLightItem> getPresetItems(RGBLightSettingActivity activity) {
        return activity.mPresetItems;
    }

    /**
     * Saves the new type and names the first preset as the edge effect; the border width and
     * colours stay as they were. commit writes the change before returning.
     */
    public static void updateBorderType(RGBLightSettingActivity activity, int borderType) {
        activity.mBorderType = borderType;
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putInt("pref_marquee_border_type", borderType)
                .putString("pref_edge_effect_name", activity.mPresetItems.get(0).getName()).commit();
    }

    /** Takes over a preset's colours, cycle time, border type and width, shown and saved. */
    public void setPresetStyle(RGBLightItem item) {
        StringBuilder colors = new StringBuilder();
        for (int color : item.getColors()) {
            // The colours are joined with ";" and no leading separator: {-65536, -16711936}
            // becomes "-65536;-16711936", and a single colour is saved as is.
            colors.append(colors.length() == 0 ? "" : ";").append(color);
        }
        mBorderType = item.getBorderType();
        mBorderWidth = item.getBorderWidth();
        // The four values are saved together in one commit.
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putString("pref_marquee_colors", colors.toString())
                .putInt("pref_marquee_cycle_time", item.getCycleTime())
                .putInt("pref_marquee_border_type", mBorderType)
                .putInt("pref_marquee_border_width", mBorderWidth)
                // the RGB light becomes the launcher's edge effect
                .putString("pref_edge_effect_name", item.getName()).commit();
        // The preview may have no RGBLight; then the choice is only saved and shows in the preview
        // later.
        RGBLight rgbLight = mLiveEffectView.getRGBLight();
        if (rgbLight != null) {
            rgbLight.setRGBLightColors(item.getColors());
            rgbLight.setCycleTime(item.getCycleTime());
            rgbLight.setBorderWidthAndType(mBorderWidth, mBorderType);
        }
        // The type grid shows the preset's border type.
        mBorderTypeAdapter.setBorderType(mBorderType);
    }
}
