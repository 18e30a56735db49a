package launcher.pie.launcher.liveEffect;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.util.ArrayList;

import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.R;
import launcher.pie.launcher.Workspace;
import launcher.pie.launcher.color.LauncherHelper;
import launcher.pie.launcher.views.EffectContainerView;

/**
 * The launcher's hold on its two effect layers over the workspace: the GL view draws particle and
 * wave effects, the Canvas view the others (lights, water drops, clock, footprints, cradle, gif).
 * Each gets the whole chosen list and keeps what it draws.
 */
public class LauncherLiveEffectManagerHelper {
    private final Context mContext;
    private final LiveEffectGLSurfaceView mGLSurfaceView;
    private final LiveEffectSurfaceView mSurfaceView;
    private float mDownX;
    private float mDownY;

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
        if (mContext instanceof Launcher) {
            onPageChange(((Launcher) mContext).getWorkspace());
        }
    }

    /** Tells both layers the workspace's page count (non-empty pages), current page and home page. */
    public void onPageChange(Workspace workspace) {
        int pageCount = workspace.getPageCountExceptEmpty();
        int currentPage = workspace.getCurrentPage();
        int homePage = workspace.getHomePageScreenIndex();
        mGLSurfaceView.onPageChange(pageCount, currentPage, homePage);
        mSurfaceView.onPageChange(pageCount, currentPage, homePage);
    }

    /** Shows the saved choices of the three tabs (live, edge, photo), ticked in the effect panel if it is open. */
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
        EffectContainerView panel = context instanceof Launcher
                ? ((Launcher) context).findViewById(R.id.live_effect_container) : null;
        if (panel != null) {
            panel.updateSelected();
        }
    }

    /**
     * Hands a touch on the home screen to both effect layers; a tap (lifted within the touch
     * slop of where it went down) is also a click on them.
     */
    public void handleTouchEvent(MotionEvent event) {
        mGLSurfaceView.handleTouchEvent(event);
        mSurfaceView.handleTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = event.getRawX();
            mDownY = event.getRawY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                && Math.hypot(event.getRawX() - mDownX, event.getRawY() - mDownY)
                < ViewConfiguration.get(mContext).getScaledTouchSlop()) {
            mGLSurfaceView.handleClick(event.getRawX(), event.getRawY());
            mSurfaceView.handleClick(event.getRawX(), event.getRawY());
        }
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
