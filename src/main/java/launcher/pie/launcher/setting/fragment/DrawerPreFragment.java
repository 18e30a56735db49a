/*
 * Settings screen showing the drawer preferences, with no behavior of its own.
 */
package launcher.pie.launcher.setting.fragment;

import launcher.pie.launcher.R;

public class DrawerPreFragment extends SettingPreFragment {

    @Override
    int getPreferencesResId() {
        return R.xml.pref_drawer;
    }
}
