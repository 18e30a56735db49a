/*
 * Implements the billing library's zzgs check as an integer whitelist chosen by type: type 0
 * accepts 0 through 3, and every other type accepts only 0 or 1.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzgs;

public final class ValueRangeVerifier implements zzgs {

    public static final ValueRangeVerifier UP_TO_THREE = new ValueRangeVerifier(0);

    public static final ValueRangeVerifier UP_TO_ONE = new ValueRangeVerifier(1);

    public static final ValueRangeVerifier UP_TO_ONE_ALT = new ValueRangeVerifier(2);
    public final int type;

    public ValueRangeVerifier(int i) {
        this.type = i;
    }

    @Override
    public final boolean a(int i) {
        int i2 = this.type;
        // For example, UP_TO_THREE.a(2) is true, while UP_TO_ONE.a(2) is false.
        return i2 != 0 ? i2 != 1 ? i == 0 || i == 1 : i == 0 || i == 1 : i == 0 || i == 1 || i == 2 || i == 3;
    }
}
