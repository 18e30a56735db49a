/*
 * Each test builds the launcher with HomeTouch.launchWithApps and changes the home screen by
 * dragging, tapping or sending platform package events. Most tests then start a fresh launcher
 * with Start.launch to read back what was kept. Helpers turn cells into screen points for drags
 * and gather titles from the pages, the hotseat, the drawer and folder contents. Package events go
 * through the LauncherApps shadow, and the main looper is idled so the launcher handles each one
 * before the assertions run.
 */
package launcher.pie.launcher.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.LauncherApps;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import launcher.pie.launcher.CellLayout;
import launcher.pie.launcher.HomeTouch;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.R;
import launcher.pie.launcher.ShortcutInfo;
import launcher.pie.launcher.Start;
import launcher.pie.launcher.allapps.AllAppsContainerViewTest;
import launcher.pie.launcher.dragndrop.DragControllerTest;
import launcher.pie.launcher.folder.Folder;
import launcher.pie.launcher.folder.FolderIcon;

/**
 * The home screen as the user leaves it comes back on the next start of the launcher; the
 * platform's installs and removals show on it and in the drawer. With eight apps, App 0 to App 3
 * sit in the hotseat and App 4 to App 7 on the first page's top row.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherModelTest {

    private static CellLayout firstPage(Launcher launcher) {
        // Page 0, read as a CellLayout, whose cells are addressed by column and row.
        return (CellLayout) launcher.getWorkspace().getPageAt(0);
    }

    private static void dragToCell(Launcher launcher, View icon, int cellX, int cellY) {
        CellLayout page = firstPage(launcher);
        Rect cells = DragControllerTest.rectIn(launcher, page.getShortcutsAndWidgets());
        // Cell size is the shortcut area divided by the grid counts, using integer division, and
        // the drop point is the centre of the chosen cell. For example, a 400-pixel-wide area with
        // 4 columns gives w = 100, so column 3 lands at left + 350.
        int w = cells.width() / page.getCountX();
        int h = cells.height() / page.getCountY();
        DragControllerTest.dragTo(launcher, icon, cells.left + cellX * w + w / 2, cells.top + cellY * h + h / 2);
    }

    private static String title(CellLayout page, int cellX, int cellY) {
        // Expects an icon with text in that cell. getChildAt returns null for an empty cell, which
        // other tests check with assertNull.
        return ((TextView) page.getChildAt(cellX, cellY)).getText().toString();
    }

    /** The app titles on the pages and in the hotseat. */
    private static List<String> homeTitles(Launcher launcher) {
        List<String> titles = AllAppsContainerViewTest.titles(launcher.getWorkspace());
        // Workspace titles come first, then the hotseat's; the list returned by titles must accept
        // addAll.
        titles.addAll(AllAppsContainerViewTest.titles(launcher.getHotseat()));
        return titles;
    }

    private static List<String> drawerTitles(Launcher launcher) {
        // The handle click must be handled. Idling then lets the drawer lay out its list before it
        // is read.
        assertTrue(launcher.findViewById(R.id.all_apps_handle).performClick());
        ShadowLooper.idleMainLooper();
        return AllAppsContainerViewTest.titles(launcher.getAppsView().findViewById(R.id.apps_list_view));
    }

    private static List<String> contentTitles(FolderIcon folder) {
        List<String> titles = new ArrayList<>();
        // Titles follow the folder's stored contents order, which the folder test asserts.
        for (ShortcutInfo item : folder.mInfo.contents) {
            titles.add(item.title.toString());
        }
        return titles;
    }

    private static void tellPackage(String packageName, boolean added) {
        LauncherApps launcherApps = RuntimeEnvironment.getApplication().getSystemService(LauncherApps.class);
        if (added) {
            // For an added package only a notification is sent; the tests install the app first
            // with Start.installApp.
            shadowOf(launcherApps).notifyPackageAdded(packageName);
        } else {
            // For a removal the package is deleted from the package manager before the
            // notification, so any lookup after the notice no longer finds it.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).deletePackage(packageName);
            shadowOf(launcherApps).notifyPackageRemoved(packageName);
        }
        // Runs the queued callbacks, so the launcher has applied the change by the time the helper
        // returns.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void movedIconIsAtItsNewCellOnTheNextStart() throws Exception {
        Launcher launcher = HomeTouch.launchWithApps(8);
        // App 4 moves from column 0 of the top row to column 3, row 4.
        dragToCell(launcher, firstPage(launcher).getChildAt(0, 0), 3, 4);

        // A new launcher reads the saved layout, so App 4 must be at its new cell and its old cell
        // must be empty.
        CellLayout page = firstPage((Launcher) Start.launch("", ""));
        assertEquals("App 4", title(page, 3, 4));
        assertNull(page.getChildAt(0, 0));
    }

    @Test
    public void iconDroppedOnRemoveStaysOffTheHomeScreenOnTheNextStart() throws Exception {
        Launcher launcher = HomeTouch.launchWithApps(8);
        View icon = firstPage(launcher).getChildAt(1, 0);
        // The long press starts the drag. Idling lets the drop targets show before their position
        // is measured.
        assertTrue(icon.performLongClick());
        ShadowLooper.idleMainLooper();
        Rect remove = DragControllerTest.rectIn(launcher, launcher.findViewById(R.id.delete_target_text));
        long t = SystemClock.uptimeMillis();
        // A single ACTION_UP over the remove target ends the drag and drops the icon there.
        launcher.getDragLayer().dispatchTouchEvent(
                MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, remove.centerX(), remove.centerY(), 0));

        Launcher next = (Launcher) Start.launch("", "");
        assertFalse(homeTitles(next).contains("App 5"));
        assertNull(firstPage(next).getChildAt(1, 0));
        // Removing an icon from the home screen leaves the app installed, so the drawer still
        // lists it.
        assertTrue(drawerTitles(next).contains("App 5"));
    }

    @Test
    public void folderMadeByDroppingAnIconOnAnotherComesBackWithItsAppsOnTheNextStart() throws Exception {
        Launcher launcher = HomeTouch.launchWithApps(8);
        // App 6 dropped on App 7 makes a folder at App 7's cell. Its contents list the drop target
        // first: App 7, then App 6.
        dragToCell(launcher, firstPage(launcher).getChildAt(2, 0), 3, 0);

        Launcher next = (Launcher) Start.launch("", "");
        CellLayout page = firstPage(next);
        assertEquals(Arrays.asList("App 7", "App 6"), contentTitles((FolderIcon) page.getChildAt(3, 0)));
        assertNull(page.getChildAt(2, 0));
        assertFalse(homeTitles(next).contains("App 6"));
        // Opened, the folder shows its apps.
        assertTrue(page.getChildAt(3, 0).performClick());
        // Opening the folder puts its app icons into the drag layer, where titles can find App 6.
        assertTrue(AllAppsContainerViewTest.titles(next.getDragLayer()).contains("App 6"));
    }

    @Test
    public void folderNamedByTheUserKeepsItsNameOnTheNextStart() throws Exception {
        Launcher launcher = HomeTouch.launchWithApps(8);
        dragToCell(launcher, firstPage(launcher).getChildAt(2, 0), 3, 0);
        // Waits 100 ms so the new folder icon is laid out; otherwise the tap would miss it.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // the new folder icon is laid out
        HomeTouch.tap(firstPage(launcher).getChildAt(3, 0));
        Folder folder = Folder.getOpen(launcher);
        folder.mFolderName.setText("Games");
        // The done action commits the typed name, which the next start reads back.
        folder.mFolderName.onEditorAction(EditorInfo.IME_ACTION_DONE);

        FolderIcon next = (FolderIcon) firstPage((Launcher) Start.launch("", "")).getChildAt(3, 0);
        assertEquals("Games", next.mInfo.title.toString());
    }

    @Test
    public void installedAppGetsAnIconInTheFirstFreeCellAndInTheDrawer() throws Exception {
        Launcher launcher = HomeTouch.launchWithApps(8);
        // The top row is full with App 4 to App 7, so the first free cell is column 0 of row 1.
        Start.installApp("com.example.zed", "Zed");
        tellPackage("com.example.zed", true);

        assertEquals("Zed", title(firstPage(launcher), 0, 1));
        assertTrue(drawerTitles(launcher).contains("Zed"));
        assertEquals("Zed", title(firstPage((Launcher) Start.launch("", "")), 0, 1));
    }

    @Test
    public void removedAppLeavesTheHotseatItsFolderAndTheDrawer() throws Exception {
        Launcher launcher = HomeTouch.launchWithApps(8);
        // App 5 dropped on App 4 at column 0 makes a folder holding both, before App 0 and App 5
        // are removed.
        dragToCell(launcher, firstPage(launcher).getChildAt(1, 0), 0, 0);
        tellPackage("com.example.app0", false);
        tellPackage("com.example.app5", false);

        List<String> home = homeTitles(launcher);
        assertFalse(home.contains("App 0"));
        assertTrue(home.contains("App 1"));
        // The folder left with App 4 alone gives way to it, as after a drag out of it.
        assertEquals("App 4", title(firstPage(launcher), 0, 0));
        List<String> drawer = drawerTitles(launcher);
        assertFalse(drawer.contains("App 0"));
        assertFalse(drawer.contains("App 5"));
        assertTrue(drawer.contains("App 4"));
    }

    /** The drawer open while an app is installed and another removed lists the one and not the other. */
    @Test
    public void openDrawerFollowsInstallsAndRemovals() throws Exception {
        Launcher launcher = HomeTouch.launchWithApps(8);
        // The drawer is opened before the package changes, so it has to update while it is
        // showing.
        HomeTouch.tap(launcher.findViewById(R.id.all_apps_handle));
        ShadowLooper.idleMainLooper();
        Start.installApp("com.example.zed", "Zed");
        tellPackage("com.example.zed", true);
        tellPackage("com.example.app5", false);

        // The drawer must still be open, with its list updated in place.
        assertTrue(launcher.isAppsViewVisible());
        List<String> drawer = AllAppsContainerViewTest.titles(launcher.getAppsView().findViewById(R.id.apps_list_view));
        assertTrue(drawer.contains("Zed"));
        assertFalse(drawer.contains("App 5"));
        assertTrue(drawer.contains("App 4"));
    }

    /** Only the first start lays the apps out: a home screen the user emptied stays empty. */
    @Test
    public void homeScreenEmptiedByTheUserIsNotLaidOutAgain() throws Exception {
        // With a single app, its icon sits in the hotseat's first cell.
        Launcher launcher = HomeTouch.launchWithApps(1);
        View icon = launcher.getHotseat().getLayout().getChildAt(0, 0);
        assertTrue(icon.performLongClick());
        ShadowLooper.idleMainLooper();
        Rect remove = DragControllerTest.rectIn(launcher, launcher.findViewById(R.id.delete_target_text));
        long t = SystemClock.uptimeMillis();
        launcher.getDragLayer().dispatchTouchEvent(
                MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, remove.centerX(), remove.centerY(), 0));

        // The fresh start finds an empty home screen rather than laying the removed icon out
        // again.
        assertEquals(new ArrayList<String>(), homeTitles((Launcher) Start.launch("", "")));
    }
}
