package launcher.pie.launcher.dragndrop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import launcher.pie.launcher.CellLayout;
import launcher.pie.launcher.ItemInfo;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.R;
import launcher.pie.launcher.Start;

@RunWith(RobolectricTestRunner.class)
public class DragControllerTest {

    private static void dragTo(Launcher launcher, View icon, int x, int y) {
        assertTrue(icon.performLongClick());
        ShadowLooper.idleMainLooper();
        long t = SystemClock.uptimeMillis();
        DragLayer dragLayer = launcher.getDragLayer();
        dragLayer.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y, 0));
        dragLayer.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static Rect rectIn(Launcher launcher, View view) {
        Rect r = new Rect();
        launcher.getDragLayer().getDescendantRectRelativeToSelf(view, r);
        return r;
    }

    @Test
    public void draggingIconMovesItToEmptyCellAndDeleteTargetRemovesIt() throws Exception {
        for (int i = 0; i < 8; i++) {
            Start.installApp("com.example.app" + i, "App " + i);
        }
        Launcher launcher = (Launcher) Start.launch("", "");
        CellLayout page = (CellLayout) launcher.getWorkspace().getPageAt(0);
        View icon = page.getChildAt(0, 0);
        ItemInfo info = (ItemInfo) icon.getTag();
        int cx = page.getCountX() - 1;
        int cy = page.getCountY() - 1;
        assertNull(page.getChildAt(cx, cy));

        Rect cell = rectIn(launcher, page.getShortcutsAndWidgets());
        int w = cell.width() / page.getCountX();
        int h = cell.height() / page.getCountY();
        dragTo(launcher, icon, cell.left + cx * w + w / 2, cell.top + cy * h + h / 2);
        assertSame(icon, page.getChildAt(cx, cy));
        assertNull(page.getChildAt(0, 0));
        assertEquals(cx, info.cellX);
        assertEquals(cy, info.cellY);
        assertEquals(View.VISIBLE, icon.getVisibility());

        // Onto an occupied cell: the drop is refused and the icon stays where it was.
        View other = page.getChildAt(1, 0);
        dragTo(launcher, other, cell.left + cx * w + w / 2, cell.top + cy * h + h / 2);
        assertSame(other, page.getChildAt(1, 0));
        assertSame(icon, page.getChildAt(cx, cy));

        View deleteTarget = launcher.findViewById(R.id.delete_target_text);
        assertEquals(View.GONE, deleteTarget.getVisibility());
        assertTrue(icon.performLongClick());
        assertEquals(View.VISIBLE, deleteTarget.getVisibility());
        ShadowLooper.idleMainLooper();
        Rect del = rectIn(launcher, deleteTarget);
        long t = SystemClock.uptimeMillis();
        launcher.getDragLayer().dispatchTouchEvent(
                MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, del.centerX(), del.centerY(), 0));
        assertNull(icon.getParent());
        assertNull(page.getChildAt(cx, cy));
        assertFalse(launcher.getModel().getBgDataModel().workspaceItems.contains(info));
        assertEquals(View.GONE, deleteTarget.getVisibility());
    }
}
