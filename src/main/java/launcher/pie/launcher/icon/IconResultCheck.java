package launcher.pie.launcher.icon;

import android.graphics.Color;

import unnamed.Logger2;

/*
*   Collects edge samples of an icon bitmap and compares them against several shape profiles.
* */
public final class IconResultCheck {

    /*
    *   @param
    *   bestColor: the sampled color with the highest alpha.
    *   opaqueColor: the last sampled color with an alpha of at least 240.
    *   checkpointResults: sample positions at evenly spaced checkpoints (9).
    *   circleShape, squircleShape, roundedSquareShape, declared: edge profiles filled with
    *   the size ratios of each sample against the matching shape.
    * */

    int bestColor = Color.TRANSPARENT;
    int opaqueColor = Color.TRANSPARENT;
    /** Colours of the first and the last sample along the edge (its two ends). */
    public int topColor = Color.TRANSPARENT;
    public int bottomColor = Color.TRANSPARENT;
    /**
     * Indexed by checkpoint; each slot holds the cross-axis position of the sample found at that
     * checkpoint and stays 0 if none was seen.
     */
    public final int[] checkpointResults = new int[9];

    public final EdgeProfile circleShape;
    public final EdgeProfile squircleShape;
    public final EdgeProfile roundedSquareShape;
    public final EdgeProfile declared;

    final int bitmapSize;

    public IconResultCheck(int bitmapSize) {
        this.bitmapSize = bitmapSize;
        circleShape = new EdgeProfile(bitmapSize);
        squircleShape = new EdgeProfile(bitmapSize);
        roundedSquareShape = new EdgeProfile(bitmapSize);
        declared = new EdgeProfile(bitmapSize);

        /*
        *   checkpointResults here will be length 9.
        *   error will be thrown if the checkpointResults.length is even.
        * */

        if ((checkpointResults.length % 2) != 1) {
            // An odd count gives a single middle checkpoint (index length / 2), which isSmoothSide
            // treats as the meeting point of both halves.
            Logger2.fail("Checkpointresults must have odd size");
            throw null;
        }
    }

    /*
    *   This function will add samples to circle, squircle, rounded square, declared etc.
    * */

    /*  @param
    *   color: Color int of sample
    *   x, y: position of sample in the icon.
    * */

    public final void addSample(int color, int x, int y, boolean isHorizontal) {

        /*
        *   keep the color with the highest alpha.
        * */

        if (Color.alpha(bestColor) < Color.alpha(color)) {
            bestColor = color;
        }

        /*
        *   if color is opaque color
        * */

        if (Color.alpha(color) >= 240) {
            opaqueColor = color;
        }
        // Samples have alpha above 160, so a transparent topColor means no sample yet.
        if (topColor == Color.TRANSPARENT) {
            topColor = color;
        }
        bottomColor = color;

        final int bitmapSize = this.bitmapSize;
        // Half-sizes scaled from a 192 px reference; for bitmapSize 192 they are 76 (squircle), 64
        // (square) and 88 (circle) px.
        final float rSizeSquircle = 152.0F * bitmapSize / 192.0F / 2.0F;
        final float rSizeSquare = 128.0F * bitmapSize / 192.0F / 2.0F;
        final float rSizeCircle = 176.0F * bitmapSize / 192.0F / 2.0F;

        // Offsets from the bitmap center, positive when the sample lies left of or above it.
        final float rx = bitmapSize / 2.0F - x;
        final float ry = bitmapSize / 2.0F - y;
        final float rxAbs = Math.abs(rx);
        final float ryAbs = Math.abs(ry);
        // Position along the scan axis; it is the checkpoint key and the index into each profile.
        final int result = isHorizontal ? y : x;
        final int vRrsult = isHorizontal ? x : y;

        /*
        *   record the sample when it lies on one of the evenly spaced checkpoints.
        * */

        for (int j = 0; j < this.checkpointResults.length; ++j) {
            // Integer division, so for bitmapSize 192 the checkpoints are 19, 38, 57, 76, 96, 115,
            // 134, 153, 172. Only an exact match is recorded, and a later match overwrites an
            // earlier one.
            if (result == (bitmapSize * (j + 1)) / (this.checkpointResults.length + 1)) {
                this.checkpointResults[j] = vRrsult;
            }
        }

        final EdgeProfile declared = this.declared;
        // The local names cross over: squircle is roundedSquareShape and square is squircleShape.
        final EdgeProfile squircle = this.roundedSquareShape;
        final EdgeProfile square = this.squircleShape;
        final EdgeProfile circle = this.circleShape;

        // Samples on either center line skip the ratios and get the fixed marker 1.8. Computed
        // ratios are capped at 1, so the marker is out of their range.
        if (rxAbs > 0 && ryAbs > 0) {
            // Circle radius over distance from center; with bitmapSize 192, a sample 100 px out
            // gives 88 / 100 = 0.88.
            float circleSizeRatio = Math.min(1, rSizeCircle / (float)Math.sqrt(rx * rx + ry * ry));
            float sqrSizeRatio = Math.min(1, Math.min(rSizeSquircle / ryAbs, rSizeSquircle / rxAbs));
            // Uses the 128 half-size horizontally and 176 vertically; the next line swaps the two
            // axes.
            float squircleSizeRatio = Math.min(1, Math.min(rSizeSquare / rxAbs, rSizeCircle / ryAbs));
            float sqrSizeRatio2 = Math.min(1, Math.min(rSizeCircle / rxAbs, rSizeSquare / ryAbs));
            circle.addValue(circleSizeRatio, result);
            square.addValue(sqrSizeRatio, result);
            squircle.addValue(squircleSizeRatio, result);
            declared.addValue(sqrSizeRatio2, result);
        } else {
            circle.values[result] = 1.8F;
            square.values[result] = 1.8F;
            squircle.values[result] = 1.8F;
            declared.values[result] = 1.8F;
        }
    }

    /*
    *   Check that neighbouring checkpoints differ by no more than the tolerance.
    * */

    public static boolean isSmooth(IconResultCheck result) {
        int[] checkpointResults = result.checkpointResults;
        // One pixel per 32 of bitmap size, never below 1; 6 px for a 192 px bitmap.
        int tolerance = Math.max(1, result.bitmapSize / 32);

        int lastRes = 0;
        for (int i = 0; i < checkpointResults.length; ++i) {
            if (i == 0) {
                lastRes = checkpointResults[i];
            }
            if (Math.abs(checkpointResults[i] - lastRes) > tolerance) {
                return false;
            }
            lastRes = checkpointResults[i];
        }
        return true;
    }

    /*
    *   Check that the checkpoints move strictly toward the middle from both ends
    *   and that mirrored checkpoints stay within a tolerance of each other.
    * */

    public static boolean isSmoothSide(IconResultCheck result, boolean vertical) {
        int[] checkpointResults = result.checkpointResults;
        int tolerance = Math.max(1, result.bitmapSize / 32);

        final int v = 0;
        // Vertical scans start at bitmapSize and may only fall; horizontal scans start at 0 and
        // may only rise.
        int lastRes = vertical ? result.bitmapSize : v;
        int lastResMirror = !vertical ? v : result.bitmapSize;

        int x;
        // Walks inward from both ends at once. For 9 checkpoints x runs 0..4 against 8..4, so the
        // middle one is compared with itself.
        for (x = 0; x < checkpointResults.length / 2 + 1; ++x) {
            int mirrorX = checkpointResults.length - 1 - x;
            if ((vertical && (checkpointResults[x] > lastRes || checkpointResults[mirrorX] > lastResMirror)) || (!vertical && (checkpointResults[x] < lastRes || checkpointResults[mirrorX] < lastResMirror))) {
                return false;
            }

            // Equal neighbours are rejected everywhere except at the middle checkpoint.
            if (x != checkpointResults.length / 2 && (checkpointResults[x] == lastRes || checkpointResults[mirrorX] == lastResMirror)) {
                return false;
            }

            lastRes = checkpointResults[x];
            lastResMirror = checkpointResults[mirrorX];
            // The allowed mirror gap shrinks toward the middle; with 9 checkpoints and tolerance 6
            // it goes from 54 at x = 0 to 30 at x = 4.
            if (Math.abs(lastRes - lastResMirror) > tolerance * (checkpointResults.length - x)) {
                return false;
            }
        }

        return true;
    }

}
