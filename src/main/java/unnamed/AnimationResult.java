package unnamed;

/** Stand-in for Lottie's load result: either the parsed animation (value) or the failure. */
public final class AnimationResult {
    public final Object value;
    public final Throwable exception;

    public AnimationResult(Object value) {
        this.value = value;
        this.exception = null;
    }

    public AnimationResult(Throwable exception) {
        this.value = null;
        this.exception = exception;
    }
}
