/*
 * Tests folders by touch on a Robolectric launcher. makeFolder long-clicks icons of the first
 * workspace page and releases each on cell (0,0), so the first drop makes a FolderIcon there and
 * later drops join it. The tests open that folder, rename it, close it, and drag apps inside it
 * and out of it. moveAndRest and release send move and up events to the drag layer, then advance
 * the main looper so the drag's timed steps can run: closing, page turns, reordering and drop
 * animations. The asserts show folder pages of 4 by 4 cells holding 16 apps each.
 */
package launcher.pie.launcher.folder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import launcher.pie.launcher.BubbleTextView;
import launcher.pie.launcher.CellLayout;
import launcher.pie.launcher.HomeTouch;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.ShortcutInfo;
import launcher.pie.launcher.Start;

@RunWith(RobolectricTestRunner.class)
public class FolderTest {

    @Test
    public void folderOpensShowsItsAppsInPagesIsRenamedAndCloses() throws Exception {
        // The letter is i / 10 and the digit is i % 10, so i = 23 gives package com.example.appc3
        // titled "App C3"; the forty names are all distinct.
        for (int i = 0; i < 40; i++) {
            Start.installApp("com.example.app" + (char) ('a' + i / 10) + i % 10, "App " + (char) ('A' + i / 10) + i % 10);
        }
        Launcher launcher = (Launcher) Start.launch("", "");
        CellLayout page = (CellLayout) launcher.getWorkspace().getPageAt(0);
        // Every other icon of the first page is dragged onto the first one: they make a folder.
        FolderIcon folderIcon = makeFolder(launcher, page, Integer.MAX_VALUE);
        int count = folderIcon.mInfo.contents.size();
        // More than 16 apps means the folder needs more than one page.
        assertTrue(count > 16);

        assertTrue(folderIcon.performClick());
        Folder folder = folderIcon.mFolder;
        assertSame(folder, Folder.getOpen(launcher));
        assertSame(launcher.getDragLayer(), folder.getParent());
        // The page count is count / 16 rounded up: 23 apps give (23 + 15) / 16 = 2 pages.
        assertEquals((count + 15) / 16, folder.mContent.getAdapter().getCount());
        CellLayout first = (CellLayout) ((FolderPageAdapter) folder.mContent.getAdapter()).list.get(0);
        ShortcutInfo firstItem = folderIcon.mInfo.contents.get(0);
        assertEquals(firstItem.title, ((TextView) first.getChildAt(0, 0)).getText());
        assertEquals(16, first.getShortcutsAndWidgets().getChildCount());

        folder.mFolderName.setText("Games");
        // The DONE action commits the typed name to both the folder's info and the icon's label.
        folder.mFolderName.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("Games", folderIcon.mInfo.title.toString());
        assertEquals("Games", folderIcon.mFolderName.getText().toString());

        launcher.onBackPressed();
        // A second of looper time lets the closing animation finish, after which the folder is
        // detached from the drag layer.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(folder.getParent());
        assertNull(Folder.getOpen(launcher));

        // Opened again, it fades in and grows back from the closed (transparent, smaller) state.
        assertTrue(folderIcon.performClick());
        // Reopening runs its animation to the end: full opacity and full scale.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1f, folder.getAlpha(), 0f);
        assertEquals(1f, folder.getScaleX(), 0f);
    }

    private static Rect rectIn(Launcher launcher, View view) {
        Rect r = new Rect();
        // Rectangles are measured in the drag layer's coordinates because that is the view the
        // touch events below are sent to.
        launcher.getDragLayer().getDescendantRectRelativeToSelf(view, r);
        return r;
    }

    /** The finger, holding a dragged item, moves to x, y and rests there for the millis. */
    private static void moveAndRest(Launcher launcher, int x, int y, long millis) {
        long t = SystemClock.uptimeMillis();
        // Only a MOVE is sent; the drag itself was started by an earlier performLongClick.
        launcher.getDragLayer().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    private static void release(Launcher launcher, int x, int y) {
        long t = SystemClock.uptimeMillis();
        launcher.getDragLayer().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        // The up ends the drag, and one second lets the drop animation settle.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** The icons of the first page's cells after the first are dragged onto the first: one folder. */
    private static FolderIcon makeFolder(Launcher launcher, CellLayout page, int icons) {
        Rect cells = rectIn(launcher, page.getShortcutsAndWidgets());
        // x and y are the centre of cell (0,0): the left edge plus half a cell width, and the top
        // plus half a cell height.
        int x = cells.left + cells.width() / page.getCountX() / 2;
        int y = cells.top + cells.height() / page.getCountY() / 2;
        // Cells are read row by row from index 1: the column is i % countX and the row is i /
        // countX, so with 4 columns i = 5 is cell (1,1). Empty cells are skipped without using up
        // the icons budget.
        for (int i = 1; i < page.getCountX() * page.getCountY() && icons > 0; i++) {
            View icon = page.getChildAt(i % page.getCountX(), i / page.getCountX());
            if (icon != null) {
                assertTrue(icon.performLongClick());
                release(launcher, x, y);
                icons--;
            }
        }
        // Cell (0,0) holds the FolderIcon once at least one icon has been dropped; otherwise this
        // cast fails.
        return (FolderIcon) page.getChildAt(0, 0);
    }

    @Test
    public void appDraggedOutOfOpenFolderLandsOnHomeScreenAndLastAppReplacesFolder() throws Exception {
        // With 8 apps and a budget of 1, a single icon joins the first one, giving a folder of two
        // apps.
        Launcher launcher = HomeTouch.launchWithApps(8);
        CellLayout page = (CellLayout) launcher.getWorkspace().getPageAt(0);
        FolderIcon folderIcon = makeFolder(launcher, page, 1);
        ShortcutInfo first = folderIcon.mInfo.contents.get(0);
        ShortcutInfo second = folderIcon.mInfo.contents.get(1);
        assertTrue(folderIcon.performClick());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Folder folder = folderIcon.mFolder;
        CellLayout folderPage = (CellLayout) ((FolderPageAdapter) folder.mContent.getAdapter()).list.get(0);

        Rect cells = rectIn(launcher, page.getShortcutsAndWidgets());
        int w = cells.width() / page.getCountX();
        int h = cells.height() / page.getCountY();
        int cx = page.getCountX() - 1;
        int cy = page.getCountY() - 1;
        // Starting at the last cell of the last column, the loop walks up to the lowest free cell,
        // which becomes the drop target.
        while (page.getChildAt(cx, cy) != null) {
            cy--;
        }
        int x = cells.left + cx * w + w / 2;
        int y = cells.top + cy * h + h / 2;

        // Cell (1,0) of the folder's first page holds the second app.
        assertTrue(folderPage.getChildAt(1, 0).performLongClick());
        // Out of the folder (above it) and resting there: the folder closes.
        moveAndRest(launcher, x, rectIn(launcher, folder).top / 2, 500);
        assertFalse(folder.isOpen());
        assertNull(Folder.getOpen(launcher));
        // Onto a free cell of the home screen.
        moveAndRest(launcher, x, y, 100);
        release(launcher, x, y);
        View dropped = page.getChildAt(cx, cy);
        assertTrue(dropped instanceof BubbleTextView);
        assertSame(second, dropped.getTag());
        // The dropped app's container becomes -100, the same value the first app gets below once
        // it sits on the page.
        assertEquals(-100L, second.container);

        // The folder kept one app: that app takes the folder's place, and the folder is gone.
        View last = page.getChildAt(0, 0);
        assertTrue(last instanceof BubbleTextView);
        assertSame(first, last.getTag());
        assertEquals(-100L, first.container);
        assertNull(folderIcon.getParent());
        // The folder's info leaves the model's workspace items as well as the page.
        assertFalse(launcher.getModel().getBgDataModel().workspaceItems.contains(folderIcon.mInfo));
    }

    @Test
    public void appDraggedWithinFolderMakesRoomAndTurnsToNextPageAtSide() throws Exception {
        // 30 apps with a budget of 18 drops give a folder of 19: sixteen on its first page and
        // three on its second.
        for (int i = 0; i < 30; i++) {
            Start.installApp("com.example.app" + (char) ('a' + i / 10) + i % 10, "App " + (char) ('A' + i / 10) + i % 10);
        }
        Launcher launcher = (Launcher) Start.launch("", "");
        CellLayout page = (CellLayout) launcher.getWorkspace().getPageAt(0);
        FolderIcon folderIcon = makeFolder(launcher, page, 18);
        assertEquals(19, folderIcon.mInfo.contents.size());
        ShortcutInfo a = folderIcon.mInfo.contents.get(0);
        ShortcutInfo b = folderIcon.mInfo.contents.get(1);
        ShortcutInfo c = folderIcon.mInfo.contents.get(2);
        assertTrue(folderIcon.performClick());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Folder folder = folderIcon.mFolder;
        CellLayout first = (CellLayout) ((FolderPageAdapter) folder.mContent.getAdapter()).list.get(0);
        Rect cells = rectIn(launcher, first.getShortcutsAndWidgets());
        // Folder pages are 4 by 4, so each cell is a quarter of the page's width and a quarter of
        // its height.
        int w = cells.width() / 4;
        int h = cells.height() / 4;

        // Resting on the third cell: the second and third apps slide back one place.
        assertTrue(first.getChildAt(0, 0).performLongClick());
        // The first app is picked up from (0,0) and held over the centre of (2,0); the second and
        // third apps move back to (0,0) and (1,0), leaving (2,0) free.
        moveAndRest(launcher, cells.left + 2 * w + w / 2, cells.top + h / 2, 300);
        assertSame(b, first.getChildAt(0, 0).getTag());
        assertSame(c, first.getChildAt(1, 0).getTag());
        assertNull(first.getChildAt(2, 0));

        // Resting at the right side: the folder turns to its second page and, once it has settled,
        // makes room under the finger there (its last place); the app is dropped there.
        moveAndRest(launcher, cells.right - 2, cells.top + h / 2, 900);
        assertEquals(1, folder.mContent.getCurrentItem());
        release(launcher, cells.right - 2, cells.top + h / 2);

        assertTrue(folder.isOpen());
        // Rank 18 is 16 + 2, the third place of the second page, which is why the app is found at
        // cell (2,0) there.
        assertEquals(18, a.rank);
        assertSame(a, folderIcon.mInfo.contents.get(18));
        // The second app moved forward to index 0 of the contents, so the order was rewritten as
        // well as the cells.
        assertSame(b, folderIcon.mInfo.contents.get(0));
        assertEquals(folderIcon.mInfo.id, a.container);
        CellLayout secondAfter = (CellLayout) ((FolderPageAdapter) folder.mContent.getAdapter()).list.get(1);
        assertSame(a, secondAfter.getChildAt(2, 0).getTag());
        assertEquals(1, folder.mContent.getCurrentItem());
    }
}
