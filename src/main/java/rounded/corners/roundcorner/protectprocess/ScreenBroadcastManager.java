/*
 * Collects view animation holders for scale and translation and returns them as an array; it also
 * keeps one process-wide instance built from an application context.
 */
package rounded.corners.roundcorner.protectprocess;

import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.view.View;

import java.util.ArrayList;

public final class ScreenBroadcastManager {

    private static ScreenBroadcastManager instance;

    /**
     * Holds either a list of holders or a Context, depending on which constructor ran.
     */
    private Object mContext;

    public ScreenBroadcastManager() {
        mContext = new ArrayList<>();
    }



    /**
     * One call adds two holders, so scale(1.5f) then build() yields SCALE_X and SCALE_Y both at
     * 1.5.
     */
    public final void scale(float scale) {
        ((ArrayList<PropertyValuesHolder>) mContext).add(PropertyValuesHolder.ofFloat(View.SCALE_X, scale));
        ((ArrayList<PropertyValuesHolder>) mContext).add(PropertyValuesHolder.ofFloat(View.SCALE_Y, scale));
    }

    public final void translationX(float translationX) {
        ((ArrayList<PropertyValuesHolder>) mContext).add(PropertyValuesHolder.ofFloat(View.TRANSLATION_X, translationX));
    }

    public final void translationY(float translationY) {
        ((ArrayList<PropertyValuesHolder>) mContext).add(PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, translationY));
    }

    public final PropertyValuesHolder[] build() {

        // The array keeps insertion order and is empty if nothing was added.
        return ((ArrayList<PropertyValuesHolder>) mContext).toArray(new PropertyValuesHolder[((ArrayList<PropertyValuesHolder>) mContext).size()]);
    }

    public ScreenBroadcastManager(Context mContext) {
        this.mContext = mContext;
    }

    public static void initInstance(Context context) {
        if (instance == null) {//保证这个进程只有一个实例
            // Later calls keep the first instance and ignore their context.
            instance = new ScreenBroadcastManager(context.getApplicationContext());
        }
    }



}
