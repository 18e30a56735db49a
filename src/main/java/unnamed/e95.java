/*
 * Immutable group description holding a name, seven transform floats, clip path data and a child
 * list, with value equality over all of them and iteration through zk3.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class e95 extends g95
    implements Iterable, zf2
{
    public final String a;
    public final float b;
    public final float c;
    public final float d;
    public final float e;
    public final float f;
    public final float g;
    public final float h;
    public final List i;
    public final List j;

    public e95(String name, float rotate, float pivotX, float pivotY, float scaleX, float scaleY, float translateX, float translateY, List clipPathData, ArrayList children) {
        this.a = name;
        this.b = rotate;
        this.c = pivotX;
        this.d = pivotY;
        this.e = scaleX;
        this.f = scaleY;
        this.g = translateX;
        this.h = translateY;
        this.i = clipPathData;
        this.j = children;
    }

    /**
     * Floats are compared with ==, so 0.0 equals -0.0, and a NaN field leaves an instance equal
     * only to itself through the identity check; the name and both lists are compared through
     * hd2.i.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof e95)) {
            return false;
        }
        e95 other = (e95) obj;
        if (!hd2.i(this.a, other.a)) {
            return false;
        }
        return b == other.b && c == other.c && d == other.d && e == other.e && f == other.f && g == other.g && h == other.h && hd2.i(i, other.i) && hd2.i(j, other.j);
    }

    @Override
    public final int hashCode() {
        return j.hashCode() + ((i.hashCode() + w71.t(h, w71.t(g, w71.t(f, w71.t(e, w71.t(d, w71.t(c, w71.t(b, (this.a.hashCode() * 31), 31), 31), 31), 31), 31), 31), 31)) * 31);
    }

    @Override
    public final Iterator iterator() {
        // Each call returns a new zk3 over this group.
        return new zk3(this);
    }
}
