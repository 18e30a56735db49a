/*
 * Routes a checkbox change to one of two IconLayoutActivity handlers. Mode 0 passes the key and
 * the new checked state to onOptionChecked; any other mode calls onOptionToggled with only the key
 * and drops the state.
 */
package unnamed;

import android.widget.CompoundButton;

import launcher.pie.launcher.setting.IconLayoutActivity;

public final class IconLayoutCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final IconLayoutActivity activity;
    public final String key;
    public final int mode;

    public IconLayoutCheckListener(IconLayoutActivity iconLayoutActivity, String str, int i) {
        this.mode = i;
        this.activity = iconLayoutActivity;
        this.key = str;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.mode) {
            case 0:
                IconLayoutActivity.onOptionChecked(this.activity, this.key, z);
                return;
            // Every nonzero mode, including negative ones, lands here.
            default:
                IconLayoutActivity.onOptionToggled(this.activity, this.key);
                return;
        }
    }
}
