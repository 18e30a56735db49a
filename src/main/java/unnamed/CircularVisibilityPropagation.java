/*
 * Computes a transition start delay for one view from how far its centre lies from an epicenter,
 * as a share of the scene root's diagonal. A view that was not visible at the start counts as
 * appearing, is measured at its end position and gets a positive delay. Otherwise its start
 * position is used and the delay is negative, so farther views are offset more either way.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.Transition;

public final class CircularVisibilityPropagation extends TaskRunner {
    @Override
    public final long getStartDelay(ViewGroup sceneRoot, Transition transition,
                                    CapturedValues startValues, CapturedValues endValues) {
        // With neither state captured there is no position to measure, so there is no delay.
        if (startValues == null && endValues == null) {
            return 0;
        }
        int directionMultiplier = -1;
        CapturedValues positionValues = startValues;
        if (endValues != null) {
            Integer visibility = null;
            if (startValues != null) {
                visibility = (Integer) startValues.values.get("android:visibilityPropagation:visibility");
            }
            // A missing start visibility counts as GONE, so a view with only end values counts as
            // appearing.
            int visibilityValue = visibility != null ? visibility : View.GONE;
            if (visibilityValue != View.VISIBLE) {
                directionMultiplier = 1;
                positionValues = endValues;
            }
        }

        int viewCenterX = getViewCoordinate(positionValues, 0);
        int viewCenterY = getViewCoordinate(positionValues, 1);

        EpicenterProvider epicenterProvider = transition.w;
        Rect epicenter = null;
        if (epicenterProvider != null) {
            epicenter = epicenterProvider.getEpicenter();

        }
        int epicenterX, epicenterY;
        // Without an epicenter, the on-screen centre of the scene root, shifted by its
        // translation, is used.
        if (epicenter == null) {
            int[] loc = new int[2];
            sceneRoot.getLocationOnScreen(loc);
            epicenterX = loc[0] + sceneRoot.getWidth() / 2;
            epicenterX = Math.round(epicenterX + sceneRoot.getTranslationX());
            epicenterY = loc[1] + sceneRoot.getHeight() / 2;
            epicenterY = Math.round(epicenterY + sceneRoot.getTranslationY());
        } else {
            epicenterX = epicenter.centerX();
            epicenterY = epicenter.centerY();
        }

        float x = (float) epicenterX - viewCenterX;
        float y = (float) epicenterY - viewCenterY;
        float distance = (float) Math.sqrt((y * y) + (x * x));
        // Measured against the diagonal of the scene root
        float width = sceneRoot.getWidth();
        float height = sceneRoot.getHeight();
        float maxDistance = (float) Math.sqrt((height * height) + (width * width));

        // Views inside the root give a fraction from 0 to 1; a view outside it can push this above
        // 1.
        float distanceFraction = distance / maxDistance;

        long duration = transition.c;
        // A negative duration means none was set, and 300 ms is used instead.
        if (duration < 0) {
            duration = 300;
        }
        // Example: duration 300, fraction 0.5 and an appearing view give round(300 / 3 * 0.5) = 50
        // ms; a disappearing one gives -50.
        return Math.round(duration * directionMultiplier / 3.0f * distanceFraction);
    }
}
