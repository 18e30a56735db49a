package launcher.pie.launcher.widget.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import launcher.pie.launcher.CellLayout;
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
        Clock3dWidgetViewTest.place(launcher, withVideo, 0, 0);
        Clock3dWidgetViewTest.place(launcher, without, 2, 0);
        withVideo.setAppWidget(5);
        without.setAppWidget(6);
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(withVideo, ((CellLayout) launcher.getWorkspace().getChildAt(0)).getChildAt(0, 0));
        assertEquals(View.VISIBLE, withVideo.videoTextureView.getVisibility());
        assertEquals(View.GONE, without.videoTextureView.getVisibility());
        assertEquals(View.VISIBLE, without.findViewById(R.id.default_image_view).getVisibility());
    }
}
