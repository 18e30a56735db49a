package launcher.pie.launcher.folder;

import static org.junit.Assert.assertEquals;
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

import launcher.pie.launcher.CellLayout;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.ShortcutInfo;
import launcher.pie.launcher.Start;

@RunWith(RobolectricTestRunner.class)
public class FolderTest {

    @Test
    public void folderOpensShowsItsAppsInPagesIsRenamedAndCloses() throws Exception {
        for (int i = 0; i < 40; i++) {
            Start.installApp("com.example.app" + (char) ('a' + i / 10) + i % 10, "App " + (char) ('A' + i / 10) + i % 10);
        }
        Launcher launcher = (Launcher) Start.launch("", "");
        CellLayout page = (CellLayout) launcher.getWorkspace().getPageAt(0);
        Rect cells = new Rect();
        launcher.getDragLayer().getDescendantRectRelativeToSelf(page.getShortcutsAndWidgets(), cells);
        int x = cells.left + cells.width() / page.getCountX() / 2;
        int y = cells.top + cells.height() / page.getCountY() / 2;
        // Every other icon of the first page is dragged onto the first one: they make a folder.
        for (int cy = 0; cy < page.getCountY(); cy++) {
            for (int cx = 0; cx < page.getCountX(); cx++) {
                View icon = page.getChildAt(cx, cy);
                if ((cx > 0 || cy > 0) && icon != null) {
                    assertTrue(icon.performLongClick());
                    long t = SystemClock.uptimeMillis();
                    launcher.getDragLayer().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
                }
            }
        }
        FolderIcon folderIcon = (FolderIcon) page.getChildAt(0, 0);
        int count = folderIcon.mInfo.contents.size();
        assertTrue(count > 16);

        assertTrue(folderIcon.performClick());
        Folder folder = folderIcon.mFolder;
        assertSame(folder, Folder.getOpen(launcher));
        assertSame(launcher.getDragLayer(), folder.getParent());
        assertEquals((count + 15) / 16, folder.mContent.getAdapter().getCount());
        CellLayout first = (CellLayout) ((FolderPageAdapter) folder.mContent.getAdapter()).list.get(0);
        ShortcutInfo firstItem = folderIcon.mInfo.contents.get(0);
        assertEquals(firstItem.title, ((TextView) first.getChildAt(0, 0)).getText());
        assertEquals(16, first.getShortcutsAndWidgets().getChildCount());

        folder.mFolderName.setText("Games");
        folder.mFolderName.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("Games", folderIcon.mInfo.title.toString());
        assertEquals("Games", folderIcon.mFolderName.getText().toString());

        launcher.onBackPressed();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(folder.getParent());
        assertNull(Folder.getOpen(launcher));

        // Opened again, it fades in and grows back from the closed (transparent, smaller) state.
        assertTrue(folderIcon.performClick());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1f, folder.getAlpha(), 0f);
        assertEquals(1f, folder.getScaleX(), 0f);
    }
}
