/*
 * Checks the wallpaper-change widget end to end under Robolectric. A local HTTP server serves a
 * 2×2 red PNG, and a config file points the widget's wallpaper list at it. A tap on the placed
 * widget must download the image, hand it to the shadowed wallpaper manager and keep the spinner
 * running until the wallpaper-changed broadcast arrives. A second tap after the server is stopped
 * must fail, stop the spinner through the failure path and set no bitmap. awaitLoad polls the
 * static WallpaperManagerShadow.bitmap and the widget's animating flag, so the shadow is reset
 * before each tap.
 */
package launcher.pie.launcher.wallpaperchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import launcher.pie.launcher.HomeTouch;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.R;
import launcher.pie.launcher.Start;
import launcher.pie.launcher.WallpaperManagerShadow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.ThemeProvider;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperManagerShadow.class)
public class WallpaperChangeWidgetTest {

    /** Waits for the load on its worker until the wallpaper is set or the spinner is told to stop. */
    private static void awaitLoad(WallpaperChangeWidget widget) throws InterruptedException {
        // Bounded at 300 passes of 10 ms, about three seconds. It ends early once a bitmap arrives
        // or the spinner flag clears, and otherwise returns silently so the caller's assertions
        // report the outcome.
        for (int i = 0; i < 300 && WallpaperManagerShadow.bitmap == null && WallpaperChangeWidget.isAnimating(widget); i++) {
            Thread.sleep(10);
            // Idling the main looper runs whatever the worker posted back, such as the wallpaper
            // set or the spinner stop.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aTapOnThePlacedWidgetLoadsTheNextWallpaperAndTheSpinnerStopsOnTheChangeOrOnTheFailureBroadcast() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(new int[]{Color.RED, Color.RED, Color.RED, Color.RED}, 2, 2, Bitmap.Config.ARGB_8888)
                .compress(Bitmap.CompressFormat.PNG, 100, png);
        // Port 0 lets the system pick a free port, which is read back below to build the config
        // URL; a backlog of 0 takes the default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/w.png", exchange -> {
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        // The config is written before the launcher starts, with a single wallpaper entry whose
        // URL is this server's /w.png.
        File config = new File(ThemeProvider.configDir(), "wallpaper_cfg.json");
        config.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(config)) {
            out.write(("{\"wallpapers\":[{\"wallpaper_url\":\"http://127.0.0.1:" + server.getAddress().getPort()
                    + "/w.png\"}]}").getBytes(StandardCharsets.UTF_8));
        }
        // Clearing the shadow makes awaitLoad's null check mean a bitmap set by this tap.
        WallpaperManagerShadow.reset();
        Launcher launcher = (Launcher) Start.launch("", "");
        WallpaperChangeWidget widget = (WallpaperChangeWidget) HomeTouch.placeWidget(launcher, "Change wallpaper");
        View button = widget.findViewById(R.id.wallpaper_icon_layout);

        try {
            button.performClick();
            awaitLoad(widget);
            // Red at (0,0) shows that the served PNG was decoded and passed on as the wallpaper.
            assertEquals(Color.RED, WallpaperManagerShadow.bitmap.getPixel(0, 0));
            // A successful set alone does not stop the spinner; it keeps turning until the
            // broadcast below.
            assertTrue(WallpaperChangeWidget.isAnimating(widget));
            launcher.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED)); // as the system does after the set
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(WallpaperChangeWidget.isAnimating(widget));
        } finally {
            // Stopping in finally frees the port even when an assertion fails, and leaves the next
            // tap with nothing to connect to.
            server.stop(0);
        }
        // Robolectric ends an endless animator at once, so the turn at which the spinner sees the
        // flag never comes: its stop is played here.
        widget.stopAnimation();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(View.INVISIBLE, WallpaperChangeWidget.getIconAnimaView(widget).getVisibility());

        // The next tap, with the server gone: the load fails and its broadcast stops the spinner.
        WallpaperManagerShadow.reset();
        button.performClick();
        assertTrue(WallpaperChangeWidget.isAnimating(widget));
        awaitLoad(widget);
        assertFalse(WallpaperChangeWidget.isAnimating(widget));
        assertNull(WallpaperManagerShadow.bitmap);
    }
}
