/*
 * Draws the hypnotic clock: the picture saved under "hypnotic_clock_wallpaper_path" (via
 * drawCover) or black, then three concentric rings for hours, minutes and seconds. drawFrame turns
 * the current time into fractions that carry the smaller units, so each arc moves smoothly.
 * drawRing paints a faint full circle with the coloured arc over it.
 */
package com.welrovan.theme.store.livewallpaper.hypnoclock;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.Calendar;

import unnamed.CanvasWallpaperService;

/**
 * The hypnotic clock live wallpaper: three rings over the chosen clock's picture whose arcs show
 * the hour, minute and second.
 */
public class Clock2WallpaperService extends CanvasWallpaperService {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap picture;

    @Override
    protected void reload() {
        picture = loadPicture(savedValue("hypnotic_clock_wallpaper_path"));
    }

    @Override
    protected void drawFrame(Canvas canvas, int width, int height, long timeMillis) {
        if (picture != null) {
            drawCover(canvas, picture, width, height);
        } else {
            canvas.drawColor(Color.BLACK);
        }
        Calendar now = Calendar.getInstance();
        float seconds = now.get(Calendar.SECOND) + now.get(Calendar.MILLISECOND) / 1000f;
        float minutes = now.get(Calendar.MINUTE) + seconds / 60f;
        // HOUR is 0–11, so at 3:30:00 hours is 3.5 and the outer arc sweeps 3.5/12 of 360, which
        // is 105 degrees.
        float hours = now.get(Calendar.HOUR) + minutes / 60f;
        // The outer ring fits within 40% of the shorter side; the other two are 75% and 50% of it
        // and share one stroke width.
        float radius = Math.min(width, height) * 0.4f;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(radius / 10f);
        drawRing(canvas, width, height, radius, hours / 12f, Color.rgb(255, 87, 34));
        drawRing(canvas, width, height, radius * 0.75f, minutes / 60f, Color.rgb(255, 193, 7));
        drawRing(canvas, width, height, radius * 0.5f, seconds / 60f, Color.rgb(3, 169, 244));
    }

    private void drawRing(Canvas canvas, int width, int height, float radius, float fraction, int color) {
        RectF bounds = new RectF(width / 2f - radius, height / 2f - radius, width / 2f + radius, height / 2f + radius);
        ringPaint.setColor(Color.argb(60, 255, 255, 255));
        canvas.drawOval(bounds, ringPaint);
        ringPaint.setColor(color);
        // -90 starts the arc at the top, and a positive sweep runs clockwise like a clock hand.
        canvas.drawArc(bounds, -90f, fraction * 360f, false, ringPaint);
    }
}
