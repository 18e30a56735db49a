/*
 * Robolectric tests of dragging home-screen items with the drag controller: moving an icon to a
 * free cell or another page, onto the hotseat, into a new or existing folder, onto the delete
 * target, and drags that are refused or cancelled. Some helpers start the drag with
 * performLongClick and send move and up events straight to the drag layer; touchDrag instead goes
 * through the real long-press timeout with HomeTouch. Cell positions come from the cell
 * container's size divided evenly by the layout's column and row counts. The checks cover the
 * views in each cell and the saved item fields (cell, screen, container), the launcher's model,
 * and in one test a relaunch.
 */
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
import android.view.ViewConfiguration;
import android.widget.ImageView;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import launcher.pie.launcher.CellLayout;
import launcher.pie.launcher.HomeTouch;
import launcher.pie.launcher.ItemInfo;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.R;
import launcher.pie.launcher.Start;
import launcher.pie.launcher.Workspace;
import launcher.pie.launcher.folder.FolderIcon;

@RunWith(RobolectricTestRunner.class)
public class DragControllerTest {

    public static void dragTo(Launcher launcher, View icon, int x, int y) {
        // The long click starts the drag at once, so no down event is sent; idling runs what the
        // drag start posts.
        assertTrue(icon.performLongClick());
        ShadowLooper.idleMainLooper();
        long t = SystemClock.uptimeMillis();
        DragLayer dragLayer = launcher.getDragLayer();
        // A move and then an up at the same point, 10 and 20 ms after now, drop the dragged item
        // there.
        dragLayer.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y, 0));
        dragLayer.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
    }

    public static Rect rectIn(Launcher launcher, View view) {
        Rect r = new Rect();
        // The view's bounds in the drag layer's coordinates, which the drag helpers use for their
        // drop points.
        launcher.getDragLayer().getDescendantRectRelativeToSelf(view, r);
        return r;
    }

    /** The centre of the cell of the layout, in the window. */
    public static float[] cellCentre(CellLayout layout, int x, int y) {
        View cells = layout.getShortcutsAndWidgets();
        int[] at = new int[2];
        cells.getLocationInWindow(at);
        // Each cell's size is the container's size over the column or row count; with a container
        // 1000 px wide and 4 columns, w is 250 and column 3's centre is 875 px right of the
        // container.
        float w = cells.getWidth() / (float) layout.getCountX();
        float h = cells.getHeight() / (float) layout.getCountY();
        return new float[] {at[0] + (x + 0.5f) * w, at[1] + (y + 0.5f) * h};
    }

    /** A long press on the view's centre picks it up; the finger then moves to x, y of the window and lifts. */
    public static void touchDrag(Launcher launcher, View view, float x, float y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        HomeTouch.down(launcher, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
        // Idling for the long-press timeout plus 100 ms lets the long press fire and start the
        // drag before the finger moves.
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100, TimeUnit.MILLISECONDS);
        HomeTouch.moveTo(launcher, x, y);
        HomeTouch.up(launcher);
    }

    /** Held near the right side, a dragged icon turns the page; its picture follows the finger; it lands on the page shown. */
    @Test
    public void anIconHeldAtTheSideTurnsThePageFollowsTheFingerAndLandsOnThePageShown() throws Exception {
        Launcher launcher = HomeTouch.launchWithApps(30);
        Workspace workspace = launcher.getWorkspace();
        View icon = ((CellLayout) workspace.getPageAt(0)).getChildAt(0, 0);
        float[] target = cellCentre((CellLayout) workspace.getPageAt(0), 3, 4);
        // Two pixels inside the right edge, close enough to the side to turn the page.
        float edge = launcher.getDragLayer().getWidth() - 2;
        int[] at = new int[2];
        icon.getLocationInWindow(at);
        HomeTouch.down(launcher, at[0] + icon.getWidth() / 2f, at[1] + icon.getHeight() / 2f);
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100, TimeUnit.MILLISECONDS);
        HomeTouch.moveTo(launcher, edge, target[1]);
        DragLayer dragLayer = launcher.getDragLayer();
        // The drag picture is the drag layer's last child; its centre must stay within 1 px of the
        // finger and it keeps the icon's width.
        ImageView picture = (ImageView) dragLayer.getChildAt(dragLayer.getChildCount() - 1);
        assertEquals(edge, picture.getX() + picture.getWidth() / 2f, 1f);
        assertEquals(target[1], picture.getY() + picture.getHeight() / 2f, 1f);
        assertEquals(icon.getWidth(), picture.getDrawable().getIntrinsicWidth());

        // Holding at the edge for 1.5 s turns to page 1 and lets the scroll finish on that page's
        // position.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertEquals(1, workspace.getCurrentPage());
        assertEquals(workspace.getScrollForPage(1), workspace.getScrollX());
        HomeTouch.moveTo(launcher, target[0], target[1]);
        HomeTouch.up(launcher);
        // The same view object moves to cell (3, 4) of page 1 and takes the id of the second
        // screen in screen order, and the drag picture is removed.
        assertSame(icon, ((CellLayout) workspace.getPageAt(1)).getChildAt(3, 4));
        assertEquals(workspace.getScreenOrder().get(1).longValue(), ((ItemInfo) icon.getTag()).screenId);
        assertNull(picture.getParent());
    }

    /** A page icon dropped on the hotseat's free cell lands there, and is there after a restart. */
    @Test
    public void aPageIconDroppedOnTheHotseatStaysThere() throws Exception {
        Launcher launcher = HomeTouch.launchWithApps(6);
        CellLayout page = (CellLayout) launcher.getWorkspace().getPageAt(0);
        CellLayout hotseat = launcher.getHotseat().getLayout();
        float[] free = cellCentre(hotseat, 3, 0);
        float[] corner = cellCentre(page, 3, 4);
        // The hotseat icon in cell (3, 0) is first moved to the page corner, so that cell is free
        // for the page icon.
        touchDrag(launcher, hotseat.getChildAt(3, 0), corner[0], corner[1]);
        View icon = page.getChildAt(0, 0);
        touchDrag(launcher, icon, free[0], free[1]);
        assertSame(icon, hotseat.getChildAt(3, 0));
        assertNull(page.getChildAt(0, 0));

        // A second launch builds the home screen from the saved model, so the item found in the
        // hotseat's cell shows the drop was stored with the same component and a container of
        // -101.
        Launcher next = (Launcher) Start.launch("", "");
        ItemInfo kept = (ItemInfo) next.getHotseat().getLayout().getChildAt(3, 0).getTag();
        assertEquals(((ItemInfo) icon.getTag()).getTargetComponent(), kept.getTargetComponent());
        assertEquals(-101L, kept.container);
    }

    @Test
    public void draggingIconMovesItToCellOrIntoFolderAndDeleteTargetRemovesIt() throws Exception {
        Launcher launcher = HomeTouch.launchWithApps(8);
        CellLayout page = (CellLayout) launcher.getWorkspace().getPageAt(0);
        View icon = page.getChildAt(0, 0);
        ItemInfo info = (ItemInfo) icon.getTag();
        // The bottom-right cell, which must be empty before the first drop.
        int cx = page.getCountX() - 1;
        int cy = page.getCountY() - 1;
        assertNull(page.getChildAt(cx, cy));

        Rect cell = rectIn(launcher, page.getShortcutsAndWidgets());
        // Integer cell sizes; a drop point is left plus column times w plus w / 2, so with w 250
        // column 3 drops at left + 875.
        int w = cell.width() / page.getCountX();
        int h = cell.height() / page.getCountY();
        dragTo(launcher, icon, cell.left + cx * w + w / 2, cell.top + cy * h + h / 2);
        assertSame(icon, page.getChildAt(cx, cy));
        assertNull(page.getChildAt(0, 0));
        assertEquals(cx, info.cellX);
        assertEquals(cy, info.cellY);
        assertEquals(View.VISIBLE, icon.getVisibility());

        // Onto another app: both go into a new folder in that cell; onto the folder: it joins.
        View first = page.getChildAt(1, 0);
        View second = page.getChildAt(2, 0);
        // Dropping an app on the moved icon replaces that icon's view with a new folder in the
        // same cell, and the dragged app leaves its own cell.
        dragTo(launcher, first, cell.left + cx * w + w / 2, cell.top + cy * h + h / 2);
        assertNull(icon.getParent());
        assertNull(page.getChildAt(1, 0));
        FolderIcon folderIcon = (FolderIcon) page.getChildAt(cx, cy);
        dragTo(launcher, second, cell.left + cx * w + w / 2, cell.top + cy * h + h / 2);
        assertNull(second.getParent());
        // The folder holds the items in the order they arrived, and each item's container becomes
        // the folder's id.
        assertEquals(Arrays.asList(info, first.getTag(), second.getTag()), folderIcon.mInfo.contents);
        assertEquals(folderIcon.mInfo.id, info.container);
        assertEquals(folderIcon.mInfo.id, ((ItemInfo) second.getTag()).container);

        View deleteTarget = launcher.findViewById(R.id.delete_target_text);
        // The delete target is hidden until a drag starts and hidden again after the drop.
        assertEquals(View.GONE, deleteTarget.getVisibility());
        assertTrue(folderIcon.performLongClick());
        assertEquals(View.VISIBLE, deleteTarget.getVisibility());
        ShadowLooper.idleMainLooper();
        Rect del = rectIn(launcher, deleteTarget);
        long t = SystemClock.uptimeMillis();
        // An up event at the delete target's centre, with no move first, drops the folder there,
        // which removes the folder and its contents from the page and from the model's workspace
        // items.
        launcher.getDragLayer().dispatchTouchEvent(
                MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, del.centerX(), del.centerY(), 0));
        assertNull(folderIcon.getParent());
        assertNull(page.getChildAt(cx, cy));
        assertFalse(launcher.getModel().getBgDataModel().workspaceItems.contains(folderIcon.mInfo));
        assertFalse(launcher.getModel().getBgDataModel().workspaceItems.contains(info));
        assertEquals(View.GONE, deleteTarget.getVisibility());
    }

    @Test
    public void refusedOrCancelledDragLeavesItemInPlace() throws Exception {
        Launcher launcher = HomeTouch.launchWithApps(8);
        CellLayout page = (CellLayout) launcher.getWorkspace().getPageAt(0);
        View first = page.getChildAt(0, 0);
        Rect cell = rectIn(launcher, page.getShortcutsAndWidgets());
        int w = cell.width() / page.getCountX();
        int h = cell.height() / page.getCountY();
        // Dragging the app in cell (1, 0) onto (0, 0) makes a folder there to test against.
        dragTo(launcher, page.getChildAt(1, 0), cell.left + w / 2, cell.top + h / 2);
        View folderIcon = page.getChildAt(0, 0);

        // A folder dropped on an app is refused: it stays, and so does the app.
        View app = page.getChildAt(2, 0);
        // A folder dropped on an app's cell is refused, and both go back to where they were.
        dragTo(launcher, folderIcon, cell.left + 2 * w + w / 2, cell.top + h / 2);
        assertSame(folderIcon, page.getChildAt(0, 0));
        assertSame(app, page.getChildAt(2, 0));
        assertEquals(View.VISIBLE, folderIcon.getVisibility());

        // A cancelled drag puts the icon back and hides the Remove bar.
        assertTrue(app.performLongClick());
        assertEquals(View.INVISIBLE, app.getVisibility());
        long t = SystemClock.uptimeMillis();
        // A cancel at any point ends the drag, shows the icon again in its cell and hides the
        // Remove bar.
        launcher.getDragLayer().dispatchTouchEvent(
                MotionEvent.obtain(t, t, MotionEvent.ACTION_CANCEL, cell.left + 3 * w, cell.top + 3 * h, 0));
        assertFalse(launcher.getDragController().isDragging());
        assertSame(app, page.getChildAt(2, 0));
        assertEquals(View.VISIBLE, app.getVisibility());
        assertEquals(View.GONE, launcher.findViewById(R.id.delete_target_text).getVisibility());
        // The folder made earlier still has the app first taken from cell (0, 0) as its first
        // item.
        assertEquals(first.getTag(), ((FolderIcon) folderIcon).mInfo.contents.get(0));
    }
}
