// Stand-in for androidx.activity.ComponentActivity (AndroidX Activity, not served as a jar here): the platform
// Activity whose back press goes first to the callbacks of its OnBackPressedDispatcher.
package androidx.activity;

import android.app.Activity;

public class ComponentActivity extends Activity {
    private final OnBackPressedDispatcher mDispatcher = new OnBackPressedDispatcher();

    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return mDispatcher;
    }

    @Override
    public void onBackPressed() {
        if (!mDispatcher.dispatch()) {
            super.onBackPressed();
        }
    }
}
