/*
 * A layout measure result that adds list-window data around a delegate result: visible items,
 * start and end offsets, total count, orientation, viewport size, index, scroll offset and a
 * has-more flag. Height, width, properties, perform and getActionFunction are all forwarded to the
 * delegate. getActionFunction therefore returns the delegate's action, not the action field stored
 * here.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class DelegatingLayoutInfo implements LayoutMeasureResult {
    public final List items;
    public final int startOffset;
    public final int endOffset;
    public final ActionFunction action;
    public final Orientation orientation;
    public final LayoutMeasureResult delegate;
    public final boolean reversed;
    public final int totalCount;
    public final LayoutOwner owner;
    /**
     * index, scrollOffset and hasMore are the only mutable fields. Everything else is fixed at
     * construction.
     */
    public int index;
    public float scrollOffset;
    public boolean hasMore;
    public final int viewportWidth;
    public final int viewportHeight;

    @Override
    public final int getHeight() {
        return this.delegate.getHeight();
    }

    @Override
    public final int getWidth() {
        return this.delegate.getWidth();
    }

    @Override
    public final Map getProperties() {
        return this.delegate.getProperties();
    }

    @Override
    public final void perform() {
        this.delegate.perform();
    }

    @Override
    public final ActionFunction getActionFunction() {
        return this.delegate.getActionFunction();
    }

    public DelegatingLayoutInfo(LayoutOwner owner, int index, boolean hasMore, float scrollOffset, LayoutMeasureResult delegate, boolean reversed, ActionFunction action, List items, int startOffset, int endOffset, int totalCount, Orientation orientation, int viewportWidth, int viewportHeight) {
        this.owner = owner;
        this.index = index;
        this.hasMore = hasMore;
        this.scrollOffset = scrollOffset;
        this.reversed = reversed;
        this.action = action;
        this.items = items;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.totalCount = totalCount;
        this.orientation = orientation;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        this.delegate = delegate;
    }
}
