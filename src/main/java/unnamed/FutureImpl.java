package unnamed;

/** The future a submitted callable or runnable completes. */
public final class FutureImpl extends BaseFuture {
}
