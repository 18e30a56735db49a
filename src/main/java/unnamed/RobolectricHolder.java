/*
 * Holds a DeviceProfile2 built with 4 only when the lowercased build fingerprint equals
 * robolectric, else null.
 */
package unnamed;

import android.os.Build;

import java.util.Locale;

public abstract class RobolectricHolder {
    public static final DeviceProfile2 robolectricProfile = Build.FINGERPRINT.toLowerCase(Locale.ROOT).equals("robolectric") ? new DeviceProfile2(4) : null;
}
