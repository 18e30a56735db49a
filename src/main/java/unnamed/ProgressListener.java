package unnamed;

/** Told how far a download or animation has come (0..1 for animations). */
public interface ProgressListener {
    void onProgress(float progress);
}
