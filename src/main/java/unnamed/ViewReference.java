package unnamed;

import android.view.View;

/** Holds the view that a posted runnable acts on. */
public final class ViewReference {
    public final View view;

    public ViewReference(View view) {
        this.view = view;
    }
}
