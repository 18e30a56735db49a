// Stand-in for DrawerLayout's edge-peek callback (obfuscated `b` in AndroidX drawerlayout): for the drawer on edge
// `j`, `k` slides it and `m` is the layout; its peek runnable is one case of a posted-runnable hub.
package androidx.drawerlayout.widget;

import unnamed.DragHelper;

public class b {
    public final int j;
    public final DragHelper k;
    public final DrawerLayout m;

    public b(DrawerLayout layout, int gravity) {
        this.m = layout;
        this.j = gravity;
        this.k = new DragHelper(layout);
    }
}
