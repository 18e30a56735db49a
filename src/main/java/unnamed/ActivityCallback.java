package unnamed;

import android.app.Activity;

/** A step to run with an activity once the user answers (the autotest's pending dialog action). */
public interface ActivityCallback {
    void invoke(Activity activity);
}
