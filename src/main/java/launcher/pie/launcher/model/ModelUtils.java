package launcher.pie.launcher.model;

import java.util.ArrayList;
import java.util.HashSet;

import launcher.pie.launcher.ItemInfo;
import launcher.pie.launcher.util.IntSet;

/**
 * Helpers over the model's item lists.
 */
public final class ModelUtils {
    private ModelUtils() {
    }

    /**
     * Splits the items into those on the current screens (the hotseat's, those on a current
     * workspace screen, and those inside a folder that is current) and the others.
     */
    public static void filterCurrentWorkspaceItems(IntSet currentScreenIds, ArrayList allItems,
            ArrayList currentItems, ArrayList otherItems) {
        HashSet<Long> currentContainers = new HashSet<>();
        currentContainers.add(-101L);
        ArrayList<ItemInfo> nested = new ArrayList<>();
        for (Object o : allItems) {
            ItemInfo item = (ItemInfo) o;
            if (item.container == -100L) {
                if (currentScreenIds.contains((int) item.screenId)) {
                    currentItems.add(item);
                    currentContainers.add(item.id);
                } else {
                    otherItems.add(item);
                }
            } else if (item.container == -101L) {
                currentItems.add(item);
                currentContainers.add(item.id);
            } else {
                nested.add(item);
            }
        }
        for (ItemInfo item : nested) {
            if (currentContainers.contains(item.container)) {
                currentItems.add(item);
            } else {
                otherItems.add(item);
            }
        }
    }
}
