package launcher.pie.launcher;

import android.content.Context;

/**
 * Builds a DeviceProfile for the context's display from an invariant profile.
 */
public class DeviceProfile$Builder {
    private final Context mContext;
    private final InvariantDeviceProfile mInv;

    public DeviceProfile$Builder(Context context, InvariantDeviceProfile inv) {
        mContext = context;
        mInv = inv;
    }

    public DeviceProfile build() {
        return new DeviceProfile(mContext, mInv);
    }
}
