package a9;

import launcher.pie.launcher.allapps.horizontal.AppsCustomizePagedView;

/**
 * A delayed step of the horizontal app drawer, by kind: 25 filters the apps again (after a
 * burst of additions, so that one pass covers them all).
 */
public final class a_2 implements Runnable {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 25) {
            ((AppsCustomizePagedView) target).filterApps();
        }
    }
}
