package unnamed;

/** Told the result code of a profile install step, with its error or extra data (may be null). */
public interface InstallResultCallback {
    void onInstallResult(int resultCode, Object extra);
}
