package unnamed;

import android.os.Bundle;

/**
 * A posted step, by kind: 3 takes the manual trace's floating stop button away; 2 shows one reshaped icon on the icon shape screen; 18 is the decoration section's delayed refresh (its previews are
 * bound again with the selected option's new place and size); 8 is an analytics event handed to
 * the measurement worker, which records nothing (measurement is an inert stand-in).
 */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final Object target;
    /** kind 2: the position of the reshaped app and the app. */
    public int index;
    public Object item;

    /** kind 3: takes the manual trace's floating stop button away. */
    public IndexedRunnable(int kind) {
        this(kind, null);
    }

    public IndexedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** kind 2: the icon shape screen's reshaping task (target) finished the app icon at index. */
    public IndexedRunnable(Object target, int index, int kind, Object item) {
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.item = item;
    }

    /** kind 8: the event sink (target) with the event's app id, name and parameters. */
    public IndexedRunnable(Object target, String appId, String name, Bundle params, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 8) {
            return;
        }
        if (kind == 3) {
            StartTraceAction.hideStopButton();
            return;
        }
        if (kind == 2) {
            ((com.extra.iconshape.activity.IconShapeSettingActivity) ((DispatchRunnable) target).target).onIconShaped(index);
            return;
        }
        IconDecoratorPresenter presenter = (IconDecoratorPresenter) target;
        presenter.pendingRefresh = null;
        if (presenter.previewAdapter != null) {
            presenter.previewAdapter.notifyDataSetChanged();
        }
    }
}
