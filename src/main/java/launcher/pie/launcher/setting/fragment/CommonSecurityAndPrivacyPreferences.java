package launcher.pie.launcher.setting.fragment;

import launcher.pie.launcher.R;

public class CommonSecurityAndPrivacyPreferences extends SettingPreFragment {

    @Override
    int getPreferencesResId() {
        return R.xml.pref_security_privacy;
    }
}
