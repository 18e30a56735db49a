/*
 * Models the global snapshot as a SnapshotBase whose read observer is picked from the shared
 * observer list before the super constructor runs. Every access to that shared state goes through
 * SnapshotThreadLocalHolder.lock, either directly or inside SnapshotThreadLocalHolder.runGlobal.
 * Nested snapshots and merges are built as wrapped functions and executed by runGlobal, with the
 * result cast back to the expected type. Applying the global snapshot directly is rejected.
 * Advancing happens through notifyApplied instead.
 */
package unnamed;

import java.util.List;

public final class GlobalSnapshot extends SnapshotBase {
    // Picks the single global observer, or wraps all of them, before the super constructor runs.
    private static ActionFunction findGlobalTransform() {
        ActionFunction readTracker;
        synchronized (SnapshotThreadLocalHolder.lock) {
            List list = SnapshotThreadLocalHolder.observers;
            readTracker = (ActionFunction) (list.size() == 1 ? list.get(0) : null);
            if (readTracker == null) {
                // When the list holds zero observers or more than one, the whole list is wrapped
                // in a TidTracker instead of picking an entry, so the result is never null.
                readTracker = new TidTracker(list, 4);
            }
        }
        return readTracker;
    }

    public GlobalSnapshot(int snapshotId, IdSet invalid) {
        super(snapshotId, invalid, null, findGlobalTransform());
    }

    @Override
    public final void dispose() {
        synchronized (SnapshotThreadLocalHolder.lock) {
            // The handle is reset to -1 after release, so a second dispose call sees a negative
            // handle and releases nothing.
            if (this.handle >= 0) {
                SnapshotThreadLocalHolder.release(this.handle);
                this.handle = -1;
            }
        }
    }

    @Override
    public final SnapshotHandle takeNestedSnapshot(ActionFunction observer) {
        return (SnapshotHandle)SnapshotThreadLocalHolder.runGlobal(new FunctionWrapper(new MeasureStepList(11, observer), 1));
    }

    @Override
    public final void unsupportedApply() {
        MathUtils.unsupported();
        throw null;
    }

    @Override
    public final void unsupportedDispose() {
        MathUtils.unsupported();
        throw null;
    }

    @Override
    public final void notifyApplied() {
        SnapshotThreadLocalHolder.advance();
    }

    @Override
    public final CollectionUtils2 applyGlobal() {
        throw new IllegalStateException("Cannot apply the global snapshot directly. Call Snapshot.advanceGlobalSnapshot");
    }

    @Override
    public final SnapshotBase mergeWith(ActionFunction prev, ActionFunction next) {
        return (SnapshotBase)SnapshotThreadLocalHolder.runGlobal(new FunctionWrapper(new CombinedFunction(0, prev, next), 1));
    }
}
