package unnamed;

/** Work on a pending request, run on the holder's executor (kind picks which). */
public final class ViewAttachment implements Runnable {
    public final int kind;
    public final ConnectionHolder holder;
    public final Object request;

    public ViewAttachment(int kind, ConnectionHolder holder) {
        this.kind = kind;
        this.holder = holder;
        this.request = holder.value;
    }

    @Override
    public void run() {
        if (request instanceof PendingRequest) {
            ((PendingRequest) request).loading.set(true);
        }
    }
}
