/*
 * Checks the launcher's GIF widget placed from the widget sheet. Its GifDrawable plays a
 * red-then-blue animation as the paused Robolectric main looper is advanced, stops on
 * ACTION_SCREEN_OFF and resumes on ACTION_SCREEN_ON. centre samples the colour of the frame
 * currently shown.
 */
package com.weather.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;

import java.time.Duration;

import launcher.pie.launcher.HomeTouch;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import pl.droidsonroids.gif.GifDrawable;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GifViewTest {

    /**
     * setBounds scales the frame into a 16x16 bitmap, and the middle pixel at (8, 8) stands for
     * the frame's colour.
     */
    private static int centre(GifDrawable gif) {
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        gif.setBounds(0, 0, 16, 16);
        gif.draw(new Canvas(bitmap));
        return bitmap.getPixel(8, 8);
    }

    @Test
    public void theGifWidgetPlacedFromTheSheetPlaysItsGifAndPausesWhileTheScreenIsOff() throws Exception {
        Launcher launcher = (Launcher) Start.launch("", "");
        GifView view = (GifView) HomeTouch.placeWidget(launcher, "GIF");

        // Two frames of 100 ms: red, then blue.
        GifDrawable gif = (GifDrawable) view.getDrawable();
        assertTrue(gif.isRunning());
        assertEquals(0xFFE53935, centre(gif));
        // 110 ms carries playback past the first 100 ms frame, onto blue.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(110));
        assertEquals(0xFF1E88E5, centre(gif));

        launcher.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(gif.isRunning());
        // 300 ms would step through several frames if the GIF were running, so still seeing blue
        // shows playback is frozen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(0xFF1E88E5, centre(gif));

        launcher.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(gif.isRunning());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(110));
        // After resuming, 110 ms moves on one frame and wraps back to red.
        assertEquals(0xFFE53935, centre(gif));
    }
}
