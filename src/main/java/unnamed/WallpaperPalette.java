/*
 * Derives up to four seed colors from wallpaper color statistics and formats colors as readable
 * text. Both palette methods take a color-to-pixel-count map and a color list from a
 * WallpaperColorWrap, turn each counted color into a ColorSpaceUtils object for its hue and
 * chroma, and spread pixel shares over a 360-bin hue histogram with buildHueHistogram. They then
 * score each color by the share near its hue plus a chroma term and greedily choose the best
 * colors that lie far enough apart in hue. When the counts total zero, they instead return the
 * distinct colors with chroma of at least 5, and either path falls back to a single fixed color
 * when nothing qualifies.
 */
package unnamed;

import android.app.WallpaperColors;
import android.graphics.Color;

import com.android.wallpaper.util.WallpaperColorWrap;

import j$.util.DesugarCollections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class WallpaperPalette {
    /**
     * Turns each color into one describeColor line and joins the lines below the header with
     * newlines; limit -1 in Kotlin's joinToString means no truncation.
     */
    public static final String describeColors(String header, ArrayList<Integer> colorInts) {
        ArrayList<String> percentageStringList = new ArrayList<String>(CollectionsKt.collectionSizeOrDefault(colorInts, 10));
        for (Number colorInt : colorInts) {
            percentageStringList.add(describeColor(colorInt.intValue()));
        }

        return StringUtils.concat(header, "\n", CollectionsKt.joinToString(percentageStringList, "\n", "", "", -1, "...", new ElementTransform(1)));
    }

    /**
     * Chooses its statistics by matching the wallpaper's primary color against the first color of
     * the cached primary wrap, then of the secondary wrap. With no match, the counts and colors
     * are empty, the total is 0, and the result is the single fallback color.
     */
    public static List getWallpaperPalette(WallpaperColors wallpaperColors) {
        Integer fallbackColor = -14979341;
        WallpaperColorWrap primaryWrap = WallpaperColorWrap.primaryWrap;
        boolean isEmpty = false;
        Map colorCounts;
        if (primaryWrap != null
                && Intrinsics.areEqual(wallpaperColors.getPrimaryColor(), DesugarCollections.unmodifiableList(WallpaperColorWrap.primaryWrap.colors).get(0))) {
            colorCounts = DesugarCollections.unmodifiableMap(WallpaperColorWrap.primaryWrap.colorCounts);
        } else if (WallpaperColorWrap.secondaryWrap != null
                && Intrinsics.areEqual(wallpaperColors.getPrimaryColor(), DesugarCollections.unmodifiableList(WallpaperColorWrap.secondaryWrap.colors).get(0))) {
            colorCounts = DesugarCollections.unmodifiableMap(WallpaperColorWrap.secondaryWrap.colorCounts);
        } else {
            colorCounts = new HashMap<>();
        }

        Iterable paletteColors;
        // Repeats the same match so that the color list comes from the same wrap as the counts.
        if (WallpaperColorWrap.primaryWrap != null
                && Intrinsics.areEqual(wallpaperColors.getPrimaryColor(), DesugarCollections.unmodifiableList(WallpaperColorWrap.primaryWrap.colors).get(0))) {
            paletteColors = DesugarCollections.unmodifiableList(WallpaperColorWrap.primaryWrap.colors);
        } else if (WallpaperColorWrap.secondaryWrap != null
                && Intrinsics.areEqual(wallpaperColors.getPrimaryColor(), DesugarCollections.unmodifiableList(WallpaperColorWrap.secondaryWrap.colors).get(0))) {
            paletteColors = DesugarCollections.unmodifiableList(WallpaperColorWrap.secondaryWrap.colors);
        } else {
            paletteColors = new ArrayList<>();
        }

        double totalPixels;
        // The total is the int sum of all counts, so counts 300 and 100 give 400, and an empty map
        // gives 0.
        if (colorCounts.values().isEmpty()) {
            totalPixels = 0.0;
        } else {
            Iterator countIterator = ((Iterable) colorCounts.values()).iterator();
            if (!countIterator.hasNext()) {
                ErrorUtils.unsupported("Empty collection can't be reduced.");
                return null;
            }
            Object sum = countIterator.next();
            while (countIterator.hasNext()) {
                int count = ((Number) countIterator.next()).intValue();
                sum = ((Number) sum).intValue() + count;
            }
            totalPixels = ((Number) sum).intValue();
        }
        if (totalPixels == 0.0) {
            isEmpty = true;
        }

        // On the zero-total path, palette colors become ARGB ints, duplicates are dropped keeping
        // first-seen order, and only colors with chroma of 5 or more stay; an empty result becomes
        // the one-item fallback list.
        if (isEmpty) {
            ArrayList argbColors = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(paletteColors, 10));
            for (Color color : (Iterable<Color>) paletteColors) {
                argbColors.add(Integer.valueOf(color.toArgb()));
            }
            Iterable distinctColors = CollectionsKt.distinct(argbColors);
            ArrayList chromaticColors = new ArrayList<>();
            for (Object colorInt : distinctColors) {
                if (ColorSpaceUtils.fromInt(((Number) colorInt).intValue()).chroma >= 5.0F) {
                    chromaticColors.add(colorInt);
                }
            }
            List filteredNeutrals = CollectionsKt.toList(chromaticColors);
            if (filteredNeutrals.isEmpty()) {
                return CollectionsKt.listOf(fallbackColor);
            }
            return filteredNeutrals;
        }

        // Gives each color's share of all counted pixels, so 100 of 400 pixels gives 0.25;
        // dividing by the double total keeps the fraction instead of truncating to 0.
        LinkedHashMap normalizedWeight = new LinkedHashMap<>(MapsKt.mapCapacity(colorCounts.size()));
        for (Map.Entry entry : (Set<Map.Entry>) colorCounts.entrySet()) {
            normalizedWeight.put(entry.getKey(), ((Number) entry.getValue()).intValue() / totalPixels);
        }

        // Converts each counted color once, so the histogram, window sums and scoring all reuse
        // the same hue and chroma.
        LinkedHashMap weightedHctCache = new LinkedHashMap<>(MapsKt.mapCapacity(colorCounts.size()));
        for (Map.Entry entry : (Set<Map.Entry>) colorCounts.entrySet()) {
            weightedHctCache.put(entry.getKey(), ColorSpaceUtils.fromInt(((Number) entry.getKey()).intValue()));
        }

        ArrayList hueWeights = buildHueHistogram(weightedHctCache, normalizedWeight);

        // Sums the histogram over a window of 15 degrees on each side of every color's hue.
        LinkedHashMap hueProportions = new LinkedHashMap<>(MapsKt.mapCapacity(colorCounts.size()));
        for (Map.Entry entry : (Set<Map.Entry>) colorCounts.entrySet()) {
            Object key = entry.getKey();
            ColorSpaceUtils hctObj = (ColorSpaceUtils) weightedHctCache.get(entry.getKey());
            // Window example: a hue of 5 sums bins 350-359 and 0-20, and a hue of 355 sums bins
            // 340-359 and 0-10, which is 31 bins in each case.
            int hue = BitmapUtils.roundToInt(hctObj.hue);
            int hueStart = hue - 15;
            int hueEnd = hue + 15;
            double proportion = 0.0;
            for (int h = hueStart; h <= hueEnd; h++) {
                int idx = h < 0 ? h % 360 + 360 : h >= 360 ? h % 360 : h;
                proportion = ((Number) hueWeights.get(idx)).doubleValue() + proportion;
            }
            hueProportions.put(key, proportion);
        }

        Map dynamicHueCandidates = new LinkedHashMap<>();
        for (Map.Entry entry : (Set<Map.Entry>) weightedHctCache.entrySet()) {
            ColorSpaceUtils hctObj = (ColorSpaceUtils) entry.getValue();
            double proportion = ((Number) hueProportions.get(entry.getKey())).doubleValue();
            // isEmpty is false on this path, so a candidate needs chroma of 5 or more and a window
            // share above 0.01; a color whose hue neighbourhood holds 1% of pixels or less is
            // dropped.
            if (hctObj.chroma >= 5.0F && (isEmpty || proportion > 0.01)) {
                dynamicHueCandidates.put(entry.getKey(), entry.getValue());
            }
        }

        LinkedHashMap finalScores = new LinkedHashMap<>(MapsKt.mapCapacity(dynamicHueCandidates.size()));
        for (Map.Entry entry : (Set<Map.Entry>) dynamicHueCandidates.entrySet()) {
            Object key = entry.getKey();
            ColorSpaceUtils hctObj = (ColorSpaceUtils) entry.getValue();
            // The score is 70 times the window share plus a chroma term that costs 0.1 per unit
            // below 48 and earns 0.3 per unit above it. Share 0.2 with chroma 60 scores 14 + 3.6 =
            // 17.6, while share 0.5 with chroma 20 scores 35 - 2.8 = 32.2, so a widespread hue can
            // beat a more colorful one.
            double proportionScore = ((Number) hueProportions.get(entry.getKey())).doubleValue() * 70.0;
            float chroma = hctObj.chroma;
            double chromaScore = chroma < 48.0F ? (chroma - 48.0F) * 0.1 : (chroma - 48.0F) * 0.3;
            finalScores.put(key, chromaScore + proportionScore);
        }

        ArrayList sortedCandidates = (ArrayList) CollectionsKt.toMutableList((Collection) finalScores.entrySet());
        // Candidates are ordered by DescendingScoreComparator, and the selection below walks this
        // order, so earlier entries win any hue conflict.
        if (sortedCandidates.size() > 1) {
            CollectionsKt.sortWith(sortedCandidates, new DescendingScoreComparator(7));
        }

        // Picks up to four colors whose hues lie at least minHueDistance apart, lowering the distance down to 15.
        ArrayList choice = new ArrayList<>();
        int minHueDistance = 90;
        while (true) {
            choice.clear();
            boolean isEnough = false;
            for (Object candidateEntry : sortedCandidates) {
                int candidate = ((Number) ((Map.Entry) candidateEntry).getKey()).intValue();
                Object overlap = null;
                for (Object chosen : choice) {
                    int chosenColor = ((Number) chosen).intValue();
                    float candidateHue = ((ColorSpaceUtils) weightedHctCache.get(candidate)).hue;
                    float chosenHue = ((ColorSpaceUtils) weightedHctCache.get(chosenColor)).hue;
                    // Circular hue distance: hues 350 and 10 give 180 - |340 - 180| = 20, not 340.
                    if (180.0F - Math.abs(Math.abs(candidateHue - chosenHue) - 180.0F) < minHueDistance) {
                        overlap = chosen;
                        break;
                    }
                }
                if (overlap != null) {
                    continue;
                }
                choice.add(Integer.valueOf(candidate));
                if (choice.size() >= 4) {
                    isEnough = true;
                    break;
                }
            }
            // With fewer than four picks, the pass restarts from scratch with a distance one
            // degree smaller; at 15, whatever was picked is kept, so there are at most 76 passes.
            if (!isEnough && minHueDistance != 15) {
                minHueDistance--;
                continue;
            }
            // The first candidate is always accepted, so this list is empty only when no color
            // passed the filters.
            if (choice.isEmpty()) {
                choice.add(fallbackColor);
            }
            return choice;
        }
    }

    /**
     * Runs the same selection as getWallpaperPalette on a wrap given directly, with no
     * primary-color matching; only the zero-total path differs, choosing its source list by
     * ColorListUtils.isEnabled.
     */
    public static List getPaletteFromWrap(WallpaperColorWrap wrap) {
        Integer fallbackColor = -14979341;
        Map colorCounts = DesugarCollections.unmodifiableMap(wrap.colorCounts);
        Iterable paletteColors = DesugarCollections.unmodifiableList(wrap.colors);
        List wrapColors = DesugarCollections.unmodifiableList(wrap.colorInts);

        double totalPixels;
        if (colorCounts.values().isEmpty()) {
            totalPixels = 0.0;
        } else {
            Iterator countIterator = ((Iterable) colorCounts.values()).iterator();
            if (!countIterator.hasNext()) {
                ErrorUtils.unsupported("Empty collection can't be reduced.");
                return null;
            }
            Object sum = countIterator.next();
            while (countIterator.hasNext()) {
                Integer count = (Integer) countIterator.next();
                int previous = (Integer) sum;
                sum = count.intValue() + previous;
            }
            totalPixels = ((Number) sum).intValue();
        }
        // Counts that are all 0, or an empty map, take the no-statistics path below.
        boolean isEmpty = totalPixels == 0.0;

        if (isEmpty) {
            List neutralColors;
            // When enabled, converts the wrap's Color objects to ARGB ints; otherwise it uses the
            // wrap's own color ints. Both branches keep first-seen distinct colors with chroma of
            // at least 5.
            if (ColorListUtils.isEnabled()) {
                ArrayList argbColors = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(paletteColors, 10));
                for (Color color : (Iterable<Color>) paletteColors) {
                    argbColors.add(Integer.valueOf(color.toArgb()));
                }
                Iterable distinctColors = CollectionsKt.distinct(argbColors);
                ArrayList chromaticColors = new ArrayList<>();
                for (Object colorInt : distinctColors) {
                    if (ColorSpaceUtils.fromInt(((Number) colorInt).intValue()).chroma >= 5.0F) {
                        chromaticColors.add(colorInt);
                    }
                }
                neutralColors = CollectionsKt.toList(chromaticColors);
            } else {
                Iterable distinctColors = CollectionsKt.distinct(wrapColors);
                ArrayList chromaticColors = new ArrayList<>();
                for (Object core : distinctColors) {
                    Integer colorInt = (Integer) core;
                    if (ColorSpaceUtils.fromInt(colorInt).chroma >= 5.0F) {
                        chromaticColors.add(core);
                    }
                }
                neutralColors = CollectionsKt.toList(chromaticColors);
            }
            // An empty filtered list yields the single fallback color.
            return neutralColors.isEmpty() ? CollectionsKt.listOf(fallbackColor) : neutralColors;
        }

        // Shares of total pixels, as in getWallpaperPalette: 50 of 200 pixels gives 0.25.
        LinkedHashMap weightMap = new LinkedHashMap<>(MapsKt.mapCapacity(colorCounts.size()));
        for (Map.Entry entry : (Set<Map.Entry>) colorCounts.entrySet()) {
            weightMap.put(entry.getKey(), ((Number) entry.getValue()).intValue() / totalPixels);
        }

        LinkedHashMap weightedColorMap = new LinkedHashMap<>(MapsKt.mapCapacity(colorCounts.size()));
        for (Map.Entry entry : (Set<Map.Entry>) colorCounts.entrySet()) {
            weightedColorMap.put(entry.getKey(), ColorSpaceUtils.fromInt(((Number) entry.getKey()).intValue()));
        }

        ArrayList hueWeights = buildHueHistogram(weightedColorMap, weightMap);

        // Sums the histogram over a window of 15 degrees on each side of every color's hue.
        LinkedHashMap hueProportions = new LinkedHashMap<>(MapsKt.mapCapacity(colorCounts.size()));
        for (Map.Entry entry : (Set<Map.Entry>) colorCounts.entrySet()) {
            Object key = entry.getKey();
            ColorSpaceUtils hct = (ColorSpaceUtils) weightedColorMap.get(entry.getKey());
            int hue = BitmapUtils.roundToInt(hct.hue);
            int hueStart = hue - 15;
            int hueEnd = hue + 15;
            double proportion = 0.0;
            for (int h = hueStart; h <= hueEnd; h++) {
                // Indices below 0, or at 360 and above, wrap around: -3 becomes 357 and 362
                // becomes 2.
                int idx = h < 0 ? h % 360 + 360 : h >= 360 ? h % 360 : h;
                proportion = ((Number) hueWeights.get(idx)).doubleValue() + proportion;
            }
            hueProportions.put(key, proportion);
        }

        Map dynamicPalette = new LinkedHashMap<>();
        for (Map.Entry entry : (Set<Map.Entry>) weightedColorMap.entrySet()) {
            ColorSpaceUtils hct = (ColorSpaceUtils) entry.getValue();
            double hueWeight = ((Number) hueProportions.get(entry.getKey())).doubleValue();
            // Same filter as the other method: chroma of at least 5 and a window share above 0.01.
            if (hct.chroma >= 5.0F && (isEmpty || hueWeight > 0.01)) {
                dynamicPalette.put(entry.getKey(), entry.getValue());
            }
        }

        LinkedHashMap finalScores = new LinkedHashMap<>(MapsKt.mapCapacity(dynamicPalette.size()));
        for (Map.Entry entry : (Set<Map.Entry>) dynamicPalette.entrySet()) {
            Object key = entry.getKey();
            ColorSpaceUtils hct = (ColorSpaceUtils) entry.getValue();
            // The window share is weighted by 70 and added to the chroma term; chroma of exactly
            // 48 contributes 0.
            double score = ((Number) hueProportions.get(entry.getKey())).doubleValue() * 70.0;
            float chroma = hct.chroma;
            double chromaScore = chroma < 48.0F ? (chroma - 48.0F) * 0.1 : (chroma - 48.0F) * 0.3;
            finalScores.put(key, chromaScore + score);
        }

        ArrayList sortedCandidates = (ArrayList) CollectionsKt.toMutableList((Collection) finalScores.entrySet());
        if (sortedCandidates.size() > 1) {
            CollectionsKt.sortWith(sortedCandidates, new DescendingScoreComparator(7));
        }

        // Picks up to four colors whose hues lie at least minHueDistance apart, lowering the distance down to 15.
        ArrayList finalCandidates = new ArrayList<>();
        int minHueDistance = 90;
        while (true) {
            finalCandidates.clear();
            boolean isEnough = false;
            for (Object candidateEntry : sortedCandidates) {
                Integer candidate = (Integer) ((Map.Entry) candidateEntry).getKey();
                Object overlap = null;
                for (Object element : finalCandidates) {
                    int chosenColor = ((Number) element).intValue();
                    float candidateHue = ((ColorSpaceUtils) weightedColorMap.get(candidate)).hue;
                    float chosenHue = ((ColorSpaceUtils) weightedColorMap.get(chosenColor)).hue;
                    // Hues 20 and 100 are 80 apart, so they conflict while the distance is above
                    // 80 and coexist once it drops to 80.
                    if (180.0F - Math.abs(Math.abs(candidateHue - chosenHue) - 180.0F) < minHueDistance) {
                        overlap = element;
                        break;
                    }
                }
                if (overlap != null) {
                    continue;
                }
                finalCandidates.add(candidate);
                if (finalCandidates.size() >= 4) {
                    isEnough = true;
                    break;
                }
            }
            // Each retry clears the earlier picks, so the result reflects only the final distance.
            if (!isEnough && minHueDistance != 15) {
                minHueDistance--;
                continue;
            }
            if (finalCandidates.isEmpty()) {
                finalCandidates.add(fallbackColor);
            }
            return finalCandidates;
        }
    }

    /**
     * Builds 360 one-degree bins, and each weighted color with chroma above 5 adds its share to
     * the bin of its hue, so colors with the same hue add up. Every key of weightCache must also
     * be in hctCache, or reading the hue of the missing entry throws.
     */
    public static ArrayList buildHueHistogram(final LinkedHashMap<Integer, ColorSpaceUtils> hctCache, final LinkedHashMap<Integer, Double> weightCache) {
        ArrayList zeros = new ArrayList<>(360);
        for (int i = 0; i < 360; i++) {
            zeros.add(Double.valueOf(0.0));
        }
        ArrayList histogram = new ArrayList<>(zeros);
        for (Map.Entry<Integer, Double> entry : weightCache.entrySet()) {
            double weight = weightCache.get(entry.getKey()).doubleValue();
            ColorSpaceUtils hct = hctCache.get(entry.getKey());
            // % 360 folds a hue that rounds to 360 into bin 0.
            int idx = BitmapUtils.roundToInt(hct.hue) % 360;
            // A color with chroma of 5 or less adds nothing to any bin.
            if (hct.chroma <= 5.0F) {
                continue;
            }
            histogram.set(idx, ((Number) histogram.get(idx)).doubleValue() + weight);
        }
        return histogram;
    }

    /**
     * Produces text of H, C and T, each followed by the padded hue, chroma and tone, then " = #"
     * and six uppercase hex digits of the RGB part.
     */
    public static String describeColor(int colorInt) {
        ColorSpaceUtils hctObj = ColorSpaceUtils.fromInt(colorInt);
        String hue = TextConcat.join("H", StringPadUtils.pad(String.valueOf(BitmapUtils.roundToInt(hctObj.hue))));
        String chroma = TextConcat.join("C", StringPadUtils.pad(String.valueOf(BitmapUtils.roundToInt(hctObj.chroma))));
        float red = ColorConversions.linearized(Color.red(colorInt));
        float green = ColorConversions.linearized(Color.green(colorInt));
        float blue = ColorConversions.linearized(Color.blue(colorInt));
        double[] matrix = ColorConversions.SRGB_TO_XYZ[1];
        // Relative luminance Y is the middle row of the sRGB-to-XYZ matrix applied to the
        // linearized channels, divided by 100.
        float relativeLuminance = (float)(red * matrix[0] + green * matrix[1] + blue * matrix[2]) / 100.0F;
        // Tone is CIE L* from Y: below 0.008856452 the linear branch applies, otherwise it is 116
        // times the cube root minus 16, so white (Y = 1) gives 100 and black gives 0.
        String tone = TextConcat.join("T", StringPadUtils.pad(String.valueOf(BitmapUtils.roundToInt(relativeLuminance <= 0.008856452F ? relativeLuminance * 903.2963F : (float) Math.cbrt(relativeLuminance) * 116.0F - 16.0F))));
        // Masking drops the alpha byte, so 0xFF1A2B3C becomes 1a2b3c and then 1A2B3C.
        String hex = Integer.toHexString(colorInt & 0xffffff);
        hex = StringPadUtils.padStart(6, hex).toUpperCase(Locale.ROOT);
        return hue + chroma + tone + " = #" + hex;
    }
}
