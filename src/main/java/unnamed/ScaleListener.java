package unnamed;

import android.view.ScaleGestureDetector;

import com.galnerel.edit.studio.MainActivity;

/** Pinch on the studio's preview: zooms the preview icon by the gesture's factor. */
public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final MainActivity activity;

    public ScaleListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        PreviewScale.scaleBy(activity, detector.getScaleFactor());
        return true;
    }
}
