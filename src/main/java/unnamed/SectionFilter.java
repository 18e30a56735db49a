/*
 * Tests a picker section against the fragment's current activity and keeps it only when the
 * section's isAvailable answers true for that activity.
 */
package unnamed;

import com.android.wallpaper.picker.CustomizationPickerFragment;

import java.util.function.Predicate;

/** Kind 0: keeps the picker's sections that are available in its activity. */
public final class SectionFilter implements Predicate<Object> {
    public final int kind;
    public final CustomizationPickerFragment fragment;

    public SectionFilter(int kind, CustomizationPickerFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public boolean test(Object section) {
        // The element must be a SectionController, or this cast throws.
        return ((SectionController) section).isAvailable(fragment.getActivity());
    }
}
