// Stand-in for Room's database executors (AndroidX Room, not served as a jar): the executors for
// queries and for transactions.
package unnamed;

import java.util.concurrent.Executor;

public interface ExecutorDatabase {
    Executor getQueryExecutor();

    Executor getTransactionExecutor();
}
