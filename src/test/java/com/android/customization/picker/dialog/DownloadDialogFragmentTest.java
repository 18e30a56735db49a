/*
 * A Robolectric test that drives the web-wallpaper path end to end. A local HTTP server fails and
 * then serves a PNG, the store config lists its URL, the picker's online entry picks it, and
 * applying to both screens opens the download dialog. The test then checks failure, retry, the
 * finished state and closing the dialog. WallpaperManagerShadow records what was set, and stop
 * shuts the server and clears that record after the test.
 */
package com.android.customization.picker.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.wallpaper.picker.CustomizationPickerActivity;
import com.android.wallpaper.picker.PickerApplyTest;
import com.android.wallpaper.picker.SetWallpaperDialogFragment;
import com.sun.net.httpserver.HttpServer;
import com.welrovan.theme.store.StoreServer;
import com.welrovan.theme.store.WallpaperSelectActivity;
import com.welrovan.theme.store.config.WpaperConfigService;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicBoolean;

import launcher.pie.launcher.HomeTouch;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.R;
import launcher.pie.launcher.Start;
import launcher.pie.launcher.WallpaperManagerShadow;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import unnamed.DownloadState;

/**
 * Native graphics mode makes the PNG encode and the later getPixel reads work on real pixel data.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperManagerShadow.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DownloadDialogFragmentTest {
    private HttpServer server;

    @After
    public void stop() {
        server.stop(0);
        // Clears the recorded bitmap and flags so they cannot satisfy a later test's checks.
        WallpaperManagerShadow.reset();
    }

    @Test
    public void aWebWallpaperDownloadsInTheDialogWhichRetriesAFailure() throws Exception {
        // A 30x50 picture filled with magenta. Checking pixel (10, 10), which lies inside it, on
        // the wallpaper and the thumbnail proves these exact bytes were used.
        Bitmap picture = Bitmap.createBitmap(30, 50, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.MAGENTA);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        AtomicBoolean reachable = new AtomicBoolean(false);
        server = PickerApplyTest.serveResources("[]");
        server.createContext("/wall.png", exchange -> {
            // the picture can't be had at first, later it can
            if (!reachable.get()) {
                // A 500 status with length -1 sends no body, so the first download attempt fails.
                exchange.sendResponseHeaders(500, -1);
                exchange.close();
                return;
            }
            // The declared length matches the PNG bytes written below.
            exchange.sendResponseHeaders(200, png.size());
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(png.toByteArray());
            }
        });
        Launcher launcher = (Launcher) Start.launch("", "");
        CustomizationPickerActivity picker = PickerApplyTest.openPicker(launcher);
        // the picker's online entry lists the store's web wallpapers; the one tapped comes back to the picker
        try (StoreServer store = new StoreServer()) {
            // The URL uses the server's actual port, so the store's single wallpaper points at the
            // local server.
            store.serve("Wallpapers_cfg_cn.zip", StoreServer.zip("Wallpapers_cfg_cn.txt", "{\"config_version\":5,\"wallpapers\":"
                    + "[{\"wallpaper_url\":\"http://127.0.0.1:" + server.getAddress().getPort() + "/wall.png\"}]}"));
            RecyclerView recommended = picker.findViewById(R.id.internal_wallpaper_rv);
            // The online entry is added last in the recommended list, so its tap starts
            // WallpaperSelectActivity for a result.
            recommended.getChildAt(recommended.getChildCount() - 1).performClick();
            WallpaperSelectActivity online = HomeTouch.nextStartedForResult(picker);
            Intent fetch = Shadows.shadowOf(online.getApplication()).getNextStartedService();
            // Runs the config service the activity started directly on the test thread, so the
            // config is fetched before waiting.
            Robolectric.buildService(WpaperConfigService.class, fetch).create().get().onHandleIntent(fetch);
            // Waits for exactly one row, matching the one wallpaper in the config.
            StoreServer.waitFor(() -> ((ListView) online.latestView.getChildAt(0)).getChildCount() == 1);
            HomeTouch.tapItem(((ListView) online.latestView.getChildAt(0)).getChildAt(0));
            HomeTouch.returnResult(picker, online);
        }
        picker.findViewById(R.id.action_apply_theme).performClick();
        // Idling the main looper runs the pending fragment transaction, so the set-wallpaper
        // dialog can be found.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        SetWallpaperDialogFragment where = (SetWallpaperDialogFragment) picker.getSupportFragmentManager().findFragmentByTag("set_wallpaper_dialog");
        where.getDialog().getWindow().getDecorView().findViewById(R.id.set_both_wallpaper_button).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        DownloadDialogFragment dialog = (DownloadDialogFragment) picker.getSupportFragmentManager().findFragmentByTag("download_dialog");
        assertNotNull(dialog);
        assertTrue(dialog.getDialog().isShowing());
        // the dialog shows the one view the download updates
        assertTrue(dialog.binding.getRoot().isAttachedToWindow());
        // The server still answers 500, so the download must reach FAILED and offer Retry and
        // Cancel.
        PickerApplyTest.waitFor(() -> dialog.viewModel.state.getValue() == DownloadState.FAILED);
        assertEquals("Retry", dialog.binding.retryButton.getText().toString());
        assertEquals("Cancel", dialog.binding.cancelButton.getText().toString());

        // From here the server sends the PNG, so the retry can finish. The wait ends only once a
        // bitmap was set and the button reads Done.
        reachable.set(true);
        dialog.binding.retryButton.performClick();
        PickerApplyTest.waitFor(() -> WallpaperManagerShadow.bitmap != null && "Done".contentEquals(dialog.binding.retryButton.getText()));
        assertEquals(100, dialog.binding.progressBar.getProgress());
        assertEquals("100%", dialog.binding.progressText.getText().toString());
        // Both flags are expected because the both-screens button was tapped.
        assertEquals(WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK, WallpaperManagerShadow.which);
        assertEquals(Color.MAGENTA, WallpaperManagerShadow.bitmap.getPixel(10, 10));

        // the finished download's button closes the dialog
        dialog.binding.retryButton.performClick();
        // Runs the dismissal so the fragment is actually removed.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());

        // the picker opened again offers the web wallpaper first
        RecyclerView again = PickerApplyTest.openPicker(launcher).findViewById(R.id.internal_wallpaper_rv);
        ImageView first = again.getChildAt(0).findViewById(R.id.wallpaper_recommend_image);
        // Glide loads the thumbnail asynchronously, so the test waits for a BitmapDrawable before
        // reading its pixel.
        PickerApplyTest.waitFor(() -> first.getDrawable() instanceof BitmapDrawable);
        assertEquals(Color.MAGENTA, ((BitmapDrawable) first.getDrawable()).getBitmap().getPixel(10, 10));
    }
}
