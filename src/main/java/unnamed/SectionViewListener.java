package unnamed;

import android.content.Context;

/** Told when a picker section's view becomes active (selected) or inactive. */
public interface SectionViewListener {
    void onViewActivated(Context context, boolean viewActivated);
}
