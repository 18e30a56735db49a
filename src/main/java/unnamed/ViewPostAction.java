/*
 * run draws the view's current content into a new bitmap and stores it in result.target for the
 * thread blocked on the latch.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/** Draws a view into a bitmap on the main thread and hands it to a waiting thread (kind 1). */
public final class ViewPostAction implements Runnable {
    public final int kind;
    public final View view;
    public final MultiRoleHandler result;
    public final BlockingLatch latch;
    public final boolean keepHidden;

    public ViewPostAction(int kind, View view, MultiRoleHandler result, BlockingLatch latch, boolean keepHidden) {
        this.kind = kind;
        this.view = view;
        this.result = result;
        this.latch = latch;
        this.keepHidden = keepHidden;
    }

    @Override
    public void run() {
        try {
            // createBitmap throws for zero sizes, so a view not yet laid out (0 by 0) gives a 1 by
            // 1 bitmap.
            int w = Math.max(1, view.getWidth());
            int h = Math.max(1, view.getHeight());
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            result.target = bitmap;
        } finally {
            // Counted down in finally so the waiting thread wakes even when drawing throws; target
            // then stays unset.
            latch.countDown();
        }
    }
}
