/*
 * Holds the settings of one cradle effect. In preview mode it returns the picture paths and scale
 * set on it, and otherwise it reads both from launcher preferences keyed by the item's name.
 */
package launcher.pie.launcher.liveEffect.newtoncradle;

import android.content.Context;

import launcher.pie.launcher.color.LauncherHelper;
import launcher.pie.launcher.liveEffect.LiveEffectItem;

public final class NewtonCradleItem extends LiveEffectItem {
    private String[] picturePaths;
    private float scale;
    private final boolean isPreview;

    public NewtonCradleItem(int id, int resId, String name, boolean isPreview) {
        super(id, resId, name);
        this.isPreview = isPreview;
    }

    @Override
    public int getFrame() {
        return 40;
    }

    public String[] getPicturePaths(final Context context) {
        return isPreview ? picturePaths
                : LauncherHelper.getPrefPictureEffectPicturePath(context, getName());
    }

    public void setPicturePaths(final String[] picturePaths) {
        this.picturePaths = picturePaths;
    }


    public void setScale(final float scale) {
        this.scale = scale;
    }

    public float getScale(final Context context) {
        if (isPreview) {
            return scale;
        } else {
            int size = LauncherHelper.getPrefPictureEffectSize(context, getName());
            // The size preference maps 0 to 0.8, 2 to 1.2 and any other value to 1.
            return size == 0 ? 0.8f : size == 2 ? 1.2f : 1;
        }
    }
}
