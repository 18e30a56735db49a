/*
 * Describes one selectable effect by an image resource, a label resource and a name that the
 * selection code saves and compares. The frame value starts at 40, and updates of zero or below
 * are ignored.
 */
package launcher.pie.launcher.liveEffect;

public class LiveEffectItem {
    private final int imageID;
    private final int textID;
    private final String name;
    private int frame = 40;

    public LiveEffectItem(int imageID, int textID, String name) {
        this.imageID = imageID;
        this.textID = textID;
        this.name = name;
    }

    public int getFrame() {
        return this.frame;
    }

    public final void setFrame(int frame) {
        if (frame > 0) {
            this.frame = frame;
        }
    }

    public final int getImageID() {
        return this.imageID;
    }

    public final int getTextID() {
        return this.textID;
    }

    public final String getName() {
        return this.name;
    }
}
