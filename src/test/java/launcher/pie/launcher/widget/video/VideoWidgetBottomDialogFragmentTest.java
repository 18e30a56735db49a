/*
 * Robolectric tests drive the video widget and its bottom sheet against a local HTTP server that
 * serves a JSON video list and zip archives. serve builds that server and launchServedBy points
 * the launcher's two URL settings at it. The tests then place the widget through HomeTouch and
 * poll with await while idling the main looper so that background download results reach the UI.
 * They check unpacked files, the widget's stored name, view visibility and the path the widget
 * holds to play. Each test stops its server in a finally block.
 */
package launcher.pie.launcher.widget.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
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
import org.robolectric.util.ReflectionHelpers;

import unnamed.WidgetPreviewHelper;

@RunWith(RobolectricTestRunner.class)
public class VideoWidgetBottomDialogFragmentTest {

    /**
     * Builds in memory a zip with one entry under the given name, holding eight fixed bytes; the
     * tests serve it as a downloadable clip archive.
     */
    private static byte[] zipOf(String name) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The try-with-resources closes the stream before toByteArray runs, which writes the
        // entry's end and the central directory; reading the bytes inside the block would give an
        // incomplete archive.
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(name));
            zip.write(new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        return bytes.toByteArray();
    }

    private static void await(BooleanSupplier done) throws Exception {
        // Polls at most 250 times, 20 ms apart (about 5 s), idling the main looper after each
        // sleep so callbacks posted by background work run; the final assert fails the test if the
        // condition never turned true.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Serves the sheet's list of the names given, each name's zip (one clip, name.mp4) and, if given, the default zip. */
    private static HttpServer serve(byte[] defaultZip, String... names) throws Exception {
        // Port 0 makes the system pick a free port, which is why the base URL is read back from
        // the bound address.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        StringBuilder list = new StringBuilder();
        for (String name : names) {
            // The first entry opens the array with "[" and later ones add ","; for names "beach"
            // and "city" the body is
            // [{"name":"beach",...,"res_url":"<base>/files/beach.zip"},{"name":"city",...}].
            list.append(list.length() == 0 ? "[" : ",").append("{\"name\":\"").append(name)
                    .append("\",\"preview\":\"\",\"resources\":{\"res_url\":\"").append(base)
                    .append("/files/").append(name).append(".zip\"}}");
        }
        byte[] listBody = list.append("]").toString().getBytes(StandardCharsets.UTF_8);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // For "/files/beach.zip" (16 characters) this takes substring(7, 12), giving "beach";
            // any path outside "/files/" gives "", which matches neither "default" nor a listed
            // name unless one is empty.
            String name = path.startsWith("/files/") ? path.substring(7, path.length() - 4) : "";
            // A null default zip or an unknown name leaves body null, which becomes a 404; each
            // listed name gets a fresh archive holding name.mp4.
            byte[] body = path.equals("/video/p_m_video.json") ? listBody
                    : name.equals("default") ? defaultZip
                    : Arrays.asList(names).contains(name) ? zipOf(name + ".mp4") : null;
            // A length of -1 sends no body for the 404; a 200 declares the exact length.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            // Closing the response stream ends the exchange, so it is closed even when nothing is
            // written.
            try (OutputStream out = exchange.getResponseBody()) {
                if (body != null) {
                    out.write(body);
                }
            }
        });
        server.start();
        return server;
    }

    /** The home screen, its video sheet and widget pointed at the server. */
    private static Launcher launchServedBy(HttpServer server) throws Exception {
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        Launcher launcher = (Launcher) Start.launch("", "");
        // The settings go in after launch but before any widget is placed, so the widget's first
        // download already uses the server; commit writes them synchronously.
        PreferenceManager.getDefaultSharedPreferences(launcher).edit()
                .putString("pref_request_base_url", base + "/video/")
                .putString("pref_video_widget_default_url", base + "/files/default.zip").commit();
        return launcher;
    }

    /** A hold on the widget opens its sheet, where the row's download button and then the row are tapped. */
    private static void pickVideo(Launcher launcher, CustomVideoWidgetView widget, int row) throws Exception {
        HomeTouch.longPress(widget);
        VideoWidgetBottomDialogFragment sheet = (VideoWidgetBottomDialogFragment)
                launcher.getSupportFragmentManager().findFragmentByTag("video_widget");
        // A one-element array lets the lambda keep the RecyclerView it finds, since a lambda can
        // only capture effectively final locals.
        RecyclerView[] grid = {null};
        // Waits until the dialog exists and the list has more than row children, so
        // getChildAt(row) below is not null.
        await(() -> sheet.getDialog() != null
                && (grid[0] = sheet.getDialog().findViewById(R.id.video_list_recycler)).getChildCount() > row);
        grid[0].getChildAt(row).findViewById(R.id.download_button).performClick();
        // These tests take the row's status text becoming visible as the end of its download.
        await(() -> grid[0].getChildAt(row).findViewById(R.id.status_text).getVisibility() == View.VISIBLE);
        grid[0].getChildAt(row).performClick();
        // Idling runs what the row tap posted, so the caller sees the pick applied.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theVideoWidgetPlacedFromTheSheetDownloadsItsDefaultVideoAndALongPressListsOthersToDownloadAndTake()
            throws Exception {
        // The default zip holds clip.mp4 and the sheet lists a single video, "beach".
        HttpServer server = serve(zipOf("clip.mp4"), "beach");
        try {
            Launcher launcher = launchServedBy(server);
            File clip = new File(launcher.getFilesDir(), "video_widget/default/clip.mp4");

            // With no video yet the placed widget fetches its default zip from the address the
            // setting names and unpacks it; the video view then shows. (Playing it needs the texture
            // view's GL surface, which Robolectric has no EGL for.)
            CustomVideoWidgetView widget = (CustomVideoWidgetView) HomeTouch.placeWidget(launcher, "Video");
            await(() -> widget.videoTextureView.getVisibility() == View.VISIBLE);
            assertTrue(clip.isFile());
            // After the default download the widget's stored name is "default".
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

            // The finished download leaves exactly one local video under "beach".
            assertEquals(1, VideoResourceManager.getLocalVideos(launcher, "beach").size());

            // Picking the downloaded video gives it to the widget and closes the sheet.
            grid[0].getChildAt(0).performClick();
            assertEquals("beach", WidgetPreviewHelper.getWidgetName(widget.widgetId, launcher));
            // A sheet whose dialog is gone or hidden both count as closed.
            assertTrue(sheet.getDialog() == null || !sheet.getDialog().isShowing());
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }

    /** Places the video widget and waits till the default video's download has ended. */
    private static CustomVideoWidgetView placeVideoWidgetAndWaitForItsDownload(Launcher launcher) throws Exception {
        CustomVideoWidgetView widget = (CustomVideoWidgetView) HomeTouch.placeWidget(launcher, "Video");
        // Waits at most 50 × 20 ms (about 1 s) for the pending request map to empty; unlike await
        // it asserts nothing, so it also serves tests whose download fails.
        for (int i = 0; i < 50 && com.lib.request.Request.requestMap.size() > 0; i++) {
            Thread.sleep(20);
        }
        // The extra 100 ms and one idle of the main looper let results posted after the request
        // leaves the map run before the caller checks.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        return widget;
    }

    @Test
    public void aCutOffDefaultZipLeavesTheDefaultImageAndCountsNoVideo() throws Exception {
        byte[] whole = zipOf("clip.mp4");
        // Only the first 40 bytes of the archive are served, so the download ends with a cut-off
        // zip.
        HttpServer server = serve(Arrays.copyOf(whole, 40));
        try {
            Launcher launcher = launchServedBy(server);
            CustomVideoWidgetView widget = placeVideoWidgetAndWaitForItsDownload(launcher);
            assertEquals(View.VISIBLE, widget.findViewById(R.id.default_image_view).getVisibility());
            assertEquals("", WidgetPreviewHelper.getWidgetName(widget.widgetId, launcher));
            assertFalse(VideoResourceManager.isVideoDownloaded(launcher, "default"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aFailedDefaultDownloadLeavesTheDefaultImageTillAPickedVideoShowsAtOnceAndASecondPickPlaysThatOne()
            throws Exception {
        // A null default zip makes the server answer 404 for default.zip, while "beach" and "city"
        // stay downloadable as rows 0 and 1.
        HttpServer server = serve(null, "beach", "city");
        try {
            Launcher launcher = launchServedBy(server);
            CustomVideoWidgetView widget = placeVideoWidgetAndWaitForItsDownload(launcher);
            assertEquals(View.VISIBLE, widget.findViewById(R.id.default_image_view).getVisibility());
            assertTrue(((android.widget.ImageView) widget.findViewById(R.id.default_image_view)).getDrawable() != null);
            assertEquals(View.GONE, widget.videoTextureView.getVisibility());
            assertTrue(VideoResourceManager.getLocalVideos(launcher, "default").isEmpty());
            assertEquals("", WidgetPreviewHelper.getWidgetName(widget.widgetId, launcher));

            // A picked video's view shows at once, with that video to play when its surface comes.
            pickVideo(launcher, widget, 0);
            assertEquals(View.VISIBLE, widget.videoTextureView.getVisibility());
            // The field is private, so it is read by reflection; the path ends in the video's name
            // folder and the name.mp4 entry that zipOf put in its archive.
            assertTrue(((String) ReflectionHelpers.getField(widget, "pendingVideoPath")).endsWith("/beach/beach.mp4"));
            pickVideo(launcher, widget, 1);
            // A second pick replaces the pending path with the newly picked video's.
            assertTrue(((String) ReflectionHelpers.getField(widget, "pendingVideoPath")).endsWith("/city/city.mp4"));
        } finally {
            server.stop(0);
        }
    }
}
