package unnamed;

import launcher.pie.launcher.R;

/** SeekbarContainerView's layout attributes: default, icon, max, title, value offset, type. */
public final class SeekbarStyleable {
    public static final int[] ATTRS = {
            R.attr.seekDefault, R.attr.seekIcon, R.attr.seekMax, R.attr.seekTitle, R.attr.seekValueOffset, R.attr.seekbarType,
    };

    private SeekbarStyleable() {
    }
}
