package launcher.pie.launcher;

import launcher.pie.launcher.util.IntSet;

/**
 * Something that lays items out on workspace screens. The extra empty screens (the one kept at
 * the end while dragging, and its second) never hold items.
 */
public interface WorkspaceLayoutManager {
    int EXTRA_EMPTY_SCREEN_ID = -201;
    int EXTRA_EMPTY_SCREEN_SECOND_ID = -200;
    IntSet EXTRA_EMPTY_SCREEN_IDS = IntSet.wrap(EXTRA_EMPTY_SCREEN_ID, EXTRA_EMPTY_SCREEN_SECOND_ID);
}
