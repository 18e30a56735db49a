/*
 * A live effect entry that also carries the drawable ids FootPrint loads as foot bitmaps: one id
 * for both feet, or left then right.
 */
package launcher.pie.launcher.liveEffect.footprint;

import launcher.pie.launcher.liveEffect.LiveEffectItem;

public final class FootPrintItem extends LiveEffectItem {

    private final int[] resourcesID;

    public final int[] getResourcesID() {
        return this.resourcesID;
    }

    public FootPrintItem(final int icon, final int name, final String className, final int[] resourcesID) {
        super(icon, name, className);
        this.resourcesID = resourcesID;
    }
}
