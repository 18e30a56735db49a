/*
 * Quick ball settings screen. Turning its switch on creates the floating ball through the shared
 * QuickBallManager. Turning it off removes the open menu, the hidden ball view and the ball
 * itself. The switch is also routed through the prime purchase check.
 */
package launcher.pie.launcher.setting.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.preference.Preference;

import launcher.pie.launcher.R;
import launcher.pie.launcher.quickball.QuickBallManager;
import launcher.pie.launcher.setting.SettingsActivity;

public class QuickBallFragment extends SettingPreFragment {

    @Override
    int getPreferencesResId() {
        return R.xml.pref_quick_ball;
    }

    /** The switch shows the floating ball; turning it off takes the ball and its menu away. */
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        super.onCreatePreferences(savedInstanceState, rootKey);
        Preference quickBallSwitch = findPreference("pref_quick_ball_switch");
        if (quickBallSwitch != null) {
            quickBallSwitch.setOnPreferenceChangeListener((preference, newValue) -> {
                Context context = preference.getContext().getApplicationContext();
                QuickBallManager manager = QuickBallManager.getInstance();
                // Any value other than Boolean true, including null, takes the removal path.
                if (Boolean.TRUE.equals(newValue)) {
                    manager.createHomeView(context);
                } else {
                    // The menu is removed first, then the hidden view and the home view, so no
                    // part of the ball is left on screen.
                    manager.doReMove(context);
                    manager.removeHomeHideView(context);
                    manager.removeHomeView(context);
                }
                // Returning true lets the switch save its new state.
                return true;
            });
            // Non-prime users meet the purchase check before the listener above.
            SettingsActivity.setupPrimePreferenceClick(getActivity(), quickBallSwitch);
        }
    }
}
