/*
 * Adapts a Cancellable into a completion handler whose onCancel callback forwards straight to
 * cancel().
 */
package unnamed;

public final class CancelTask extends CompletionHandler {
    public final Cancellable cancellable;

    public CancelTask(Cancellable cancellable) {
        this.cancellable = cancellable;
    }

    @Override
    public final void onCancel() {
        this.cancellable.cancel();
    }
}
