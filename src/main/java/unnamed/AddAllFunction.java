/*
 * Builds a one-argument function whose mode picks its action, fixed by the constructor used. In
 * mode 0 it adds a request to the scope's list for each queued item, but only when the state
 * holder has a scheduler. In mode 1 it returns the Boolean result of List.addAll.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

// Mode 0 queues prefetch requests for two items from the index; mode 1 inserts the collection at the index.
public final class AddAllFunction extends LambdaBase implements Function1 {
    public final int index;
    public final Object source;
    public final int mode;

    public AddAllFunction(int i, Collection collection) {
        super(1);
        this.mode = 1;
        this.index = i;
        this.source = collection;
    }

    public AddAllFunction(LazyPrefetchState sl, int i) {
        super(1);
        this.mode = 0;
        this.source = sl;
        this.index = i;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.mode) {
            case 0:
          PrefetchScope scope = (PrefetchScope) p1;
          SnapshotFrame k = DisplayInfo.currentSnapshot();
          Function1 a2 = k != null ? k.readObserver() : null;
          DisplayInfo.restoreCurrent(k, DisplayInfo.makeCurrent(k), a2);
          int i2 = this.index;
          // Covers exactly index and index + 1; for example, index 5 queues items 5 and 6, each
          // with the default constraints.
          for (int i3 = 0; i3 < 2; i3++) {
            int i4 = i2 + i3;
            long j2 = PrefetchDefaults.DEFAULT_CONSTRAINTS;
            PrefetchStateHolder holder = scope.state;
            PrefetchScheduler scheduler = holder.scheduler;
            // With no scheduler, neither item is queued, and the function still returns Unit.
            if (scheduler != null) {
              ArrayList arrayList = scope.requests;
              MeasuredItemProvider measuredItemProvider = holder.itemProvider;
              arrayList.add(new PrefetchRequest(scheduler, i4, j2, measuredItemProvider));
            }
          }
          break;
            default:
          // Uses List.addAll(int, Collection), which throws IndexOutOfBoundsException when index
          // is negative or greater than the list size.
          return ((List) p1).addAll(this.index, (Collection) this.source);
        }

        return Unit.INSTANCE;
    }
}
