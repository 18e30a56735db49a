/*
 * Security and privacy settings screen. Besides inflating its preferences, it makes the hidden
 * apps row open the app chooser with the currently hidden packages preselected.
 */
package launcher.pie.launcher.setting.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.preference.Preference;

import launcher.pie.launcher.ChoseAppsActivity;
import launcher.pie.launcher.R;
import launcher.pie.launcher.setting.SettingsProvider;

public class CommonSecurityAndPrivacyPreferences extends SettingPreFragment {

    @Override
    int getPreferencesResId() {
        return R.xml.pref_security_privacy;
    }

    /**
     * The hidden apps row opens the app chooser on the hidden packages (request 33); the settings
     * store what it returns in pref_hide_apps.
     */
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        super.onCreatePreferences(savedInstanceState, rootKey);
        Preference hideApps = findPreference("pref_hide_apps");
        hideApps.setOnPreferenceClickListener(preference -> {
            // Code 33 goes both into the extras and in as the request code, so the chooser and the
            // result handler both see the same value.
            Intent intent = new Intent(getActivity(), ChoseAppsActivity.class)
                    .putExtra("bound_selected_pkg", SettingsProvider.getHideAppsPkg(getActivity()))
                    .putExtra("bound_activity_title", preference.getTitle().toString())
                    .putExtra("bound_request_code", 33);
            // Started from the activity, not the fragment, so the result goes to the activity's
            // onActivityResult.
            getActivity().startActivityForResult(intent, 33);
            // Returning true marks the click as handled.
            return true;
        });
    }
}
