// Stand-in for a library storage-info task (obfuscated code): a future computing its result.
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class StorageInfoTask extends FutureTask<Object> {
    public StorageInfoTask(Callable<Object> callable) {
        super(callable);
    }
}
