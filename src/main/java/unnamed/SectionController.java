package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.android.wallpaper.picker.SectionView;

/**
 * A section of the customization picker: whether it shows, the view it makes (createView and
 * createSectionView are one step under two names: a section writes either one), its saved
 * state, and its lifecycle.
 */
public interface SectionController {
    default boolean isAvailable(Context context) {
        return true;
    }

    default SectionView createView(Context context) {
        return createSectionView(context);
    }

    default SectionView createSectionView(Context context) {
        return createView(context);
    }

    default void onSaveInstanceState(Bundle outState) {
    }

    default void release() {
    }

    default void applyPendingArgs() {
    }

    default void onAttach() {
    }

    default void onDetach() {
    }

    default void onResume() {
    }

    default void onPause() {
    }
}
