package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** Works out where a view slides to when it leaves its parent. */
public interface SlideCalculator {
    float getGoneX(ViewGroup group, View view);
}
