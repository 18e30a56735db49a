/*
 * Combines the finished part of a list of futures into one future. apply checks each of the first
 * size futures and, for each one that is done, takes the entry at the same index of factory.a and
 * calls zzb on it. The results are wrapped in a FutureCallbackTask, which is initialized and
 * returned.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zztj;
import com.google.android.gms.internal.measurement.zzto;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class FutureListCombiner implements Mapper {

    public final zzto factory;
    public final int size;
    public final ArrayList futures;

    public FutureListCombiner(int s, zzto r, ArrayList realDeps) {
        factory = r;
        size = s;
        futures = realDeps;
    }

    @Override
    public final ListenableFuture apply(Object any) throws ExecutionException {
        ArrayList list = new ArrayList(size);
        for(int i = 0; i < size; i++) {
            // futures and factory.a must line up by index and hold at least size entries. E.g.
            // size 3 with only futures 0 and 2 done yields two results, from entries 0 and 2. The
            // argument to apply is ignored.
            if ((Boolean) FutureUtils.getDone((Future) futures.get(i))) {
                list.add(((zztj) factory.a.get(i)).zzb());
            }
        }
        FutureInputList combinedFuture = FutureInputList.copyOf(list);
        NullCallable nullCallable = new NullCallable();

        FutureCallbackTask task = new FutureCallbackTask(combinedFuture, true);
        task.runningTask = new CombinerTask(task, nullCallable);
        task.init();

        return task;
    }
}
