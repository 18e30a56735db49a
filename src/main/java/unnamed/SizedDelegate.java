/*
 * Layout result that forwards size, alignment lines and rulers to delegate but does its placement
 * through source. placeChildren sets the state's currentIndex to index before source places
 * anything. Afterwards it removes the slot entries that match an IndexedLambda built over the same
 * state.
 */
package unnamed;

import java.util.Map;

public final class SizedDelegate implements LayoutResult {
    public final LayoutState state;
    public final int index;
    public final LayoutResult source;
    public final LayoutResult delegate;

    public SizedDelegate(LayoutResult delegate, LayoutState state, int index, LayoutResult source) {
        this.state = state;
        this.index = index;
        this.source = source;
        this.delegate = delegate;
    }

    @Override
    public ActionFunction getRulers() {
        return delegate.getRulers();
    }

    @Override
    public void placeChildren() {
        state.currentIndex = this.index;
        source.placeChildren();
        // Runs only after source has placed its children.
        CollectionHelpers.removeMatching(state.slots.entrySet(), new IndexedLambda(17, state), true);
    }

    @Override
    public Map getAlignmentLines() {
        return delegate.getAlignmentLines();
    }

    @Override
    public int getWidth() {
        return delegate.getWidth();
    }

    @Override
    public int getHeight() {
        return delegate.getHeight();
    }
}
