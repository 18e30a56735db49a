/*
 * Adds nothing to the JDK policy, which drops the oldest queued task and retries.
 */
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

public final class DiscardOldestExecutorPolicy extends ThreadPoolExecutor.DiscardOldestPolicy {
}
