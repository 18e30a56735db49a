/*
 * Draws each frame of the bezier clock: the saved picture through drawCover (or a dark fill), the
 * current hour and minute centred, and a curve whose two control points move in opposite
 * directions with the seconds. reload loads the picture from the path saved under
 * "bezier_clock_live_wallpaper_path". drawFrame reads the clock itself and does not use
 * timeMillis.
 */
package com.welrovan.theme.store.livewallpaper.bezierclock;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.Calendar;

import unnamed.CanvasWallpaperService;

/**
 * The bezier clock live wallpaper: the time (hours:minutes) over the chosen clock's picture, with
 * a curve under it that swings with the seconds.
 */
public class BezierWallpaperService extends CanvasWallpaperService {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint curvePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap picture;

    @Override
    protected void reload() {
        picture = loadPicture(savedValue("bezier_clock_live_wallpaper_path"));
    }

    @Override
    protected void drawFrame(Canvas canvas, int width, int height, long timeMillis) {
        if (picture != null) {
            drawCover(canvas, picture, width, height);
        } else {
            canvas.drawColor(Color.rgb(20, 24, 40));
        }
        Calendar now = Calendar.getInstance();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(width / 4f);
        // HOUR_OF_DAY gives 0–23, so 9:05 pm shows "21:05". The text baseline sits at the vertical
        // centre, so the digits rise above it.
        String time = String.format("%02d:%02d", now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
        canvas.drawText(time, width / 2f, height / 2f, textPaint);
        // The curve's control point swings from side to side once a minute.
        float swing = (float) Math.sin((now.get(Calendar.SECOND) * 1000 + now.get(Calendar.MILLISECOND)) * 2 * Math.PI / 60000.0);
        // The curve's baseline is an eighth of the width below the centre, under the text.
        float y = height / 2f + width / 8f;
        Path curve = new Path();
        curve.moveTo(width * 0.15f, y);
        // Example: at 15 s swing is sin(π/2) = 1, so the first control point sits at 0.8 of the
        // width above the line and the second at 0.2 below it; at 45 s they trade sides.
        curve.cubicTo(width * (0.5f + 0.3f * swing), y - width / 6f, width * (0.5f - 0.3f * swing), y + width / 6f, width * 0.85f, y);
        curvePaint.setColor(Color.WHITE);
        curvePaint.setStyle(Paint.Style.STROKE);
        // The stroke scales with the surface: 720 px wide gives 6 px.
        curvePaint.setStrokeWidth(width / 120f);
        canvas.drawPath(curve, curvePaint);
    }
}
