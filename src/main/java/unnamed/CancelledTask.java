/*
 * Builds a future that is already cancelled, without interrupting, when constructed; the shared
 * instance is null when cancellation causes are generated.
 */
package unnamed;

public final class CancelledTask extends AbstractFutureBase {
    public static final CancelledTask INSTANCE;
    static {
        INSTANCE = BaseFuture.generateCancellationCauses ? null : new CancelledTask();
    }


    public CancelledTask() {
        cancel(false);
    }
}
