/*
 * One-argument function with two behaviors picked by the constructor. The single-int form maps an
 * IndexedItem to its index minus offset. The LazyState form queues prefetch requests for the two
 * positions starting at offset.
 */
package unnamed;

public final class OffsetMapper extends LambdaBase implements ActionFunction {
    public final int mode;
    public final int offset;

    public OffsetMapper(int i) {
        super(1);
        this.mode = 0;
        this.offset = i;
    }

    public OffsetMapper(LazyState lazyState, int i) {
        super(1);
        this.mode = 1;
        this.offset = i;
    }

    @Override
    public final Object invoke(Object p) {
        int mode = this.mode;
        int i = this.offset;
        switch (mode) {
            case 0:
                IndexedItem indexedItem = (IndexedItem) p;

                // For example, an offset of 3 turns item index 10 into 7.
                return indexedItem.index - i;
            default:
                PrefetchScope prefetchScope = (PrefetchScope) p;
                StateSnapshot snapshot = ScreenMetrics.currentSnapshot();
                ActionFunction observer = snapshot != null ? snapshot.readObserver() : null;
                ScreenMetrics.restoreCurrent(snapshot, ScreenMetrics.makeCurrent(snapshot), observer);
                int i2 = 0;
                // Covers positions offset and offset+1; when the state has no target, both are
                // skipped and nothing is queued.
                while (i2 < 2) {
                    int i3 = i + i2;

                    long timestamp = PrefetchDefaults.DEFAULT_TIMESTAMP;
                    PrefetchState prefetchState = prefetchScope.state;
                    PrefetchTarget prefetchTarget = prefetchState.target;
                    if (prefetchTarget == null) {
                        i2++;

                    } else {
                        // Each request carries the default timestamp and the state's current
                        // metrics.
                        prefetchScope.requests.add(new PrefetchRequest(prefetchTarget, i3, timestamp, prefetchState.metrics));
                        i2++;
                    }
                }
                return UnitValue.INSTANCE;
        }
    }
}
