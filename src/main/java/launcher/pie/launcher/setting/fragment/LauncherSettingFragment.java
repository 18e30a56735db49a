/*
 * Settings screen showing the preferences in pref_launcher_setting, with nothing added.
 */
package launcher.pie.launcher.setting.fragment;

import launcher.pie.launcher.R;

public class LauncherSettingFragment extends SettingPreFragment {

    @Override
    int getPreferencesResId() {
        return R.xml.pref_launcher_setting;
    }
}
