/*
 * getValue invokes a only while b still equals cv2.l, caches the result in b and drops a; toString
 * never triggers that computation.
 */
package unnamed;

import java.io.Serializable;

public final class i65 implements uk2, Serializable {
    public yt1 a;
    public Object b;

    @Override
    public final Object getValue() {
        if (this.b == cv2.l) {
            this.b = this.a.invoke();
            this.a = null;
        }
        return this.b;
    }

    @Override
    public final String toString() {
        return this.b != cv2.l
                ? String.valueOf(getValue())
                : "Lazy value not initialized yet.";
    }
}
