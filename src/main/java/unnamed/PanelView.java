/*
 * A contract for an object that draws to a Canvas, fills an Outline, takes a transform Matrix and
 * pixel bounds, and is attached to a canvas holder, clip path and measured bounds. It offers
 * start, stop, pause, resume, reset and release, along with setters and getters for color, radii,
 * elevation, mode, padding, progress and size.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Outline;

public interface PanelView {

    void applyOutline(Outline outline);

    void attach(CanvasHolder canvasHolder, ClipPath clipPath, MeasureStepList bounds);

    void clear();

    void draw(Canvas canvas);

    int getMode();

    float getScale();

    int getState();

    void invalidate();

    boolean isClipped();

    boolean isEnabled();

    boolean isRunning();

    void pause();

    void reset();

    void resume();

    void setColor(int color);

    void setCornerRadius(float radius);

    void setDuration(int duration);

    void setElevation(float elevation);

    void setEnabledFlag(boolean enable);

    void setMode(int mode);

    void setOffset(float offset);

    void setPadding(int padding);

    void setRadius(float radius);

    void setRotation(float rotation);

    void setScaleX(float scale);

    void setStrokeWidth(float width);

    void setTransform(Matrix matrix);

    void setVisible(boolean visible);

    void start();

    void stop();

    int getOrientation();

    float getProgress();

    int getWidth();

    boolean isLoading();

    int getPadding();

    int getHeight();

    void release();

    /**
     * Takes edges in left, top, right, bottom order; the meaning of the boolean result is left to
     * each implementation.
     */
    boolean setBounds(int left, int top, int right, int bottom);
}
