package com.welrovan.theme.store.livewallpaper.space;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.io.File;
import java.util.Random;

import unnamed.CanvasWallpaperService;

/**
 * The space live wallpaper: stars flying out from the centre over the chosen space wallpaper's
 * picture (its folder in the store's LiveWallpaper folder, by the saved name).
 */
public class SpaceWallpaperServices extends CanvasWallpaperService {
    private static final int COUNT = 120;
    private final Paint starPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Each star's direction (radians), phase and speed (trips per second). */
    private final float[][] stars = new float[COUNT][3];
    private Bitmap picture;

    public SpaceWallpaperServices() {
        Random random = new Random(11);
        for (float[] star : stars) {
            star[0] = (float) (random.nextFloat() * 2 * Math.PI);
            star[1] = random.nextFloat();
            star[2] = 0.1f + random.nextFloat() * 0.3f;
        }
    }

    @Override
    protected void reload() {
        String name = savedValue("space_wallpaper_name");
        picture = name.isEmpty() ? null : loadPicture(".ThemePlay/wallpaper/LiveWallpaper" + File.separator + name);
    }

    @Override
    protected void drawFrame(Canvas canvas, int width, int height, long timeMillis) {
        if (picture != null) {
            drawCover(canvas, picture, width, height);
        } else {
            canvas.drawColor(Color.BLACK);
        }
        float seconds = timeMillis / 1000f;
        float reach = (float) Math.hypot(width, height) / 2f;
        for (float[] star : stars) {
            float progress = (star[1] + seconds * star[2]) % 1f;
            // Stars speed up and grow as they come nearer.
            float distance = progress * progress * reach;
            starPaint.setColor(Color.argb((int) (255 * progress), 255, 255, 255));
            canvas.drawCircle(width / 2f + (float) Math.cos(star[0]) * distance,
                    height / 2f + (float) Math.sin(star[0]) * distance, 1f + progress * width / 300f, starPaint);
        }
    }
}
