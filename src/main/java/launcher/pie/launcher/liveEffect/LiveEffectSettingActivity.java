/*
 * Shows a four-column grid of one effect group's items over a live preview, and saves the one
 * picked. onCreate reads the group type and tab from the intent, loads that group's items and
 * saved name, and hands them to LiveEffectSettingAdapter. The selection lives in mSelectedItem and
 * mSelectedName. The static methods below take the activity as an argument, so code outside it,
 * such as the listener holding this$0, can read and change the selection, save it and redraw the
 * preview. Both preview views must be resumed, paused and destroyed along with the activity.
 */
package launcher.pie.launcher.liveEffect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import launcher.pie.launcher.R;
import launcher.pie.launcher.color.LauncherHelper;
import launcher.pie.launcher.liveEffect.rgbLight.BreathLightItem;

/**
 * Picks the effect of one group (type 0 weather, 1 flowers, 2 leaves, 3 animals, 4 neon light,
 * 5 footprints) with a live preview. The choice is saved under the group's preference, which the
 * launcher's effect views read when they meet the group's item.
 */
public class LiveEffectSettingActivity extends Activity {
    static final String EXTRA_TYPE = "extra_live_effect_type";
    static final String EXTRA_TAB = "extra_live_effect_tab";
    /**
     * Indexed by group type 0 to 5, matching GROUP_NAMES and the defaults in getSavedName; a type
     * outside that range makes these array lookups throw ArrayIndexOutOfBoundsException.
     */
    private static final String[] PREF_KEYS = {"pref_weather_live_effect_name",
            "pref_flower_live_effect_name", "pref_leaves_live_effect_name",
            "pref_animals_live_effect_name", "pref_neon_light_live_effect_name",
            "pref_footprint_live_effect_name"};
    /** The group's own item in the launcher's effect lists (live, or edge for the neon light). */
    private static final String[] GROUP_NAMES = {"weathers", "flower", "leaves", "animals",
            "neon_light", "footprint"};

    private int mType;
    /**
     * 1 means the screen was opened from the edge effect tab; any other value, including the
     * default 0, targets the live effect (see applySelectedItem).
     */
    private int mTab;
    private LiveEffectItem mSelectedItem;
    private String mSelectedName;
    /**
     * Non-null only when the saved item is a breath light; null makes refreshBreathColors hide the
     * swatch row.
     */
    private int[] mBreathColors;
    private LiveEffectGLSurfaceView mGLPreviewView;
    private LiveEffectSurfaceView mPreviewView;
    private LinearLayout mBreathColorsView;

    public static void startActivityForType(Context context, int type, int tab) {
        Intent intent = new Intent(context, LiveEffectSettingActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_TAB, tab);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_effect_setting);
        // A missing extra gives type 0, the weather group.
        mType = getIntent().getIntExtra(EXTRA_TYPE, 0);
        mTab = getIntent().getIntExtra(EXTRA_TAB, 0);
        mGLPreviewView = findViewById(R.id.live_effect_gl_preview);
        mPreviewView = findViewById(R.id.live_effect_preview);
        mBreathColorsView = findViewById(R.id.breath_colors);
        ArrayList<LiveEffectItem> items = getItems(mType);
        mSelectedName = getSavedName(this, mType);
        mSelectedItem = LiveEffectItemHelper.getItemByName(mSelectedName, items);
        // Colours are loaded only for a breath light item, so for every other effect mBreathColors
        // stays null and no swatches show.
        if (mSelectedItem instanceof BreathLightItem) {
            mBreathColors = LauncherHelper.getPrefBreathLightColors(this);
        }
        LiveEffectSettingAdapter adapter = new LiveEffectSettingAdapter(this, items, mSelectedName);
        adapter.setOnItemClickListener(new LiveEffectSettingActivity$2(this));
        RecyclerView list = findViewById(R.id.rv_live_effect);
        list.setLayoutManager(new GridLayoutManager(this, 4));
        list.setAdapter(adapter);
        // Both calls need the views found above, so they must stay after the findViewById calls.
        showPreview();
        refreshBreathColors(this, mBreathColors);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The previews resume after the activity's own onResume and pause before its onPause.
        mGLPreviewView.onResume();
        mPreviewView.onResume();
    }

    @Override
    protected void onPause() {
        mGLPreviewView.onPause();
        mPreviewView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The previews are released before super.onDestroy and must not be used afterwards.
        mGLPreviewView.destroy();
        mPreviewView.destroy();
        super.onDestroy();
    }

    /**
     * Any type other than 0 to 4, including negative values or values above 5, yields the
     * footprint items.
     */
    static ArrayList<LiveEffectItem> getItems(int type) {
        switch (type) {
            case 0:
                return LiveEffectItemHelper.getWeatherItems();
            case 1:
                return LiveEffectItemHelper.getFlowerItems();
            case 2:
                return LiveEffectItemHelper.getLeavesItems();
            case 3:
                return LiveEffectItemHelper.getsAnimalsItems();
            case 4:
                return LiveEffectItemHelper.getNeonLightItems();
            default:
                return LiveEffectItemHelper.getFootPrintItems();
        }
    }

    /** The saved choice of a group, with the defaults the effect views use. */
    static String getSavedName(Context context, int type) {
        // Flowers read their saved name through LauncherHelper, which is why the default at index
        // 1 is null and never read.
        if (type == 1) {
            return LauncherHelper.getPrefFlowerLiveEffectName(context);
        }
        // Example: type 2 with nothing saved gives "leaves0".
        String[] defaults = {"rain", null, "leaves0", "firefly", "lamb1", "footprint_default"};
        return PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_KEYS[type], defaults[type]);
    }

    private void showPreview() {
        mGLPreviewView.setLiveEffectItem(mSelectedItem);
        mPreviewView.setLiveEffectItem(mSelectedItem);
    }

    public static void setSelectedItem(LiveEffectSettingActivity activity, LiveEffectItem item) {
        activity.mSelectedItem = item;
    }

    public static LiveEffectItem getSelectedItem(LiveEffectSettingActivity activity) {
        return activity.mSelectedItem;
    }

    public static void setSelectedName(LiveEffectSettingActivity activity, String name) {
        activity.mSelectedName = name;
    }

    /**
     * Saves the selection as the group's choice, makes the group the effect of the tab it was
     * opened from (the launcher shows it when it resumes) and shows it in the preview.
     */
    public static void applySelectedItem(LiveEffectSettingActivity activity) {
        // Saves mSelectedName, so setSelectedName must have been called first; commit writes
        // synchronously, so the value is stored before the preview changes.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString(PREF_KEYS[activity.mType], activity.mSelectedName).commit();
        if (activity.mTab == 1) {
            PreferenceManager.getDefaultSharedPreferences(activity).edit()
                    .putString("pref_edge_effect_name", GROUP_NAMES[activity.mType]).commit();
        } else {
            LauncherHelper.setPrefLiveEffectName(activity, GROUP_NAMES[activity.mType]);
        }
        activity.showPreview();
    }

    public static LiveEffectSurfaceView getPreviewView(LiveEffectSettingActivity activity) {
        return activity.mPreviewView;
    }

    public static int[] getBreathColors(LiveEffectSettingActivity activity) {
        return activity.mBreathColors;
    }

    /** The breath light colours in use, saved where BreathLight reads them. */
    public static void setBreathColors(LiveEffectSettingActivity activity, int[] colors) {
        // The swatch row is not redrawn here; refreshBreathColors does that. Example: {0xFFFF0000,
        // 0xFF00FF00} is stored as "-65536;-16711936", and an empty array stores an empty string.
        // apply writes asynchronously, unlike the commit calls in applySelectedItem.
        activity.mBreathColors = colors;
        StringBuilder value = new StringBuilder();
        for (int color : colors) {
            // A separator goes before every colour but the first.
            value.append(value.length() == 0 ? "" : ";").append(color);
        }
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString("pref_breath_light_colors", value.toString()).apply();
    }

    /** Shows one swatch per breath light colour; hidden for the other effects. */
    public static void refreshBreathColors(LiveEffectSettingActivity activity, int[] colors) {
        LinearLayout swatches = activity.mBreathColorsView;
        // Old swatches are cleared first so repeated calls don't stack rows.
        swatches.removeAllViews();
        swatches.setVisibility(colors == null ? View.GONE : View.VISIBLE);
        if (colors == null) {
            return;
        }
        // 24 dp in pixels: at density 2.0 each swatch is 48 px square, and the cast truncates, so
        // density 1.3 gives 31.
        int size = (int) (24 * activity.getResources().getDisplayMetrics().density);
        for (int color : colors) {
            View swatch = new View(activity);
            swatch.setBackgroundColor(color);
            swatches.addView(swatch, new LinearLayout.LayoutParams(size, size));
        }
    }
}
