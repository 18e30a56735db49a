package unnamed;

import android.view.View;

/** The close button of the benchmark entry in settings: hides the entry's row. */
public final class CloseClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        ((View) v.getParent()).setVisibility(View.GONE);
    }
}
