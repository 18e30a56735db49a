/*
 * Consumer that casts each argument to zzwu and calls its e method, so another type throws
 * ClassCastException; andThen uses the Consumer$_CC default chaining.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzwu;

import j$.util.function.Consumer$_CC;

public final class StopConsumer implements java.util.function.Consumer {

    @Override
    public final void accept(Object obj) {
        ((zzwu) obj).e();
    }

    @Override
    public java.util.function.Consumer andThen(java.util.function.Consumer consumer) {
        return Consumer$_CC.$default$andThen(this, consumer);
    }
}
