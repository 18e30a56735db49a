/*
 * A RecyclerView that shows one tab of effect choices in a grid. setItems builds a new adapter for
 * the given tab and list and picks a grid layout. It must run before updateSelected or
 * setLiveEffectItem, both of which forward straight to that adapter.
 */
package launcher.pie.launcher.liveEffect;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import launcher.pie.launcher.views.EffectContainerView;

public class LiveEffectContainerView extends RecyclerView {
    private final boolean mIsVerticalLayout = EffectContainerView.IS_VERTICAL_LAYOUT;
    private final int spanCount;
    private ArrayList<LiveEffectItem> mItems;
    private LiveEffectContainerView$Adapter mAdapter;
    public static final int DEFAULT_VALUE = 0;

    public LiveEffectContainerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveEffectContainerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        int orientation = context.getResources().getConfiguration().orientation;
        // Landscape uses one row and other orientations use two. This count is used only by the
        // horizontal grid.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            spanCount = 1;
        } else {
            spanCount = 2;
        }
    }

    public final void setItems(int set, ArrayList list) {
        // Passing the same list object again keeps the current adapter and its selection state. A
        // different list object, even with equal contents, rebuilds both.
        if (this.mItems == list) {
            return;
        }
        this.mItems = list;
        Context context = getContext();
        ArrayList<LiveEffectItem> arrayList = this.mItems;
        boolean isVerticalLayout = this.mIsVerticalLayout;
        this.mAdapter = new LiveEffectContainerView$Adapter(this, context, arrayList, set, isVerticalLayout);
        if (this.mIsVerticalLayout) {
            // The vertical grid always has five columns. The third argument 1 is
            // GridLayoutManager.VERTICAL, and the 0 in the other branch is HORIZONTAL.
            this.setLayoutManager(new GridLayoutManager(getContext(), 5, 1, false));
        } else {
            int spanCount = this.spanCount;
            this.setLayoutManager(new GridLayoutManager(getContext(), spanCount, 0, false));
        }
        this.setAdapter(this.mAdapter);
    }

    public final void updateSelected(String str) {
        this.mAdapter.updateSelected(str);
    }

    /**
     * The listener is not stored, so this call has no effect.
     */
    public void setOnItemClickListener(LiveEffectContainerView$OnItemClickListener listener) {
    }

    public void setLiveEffectItem(LiveEffectItem liveEffectItem) {
        this.mAdapter.setLiveEffectItem(liveEffectItem);
    }
}
