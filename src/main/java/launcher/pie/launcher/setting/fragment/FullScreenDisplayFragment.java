package launcher.pie.launcher.setting.fragment;

import launcher.pie.launcher.R;

public class FullScreenDisplayFragment extends SettingPreFragment {

    @Override
    int getPreferencesResId() {
        return R.xml.pref_full_screen_display;
    }
}
