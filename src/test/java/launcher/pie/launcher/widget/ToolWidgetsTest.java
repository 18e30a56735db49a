/*
 * Places four tool widgets from the widgets sheet and checks what they show and open, with memory
 * and storage figures set through Robolectric shadows. Memory is reported as nine tenths in use of
 * the host's real total, read from /proc/meminfo. External storage is reported as 64 GB with a
 * quarter free. The test then reads the storage widget's labels, renders the boost circle to a
 * bitmap to sample its arc colour, and taps the search and drawer widgets.
 */
package launcher.pie.launcher.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Paths;

import launcher.pie.launcher.CellLayout;
import launcher.pie.launcher.HomeTouch;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.R;
import launcher.pie.launcher.Start;
import launcher.pie.launcher.widget.custom.ClearViewIconCircle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolWidgetsTest {

    @Test
    public void toolWidgetsPlacedFromTheSheetShowMemoryAndStorageAndOpenTheSearchAndTheDrawer() throws Exception {
        // Nine tenths of the machine's memory in use; 64 GB of storage in 4 KB blocks, a quarter free.
        long total = Long.parseLong(Files.readAllLines(Paths.get("/proc/meminfo")).get(0).split("\\s+")[1]) * 1024;
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.availMem = total / 10;
        Launcher launcher = (Launcher) Start.launch("", "");
        shadowOf((ActivityManager) launcher.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        long blocks = 64_000_000_000L / 4096;
        // 64,000,000,000 / 4096 is 15,625,000 blocks. A quarter of them, 3,906,250, are free and
        // available, which is 16 GB free and 48 GB used, the values the labels below must show.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), (int) blocks, (int) (blocks / 4), (int) (blocks / 4));

        View search = HomeTouch.placeWidget(launcher, "Search");
        View drawer = HomeTouch.placeWidget(launcher, "App drawer");
        ClearViewIconCircle boost = (ClearViewIconCircle) HomeTouch.placeWidget(launcher, "Boost");
        View storage = HomeTouch.placeWidget(launcher, "Storage");
        CellLayout page = (CellLayout) launcher.getWorkspace().getChildAt(0);
        assertSame(search, page.getChildAt(3, 0));
        assertSame(drawer, page.getChildAt(0, 1));
        assertSame(boost, page.getChildAt(1, 1));
        assertSame(storage, page.getChildAt(3, 2));

        assertEquals("/64GB", ((TextView) storage.findViewById(R.id.total)).getText().toString());
        assertEquals("48.0", ((TextView) storage.findViewById(R.id.used)).getText().toString());
        // The boost circle's arc (from its top, clockwise) turns red past 280 degrees of memory in use.
        View circle = boost.findViewById(R.id.clear_view);
        Bitmap drawn = Bitmap.createBitmap(circle.getWidth(), circle.getHeight(), Bitmap.Config.ARGB_8888);
        circle.draw(new Canvas(drawn));
        // With availMem a tenth of the total, 90% is in use, an arc of 324 degrees, which is past
        // 280. The sample point lies on the stroke at the top centre, three quarters of a stroke
        // width below the top padding.
        float stroke = launcher.getResources().getDimension(R.dimen.clear_strokeWidth) * 3 / 4;
        assertEquals(0xFFFF7366, drawn.getPixel(circle.getWidth() / 2, (int) (circle.getPaddingTop() + stroke)));

        while (shadowOf(launcher).getNextStartedActivity() != null) {
            // screens the launcher itself opened at its start
        }
        HomeTouch.tap(search);
        // The queue was drained above, so this is the activity started by the search tap.
        assertEquals(Intent.ACTION_WEB_SEARCH, shadowOf(launcher).getNextStartedActivity().getAction());
        HomeTouch.tap(drawer);
        assertTrue(launcher.isAppsViewVisible());
    }
}
