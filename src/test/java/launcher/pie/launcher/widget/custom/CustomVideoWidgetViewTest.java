package launcher.pie.launcher.widget.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import launcher.pie.launcher.CellLayout;
import launcher.pie.launcher.ItemInfo;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.R;
import launcher.pie.launcher.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.WidgetPreviewHelper;

@RunWith(RobolectricTestRunner.class)
public class CustomVideoWidgetViewTest {

    @Test
    public void videoWidgetShowsItsDownloadedVideoElseItsDefaultImage() throws Exception {
        Launcher launcher = (Launcher) Start.launch("", "");
        File clip = new File(launcher.getFilesDir(), "video_widget/default/clip.mp4");
        clip.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(new byte[] {0, 0, 0, 24});
        }
        WidgetPreviewHelper.saveWidgetName(launcher, 6, "beach");

        CustomVideoWidgetView withVideo = new CustomVideoWidgetView(launcher, null);
        CustomVideoWidgetView without = new CustomVideoWidgetView(launcher, null);
        place(launcher, withVideo, 0);
        place(launcher, without, 2);
        withVideo.setAppWidget(5);
        without.setAppWidget(6);
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(withVideo, ((CellLayout) launcher.getWorkspace().getChildAt(0)).getChildAt(0, 0));
        assertEquals(View.VISIBLE, withVideo.videoTextureView.getVisibility());
        assertEquals(View.GONE, without.videoTextureView.getVisibility());
        assertEquals(View.VISIBLE, without.findViewById(R.id.default_image_view).getVisibility());
    }

    private static void place(Launcher launcher, View widget, int cellX) {
        ItemInfo info = new ItemInfo();
        info.container = -100;
        info.screenId = 0;
        info.cellX = cellX;
        info.cellY = 0;
        info.spanX = 2;
        info.spanY = 2;
        launcher.getWorkspace().addInScreen(widget, info);
    }
}
