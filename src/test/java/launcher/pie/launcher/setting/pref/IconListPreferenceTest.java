/*
 * Checks that the page effect picked in the settings' effects dialog changes how the workspace
 * pages move. pickEffect opens the settings from the home screen, clicks an item in the dialog's
 * list, and returns home with the overview closed. The tests then drag the pages and read each
 * page's rotation and alpha. One test sees both pages rotate during a drag under "Cube in". The
 * other sees "None" undo the alpha and rotation that the earlier effect left behind.
 */
package launcher.pie.launcher.setting.pref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import launcher.pie.launcher.HomeTouch;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.R;
import launcher.pie.launcher.Workspace;
import launcher.pie.launcher.setting.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class IconListPreferenceTest {

    @Test
    public void pageEffectPickedInTheSettingsTurnsTheHomeScreenPages() throws Exception {
        Launcher launcher = HomeTouch.launchWithApps(30);
        Workspace workspace = launcher.getWorkspace();
        assertEquals(2, workspace.getChildCount());
        // The second page has room for the long press that opens the overview.
        HomeTouch.swipePages(launcher, 300, 40);
        int y = workspace.getHeight() / 2;
        assertEquals(1, workspace.getCurrentPage());
        // The effects' dialog: "Cube in" (EffectManager id 9) turns the pages about their side edges.
        pickEffect(launcher, 10);

        // Before any drag the current page lies flat, so the rotation checks below show that the
        // drag caused the turn.
        assertEquals(0f, workspace.getPageAt(1).getRotationY(), 0f);
        int scroll = workspace.getScrollX();
        long t = SystemClock.uptimeMillis();
        float[] xs = {100, 130, 170, 210};
        // The drag from x 100 to x 210 sends no up event, so the pages are still mid-scroll when
        // their rotation is read.
        launcher.getDragLayer().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, xs[0], y, 0));
        for (int i = 1; i < xs.length; i++) {
            launcher.getDragLayer().dispatchTouchEvent(
                    MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, xs[i], y, 0));
        }
        // Dragging right lowers scrollX, pulling the first page into view while the second moves
        // away.
        assertTrue(workspace.getScrollX() < scroll);
        assertNotEquals(0f, workspace.getPageAt(0).getRotationY(), 0f);
        assertNotEquals(0f, workspace.getPageAt(1).getRotationY(), 0f);
    }

    /** "Cube in" leaves the first page turned away and clear; under "None" it shows again, flat, once the pages scroll. */
    @Test
    public void pageEffectChangedToNonePutsBackWhatTheLastOneSet() throws Exception {
        Launcher launcher = HomeTouch.launchWithApps(30);
        Workspace workspace = launcher.getWorkspace();
        HomeTouch.swipePages(launcher, 300, 40);
        pickEffect(launcher, 10);
        HomeTouch.swipePages(launcher, 300, 40); // past the last page: it snaps back
        assertEquals(1, workspace.getCurrentPage());
        assertEquals(0f, workspace.getPageAt(0).getAlpha(), 0f);

        // pickEffect takes a position in the dialog's list, not an effect id; position 0 is None.
        pickEffect(launcher, 0);
        // This swipe from x 40 to x 300 goes right, back to page 0.
        HomeTouch.swipePages(launcher, 40, 300);
        assertEquals(0, workspace.getCurrentPage());
        assertEquals(1f, workspace.getPageAt(0).getAlpha(), 0f);
        assertEquals(0f, workspace.getPageAt(0).getRotationY(), 0f);
    }

    /** Picks the page effect at the item of the settings' effects dialog, then goes back to the home screen. */
    private static void pickEffect(Launcher launcher, int item) {
        SettingsActivity settings = HomeTouch.openSettings(launcher);
        HomeTouch.clickPreference(settings, settings.getString(R.string.pref_workspace_effect_title));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = findList(dialog.getWindow().getDecorView());
        // The list is measured and laid out by hand at 1000 by 4000 so its rows exist for
        // performItemClick.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        shadowOf(list).performItemClick(item);
        ShadowLooper.idleMainLooper();
        HomeTouch.back(settings);
        HomeTouch.returnHome(launcher);
        HomeTouch.back(launcher); // out of the overview
    }

    /**
     * Depth-first search through the view tree that returns the first ListView it meets, or null
     * when there is none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
