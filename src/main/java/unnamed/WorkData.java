package unnamed;

/** Log tag of the work data converter. */
public final class WorkData {
    public static final String TAG = "WM-Data";

    private WorkData() {
    }
}
