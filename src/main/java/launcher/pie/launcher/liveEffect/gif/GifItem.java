/*
 * Describes a frame-animation live effect for GifDrawHelper in one of two forms. The no-argument
 * constructor names one animated GIF resource, drawn once with no vertical offset. The other
 * constructor takes parallel arrays of frame drawables and frame times in milliseconds, drawn
 * twice with a vertical offset of 6. GifDrawHelper checks isGifResources to choose which getters
 * to read, and the fields of the other form stay unset.
 */
package launcher.pie.launcher.liveEffect.gif;

import launcher.pie.launcher.R;
import launcher.pie.launcher.liveEffect.LiveEffectItem;

import unnamed.ErrorLogger;
import unnamed.StringUtils;

public final class GifItem extends LiveEffectItem {

    private int[] resourceIDs;
    private int[] frameTimes;
    private int gifResourceId;

    private final boolean isGifResources;
    private final int count;
    private final int offsetY;

    public final int[] getResourceIDs() {
        return this.resourceIDs;
    }

    public final int[] getFrameTimes() {
        return this.frameTimes;
    }

    public final int getCount() {
        return this.count;
    }

    public final int getGifResourceId() {
        return this.gifResourceId;
    }

    public final boolean isGifResources() {
        return this.isGifResources;
    }

    public final int getOffsetY() {
        return this.offsetY;
    }

    public GifItem() {
        super(R.drawable.ic_kitten, R.string.live_effect_kitten, "gif_kitten");
        this.gifResourceId = R.drawable.kitten;
        this.isGifResources = true;
        this.count = 1;
        this.offsetY = 0;
        setFrame(20);
    }

    public GifItem(final int[] resourceIDs, final int[] frameTimes) {
        super(R.drawable.ic_spray, R.string.live_effect_spray, "gif_water");
        this.isGifResources = false;
        // Each frame needs a time, so unequal lengths are logged and then rejected with the
        // NullPointerException that throw null raises.
        if (resourceIDs.length != frameTimes.length) {
            StringBuilder log = new StringBuilder("error (resourceIDs.length = ").append(resourceIDs.length)
                    .append(") !=  (frameTimes.length = ");
            ErrorLogger.log(StringUtils.appendToString(frameTimes.length, ")", log));
            throw null;
        }
        this.resourceIDs = resourceIDs;
        this.frameTimes = frameTimes;
        this.count = 2;
        this.offsetY = 6;
        setFrame(20);
    }
}
