package launcher.pie.launcher.setting.fragment;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

/**
 * A settings screen shown in SettingsActivity's fragment container. Its title is the one the
 * opening preference passed (":android:show_fragment_title"), else its preference screen's title.
 */
public abstract class SettingPreFragment extends PreferenceFragmentCompat {

    /** The preference screen this fragment shows. */
    abstract int getPreferencesResId();

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(getPreferencesResId());
    }

    public String getTitle() {
        Bundle args = getArguments();
        if (args != null && args.getString(":android:show_fragment_title") != null) {
            return args.getString(":android:show_fragment_title");
        }
        CharSequence title = getPreferenceScreen() != null ? getPreferenceScreen().getTitle() : null;
        return title != null ? title.toString() : null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null && getTitle() != null) {
            getActivity().setTitle(getTitle());
        }
    }
}
