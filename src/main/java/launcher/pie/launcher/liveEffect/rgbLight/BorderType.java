/*
 * Pairs a preview image resource with the border type value it selects.
 */
package launcher.pie.launcher.liveEffect.rgbLight;

public final class BorderType {
    public final int borderType;
    public final int resourcesId;

    public BorderType(int resourcesId, int borderType) {
        this.resourcesId = resourcesId;
        this.borderType = borderType;
    }
}
