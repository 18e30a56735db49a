package unnamed;

import android.view.ViewGroup;

/** The size of a floating action button in one of its states. */
public interface ButtonSize {
    int getButtonPadding();
    ViewGroup.LayoutParams createLayoutParams();
    int getHeight();
    int getWidth();
    int getCollapsedPadding2();
}
