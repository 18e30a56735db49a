/*
 * Closes the wrapped resource at most once: closeState.b is tested and set under the shared lock,
 * so only the first caller goes on.
 */
package unnamed;

public final class OnceCloser extends ForwardingResource {
    public final StreamLock lock;
    public final CloseState closeState;

    public OnceCloser(StreamLock lock, CloseState closeState, ResourceOwner resource) {
        super(resource);
        this.lock = lock;
        this.closeState = closeState;
    }

    @Override
    public final void close() {
        StreamLock lock = this.lock;
        CloseState closeState = this.closeState;

        synchronized (lock) {
            if (closeState.b) {
                return;
            }
            closeState.b = true;
        }
        // Runs outside the lock; the wrapped close finishes before the close callback is notified.
        super.close();
        ((CloseCallback) this.closeState.c).b();
    }
}
