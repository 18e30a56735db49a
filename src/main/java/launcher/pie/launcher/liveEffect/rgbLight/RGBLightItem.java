/*
 * Preset for the RGB light: its colors, cycle time, border type and border width, plus the image,
 * text and name that PresetStyleAdapter shows.
 */
package launcher.pie.launcher.liveEffect.rgbLight;

import launcher.pie.launcher.liveEffect.LiveEffectItem;

public final class RGBLightItem extends LiveEffectItem {
    private final int borderType;
    private final int[] colors;
    private final int cycleTime;
    private final int borderWidth;

    public RGBLightItem(int imageId, int textId, String name, int[] colors, int cycleTime, int borderType, int borderWidth) {
        super(imageId, textId, name);
        this.colors = colors;
        this.cycleTime = cycleTime;
        this.borderType = borderType;
        this.borderWidth = borderWidth;
    }

    public int getBorderType() {
        return borderType;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    /**
     * Returns the stored array itself, so changes to it are seen by every holder of this item.
     */
    public int[] getColors() {
        return colors;
    }

    public int getCycleTime() {
        return cycleTime;
    }
}
