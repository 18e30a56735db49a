/*
 * Orders items by rank, then by row (cellY), then by column (cellX), all ascending.
 */
package launcher.pie.launcher.folder;

import java.util.Comparator;

import launcher.pie.launcher.ItemInfo;

final class Folder$20 implements Comparator {
    @Override
    public final int compare(Object obj1, Object obj2) {
        ItemInfo info1 = (ItemInfo)obj1;
        ItemInfo info2 = (ItemInfo)obj2;
        
        if (info1.rank != info2.rank) {
            // Differences give the sign; e.g. rank 2 against rank 5 gives -3, so the first item
            // sorts earlier.
            return info1.rank - info2.rank;
        }
        
        if (info1.cellY != info2.cellY) {
            return info1.cellY - info2.cellY;
        } else {
            // Only reached when rank and row both tie.
            return info1.cellX - info2.cellX;
        }
        
    }

    public Folder$20() { }
}
