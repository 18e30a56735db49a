/*
 * Draws 60 dots rising from the bottom edge to the top over the picture saved under
 * "particle_wallpaper_path" (or a dark fill). The constructor gives each dot a fixed column,
 * phase, speed and size. drawFrame places each dot from timeMillis alone, so the motion keeps no
 * per-frame state.
 */
package com.welrovan.theme.store.livewallpaper.particle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

import unnamed.CanvasWallpaperService;

/** The particle live wallpaper: glowing dots rising over the chosen wallpaper's picture. */
public class ParticleWallpaperServices extends CanvasWallpaperService {
    private static final int COUNT = 60;
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Each dot's x (fraction of the width), phase, speed (heights per second) and size. */
    private final float[][] dots = new float[COUNT][4];
    private Bitmap picture;

    public ParticleWallpaperServices() {
        // A fixed seed gives the same dot layout every time the service is created.
        Random random = new Random(7);
        for (float[] dot : dots) {
            dot[0] = random.nextFloat();
            dot[1] = random.nextFloat();
            dot[2] = 0.03f + random.nextFloat() * 0.07f;
            dot[3] = 2f + random.nextFloat() * 6f;
        }
    }

    @Override
    protected void reload() {
        picture = loadPicture(savedValue("particle_wallpaper_path"));
    }

    @Override
    protected void drawFrame(Canvas canvas, int width, int height, long timeMillis) {
        if (picture != null) {
            drawCover(canvas, picture, width, height);
        } else {
            canvas.drawColor(Color.rgb(10, 10, 30));
        }
        float seconds = timeMillis / 1000f;
        for (float[] dot : dots) {
            // Speed runs 0.03–0.1 heights per second, so one trip takes 10 to about 33 seconds.
            // Progress 0 is the bottom edge.
            float progress = (dot[1] + seconds * dot[2]) % 1f;
            float y = height * (1f - progress);
            // Alpha falls from 255 at the bottom to 55 near the top.
            dotPaint.setColor(Color.argb((int) (200 * (1f - progress)) + 55, 255, 255, 220));
            // Sizes 2–8 are scaled by width/720, so a 1440 px wide surface doubles them.
            canvas.drawCircle(dot[0] * width, y, dot[3] * width / 720f, dotPaint);
        }
    }
}
