/*
 * Exercises the widgets sheet and the placing, moving and removing of widgets on the first
 * workspace page. lines flattens the sheet's list into strings, a group title as "# title" and a
 * widget row as its name and size, so tests can check order, grouping and counts. Other tests
 * place widgets through HomeTouch, read which view covers a cell with CellLayout.getChildAt, and
 * drive drags through the DragControllerTest helpers. One test starts the launcher a second time
 * to check that a placed widget is restored at the same cells.
 */
package launcher.pie.launcher.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import launcher.pie.launcher.CellLayout;
import launcher.pie.launcher.HomeTouch;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.LauncherAppWidgetInfo;
import launcher.pie.launcher.R;
import launcher.pie.launcher.Start;
import launcher.pie.launcher.dragndrop.DragControllerTest;
import launcher.pie.launcher.widget.custom.Clock3dWidgetView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WidgetsFullSheetTest {

    private static CellLayout firstPage(Launcher launcher) {
        return (CellLayout) launcher.getWorkspace().getPageAt(0);
    }

    /** The sheet's lines from the top: a group's title as "# title", a widget as "name size". */
    private static List<String> lines(WidgetsFullSheet sheet) {
        List<String> lines = new ArrayList<>();
        ViewGroup list = sheet.findViewById(R.id.widgets_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View line = list.getChildAt(i);
            // A row without a widget_name view is taken to be a group title and must itself be the
            // TextView; any other child fails the cast.
            TextView name = line.findViewById(R.id.widget_name);
            lines.add(name == null ? "# " + ((TextView) line).getText()
                    : name.getText() + " " + ((TextView) line.findViewById(R.id.widget_dims)).getText());
        }
        return lines;
    }

    @Test
    public void theSheetListsEachWidgetOnceUnderItsGroupWithItsSize() throws Exception {
        List<String> lines = lines(HomeTouch.openWidgets((Launcher) Start.launch("", "")));
        List<String> groups = new ArrayList<>();
        for (String line : lines) {
            if (line.startsWith("# ")) {
                groups.add(line);
            }
        }
        assertEquals(List.of("# Clock", "# Weather", "# Calendar", "# Battery", "# Tools", "# Media"), groups);
        // The 3D clock row comes directly after the Clock title.
        assertEquals(lines.indexOf("# Clock") + 1, lines.indexOf("3D clock 2 × 2"));
        assertTrue(lines.indexOf("Ring battery 2 × 2") > lines.indexOf("# Battery"));
        assertTrue(lines.indexOf("Ring battery 2 × 2") < lines.indexOf("# Tools"));
        assertTrue(lines.indexOf("Change wallpaper 1 × 1") > lines.indexOf("# Tools"));
        assertEquals("GIF 2 × 2", lines.get(lines.size() - 1));
        // 36 widget rows plus one line per group: with the six titles above that is 42 lines, the
        // figure the restore test checks directly.
        assertEquals(36 + groups.size(), lines.size());
    }

    @Test
    public void aPlacedWidgetComesBackAtItsCellsOnTheNextStartAndTheSheetStillListsItOnce() throws Exception {
        Launcher launcher = (Launcher) Start.launch("", "");
        Clock3dWidgetView clock = (Clock3dWidgetView) HomeTouch.placeWidget(launcher, "3D clock");
        assertSame(clock, firstPage(launcher).getChildAt(1, 1));
        // Placing from the sheet leaves the workspace out of overview mode.
        assertFalse(launcher.getWorkspace().isInOverviewMode());

        // The second launch builds its own views, so the clock can only appear here if the
        // placement was saved and read back.
        Launcher next = (Launcher) Start.launch("", "");
        View again = firstPage(next).getChildAt(0, 0);
        // The same view at (0,0) and (1,1) means it again covers the 2×2 block in the corner.
        assertSame(again, firstPage(next).getChildAt(1, 1));
        assertTrue(again instanceof Clock3dWidgetView);
        assertEquals(Clock3dWidget.class.getName(), ((LauncherAppWidgetInfo) again.getTag()).providerName.getClassName());

        List<String> lines = lines(HomeTouch.openWidgets(next));
        // An equal first and last index means exactly one row, so the placed widget adds no second
        // entry and the total stays at 42.
        assertEquals(lines.indexOf("3D clock 2 × 2"), lines.lastIndexOf("3D clock 2 × 2"));
        assertEquals(42, lines.size());
    }

    @Test
    public void aWidgetGoesToTheFirstSpanItFitsAndWithNoneTheSheetStaysAndSaysSo() throws Exception {
        Launcher launcher = (Launcher) Start.launch("", "");
        HomeTouch.placeWidget(launcher, "Weather");
        HomeTouch.placeWidget(launcher, "Weather with icon");
        ViewGroup cells = firstPage(launcher).getShortcutsAndWidgets();
        // The second weather widget, child 1 in placement order, covers (3,3).
        assertSame(cells.getChildAt(1), firstPage(launcher).getChildAt(3, 3));

        WidgetsFullSheet sheet = HomeTouch.openWidgets(launcher);
        // With both weather widgets in place, the 2×2 clock finds no free span. The result is a
        // toast, no new child, and the sheet still topmost in the drag layer.
        HomeTouch.tap(HomeTouch.widgetRow(sheet, "3D clock"));
        assertEquals(launcher.getString(R.string.out_of_space), ShadowToast.getTextOfLatestToast());
        assertEquals(2, cells.getChildCount());
        assertSame(sheet, launcher.getDragLayer().getChildAt(launcher.getDragLayer().getChildCount() - 1));

        HomeTouch.tap(HomeTouch.widgetRow(sheet, "Boost"));
        // Boost fits: it becomes child 2 at (0,4), and a successful placement takes the sheet off
        // the screen.
        assertSame(cells.getChildAt(2), firstPage(launcher).getChildAt(0, 4));
        assertNull(sheet.getParent());

        // Back closes the sheet and leaves the overview under it as it was.
        HomeTouch.openWidgets(launcher);
        HomeTouch.back(launcher);
        // Back removes the sheet but keeps the workspace in overview mode, as it was when the
        // sheet opened.
        assertFalse(launcher.getDragLayer().getChildAt(launcher.getDragLayer().getChildCount() - 1) instanceof WidgetsFullSheet);
        assertTrue(launcher.getWorkspace().isInOverviewMode());
    }

    /** A long press on a placed widget picks it up; it is dropped where its span fits, else it goes back. */
    @Test
    public void aPlacedWidgetIsPickedUpByALongPressAndDroppedOnlyWhereItsSpanFits() throws Exception {
        Launcher launcher = (Launcher) Start.launch("", "");
        View ring = HomeTouch.placeWidget(launcher, "Ring battery");
        CellLayout page = firstPage(launcher);
        // The midpoint of the centres of cells (2,2) and (3,3) is the centre of the 2×2 block over
        // those cells, so the ring should land with cellX 2.
        float[] inner = DragControllerTest.cellCentre(page, 2, 2);
        float[] outer = DragControllerTest.cellCentre(page, 3, 3);
        DragControllerTest.touchDrag(launcher, ring, (inner[0] + outer[0]) / 2, (inner[1] + outer[1]) / 2);
        assertFalse(launcher.getWorkspace().isInOverviewMode());
        assertSame(ring, page.getChildAt(2, 2));
        assertSame(ring, page.getChildAt(3, 3));
        // Cell (0,0) is empty afterwards, so the ring moved and was not copied.
        assertNull(page.getChildAt(0, 0));
        assertEquals(2, ((LauncherAppWidgetInfo) ring.getTag()).cellX);

        // Centred on the last column, its span would run off the page: it goes back.
        DragControllerTest.touchDrag(launcher, ring, outer[0], outer[1]);
        assertSame(ring, page.getChildAt(2, 2));
        // After the refused drop the ring is still at (2,2) and visible.
        assertEquals(View.VISIBLE, ring.getVisibility());
    }

    /**
     * A hold picks up widgets whose content takes touches too (their taps stay theirs: Clock3dWidgetViewTest):
     * each is moved a row down, then dropped on Remove.
     */
    @Test
    public void aHoldPicksUpWidgetsWhoseContentTakesTouches() throws Exception {
        Launcher launcher = (Launcher) Start.launch("", "");
        CellLayout page = firstPage(launcher);
        // Each assertion carries the widget's name as its message, so a failure reports which
        // widget failed.
        for (String name : List.of("3D clock", "Boost", "Change wallpaper", "Calendar")) {
            View widget = HomeTouch.placeWidget(launcher, name);
            LauncherAppWidgetInfo info = (LauncherAppWidgetInfo) widget.getTag();
            int row = info.cellY;
            int[] at = new int[2];
            widget.getLocationInWindow(at);
            DragControllerTest.touchDrag(launcher, widget,
                    at[0] + widget.getWidth() / 2f, at[1] + widget.getHeight() / 2f + page.getCellHeight());
            assertEquals(name, row + 1, info.cellY);

            widget.getLocationInWindow(at);
            // This pickup is done by hand with a press, a wait and a release, so the hold itself
            // lands on the widget's content.
            HomeTouch.down(launcher, at[0] + widget.getWidth() / 2f, at[1] + widget.getHeight() / 2f);
            // Advancing the main looper 100 ms past the long-press timeout lets the long press
            // fire before any movement.
            ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100, TimeUnit.MILLISECONDS);
            Rect remove = DragControllerTest.rectIn(launcher, launcher.findViewById(R.id.delete_target_text));
            HomeTouch.moveTo(launcher, remove.centerX(), remove.centerY());
            HomeTouch.up(launcher);
            // A view with no parent shows that the drop on Remove deleted the widget.
            assertNull(name, widget.getParent());
        }
    }
}
