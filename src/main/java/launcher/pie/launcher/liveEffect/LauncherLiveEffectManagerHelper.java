package launcher.pie.launcher.liveEffect;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import unnamed.DispatchRunnable6;

/**
 * Keeps the launcher's live-effect surface in step with the chosen effects: a new choice is
 * applied on the main thread, replacing the effects the surface draws.
 */
public class LauncherLiveEffectManagerHelper {
    /** The view that draws the effects (LiveEffectSurfaceView's setLiveEffectItems). */
    public interface EffectSurface {
        void setLiveEffectItems(ArrayList<LiveEffectItem> items);
    }

    private final EffectSurface mSurfaceView;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private ArrayList<LiveEffectItem> mPendingItems;

    public LauncherLiveEffectManagerHelper(EffectSurface surfaceView) {
        mSurfaceView = surfaceView;
    }

    /** Takes the chosen effects (one per tab) and applies them on the main thread. */
    public void changeLiveEffectItem(ArrayList<LiveEffectItem> items) {
        synchronized (this) {
            mPendingItems = new ArrayList<>(items);
        }
        mMainHandler.post(new DispatchRunnable6(23, this));
    }

    public static void applyLiveEffect(LauncherLiveEffectManagerHelper helper) {
        ArrayList<LiveEffectItem> items;
        synchronized (helper) {
            items = helper.mPendingItems;
            helper.mPendingItems = null;
        }
        if (items != null && helper.mSurfaceView != null) {
            helper.mSurfaceView.setLiveEffectItems(items);
        }
    }
}
