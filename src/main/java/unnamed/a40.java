/*
 * Holds shared jh3 and float constants plus two getters that build a z30 lazily and cache it on a
 * tf0. a caches its value in tf0.K. b caches in tf0.L, which it reads from the tf0 that vk0 yields
 * for wf0.a, then returns a2.a(he0.g, n, he0.g, he0.g).
 */
package unnamed;

public abstract class a40 {
    public static final jh3 a_4 = new jh3(24.0F, 8.0F, 24.0F, 8.0F);
    public static final jh3 b;
    public static final float c;
    public static final float d;

    static {
        // results of these calls are not kept
        androidx.compose.foundation.layout.a.a(16.0F, 8.0F, 24.0F, 8.0F);
        b = new jh3(12.0F, 8.0F, 12.0F, 8.0F);
        androidx.compose.foundation.layout.a.a(12.0F, 8.0F, 16.0F, 8.0F);
        c = 58.0F;
        d = 40.0F;
    }

    public static z30 a(final tf0 tf0) {
        z30 a = tf0.K;
        if (a == null) {
            // The value is built only on the first call for each tf0, and later calls return the
            // cached K.
            a = new z30(wf0.c(tf0, 26), wf0.c(tf0, 10), he0.b(wf0.c(tf0, 18), 0.12f), he0.b(wf0.c(tf0, 18), 0.38f));
            tf0.K = a;
        }
        return a;
    }

    public static z30 b(final long n, final vk0 vk0) {
        final long g = he0.g;
        final yn4 a = wf0.a;
        final tf0 tf0 = (tf0) ((al0) vk0).k(a);
        z30 a2 = tf0.L;
        if (a2 == null) {
            a2 = new z30(he0.f, wf0.c(tf0, 26), he0.f, he0.b(wf0.c(tf0, 18), 0.38f));
            tf0.L = a2;
        }
        return a2.a(g, n, g, g);
    }
}
