package launcher.pie.launcher.liveEffect;

/**
 * The leaves group: its effect is the one chosen among LiveEffectItemHelper.getLeavesItems().
 */
public final class LeavesItem extends LiveEffectItem {

    public LeavesItem(int imageID, int textID, String name) {
        super(imageID, textID, name);
    }
}
