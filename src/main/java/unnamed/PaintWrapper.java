/*
 * Bundles several unrelated roles behind one set of untyped fields, and the constructor used
 * decides which methods work. Built from a Paint, it maps integer codes for blend mode, cap, join,
 * style and filter quality onto the Android Paint. Built from a bitmap and a ListScorer, quantize
 * downsamples the bitmap, reduces its colours by variance-driven cube splitting to at most
 * blendMode colours, refines them with ClusterQuantizer and wraps the swatches in a SwatchPalette;
 * built from a swatch list, quantize wraps that list directly. Built from wallpaper storage, it
 * acts as a BitmapCallback that starts a WallpaperBitmapTask or reports errors to a FavoriteStore.
 * Calling a method from another role fails with ClassCastException.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.os.Build;

import com.android.wallpaper.model.WallpaperInfo;

import j$.util.DesugarCollections;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PaintWrapper implements BitmapCallback {
    /**
     * Blend-mode code in the Paint role, maximum colour count (16 by default) in the palette
     * roles, and the wallpaper index in the callback role.
     */
    public int blendMode;
    /**
     * Holds the colour filter wrapper, the ListScorer, the ServiceContainer, a String or null,
     * depending on the constructor.
     */
    public Object colorFilter;
    /**
     * The Android Paint, the swatch ArrayList, the WallpaperInfo or the first list, depending on
     * the constructor; null in the bitmap role.
     */
    public final Object paint;
    /**
     * The Shader, the source Bitmap, the FavoriteStore or the second list, depending on the
     * constructor.
     */
    public Object shader;

    @Override  // unnamed.BitmapCallback
    public final void onBitmapReady(Bitmap bitmap) {
        ServiceContainer wallpaperLocalStorage = (ServiceContainer)this.colorFilter;
        WallpaperInfo wallpaperInfo = (WallpaperInfo)this.paint;
        int index = this.blendMode;
        FavoriteStore favoriteStore = (FavoriteStore)this.shader;
        // getClass throws NullPointerException here if no storage was given, before the task is
        // created.
        wallpaperLocalStorage.getClass();
        new WallpaperBitmapTask(wallpaperLocalStorage, wallpaperInfo, bitmap, index, favoriteStore).execute(new Void[0]);
    }

    /**
     * Returns a palette either computed from the bitmap in shader or built from the swatch list in
     * paint. The bitmap path also stores its swatches in the scorer's samples.
     */
    public final SwatchPalette quantize() {
        ListScorer scorer = (ListScorer)this.colorFilter;
        Bitmap source = (Bitmap)this.shader;
        List swatches;
        if(source != null) {
            int width = source.getWidth();
            int height = source.getHeight();
            // width * height is multiplied as int before widening. A scale of -1 means the bitmap
            // is small enough to use as is.
            double pixelCount = (double)(width * height);
            // Downscale large bitmaps to at most 12544 pixels before quantizing
            double scale = pixelCount <= 12544.0 ? -1.0 : Math.sqrt(12544.0 / pixelCount);
            // Example: a 224x224 bitmap has 50176 pixels, so scale is sqrt(12544 / 50176) = 0.5
            // and it becomes 112x112, exactly 12544 pixels.
            Bitmap scaled = scale <= 0.0 ? source : Bitmap.createScaledBitmap(source, ((int)Math.ceil(((double)source.getWidth()) * scale)), ((int)Math.ceil(scale * ((double)source.getHeight()))), false);
            int scaledWidth = scaled.getWidth();
            int scaledHeight = scaled.getHeight();
            int[] pixels = new int[scaledWidth * scaledHeight];
            scaled.getPixels(pixels, 0, scaledWidth, 0, 0, scaledWidth, scaledHeight);
            int maxColors = this.blendMode;
            scorer.getClass();
            CubeQuantizer quantizer = new CubeQuantizer(3);
            ColorFrequencyCounter counter = new ColorFrequencyCounter();
            // The resulting map of pixel value to count decides whether cube splitting is needed
            // and also feeds the later refinement.
            counter.countFrequencies(maxColors, pixels);
            quantizer.pixelCounts = counter.countsByValue;
            Set colorSet = ((HashMap)quantizer.pixelCounts).keySet();
            computeColors:
            {
                // Cube splitting runs only when there are more distinct colours than allowed;
                // otherwise every distinct colour is kept as is.
                if(colorSet.size() > maxColors) {
                    // Each channel has 33 levels, bins 1 to 32 plus an empty level 0 that the
                    // cumulative sums read, so there are 33*33*33 = 35937 cells.
                    quantizer.weights = new int[35937];
                    quantizer.momentsRed = new int[35937];
                    quantizer.momentsGreen = new int[35937];
                    quantizer.momentsBlue = new int[35937];
                    quantizer.moments = new double[35937];
                    for(Object entry: ((HashMap)quantizer.pixelCounts).entrySet()) {
                        int color = (int)(((Integer)((Map.Entry)entry).getKey()));
                        int count = ((Integer)((Map.Entry)entry).getValue());
                        int red = Color.red(color);
                        int green = Color.green(color);
                        int blue = Color.blue(color);
                        // Each channel keeps its top five bits and is shifted up by one, so values
                        // 0 to 255 map to bins 1 to 32. For example, red 200 goes to bin 26.
                        int index = CubeQuantizer.cubeIndex((red >> 3) + 1, (green >> 3) + 1, (blue >> 3) + 1);
                        ((int[])quantizer.weights)[index] += count;
                        ((int[])quantizer.momentsRed)[index] += red * count;
                        ((int[])quantizer.momentsGreen)[index] += green * count;
                        ((int[])quantizer.momentsBlue)[index] += blue * count;
                        ((double[])quantizer.moments)[index] += ((double)(count * (red * red + green * green + blue * blue)));
                    }
                    // Turn the histogram into cumulative moments
                    for(int r = 1; r < 33; ++r) {
                        int[] areaWeights = new int[33];
                        int[] areaRed = new int[33];
                        int[] areaGreen = new int[33];
                        int[] areaBlue = new int[33];
                        double[] areaMoments = new double[33];
                        for(int g = 1; g < 33; ++g) {
                            int lineWeight = 0;
                            int lineRed = 0;
                            int lineGreen = 0;
                            int lineBlue = 0;
                            double lineMoment = 0.0;
                            for(int b = 1; b < 33; ++b) {
                                int index = CubeQuantizer.cubeIndex(r, g, b);
                                lineWeight += ((int[])quantizer.weights)[index];
                                lineRed += ((int[])quantizer.momentsRed)[index];
                                lineGreen += ((int[])quantizer.momentsGreen)[index];
                                lineBlue += ((int[])quantizer.momentsBlue)[index];
                                lineMoment += ((double[])quantizer.moments)[index];
                                // The area arrays hold running sums over the green-blue plane at
                                // this red level. Adding the cell from red level r-1 makes every
                                // cell the total over all bins at or below (r, g, b).
                                areaWeights[b] += lineWeight;
                                areaRed[b] += lineRed;
                                areaGreen[b] += lineGreen;
                                areaBlue[b] += lineBlue;
                                areaMoments[b] += lineMoment;
                                int previousIndex = CubeQuantizer.cubeIndex(r - 1, g, b);
                                ((int[])quantizer.weights)[index] = ((int[])quantizer.weights)[previousIndex] + areaWeights[b];
                                ((int[])quantizer.momentsRed)[index] = ((int[])quantizer.momentsRed)[previousIndex] + areaRed[b];
                                ((int[])quantizer.momentsGreen)[index] = ((int[])quantizer.momentsGreen)[previousIndex] + areaGreen[b];
                                ((int[])quantizer.momentsBlue)[index] = ((int[])quantizer.momentsBlue)[previousIndex] + areaBlue[b];
                                ((double[])quantizer.moments)[index] = areaMoments[b] + ((double[])quantizer.moments)[previousIndex];
                            }
                        }
                    }
                    // Every cube slot is allocated and zeroed up front, so a slot reused after a
                    // failed split starts from known bounds.
                    quantizer.cubes = new ColorCube[maxColors];
                    for(int i = 0; i < maxColors; ++i) {
                        ColorCube cube = new ColorCube();
                        cube.redStart = 0;
                        cube.redEnd = 0;
                        cube.greenStart = 0;
                        cube.greenEnd = 0;
                        cube.blueStart = 0;
                        cube.blueEnd = 0;
                        cube.volume = 0;
                        ((ColorCube[])quantizer.cubes)[i] = cube;
                    }
                    // variances[k] is the split priority of cube k. Slot 0 then spans bins 0 to 32
                    // on every axis, which is the whole histogram.
                    double[] variances = new double[maxColors];
                    ((ColorCube[])quantizer.cubes)[0].redEnd = 32;
                    ((ColorCube[])quantizer.cubes)[0].greenEnd = 32;
                    ((ColorCube[])quantizer.cubes)[0].blueEnd = 32;
                    // next is the cube to split, i is the slot that receives the new half, and
                    // generatedCount ends as the number of cubes formed.
                    int next = 0;
                    int generatedCount = 0;
                    int i = 1;
                    while(i < maxColors) {
                        ColorCube current = ((ColorCube[])quantizer.cubes)[next];
                        ColorCube added = ((ColorCube[])quantizer.cubes)[i];
                        int wholeRed = CubeQuantizer.volume(current, ((int[])quantizer.momentsRed));
                        int wholeGreen = CubeQuantizer.volume(current, ((int[])quantizer.momentsGreen));
                        int wholeBlue = CubeQuantizer.volume(current, ((int[])quantizer.momentsBlue));
                        int wholeWeight = CubeQuantizer.volume(current, ((int[])quantizer.weights));
                        // Each axis gets a candidate cut and a score from maximize, using the
                        // current cube's whole sums. Only the red cut is tested for failure below.
                        CutResult redCut = quantizer.maximize(current, 1, current.redStart + 1, current.redEnd, wholeRed, wholeGreen, wholeBlue, wholeWeight);
                        int redCutLocation = redCut.cut;
                        CutResult greenCut = quantizer.maximize(current, 2, current.greenStart + 1, current.greenEnd, wholeRed, wholeGreen, wholeBlue, wholeWeight);
                        CutResult blueCut = quantizer.maximize(current, 3, current.blueStart + 1, current.blueEnd, wholeRed, wholeGreen, wholeBlue, wholeWeight);
                        double redMaximum = redCut.maximum;
                        double greenMaximum = greenCut.maximum;
                        double blueMaximum = blueCut.maximum;
                        int direction = 3;
                        splitCube:
                        {
                            // The highest score picks the axis, with ties going to red and then
                            // green. A red win with a negative cut means the cube cannot be split:
                            // its variance is zeroed and i is stepped back, so the same slot is
                            // tried again.
                            if(redMaximum >= greenMaximum && redMaximum >= blueMaximum) {
                                if(redCutLocation < 0) {
                                    variances[next] = 0.0;
                                    --i;
                                    break splitCube;
                                }
                                direction = 1;
                            }
                            else if(greenMaximum >= redMaximum && greenMaximum >= blueMaximum) {
                                direction = 2;
                            }
                            // The current cube keeps the part below the cut on the winning axis.
                            // The added cube runs from the cut to the old end, and its other two
                            // axes are copied.
                            added.redEnd = current.redEnd;
                            added.greenEnd = current.greenEnd;
                            added.blueEnd = current.blueEnd;
                            switch(EnumSupport.ordinalOf(direction)) {
                                case 0: {
                                    current.redEnd = redCutLocation;
                                    added.redStart = redCutLocation;
                                    added.greenStart = current.greenStart;
                                    added.blueStart = current.blueStart;
                                    break;
                                }
                                case 1: {
                                    current.greenEnd = greenCut.cut;
                                    added.redStart = current.redStart;
                                    added.greenStart = greenCut.cut;
                                    added.blueStart = current.blueStart;
                                    break;
                                }
                                case 2: {
                                    current.blueEnd = blueCut.cut;
                                    added.redStart = current.redStart;
                                    added.greenStart = current.greenStart;
                                    added.blueStart = blueCut.cut;
                                    break;
                                }
                                default: {
                                    // An unknown direction leaves the whole computeColors block,
                                    // skipping colour extraction and swatch preparation.
                                    ErrorLogger.fail("unexpected direction ".concat(MiscUtils.colorName(direction)));
                                    break computeColors;
                                }
                            }
                            // Volumes count bins. A cube of volume 1 or less gets variance 0, so
                            // it is never chosen to split again.
                            current.volume = (current.redEnd - current.redStart) * (current.greenEnd - current.greenStart) * (current.blueEnd - current.blueStart);
                            added.volume = (added.redEnd - added.redStart) * (added.greenEnd - added.greenStart) * (added.blueEnd - added.blueStart);
                            ColorCube nextCube = ((ColorCube[])quantizer.cubes)[next];
                            variances[next] = nextCube.volume > 1 ? quantizer.variance(nextCube) : 0.0;
                            ColorCube addedCube = ((ColorCube[])quantizer.cubes)[i];
                            variances[i] = addedCube.volume > 1 ? quantizer.variance(addedCube) : 0.0;
                        }
                        // The cube with the largest variance among the i+1 formed so far is split
                        // next; ties keep the lower index.
                        double maxVariance = variances[0];
                        next = 0;
                        for(int j = 1; j <= i; ++j) {
                            if(variances[j] > maxVariance) {
                                maxVariance = variances[j];
                                next = j;
                            }
                        }
                        ++i;
                        // When no cube has a positive variance, splitting stops early with fewer
                        // than maxColors cubes.
                        if(maxVariance <= 0.0) {
                            generatedCount = i;
                            break;
                        }
                        generatedCount = i;
                    }
                    int[] candidates = new int[generatedCount];
                    int colorCount = 0;
                    for(int j = 0; j < generatedCount; ++j) {
                        ColorCube cube = ((ColorCube[])quantizer.cubes)[j];
                        // Sums over a cube come from the cumulative tables through volume. Cubes
                        // with no pixels are dropped, so colorCount can be lower than
                        // generatedCount.
                        int weight = CubeQuantizer.volume(cube, ((int[])quantizer.weights));
                        if(weight > 0) {
                            // Each channel is the count-weighted mean, using integer division. For
                            // example, weight 4 and red moment 810 give red 202.
                            int red = CubeQuantizer.volume(cube, ((int[])quantizer.momentsRed)) / weight;
                            int green = CubeQuantizer.volume(cube, ((int[])quantizer.momentsGreen)) / weight;
                            int blue = CubeQuantizer.volume(cube, ((int[])quantizer.momentsBlue)) / weight;
                            candidates[colorCount] = Color.rgb(red, green, blue);
                            ++colorCount;
                        }
                    }
                    int[] colors = new int[colorCount];
                    System.arraycopy(candidates, 0, colors, 0, colorCount);
                    quantizer.colors = colors;
                }
                else {
                    // Distinct colours are copied in HashMap iteration order, which is
                    // unspecified.
                    quantizer.colors = new int[((HashMap)quantizer.pixelCounts).keySet().size()];
                    int index = 0;
                    for(Object color: colorSet) {
                        ((int[])quantizer.colors)[index] = (int)(((Integer)color));
                        ++index;
                    }
                }
                ArrayList swatchList = new ArrayList();
                for(int color: ((int[])quantizer.colors)) {
                    swatchList.add(new ColorSwatch(color, 0));
                }
                SwatchPalette.prepareSwatches(swatchList);
            }
            // Refinement starts from the colours found above and the full count map, then
            // quantizes the sampled pixels again to at most maxColors colours.
            ClusterQuantizer refiner = new ClusterQuantizer(((int[])quantizer.colors), new ColorSpaceConverter(), ((HashMap)quantizer.pixelCounts));
            refiner.quantize(maxColors, pixels);
            scorer.samples = DesugarCollections.unmodifiableList(refiner.result.swatches);
            // Only a bitmap made by createScaledBitmap is recycled; the caller's source stays
            // usable.
            if(scaled != source) {
                scaled.recycle();
            }
            swatches = scorer.samples;
        }
        else {
            // In the swatch-list role, the list from the constructor becomes the palette
            // unchanged.
            swatches = (ArrayList)this.paint;
            if(swatches == null) {
                throw new AssertionError();
            }
        }
        return new SwatchPalette(swatches);
    }

    /**
     * Maps the Paint's cap back to a code as the inverse of setStrokeCap: BUTT or a null cap gives
     * 0, ROUND gives 1 and SQUARE gives 2.
     */
    public int getStrokeCap() {
        Paint.Cap strokeCap = ((Paint)this.paint).getStrokeCap();
        int mapped;
        if(strokeCap == null) {
            mapped = -1;
        }
        else {
            mapped = strokeCap == Paint.Cap.ROUND ? 2 : strokeCap == Paint.Cap.SQUARE ? 3 : 1;
        }
        if(mapped != 1) {
            if(mapped == 2) {
                return 1;
            }
            if(mapped == 3) {
                return 2;
            }
        }
        return 0;
    }

    /**
     * Looks the join up in the pc switch table: entry 2 returns 2 and entry 3 returns 1, while
     * entry 1, any other entry and a null join return 0.
     */
    public int getStrokeJoin() {
        Paint.Join strokeJoin = ((Paint)this.paint).getStrokeJoin();
        int mapped;
        if(strokeJoin == null) {
            mapped = -1;
        }
        else {
            mapped = pc.$SwitchMap$android$graphics$Paint$Join[strokeJoin.ordinal()];
        }
        if(mapped != 1) {
            if(mapped == 2) {
                return 2;
            }
            if(mapped == 3) {
                return 1;
            }
        }
        return 0;
    }

    /**
     * Alpha 0 to 1 becomes 0 to 255, rounded half-to-even by rint. For example, 0.5 gives 127.5,
     * which rounds to 128.
     */
    public void setAlpha(float alpha) {
        ((Paint)this.paint).setAlpha((int)(float)Math.rint(alpha * 255.0F));
    }

    /**
     * An unchanged mode is a no-op, so repeated calls do not rebuild the Xfermode. On Android Q
     * (API 29) and above, ul5.a.a applies the mode; older releases get a PorterDuffXfermode built
     * from t8.o(mode).
     */
    public void setBlendMode(int mode) {
        if(this.blendMode == mode) {
            return;
        }
        this.blendMode = mode;
        Paint nativePaint = (Paint)this.paint;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ul5.a.a(nativePaint, mode);
            return;
        }
        nativePaint.setXfermode(new PorterDuffXfermode(t8.o(mode)));
    }

    public void setColor(long color) {
        ((Paint)this.paint).setColor(y65.U(color));
    }

    /**
     * Keeps the wrapper and passes its field a to the Paint, or null to clear the filter.
     */
    public void setColorFilter(yz filter) {
        this.colorFilter = filter;
        ((Paint)this.paint).setColorFilter(filter != null ? filter.a : null);
    }

    /**
     * Quality 0 turns bitmap filtering off; any other value turns it on.
     */
    public void setFilterQuality(int quality) {
        ((Paint)this.paint).setFilterBitmap(!(quality == 0));
    }

    public void setShader(Shader shader) {
        this.shader = shader;
        ((Paint)this.paint).setShader(shader);
    }

    /**
     * Codes 2, 1 and 0 map to SQUARE, ROUND and BUTT; any other code falls back to BUTT.
     */
    public void setStrokeCap(int cap) {
        ((Paint)this.paint)
                .setStrokeCap(cap == 2 ? Paint.Cap.SQUARE
                : cap == 1 ? Paint.Cap.ROUND : cap == 0 ? Paint.Cap.BUTT : Paint.Cap.BUTT);
    }

    /**
     * Codes 0, 2 and 1 map to MITER, BEVEL and ROUND; any other code falls back to MITER.
     */
    public void setStrokeJoin(int join) {
        ((Paint)this.paint)
                .setStrokeJoin(join == 0 ? Paint.Join.MITER
                : join == 2 ? Paint.Join.BEVEL : join == 1 ? Paint.Join.ROUND : Paint.Join.MITER);
    }

    public void setStrokeWidth(float width) {
        ((Paint)this.paint).setStrokeWidth(width);
    }

    /**
     * Only code 1 strokes; every other value fills.
     */
    public void setStyle(int style) {
        ((Paint)this.paint).setStyle(style == 1 ? Paint.Style.STROKE : Paint.Style.FILL);
    }

    /**
     * Stores the values without checks: idx in blendMode, text in colorFilter and the two lists in
     * paint and shader.
     */
    public PaintWrapper(int idx, String text, ArrayList firstList, ArrayList secondList) {
        this.blendMode = idx;
        this.colorFilter = text;
        this.paint = firstList;
        this.shader = secondList;
    }

    /**
     * A default scorer and 16 colours are set first. An invalid bitmap is reported through
     * ErrorLogger.fail, and throw null raises a NullPointerException if fail returns. The given
     * scorer then replaces the default one.
     */
    public PaintWrapper(Bitmap bitmap, ListScorer scorer) {
        this.colorFilter = new ListScorer();
        this.blendMode = 16;
        if(bitmap == null || bitmap.isRecycled()) {
            ErrorLogger.fail("Bitmap is not valid");
            throw null;
        }
        this.paint = null;
        this.shader = bitmap;
        this.colorFilter = scorer;
    }

    /**
     * The blend-mode code starts at 3, so a first setBlendMode(3) is skipped as already applied.
     */
    public PaintWrapper(Paint paint) {
        this.paint = paint;
        this.blendMode = 3;
    }

    /**
     * A null list throws from isEmpty, and an empty one is rejected. The scorer is cleared because
     * quantize reads only the list in this role.
     */
    public PaintWrapper(ArrayList swatchList) {
        this.colorFilter = new ListScorer();
        this.blendMode = 16;
        if(swatchList.isEmpty()) {
            ErrorLogger.fail("List of Swatches is not valid");
            throw null;
        }
        this.paint = swatchList;
        this.shader = null;
        this.colorFilter = null;
    }

    public PaintWrapper(ServiceContainer wallpaperLocalStorage, WallpaperInfo wallpaperInfo, int index, FavoriteStore favoriteStore) {
        this.paint = wallpaperInfo;
        this.blendMode = index;
        this.shader = favoriteStore;
        this.colorFilter = wallpaperLocalStorage;
    }

    @Override  // unnamed.BitmapCallback
    public final void onError(Throwable throwable) {
        FavoriteStore favoriteStore = (FavoriteStore)this.shader;
        favoriteStore.reportError(throwable);
    }
}
