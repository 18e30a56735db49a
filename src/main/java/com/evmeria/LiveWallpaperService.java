package com.evmeria;

import android.graphics.Canvas;
import android.graphics.Color;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/**
 * The 3D store's live wallpaper. Stand-in: there is no 3D scene renderer, so the engine fills the
 * screen with one colour.
 */
public class LiveWallpaperService extends WallpaperService {
    @Override
    public Engine onCreateEngine() {
        return new PlainEngine();
    }

    /** Draws the wallpaper whenever its surface changes. */
    private final class PlainEngine extends Engine {
        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            Canvas canvas = holder.lockCanvas();
            if (canvas != null) {
                try {
                    canvas.drawColor(Color.rgb(0x20, 0x30, 0x48));
                } finally {
                    holder.unlockCanvasAndPost(canvas);
                }
            }
        }
    }
}
