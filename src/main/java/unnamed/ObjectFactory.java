/*
 * Creates a new object each time a() is called. kind 0 yields i, and any other value yields j.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzyf;

public final class ObjectFactory extends zzyf {
    public final int kind;

    public ObjectFactory(int i) {
        super();
        this.kind = i;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                return new com.google.android.gms.internal.measurement.i();
            default:
                return new com.google.android.gms.internal.measurement.j();
        }
    }
}
