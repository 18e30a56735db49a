package launcher.pie.launcher;

/**
 * The state of one drag: the item, where it came from, and the touch point in the drag layer.
 */
public class DropTarget$DragObject {
    public int x = -1;
    public int y = -1;
    /** Set once the item has been released, before the target's onDragExit and onDrop. */
    public boolean dragComplete = false;
    public ItemInfo dragInfo = null;
    public DragSource dragSource = null;
    public boolean deferDragViewCleanupPostAnimation = true;

    /** The point the item is dropped at, in the drag layer: the touch point. */
    public final float[] getVisualCenter(float[] loc) {
        float[] res = loc == null ? new float[2] : loc;
        res[0] = x;
        res[1] = y;
        return res;
    }
}
