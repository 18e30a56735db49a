package unnamed;

import androidx.activity.OnBackPressedCallback;

/** OnBackPressedCallback under the name HelpActivity and BackPressCallback use. */
public abstract class BackPressedCallback extends OnBackPressedCallback {

    public BackPressedCallback(boolean enabled) {
        super(enabled);
    }
}
