package launcher.pie.launcher.setting.fragment;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.preference.PreferenceScreen;

import java.util.ArrayList;

import launcher.pie.launcher.ChoseAppsActivity;
import launcher.pie.launcher.R;
import launcher.pie.launcher.setting.SettingsProvider;

public class GesturePreFragment extends SettingPreFragment {
    /** The gesture whose "Open an app" waits for the app chooser. */
    private String mPendingKey;
    private ActivityResultLauncher<CharSequence> mChooseApp;

    @Override
    int getPreferencesResId() {
        return R.xml.pref_gesture;
    }

    /**
     * "Open an app" (action 7) on a gesture opens the one-app chooser; the app picked there is
     * stored as "package;class" under the gesture's "_string" key, which the gesture action reads.
     */
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        super.onCreatePreferences(savedInstanceState, rootKey);
        mChooseApp = registerForActivityResult(new ChooseOneApp(), app -> {
            if (app != null && mPendingKey != null) {
                SettingsProvider.putString(requireContext(), mPendingKey + "_string",
                        app.getPackageName() + ";" + app.getClassName());
            }
        });
        PreferenceScreen screen = getPreferenceScreen();
        for (int i = 0; i < screen.getPreferenceCount(); i++) {
            screen.getPreference(i).setOnPreferenceChangeListener((preference, newValue) -> {
                if ("7".equals(newValue)) {
                    mPendingKey = preference.getKey();
                    mChooseApp.launch(preference.getTitle());
                }
                return true;
            });
        }
    }

    /** The app chooser in its one-app mode: the gesture's title in, the app picked out (null if none). */
    private static final class ChooseOneApp extends ActivityResultContract<CharSequence, ComponentName> {
        @Override
        public Intent createIntent(Context context, CharSequence title) {
            return new Intent(context, ChoseAppsActivity.class)
                    .putExtra("bound_activity_title", String.valueOf(title))
                    .putExtra("bound_request_code", ChoseAppsActivity.REQUEST_ONE_APP);
        }

        @Override
        public ComponentName parseResult(int resultCode, Intent intent) {
            ArrayList<ComponentName> apps = resultCode == Activity.RESULT_OK && intent != null
                    ? intent.getParcelableArrayListExtra("intent_key_apps") : null;
            return apps == null || apps.isEmpty() ? null : apps.get(0);
        }
    }
}
