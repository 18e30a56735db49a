/*
 * Renders one Decoration into its own transparent ARGB bitmap the size of baseBitmap and appends
 * it to results; a disabled decoration appends null instead. The image comes from a drawable
 * resolved by iconLoader, with a file under the app's external files directory as the fallback. If
 * neither source yields a bitmap, nothing is appended, so results can hold fewer entries than the
 * decorations processed. In non-zero display mode the image is shifted onto a random free cell of
 * a 3x3 grid over the first face found in frameBitmap. enabledSlots records the cells already used
 * and persists across calls.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.galnerel.edit.studio.bean.Decoration;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.random.Random;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class DecorationRenderer implements ActionFunction {

    public final Bitmap baseBitmap;

    public final Bitmap frameBitmap;

    public final Bitmap cutoutBitmap;

    /**
     * Grid cell indices already taken; read to exclude candidates and appended to when a cell is
     * picked, so successive decorations land in different cells.
     */
    public final ArrayList enabledSlots;

    public final Context context;

    /**
     * Receives null for a disabled decoration or the rendered bitmap for an enabled one whose
     * image loaded.
     */
    public final ArrayList results;

    public final IconResolver iconLoader;

    public DecorationRenderer(IconResolver iconLoader, Context context, ArrayList results, Bitmap baseBitmap, Bitmap frameBitmap, Bitmap cutoutBitmap, ArrayList enabledSlots) {
        this.iconLoader = iconLoader;
        this.context = context;
        this.results = results;
        this.baseBitmap = baseBitmap;
        this.frameBitmap = frameBitmap;
        this.cutoutBitmap = cutoutBitmap;
        this.enabledSlots = enabledSlots;
    }

    @Override
    public final Object invoke(Object obj) {
        Bitmap bitmap;
        Decoration decoration = (Decoration) obj;
        // One shared canvas is retargeted at each new output bitmap and is then translated and
        // drawn on directly.
        Canvas canvas = IconResolver.sharedCanvas;
        if (decoration.getEnabled()) {
            Context context = this.context;
            Resources resources = context.getResources();
            String packageName = context.getPackageName();
            Drawable drawable = this.iconLoader.loadDrawable(resources, packageName, decoration.getName(), null);
            if (drawable != null) {
                bitmap = AndroidVersionCheck.toBitmap(drawable);
            } else {
                bitmap = null;
            }
            if (bitmap == null) {
                String name = decoration.getName();
                File externalFilesDir = context.getExternalFilesDir(null);
                // The fallback looks for a file named after the decoration inside a fixed
                // subfolder of the external files directory.
                File file2 = new File(StringUtils.concat(externalFilesDir != null ? externalFilesDir.getAbsolutePath() : null, "/icon_studio/decoration/", name));
                if (file2.exists()) {
                    bitmap = BitmapFactory.decodeFile(file2.getAbsolutePath());
                }
            }
            if (bitmap != null) {
                Bitmap bitmap2 = this.baseBitmap;
                // The output size always follows baseBitmap, whatever the size of the source
                // image.
                Bitmap createBitmap = Bitmap.createBitmap(bitmap2.getWidth(), bitmap2.getHeight(), Bitmap.Config.ARGB_8888);
                canvas.setBitmap(createBitmap);
                Paint paint = new Paint(1);
                Matrix matrix = new Matrix();
                // Worked example: a 300 px source and a 900 px output give width 0.333, f ≈ 0.99,
                // and a drawn width of about 300 px. The drawn width is therefore 0.33 × output
                // width × decoration scale, whatever the source width.
                float width = ((float) bitmap.getWidth()) / ((float) createBitmap.getWidth());
                float f = 0.33f / width;
                float scale = f * decoration.getScale();
                // The image is scaled about its own centre, then moved to the centre of the
                // output, then rotated about the output centre. The post* calls make each step
                // apply after the previous one, so reordering them would change the result.
                matrix.setScale(scale, scale, ((float) bitmap.getWidth()) / 2.0f, ((float) bitmap.getHeight()) / 2.0f);
                matrix.postTranslate((((float) createBitmap.getWidth()) - ((float) bitmap.getWidth())) / 2.0f, (((float) createBitmap.getHeight()) - ((float) bitmap.getHeight())) / 2.0f);
                matrix.postRotate(decoration.getRotation(), ((float) createBitmap.getWidth()) / 2.0f, ((float) createBitmap.getHeight()) / 2.0f);
                String str = decoration.getFill().getHexCode().get(0);
                // The tint applies only when the first fill hex code has alpha above 30 and
                // fillColor is set. SRC_IN keeps the image's shape and replaces its colour. get(0)
                // needs at least one hex code, and parseColor throws IllegalArgumentException on
                // an unparseable string.
                if (Color.alpha(Color.parseColor(str)) > 30 && decoration.getFillColor()) {
                    String str2 = decoration.getFill().getHexCode().get(0);
                    paint.setColorFilter(new PorterDuffColorFilter(Color.parseColor(str2), PorterDuff.Mode.SRC_IN));
                }
                // Opacity is truncated to an int and is read on Paint's 0–255 alpha scale.
                paint.setAlpha((int) decoration.getOpacity());
                if (decoration.getDisplaymode() != 0) {
                    FaceRectDetector detector = FaceRectDetector.getInstance(context);
                    Bitmap bitmap3 = this.frameBitmap;
                    Rect[] faceRects = detector.getFaceRects(bitmap3);
                    // Only the first face rect is used; an empty result throws
                    // ArrayIndexOutOfBoundsException.
                    Rect rect = faceRects[0];
                    Bitmap bitmap4 = this.cutoutBitmap;
                    int width2 = bitmap3.getWidth();
                    int height = bitmap3.getHeight();
                    Bitmap createBitmap2 = Bitmap.createBitmap(width2, height, Bitmap.Config.ARGB_8888);
                    new Canvas(createBitmap2).drawBitmap(bitmap3, 0.0f, 0.0f, (Paint) null);
                    Paint paint2 = new Paint();
                    paint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                    // DST_OUT removes the cutout bitmap's shape, centred, from a copy of
                    // frameBitmap, so cells covered by the cutout count as transparent.
                    new Canvas(createBitmap2).drawBitmap(bitmap4, (width2 - bitmap4.getWidth()) / 2, (height - bitmap4.getHeight()) / 2, paint2);
                    int cellWidth = rect.width() / 3;
                    int cellHeight = rect.height() / 3;
                    int marginX = (width2 - rect.width()) / 2;
                    int marginY = (height - rect.height()) / 2;
                    int[] iArr = new int[width2 * height];
                    createBitmap2.getPixels(iArr, 0, width2, 0, 0, width2, height);
                    // Marks each cell of a 3x3 grid over the face rect that is mostly opaque
                    boolean[] zArr = new boolean[9];
                    for (int row = 0; row < 3; row++) {
                        for (int col = 0; col < 3; col++) {
                            // Cell bounds are max(col−1, 0) × margin + col × cellSize. For
                            // example, width 900 and rect width 300 give cellWidth 100 and marginX
                            // 300, so the left edges are 0, 100 and 500.
                            int colOffset = col * cellWidth;
                            int colMargins = col - 1;
                            if (colMargins < 0) {
                                colMargins = 0;
                            }
                            int left = colMargins * marginX + colOffset;
                            int right = left + cellWidth;
                            int rowOffset = row * cellHeight;
                            int rowMargins = row - 1;
                            if (rowMargins < 0) {
                                rowMargins = 0;
                            }
                            int top = rowMargins * marginY + rowOffset;
                            int bottom = top + cellHeight;
                            int total = 0;
                            int opaque = 0;
                            // Only pixels that also lie inside rect are counted, so a cell can end
                            // up with total 0.
                            for (int y = top; y < bottom; y++) {
                                for (int x = left; x < right; x++) {
                                    if (rect.contains(x, y)) {
                                        if ((iArr[y * width2 + x] & (-16777216)) != 0) {
                                            opaque++;
                                        }
                                        total++;
                                    }
                                }
                            }
                            // When total is 0, 0.0/0 gives NaN, the comparison is false, and the
                            // cell is not marked.
                            zArr[row * 3 + col] = (double) opaque / total > 0.85d;
                        }
                    }
                    Sequence grid = ArraysKt.asSequence(zArr);
                    GridFunction mapper = new GridFunction(16);
                    Sequence sequence = SequencesKt.mapIndexed(grid, mapper);
                    GridPredicate predicate = new GridPredicate(5);
                    Iterable cells = SequencesKt.toList(SequencesKt.filter(sequence, predicate));
                    ArrayList arrayList = new ArrayList();
                    Iterator it = cells.iterator();
                    ArrayList arrayList2;
                    while (true) {
                        boolean hasNext = it.hasNext();
                        arrayList2 = this.enabledSlots;
                        if (!hasNext) {
                            break;
                        }
                        Object next = it.next();
                        // Drops cells that an earlier decoration already took in enabledSlots.
                        if (!arrayList2.contains(((Number) next).intValue())) {
                            arrayList.add(next);
                        }
                    }
                    arrayList.toString();
                    // If every candidate is taken or none qualify, no translation is applied and
                    // the image is drawn at the centred position.
                    if (!arrayList.isEmpty()) {
                        Random configSource = Random.Default;
                        int intValue = ((Number) CollectionsKt.random(arrayList, configSource)).intValue();
                        // Index 7 gives column 7 % 3 − 1 = 0 and row 7 / 3 − 1 = 1, so dx is 0 and
                        // dy is faceWidth × 0.33. Both dx and dy scale with the face rect's width.
                        int cellColumn = intValue % 3 - 1;
                        float dx = faceRects[0].width() * cellColumn * 0.33f;
                        int cellRow = intValue / 3 - 1;
                        float dy = faceRects[0].width() * cellRow * 0.33f;
                        // The chosen cell is recorded so that later decorations skip it.
                        arrayList2.add(Integer.valueOf(intValue));
                        canvas.translate(dx, dy);
                    }
                } else {
                    // The offset fractions are multiplied by the output width on both axes; dy is
                    // negated, so a positive dy moves the image up.
                    canvas.translate(((float) createBitmap.getWidth()) * decoration.getOffset().getDx(), ((float) (-createBitmap.getWidth())) * decoration.getOffset().getDy());
                }
                // The canvas translation is applied on top of the matrix's scale, centring and
                // rotation.
                canvas.drawBitmap(bitmap, matrix, paint);
                this.results.add(createBitmap);
            }
        } else {
            this.results.add((Object) null);
        }
        return UnitValue.INSTANCE;
    }
}
