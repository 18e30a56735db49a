package launcher.pie.launcher.fingerslideanim;

/**
 * One finger-slide effect: its name, the preview shown in the chooser, the particle images (as
 * resources, or as file names under previewUrl when it came from the server) and the motion
 * style (1 to 8) FingerSlideAnimView moves them with.
 */
public class MagicFingerItem {
    private String name;
    private String previewUrl;
    private int imageID;
    private int[] resourcesIDs;
    private int type;
    private String[] data;

    public MagicFingerItem() {
    }

    MagicFingerItem(String name, int imageID, int type, int[] resourcesIDs) {
        this.name = name;
        this.imageID = imageID;
        this.type = type;
        this.resourcesIDs = resourcesIDs;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public int getImageID() {
        return imageID;
    }

    public int[] getResourcesIDs() {
        return resourcesIDs;
    }

    public int getType() {
        return type;
    }

    public String[] getData() {
        return data;
    }
}
