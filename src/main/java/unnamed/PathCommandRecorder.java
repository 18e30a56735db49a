/*
 * Turns path commands into an android.graphics.Path. The constructor has the given PathData replay
 * its commands into this recorder, and each call appends the matching segment. lastX and lastY
 * track the current point, which arcTo uses as the arc's start. startX and startY keep the last
 * moveTo point for close.
 */
package unnamed;

import android.graphics.Path;

public final class PathCommandRecorder implements PathCommandSink {
    public final Path path = new Path();
    public float lastX;
    public float lastY;
    private float startX;
    private float startY;

    public PathCommandRecorder(PathData pathData) {
        if (pathData != null) {
            // A null PathData leaves the path empty.
            pathData.enumerate(this);
        }
    }

    @Override
    public final void quadTo(float x1, float y1, float x2, float y2) {
        this.path.quadTo(x1, y1, x2, y2);
        this.lastX = x2;
        this.lastY = y2;
    }

    @Override
    public final void moveTo(float x, float y) {
        this.path.moveTo(x, y);
        this.lastX = x;
        this.lastY = y;
        this.startX = x;
        this.startY = y;
    }

    @Override
    public final void cubicTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        this.path.cubicTo(x1, y1, x2, y2, x3, y3);
        this.lastX = x3;
        this.lastY = y3;
    }

    /**
     * Moves lastX/lastY back to the start of the subpath.
     */
    @Override
    public final void close() {
        this.path.close();
        this.lastX = this.startX;
        this.lastY = this.startY;
    }

    @Override
    public final void arcTo(float radiusX, float radiusY, float theta, boolean isMoreThanHalf, boolean isPositiveArc, float x, float y) {
        // Passes this recorder as the sink, so the helper can emit the arc's segments through the
        // methods above. Afterwards the current point is set to the arc's end.
        DrawState.addArc(this.lastX, this.lastY, radiusX, radiusY, theta, isMoreThanHalf, isPositiveArc, x, y, this);
        this.lastX = x;
        this.lastY = y;
    }

    @Override
    public final void lineTo(float x, float y) {
        this.path.lineTo(x, y);
        this.lastX = x;
        this.lastY = y;
    }
}
