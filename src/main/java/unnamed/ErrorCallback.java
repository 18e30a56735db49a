package unnamed;

/** Told once whether an operation finished or failed. */
public interface ErrorCallback {
    void onError(Throwable throwable);

    void onSuccess();
}
