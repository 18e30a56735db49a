package launcher.pie.launcher.liveEffect;

import android.content.Context;
import android.preference.PreferenceManager;

import java.util.ArrayList;

import launcher.pie.launcher.color.LauncherHelper;

/**
 * The launcher's hold on its two effect layers over the workspace: the GL view draws particle and
 * wave effects, the Canvas view the others (lights, water drops, clock, footprints, cradle, gif).
 * Each gets the whole chosen list and keeps what it draws.
 */
public class LauncherLiveEffectManagerHelper {
    private final Context mContext;
    private final LiveEffectGLSurfaceView mGLSurfaceView;
    private final LiveEffectSurfaceView mSurfaceView;

    public LauncherLiveEffectManagerHelper(Context context, LiveEffectGLSurfaceView glSurfaceView,
            LiveEffectSurfaceView surfaceView) {
        mContext = context;
        mGLSurfaceView = glSurfaceView;
        mSurfaceView = surfaceView;
    }

    /** Takes the chosen effects (one per tab: live, edge, photo); "none" and null are dropped by both views. */
    public void changeLiveEffectItem(ArrayList<LiveEffectItem> items) {
        mGLSurfaceView.setLiveEffectItems(items);
        mSurfaceView.setLiveEffectItems(items);
    }

    /** Shows the saved choices of the three tabs (live, edge, photo). */
    public static void applyLiveEffect(LauncherLiveEffectManagerHelper helper) {
        Context context = helper.mContext;
        ArrayList<LiveEffectItem> items = new ArrayList<>();
        items.add(LiveEffectItemHelper.getItemByName(LauncherHelper.getPrefLiveEffectName(context),
                LiveEffectItemHelper.getLiveItems()));
        items.add(LiveEffectItemHelper.getItemByName(PreferenceManager.getDefaultSharedPreferences(context)
                .getString("pref_edge_effect_name", "none"), LiveEffectItemHelper.getEdgeItems()));
        items.add(LiveEffectItemHelper.getItemByName(PreferenceManager.getDefaultSharedPreferences(context)
                .getString("pref_photo_effect_name", "none"), LiveEffectItemHelper.getPhotoItems()));
        helper.changeLiveEffectItem(items);
    }

    public void onResume() {
        mGLSurfaceView.onResume();
        mSurfaceView.onResume();
    }

    public void onPause() {
        mGLSurfaceView.onPause();
        mSurfaceView.onPause();
    }

    public void onDestroy() {
        mGLSurfaceView.destroy();
        mSurfaceView.destroy();
    }
}
