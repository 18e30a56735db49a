/*
 * Draws three translucent waves over the picture saved under pathKey() (or a dark fill). reload
 * reads the key through pathKey and drawFrame gets the colour through waveColor, so subclasses
 * change only those two methods. Each wave is a filled sine path closed along the bottom edge.
 */
package com.welrovan.theme.store.livewallpaper.wavez;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import unnamed.CanvasWallpaperService;

/**
 * The first wave live wallpaper: three translucent waves rolling across the chosen wallpaper's
 * picture; the other two wave wallpapers differ in their saved choice and colour.
 */
public class XperiaZ01WallpaperServices extends CanvasWallpaperService {
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap picture;

    /** The key of the saved choice. */
    protected String pathKey() {
        return "xperiaz01_wallpaper_path";
    }

    /** The waves' colour. */
    protected int waveColor() {
        return Color.rgb(33, 150, 243);
    }

    @Override
    protected void reload() {
        picture = loadPicture(savedValue(pathKey()));
    }

    @Override
    protected void drawFrame(Canvas canvas, int width, int height, long timeMillis) {
        if (picture != null) {
            drawCover(canvas, picture, width, height);
        } else {
            canvas.drawColor(Color.rgb(15, 20, 35));
        }
        float seconds = timeMillis / 1000f;
        int color = waveColor();
        for (int i = 0; i < 3; i++) {
            // Bases sit at 55%, 65% and 75% of the height, with amplitude 3% of it. Each lower
            // wave moves faster (0.6, 0.9, 1.2 radians per second) and starts 1 radian further on.
            float base = height * (0.55f + 0.1f * i);
            float amplitude = height * 0.03f;
            double phase = seconds * (0.6 + 0.3 * i) + i;
            Path wave = new Path();
            wave.moveTo(0, height);
            for (int x = 0; x <= width; x += 8) {
                // One full sine period spans the width, sampled every 8 px.
                wave.lineTo(x, base + amplitude * (float) Math.sin(x * 2 * Math.PI / width + phase));
            }
            // Closing to the bottom-right corner and back to the start at the bottom left gives a
            // filled area under the wave.
            wave.lineTo(width, height);
            wave.close();
            // Only the colour's red, green and blue are kept; alpha is fixed at 70 of 255.
            wavePaint.setColor(Color.argb(70, Color.red(color), Color.green(color), Color.blue(color)));
            canvas.drawPath(wave, wavePaint);
        }
    }
}
