/*
 * Builds an icon outline as an Android Path inside a 100 by 100 box from four per-corner configs,
 * plus a string form of the same configs. getPath traces the outline clockwise from the top-left.
 * It joins straight edges with corners drawn as a cubic for SQUIRCLE, a quarter arc for ROUND or a
 * straight cut for CROP, picked through the CornerTypeUtil tables. Each corner's strength sets how
 * far from the box corner its edges stop.
 */
package launcher.pie.launcher.icon;

import android.graphics.Path;

import launcher.pie.launcher.color.LauncherHelper;

public final class CornerCustomShapePath implements CustomShapePath {

    private static final CornerCustomShapePath$Companion sCompanion = new CornerCustomShapePath$Companion();
    private final CornerConfig topLeft;
    private final CornerConfig topRight;
    private final CornerConfig bottomLeft;
    private final CornerConfig bottomRight;

    @Override
    public final String toString() {
        return "";
    }

    public CornerCustomShapePath(
        final CornerConfig topLeftAndBottomRight,
        final CornerConfig topRightAndBottomLeft,
        final int flags) {
        // Bit 8 of the flags makes the bottom-right corner reuse the first config.
        final int useFirstForBottomRight = flags & 8;
        // Only bit 8 of flags is read; other bits have no effect.
        CornerConfig bottomRightConfig = topRightAndBottomLeft;
        if (useFirstForBottomRight != 0) {
            bottomRightConfig = topLeftAndBottomRight;
        }

        // With flags 0 the corners are A, B, B, B for top-left, top-right, bottom-left and
        // bottom-right; with flags 8 bottom-right becomes A, so opposite corners pair up.
        this.topLeft = topLeftAndBottomRight;
        this.topRight = topRightAndBottomLeft;
        this.bottomLeft = topRightAndBottomLeft;
        this.bottomRight = bottomRightConfig;
    }

    @Override
    public final String asPathString() {
        // Corners are written in top-left, top-right, bottom-left, bottom-right order, unlike the
        // clockwise drawing order in getPath.
        return "SHAPE:" +
            "{" + LauncherHelper.flattenToString(topLeft) + "}:" +
            "{" + LauncherHelper.flattenToString(topRight) + "}:" +
            "{" + LauncherHelper.flattenToString(bottomLeft) + "}:" +
            "{" + LauncherHelper.flattenToString(bottomRight) + "}";
    }

    @Override
    public final Path getPath() {
        int topLeftStrength = this.topLeft.getStrength();
        float topLeftStrengthF = topLeftStrength * 1.0F;
        int topRightStrength = this.topRight.getStrength();
        float topRightStrengthF = topRightStrength * 1.0F;
        int bottomLeftStrength = this.bottomLeft.getStrength();
        float bottomLeftStrengthF = bottomLeftStrength * 1.0F;
        int bottomRightStrength = this.bottomRight.getStrength();
        float bottomRightStrengthF = bottomRightStrength * 1.0F;
        Path res = new Path();
        res.reset();
        // Starts on the left edge at the top-left strength, so the first corner curves up to the
        // top edge.
        res.moveTo(0.0F, topLeftStrengthF);
        switch (CornerTypeUtil.topLeftCornerIndex[this.topLeft.getCornerType().ordinal()]) {
            case 1:
                // Control points sit at a fifth of the strength: strength 30 gives a cubic from
                // (0, 30) pulled toward (0, 6) and (6, 0), ending at (30, 0).
                float control = topLeftStrengthF * 0.2F;
                res.cubicTo(0.0F, control, control, 0.0F, topLeftStrengthF, 0.0F);
                break;
            case 2:
                float diameter = topLeftStrengthF * 2.0F;
                // An oval twice the strength wide, swept 90 degrees from its left side, is a
                // quarter circle whose radius equals the strength; forceMoveTo false joins it to
                // the current point.
                res.arcTo(0.0F, 0.0F, diameter, diameter, -180.0F, 90.0F, false);
                break;
            case 3:
                // Crop cuts the corner with one straight diagonal.
                res.lineTo(topLeftStrengthF, 0.0F);
        }

        // If the two strengths on one edge add up to more than 100, this line runs backwards and
        // the outline crosses itself.
        res.lineTo(100.0F - topRightStrengthF, 0.0F);
        switch (CornerTypeUtil.topRightCornerIndex[this.topRight.getCornerType().ordinal()]) {
            case 1:
                float control = topRightStrengthF * 0.2F;
                res.cubicTo(100.0F - control, 0.0F, 100.0F, control, 100.0F, topRightStrengthF);
                break;
            case 2:
                float diameter = topRightStrengthF * 2.0F;
                res.arcTo(100.0F - diameter, 0.0F, 100.0F, diameter, -90.0F, 90.0F, false);
                break;
            case 3:
                res.lineTo(100.0F, topRightStrengthF);
        }

        res.lineTo(100.0F, 100.0F - bottomRightStrengthF);
        switch (CornerTypeUtil.bottomRightCornerIndex[this.bottomRight.getCornerType().ordinal()]) {
            case 1:
                float control = 100.0F - bottomRightStrengthF * 0.2F;
                res.cubicTo(100.0F, control, control, 100.0F, 100.0F - bottomRightStrengthF, 100.0F);
                break;
            case 2:
                // Example: strength 25 gives an oval from 50 to 100 on both axes, swept from the
                // right edge round to the bottom.
                float arcStart = 100.0F - bottomRightStrengthF * 2.0F;
                res.arcTo(arcStart, arcStart, 100.0F, 100.0F, 0.0F, 90.0F, false);
                break;
            case 3:
                res.lineTo(100.0F - bottomRightStrengthF, 100.0F);
        }

        res.lineTo(bottomLeftStrengthF, 100.0F);
        switch (CornerTypeUtil.bottomLeftCornerIndex[this.bottomLeft.getCornerType().ordinal()]) {
            case 1:
                float control = bottomLeftStrengthF * 0.2F;
                res.cubicTo(control, 100.0F, 0.0F, 100.0F - control, 0.0F, 100.0F - bottomLeftStrengthF);
                break;
            case 2:
                float diameter = bottomLeftStrengthF * 2.0F;
                res.arcTo(0.0F, 100.0F - diameter, diameter, 100.0F, 90.0F, 90.0F, false);
                break;
            case 3:
                res.lineTo(0.0F, 100.0F - bottomLeftStrengthF);
        }

        // Closing draws the left edge back up to the start point.
        res.close();
        return res;
    }
}
