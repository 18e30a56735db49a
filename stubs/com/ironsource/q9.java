// Stand-in for com.ironsource.q9 (ironSource SDK internals, not served as a jar here): the SDK's error reporter;
// with no ironSource backend it reports nothing.
package com.ironsource;

public class q9 {
    private static final q9 INSTANCE = new q9();

    public static q9 d() {
        return INSTANCE;
    }

    /** Reports an error to the SDK's backend; the stand-in drops it. */
    public void a(Throwable error) {
    }
}
