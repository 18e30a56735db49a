/*
 * Defers a call into the ironsource SDK. kind picks one of nine static helpers, and run passes the
 * two stored objects to it, first as the leading argument and second as the payload. Both objects
 * are fixed at construction.
 */
package unnamed;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.unity3d.mediation.LevelPlayInitListener;

public final class DelegatingRunnable implements Runnable {
    /**
     * Values 0 to 7 select a named helper. Any other value takes the default, which passes second
     * as a Runnable.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public DelegatingRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {
        // Each branch casts both objects, so a pair that does not match the kind throws
        // ClassCastException.
        Object obj = this.second;
        Object obj2 = this.first;
        switch (this.kind) {
            case 0:
                com.ironsource.qm.h((com.ironsource.qm) obj2, (String) obj);
                return;
            case 1:
                com.ironsource.qm.f((com.ironsource.qm) obj2, (com.ironsource.sm) obj);
                return;
            case 2:
                com.ironsource.rr.c((com.ironsource.rr) obj2, (com.ironsource.zj) obj);
                return;
            case 3:
                com.ironsource.tr.c((com.ironsource.tr) obj2, (IronSourceError) obj);
                return;
            case 4:
                com.ironsource.tv_2.c((com.ironsource.tv_2) obj2, (TestSuiteActivity) obj);
                return;
            case 5:
                com.ironsource.sdk.controller.v.i((com.ironsource.sdk.controller.v) obj2, (String) obj);
                return;
            case 6:
                com.ironsource.wm.e((LevelPlayInitListener) obj2, (com.ironsource.fm) obj);
                return;
            case 7:
                com.ironsource.wv.g((com.ironsource.wv) obj2, (String) obj);
                return;
            default:
                com.ironsource.xm.d((com.ironsource.xm) obj2, (Runnable) obj);
                return;
        }
    }
}
