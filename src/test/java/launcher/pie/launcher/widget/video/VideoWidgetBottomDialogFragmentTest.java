package launcher.pie.launcher.widget.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import launcher.pie.launcher.HomeTouch;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.R;
import launcher.pie.launcher.Start;
import launcher.pie.launcher.widget.custom.CustomVideoWidgetView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.WidgetPreviewHelper;

@RunWith(RobolectricTestRunner.class)
public class VideoWidgetBottomDialogFragmentTest {

    private static byte[] zipOf(String name) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(name));
            zip.write(new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        return bytes.toByteArray();
    }

    private static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void theVideoWidgetPlacedFromTheSheetDownloadsItsDefaultVideoAndALongPressListsOthersToDownloadAndTake()
            throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        byte[] list = ("[{\"name\":\"beach\",\"preview\":\"\",\"resources\":{\"res_url\":\"" + base + "/files/beach.zip\"}}]")
                .getBytes(StandardCharsets.UTF_8);
        byte[] defaultZip = zipOf("clip.mp4");
        byte[] beachZip = zipOf("waves.mp4");
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body = path.equals("/video/p_m_video.json") ? list
                    : path.equals("/files/default.zip") ? defaultZip : path.equals("/files/beach.zip") ? beachZip : null;
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (body != null) {
                    out.write(body);
                }
            }
        });
        server.start();
        try {
            Launcher launcher = (Launcher) Start.launch("", "");
            PreferenceManager.getDefaultSharedPreferences(launcher).edit()
                    .putString("pref_request_base_url", base + "/video/")
                    .putString("pref_video_widget_default_url", base + "/files/default.zip").commit();
            File clip = new File(launcher.getFilesDir(), "video_widget/default/clip.mp4");

            // With no video yet the placed widget fetches its default zip from the address the
            // setting names and unpacks it; the video view then shows. (Playing it needs the texture
            // view's GL surface, which Robolectric has no EGL for.)
            CustomVideoWidgetView widget = (CustomVideoWidgetView) HomeTouch.placeWidget(launcher, "Video");
            await(() -> widget.videoTextureView.getVisibility() == View.VISIBLE);
            assertTrue(clip.isFile());
            assertEquals("default", WidgetPreviewHelper.getWidgetName(widget.widgetId, launcher));

            // A long press on it opens the sheet of videos.
            HomeTouch.longPress(widget.videoTextureView);
            VideoWidgetBottomDialogFragment sheet = (VideoWidgetBottomDialogFragment)
                    launcher.getSupportFragmentManager().findFragmentByTag("video_widget");
            RecyclerView[] grid = {null};
            await(() -> sheet.getDialog() != null
                    && (grid[0] = sheet.getDialog().findViewById(R.id.video_list_recycler)).getChildCount() == 1);
            View row = grid[0].getChildAt(0);
            assertEquals("beach", ((TextView) row.findViewById(R.id.video_name)).getText().toString());
            row.findViewById(R.id.download_button).performClick();
            await(() -> grid[0].getChildAt(0).findViewById(R.id.status_text).getVisibility() == View.VISIBLE);

            assertEquals(1, VideoResourceManager.getLocalVideos(launcher, "beach").size());

            // Picking the downloaded video gives it to the widget and closes the sheet.
            grid[0].getChildAt(0).performClick();
            assertEquals("beach", WidgetPreviewHelper.getWidgetName(widget.widgetId, launcher));
            assertTrue(sheet.getDialog() == null || !sheet.getDialog().isShowing());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aFailedDownloadLeavesTheDefaultImageAndBindsNothing() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        try {
            Launcher launcher = (Launcher) Start.launch("", "");
            PreferenceManager.getDefaultSharedPreferences(launcher).edit().putString("pref_video_widget_default_url",
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/files/default.zip").commit();
            CustomVideoWidgetView widget = (CustomVideoWidgetView) HomeTouch.placeWidget(launcher, "Video");
            for (int i = 0; i < 50 && com.lib.request.Request.requestMap.size() > 0; i++) {
                Thread.sleep(20);
            }
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.VISIBLE, widget.findViewById(R.id.default_image_view).getVisibility());
            assertTrue(((android.widget.ImageView) widget.findViewById(R.id.default_image_view)).getDrawable() != null);
            assertEquals(View.GONE, widget.videoTextureView.getVisibility());
            assertTrue(VideoResourceManager.getLocalVideos(launcher, "default").isEmpty());
            assertEquals("", WidgetPreviewHelper.getWidgetName(widget.widgetId, launcher));
        } finally {
            server.stop(0);
        }
    }
}
