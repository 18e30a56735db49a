/*
 * Fills the whole surface each frame with a diagonal gradient from top-left to bottom-right. Both
 * ends take their hue from timeMillis, and the end colour stays 90 degrees ahead and darker.
 */
package com.welrovan.theme.store.livewallpaper.gradient;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import unnamed.CanvasWallpaperService;

/** The gradient live wallpaper: a diagonal two-colour gradient whose hues go round once a minute. */
public class GradientWallpaperService extends CanvasWallpaperService {
    private final Paint paint = new Paint();

    @Override
    protected void drawFrame(Canvas canvas, int width, int height, long timeMillis) {
        // Example: timeMillis 75000 leaves 15000 after the modulo, giving hue 90 and an end hue of
        // 180.
        float hue = (timeMillis % 60000L) * 360f / 60000f;
        int start = Color.HSVToColor(new float[]{hue, 0.7f, 0.9f});
        int end = Color.HSVToColor(new float[]{(hue + 90f) % 360f, 0.8f, 0.6f});
        paint.setShader(new LinearGradient(0, 0, width, height, start, end, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, width, height, paint);
    }
}
