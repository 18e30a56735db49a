package launcher.pie.launcher.util;

import android.content.ComponentName;
import android.os.UserHandle;

import java.util.Objects;

import launcher.pie.launcher.ItemInfo;

/**
 * An app package of one user, usable as a map key (e.g. for the badges of its icons); one key
 * can be refilled from item after item.
 */
public class PackageUserKey {
    public String mPackageName;
    public UserHandle mUser;

    public PackageUserKey(String packageName, UserHandle user) {
        mPackageName = packageName;
        mUser = user;
    }

    /** Takes the item's package and user; false when the item names no component. */
    public boolean updateFromItemInfo(ItemInfo info) {
        ComponentName component = info.getTargetComponent();
        if (component == null) {
            return false;
        }
        mPackageName = component.getPackageName();
        mUser = info.user;
        return true;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PackageUserKey)) {
            return false;
        }
        PackageUserKey other = (PackageUserKey) o;
        return Objects.equals(mPackageName, other.mPackageName) && Objects.equals(mUser, other.mUser);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mPackageName, mUser);
    }
}
