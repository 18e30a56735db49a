package launcher.pie.launcher.setting.fragment;

import launcher.pie.launcher.R;

public class QuickBallFragment extends SettingPreFragment {

    @Override
    int getPreferencesResId() {
        return R.xml.pref_quick_ball;
    }
}
