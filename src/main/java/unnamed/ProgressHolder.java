package unnamed;

import android.view.View;

/** The progress dialog of a theme zip download: its message line shows the percentage. */
public final class ProgressHolder {
    public View messageView;
}
