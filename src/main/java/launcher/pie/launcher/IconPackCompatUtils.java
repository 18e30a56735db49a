/*
 * Copies a custom color option into an existing ColorInfo in place, mapping the gradient type name
 * to a numeric code and replacing its hex color list.
 */
package launcher.pie.launcher;

import com.android.customization.model.color.ColorCustomOption;
import com.galnerel.edit.studio.bean.ColorInfo;

import java.util.Arrays;

public abstract class IconPackCompatUtils {
    public static void transformToColorInfo(ColorInfo colorInfo, ColorCustomOption.ColorCustomInfo customColor) {

        // 0 = solid, 1 = linear, 2 = radial, 3 = sweep
        final int type;

        switch (customColor.getType()) {
            case "line_gradient":
                type = 1;
                break;
            case "radial_gradient":
                type = 2;
                break;
            case "sweep_gradient":
                type = 3;
                break;
            // Any type name not listed above is stored as solid (0).
            default:
                type = 0;
                break;
        }

        colorInfo.setType(type);
        colorInfo.setAngle(customColor.getAngle());
        colorInfo.setOffsetX(customColor.getXOffset());
        colorInfo.setOffsetY(customColor.getYOffset());
        colorInfo.setStartPoints(customColor.getPositions());
        // Clearing first makes the hex list exactly the option's colors, in array order, instead
        // of appending them to what was there.
        colorInfo.getHexCode().clear();
        colorInfo.getHexCode().addAll(Arrays.asList(customColor.getColorHex()));
    }
}
