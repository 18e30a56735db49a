package unnamed;

/** Told when an operation succeeded. */
public interface SuccessCallback {
    void onSuccess();
}
