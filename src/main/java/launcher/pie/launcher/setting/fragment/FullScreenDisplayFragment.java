/*
 * Full-screen display settings screen. After inflating its preferences, it ties its switch to
 * FullScreenService: the service is started when the switch is turned on and stopped when it is
 * turned off. The switch is also routed through the prime purchase check.
 */
package launcher.pie.launcher.setting.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.preference.Preference;

import launcher.pie.launcher.R;
import launcher.pie.launcher.fullscreendisplay.FullScreenService;
import launcher.pie.launcher.setting.SettingsActivity;

public class FullScreenDisplayFragment extends SettingPreFragment {

    @Override
    int getPreferencesResId() {
        return R.xml.pref_full_screen_display;
    }

    /** The switch starts the gestures service, which adds the edge strips; turning it off stops it. */
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        super.onCreatePreferences(savedInstanceState, rootKey);
        Preference fullScreenSwitch = findPreference("pref_full_screen_display_switch");
        // Without this key in the XML, the screen stays plain preferences with no service control.
        if (fullScreenSwitch != null) {
            fullScreenSwitch.setOnPreferenceChangeListener((preference, newValue) -> {
                // The application context is used rather than the fragment's activity for starting
                // and stopping the service.
                Context context = preference.getContext().getApplicationContext();
                Intent intent = new Intent(context, FullScreenService.class);
                // Boolean.TRUE.equals is false for null or non-Boolean values, so anything but
                // true stops the service.
                if (Boolean.TRUE.equals(newValue)) {
                    context.startService(intent);
                } else {
                    context.stopService(intent);
                }
                // Returning true lets the preference save the new value.
                return true;
            });
            // Non-prime users meet the purchase check before the listener above.
            SettingsActivity.setupPrimePreferenceClick(getActivity(), fullScreenSwitch);
        }
    }
}
