// Stand-in for the measurement SDK's local database (analytics internals, obfuscated): there is none, so it is
// never available and no row is read or written.
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.gms.measurement.internal.zzok;
import com.google.android.gms.measurement.internal.zzpg;

public class MeasurementDatabase extends zzok {
    /** The measurement core. */
    public final Object b;

    public MeasurementDatabase(zzpg controller) {
        super(controller);
        this.b = controller.a.b;
    }

    public void prepare() {
    }

    /** Thread check (passes). */
    public void j() {
    }

    /** Initialized check. */
    public void k() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public boolean isDatabaseAvailable() {
        return false;
    }

    public SQLiteDatabase getDatabase() {
        throw new IllegalStateException("No measurement database");
    }
}
