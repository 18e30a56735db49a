package unnamed;

import android.view.ViewGroup;

/** The size of an extended floating action button in one of its states. */
public interface FabSize {
    int getWidth();

    int getHeight();

    int getPaddingStart();

    int getPaddingEnd();

    ViewGroup.LayoutParams getLayoutParams();
}
