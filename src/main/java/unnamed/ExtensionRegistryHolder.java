/*
 * Class loading fills bh1.a by reflectively calling the static getEmptyRegistry on the class in
 * zg1.a, with a check before and inside a lock on bh1.class.
 */
package unnamed;

import java.lang.reflect.Method;

public final class ExtensionRegistryHolder implements ri3 {
    // Initializes the shared empty registry once, falling back to bh1.b.
    static {
        if (bh1.a == null) {
            synchronized (bh1.class) {
                // The second check inside the lock keeps a thread that waited from replacing a
                // value another thread already set.
                if (bh1.a == null) {
                    Class<?> cls = zg1.a;
                    bh1 registryLite = null;
                    if (cls != null) {
                        try {
                            Method method = cls.getDeclaredMethod("getEmptyRegistry", new Class[0]);
                            // Any exception from lookup, invoke or the cast leaves registryLite
                            // null, which selects the fallback.
                            registryLite = (bh1) method.invoke(null, new Object[0]);
                        } catch (Exception unused) {
                        }
                    }
                    bh1.a = registryLite == null ? bh1.b : registryLite;
                }
            }
        }
    }
}
