package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;
import android.util.Xml;

import com.galnerel.edit.studio.bean.Background;
import com.galnerel.edit.studio.bean.Blur;
import com.galnerel.edit.studio.bean.ColorInfo;
import com.galnerel.edit.studio.bean.Decoration;
import com.galnerel.edit.studio.bean.Glossy;
import com.galnerel.edit.studio.bean.IconConfig;
import com.galnerel.edit.studio.bean.Logo;
import com.galnerel.edit.studio.bean.LongShadow;
import com.galnerel.edit.studio.bean.Shadow;
import com.galnerel.edit.studio.bean.Stroke;
import com.galnerel.edit.studio.bean.SubConfigs;
import com.galnerel.edit.studio.bean.Texture;

import com.google.gson.Gson;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import launcher.pie.launcher.R;
import launcher.pie.launcher.icon.AdaptiveIconShape;

/**
 * The icon studio's renderer. prepare reads the pack's appfilter (component to drawable names);
 * createIcon draws an app's icon from an IconConfig, layer by layer: the background's shadow,
 * shape, fill, inner shadow and stroke, the logo's long shadow, blur copy, shadow, tinted image,
 * inner shadow and stroke, then the texture, the decorations (DecorationRenderer) on the background
 * or on the logo as their target says, then the gloss over all.
 */
public final class IconResolver {
    /** The size in px of the icons createIcon draws. */
    public static final int ICON_SIZE = 192;
    /** One canvas shared by every drawing step; each step points it at its own bitmap. */
    public static final Canvas sharedCanvas = new Canvas();
    /** The resolver's companion object (as ColorInfo's), under the name IconPackLoader reads. */
    public static final Companion DEFAULT = new Companion();

    public final Context context;
    public String title = "";
    public String iconPack = "";
    /** Component ("ComponentInfo{pkg/cls}") to the pack's drawable names for it. */
    public final HashMap<String, List<String>> drawableMap = new HashMap<>();

    public IconResolver(Context context) {
        this.context = context;
    }

    public final HashMap<String, List<String>> getDrawableMap() {
        return this.drawableMap;
    }

    public final HashMap<String, List<String>> getMappings() {
        return this.drawableMap;
    }

    /**
     * Reads appfilter.xml from the pack's folder under the studio's files (icon_studio/iconpack/
     * iconPack), or the bundled appfilter when the pack has none.
     */
    public final void prepare(Context context) {
        this.drawableMap.clear();
        File external = context.getExternalFilesDir(null);
        File filter = new File(external + "/icon_studio/iconpack/" + this.iconPack, "appfilter.xml");
        try (InputStream in = this.iconPack.length() > 0 && filter.exists() ? new FileInputStream(filter)
                : context.getResources().openRawResource(R.raw.appfilter_android_wallpaper_iconpack)) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, null);
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG || !"item".equals(parser.getName())) {
                    continue;
                }
                String component = parser.getAttributeValue(null, "component");
                String drawable = parser.getAttributeValue(null, "drawable");
                if (component != null && drawable != null) {
                    List<String> names = this.drawableMap.get(component);
                    if (names == null) {
                        names = new ArrayList<>();
                        this.drawableMap.put(component, names);
                    }
                    names.add(drawable);
                }
            }
        } catch (Exception e) {
            android.util.Log.w("IconResolver", "appfilter of " + this.iconPack + " unreadable", e);
        }
    }

    /** The drawable named name, from this app's resources or else the pack's folder; null if neither has it. */
    public final Drawable loadDrawable(Resources resources, String packageName, String name, Resources.Theme theme) {
        int id = resources.getIdentifier(name, "drawable", packageName);
        if (id > 0) {
            return resources.getDrawable(id, theme);
        }
        File external = this.context.getExternalFilesDir(null);
        File file = new File(external + "/icon_studio/iconpack/" + this.iconPack, name + ".png");
        Bitmap bitmap = file.exists() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
        return bitmap != null ? new android.graphics.drawable.BitmapDrawable(resources, bitmap) : null;
    }

    /**
     * Draws the icon of component, by its sub config where the pack has one for it. Its logo is the
     * pack's drawable for it when the pack maps it, else the app's own icon (the foreground of an
     * adaptive one).
     */
    public final Bitmap createIcon(Context context, Drawable drawable, ComponentName component, boolean preview,
            IconConfig config, List subConfigs) {
        int size = ICON_SIZE;
        Drawable logoDrawable = drawable;
        List<String> names = this.drawableMap.get(component.toString());
        if (names != null && !names.isEmpty()) {
            Drawable mapped = loadDrawable(context.getResources(), context.getPackageName(), names.get(0), null);
            if (mapped != null) {
                logoDrawable = mapped;
            }
        }
        if (logoDrawable instanceof AdaptiveIconDrawable && ((AdaptiveIconDrawable) logoDrawable).getForeground() != null) {
            logoDrawable = ((AdaptiveIconDrawable) logoDrawable).getForeground();
        }
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);

        IconConfig own = subConfig(context, component, names, subConfigs);
        if (own != null) {
            config = own;
        }
        Background background = config.getBackground();
        Bitmap shape = drawBackground(background, size);
        Texture texture = config.getGlobal().getTexture();
        if (texture.getEnabled() && (texture.getTarget() & 1) != 0) {
            drawTexture(context, shape, texture);
        }
        Logo logo = config.getLogo();
        Bitmap logoBitmap = drawLogo(logoDrawable, logo, size);
        if (texture.getEnabled() && (texture.getTarget() & 256) != 0) {
            drawTexture(context, logoBitmap, texture);
        }
        // Each decoration drawn on its own bitmap, as its target says: on the icon (1, over the
        // background) or on the face (256, over the logo); beside the face, cells taken stay taken.
        ArrayList onIcon = new ArrayList();
        ArrayList onFace = new ArrayList();
        ArrayList takenCells = new ArrayList();
        for (Decoration decoration : config.getGlobal().getDecorations()) {
            if ((decoration.getTarget() & 257) != 0) {
                new DecorationRenderer(this, context, (decoration.getTarget() & 256) != 0 ? onFace : onIcon, result, shape,
                        logoBitmap, takenCells).invoke(decoration);
            }
        }
        drawLayer(canvas, shape, background.getShadow(), background.getInnerShadow(), background.getStroke(), size);
        drawDecorations(canvas, onIcon);

        drawLongShadow(canvas, logoBitmap, logo.getLongShadow(), size);
        drawBlur(canvas, logoBitmap, logo.getBlur(), size);
        drawLayer(canvas, logoBitmap, logo.getShadow(), logo.getInnerShadow(), logo.getStroke(), size);
        drawDecorations(canvas, onFace);
        drawGlossy(canvas, config.getGlobal().getGlossy(), size);
        return result;
    }

    /** The decorations DecorationRenderer drew (null for a disabled one), each over the whole icon. */
    private static void drawDecorations(Canvas canvas, List decorations) {
        for (Object decoration : decorations) {
            if (decoration != null) {
                canvas.drawBitmap((Bitmap) decoration, 0, 0, null);
            }
        }
    }

    /**
     * The pack's own config for this app: the sub config whose key is the app's first mapped
     * name (else package_class), read from its file in the pack's config folder
     * (icon_studio/configs/title); null if there is none.
     */
    private IconConfig subConfig(Context context, ComponentName component, List<String> names, List subConfigs) {
        if (subConfigs == null) {
            return null;
        }
        String key = names != null && !names.isEmpty() ? names.get(0) : null;
        if (key == null || key.length() == 0) {
            key = component.getPackageName() + "_" + component.getClassName();
        }
        for (Object item : subConfigs) {
            SubConfigs sub = (SubConfigs) item;
            File file = new File(context.getExternalFilesDir(null) + "/icon_studio/configs/" + this.title, sub.getName());
            if (key.equals(sub.getKey()) && file.exists()) {
                try (Reader reader = new FileReader(file)) {
                    return new Gson().fromJson(reader, IconConfig.class);
                } catch (Exception e) {
                    android.util.Log.w("IconResolver", "sub config " + file + " unreadable", e);
                }
            }
        }
        return null;
    }

    /**
     * One layer with its effects: the shadow (cast by the stroke too when inStroke), the layer,
     * its inner shadow, then its stroke.
     */
    private static void drawLayer(Canvas canvas, Bitmap layer, Shadow shadow, Shadow innerShadow, Stroke stroke, int size) {
        Bitmap band = strokeBand(layer, stroke, size);
        Bitmap caster = layer;
        if (band != null && shadow.getInStroke()) {
            caster = layer.copy(Bitmap.Config.ARGB_8888, true);
            new Canvas(caster).drawBitmap(band, 0, 0, null);
        }
        drawShadow(canvas, caster, shadow, size);
        canvas.drawBitmap(layer, 0, 0, null);
        drawInnerShadow(canvas, layer, innerShadow, size);
        if (band != null) {
            canvas.drawBitmap(band, 0, 0, null);
        }
    }

    /** The background's shape filled with its fill, sized, turned and shifted as it says. */
    private static Bitmap drawBackground(Background background, int size) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = sharedCanvas;
        canvas.setBitmap(bitmap);
        canvas.save();
        canvas.translate(size * background.getOffset().getDx(), -size * background.getOffset().getDy());
        canvas.rotate(background.getRotation(), size / 2f, size / 2f);
        float side = size * background.getSize();
        canvas.translate((size - side) / 2f, (size - side) / 2f);
        // A background whose fill was set to null draws nothing.
        if (background.getFill() != null) {
            canvas.drawPath(shapePath(background.getShape(), side), fillPaint(background.getFill(), side));
        }
        canvas.restore();
        canvas.setBitmap(null);
        return bitmap;
    }

    /** The logo scaled to its size, tinted with its first colour if it has one, turned and shifted. */
    private static Bitmap drawLogo(Drawable drawable, Logo logo, int size) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = sharedCanvas;
        canvas.setBitmap(bitmap);
        canvas.save();
        canvas.translate(size * logo.getOffset().getDx(), -size * logo.getOffset().getDy());
        canvas.rotate(logo.getRotation(), size / 2f, size / 2f);
        int side = (int) (size * logo.getSize());
        int inset = (size - side) / 2;
        drawable.setBounds(inset, inset, inset + side, inset + side);
        drawable.draw(canvas);
        canvas.restore();
        if (!logo.getColors().isEmpty() && !logo.getColors().get(0).getHexCode().isEmpty()) {
            Paint paint = fillPaint(logo.getColors().get(0), size);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawRect(0, 0, size, size, paint);
        }
        canvas.setBitmap(null);
        return bitmap;
    }

    /** A paint for info over a square of side px: its colour or gradient at its opacity. */
    static Paint fillPaint(ColorInfo info, float side) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        List<String> hex = info.getHexCode();
        int[] colors = new int[hex.size()];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = Color.parseColor(hex.get(i));
        }
        if (colors.length == 0) {
            colors = new int[] { Color.WHITE };
        }
        float cx = side * (0.5f + info.getOffsetX());
        float cy = side * (0.5f + info.getOffsetY());
        if (info.getType() == 0 || colors.length < 2) {
            paint.setColor(colors[0]);
        } else if (info.getType() == 1) {
            // From the start point (x, y as fractions of the side; (0, 0.5) when unset) one side
            // long towards angle.
            float[] start = info.getStartPoints();
            boolean set = start != null && start.length == 2;
            float sx = side * ((set ? start[0] : 0f) + info.getOffsetX());
            float sy = side * ((set ? start[1] : 0.5f) + info.getOffsetY());
            double angle = Math.toRadians(info.getAngle());
            paint.setShader(new LinearGradient(sx, sy, sx + (float) Math.cos(angle) * side, sy + (float) Math.sin(angle) * side,
                    colors, null, Shader.TileMode.CLAMP));
        } else if (info.getType() == 2) {
            float radius = Math.max(1f, side / 2f * info.getRadius() / 100f);
            paint.setShader(new RadialGradient(cx, cy, radius, colors, null, Shader.TileMode.CLAMP));
        } else {
            paint.setShader(new SweepGradient(cx, cy, colors, null));
        }
        paint.setAlpha(Math.max(0, Math.min(255, (int) info.getOpacity())));
        return paint;
    }

    /** The layer's alpha, blurred by radius percent of size, in colour, under it at its offset. */
    private static void drawShadow(Canvas canvas, Bitmap layer, Shadow shadow, int size) {
        if (!shadow.getEnabled()) {
            return;
        }
        Paint paint = shadowPaint(shadow, size);
        Bitmap alpha = layer.extractAlpha();
        canvas.drawBitmap(alpha, size * shadow.getOffsetX(), size * shadow.getOffsetY(), paint);
    }

    /** The shadow's colour and opacity, blurred where it has a radius. */
    private static Paint shadowPaint(Shadow shadow, int size) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        List<String> hex = shadow.getColor().getHexCode();
        paint.setColor(hex.isEmpty() ? Color.BLACK : Color.parseColor(hex.get(0)));
        paint.setAlpha(Math.max(0, Math.min(255, (int) shadow.getOpacity())));
        if (shadow.getRadius() > 0) {
            paint.setMaskFilter(new BlurMaskFilter(size * shadow.getRadius() / 100f, BlurMaskFilter.Blur.NORMAL));
        }
        return paint;
    }

    /** Shade inside the layer along its edge, cast by its outside shifted by the offset. */
    private static void drawInnerShadow(Canvas canvas, Bitmap layer, Shadow shadow, int size) {
        if (!shadow.getEnabled()) {
            return;
        }
        Bitmap outside = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(outside);
        c.drawColor(Color.BLACK);
        Paint cut = new Paint();
        cut.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        c.drawBitmap(layer, 0, 0, cut);
        Bitmap inner = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas ic = new Canvas(inner);
        float blur = Math.max(1f, size * Math.max(shadow.getRadius(), 3f) / 100f);
        Paint paint = shadowPaint(shadow, size);
        paint.setMaskFilter(new BlurMaskFilter(blur, BlurMaskFilter.Blur.NORMAL));
        ic.drawBitmap(outside.extractAlpha(), size * shadow.getOffsetX(), size * shadow.getOffsetY(), paint);
        Paint keep = new Paint();
        keep.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        ic.drawBitmap(layer, 0, 0, keep);
        canvas.drawBitmap(inner, 0, 0, null);
    }

    /** A band of width (a fraction of size) in the stroke's fill around the layer's outline; null when off. */
    private static Bitmap strokeBand(Bitmap layer, Stroke stroke, int size) {
        if (!stroke.getEnabled() || stroke.getWidth() <= 0) {
            return null;
        }
        float width = size * stroke.getWidth();
        Bitmap band = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(band);
        Paint grow = new Paint(Paint.ANTI_ALIAS_FLAG);
        grow.setColor(Color.BLACK);
        Bitmap alpha = layer.extractAlpha();
        int steps = 16;
        for (int i = 0; i < steps; i++) {
            double a = 2 * Math.PI * i / steps;
            c.drawBitmap(alpha, (float) Math.cos(a) * width, (float) Math.sin(a) * width, grow);
        }
        Paint cut = new Paint();
        cut.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        c.drawBitmap(layer, 0, 0, cut);
        Paint fill = fillPaint(stroke.getFill(), size);
        fill.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        c.drawRect(0, 0, size, size, fill);
        return band;
    }

    /** The logo's silhouette repeated step by step towards angle for radius percent of size. */
    private static void drawLongShadow(Canvas canvas, Bitmap logo, LongShadow shadow, int size) {
        if (!shadow.getEnabled()) {
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        Bitmap alpha = logo.extractAlpha();
        Bitmap trail = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(trail);
        double angle = Math.toRadians(shadow.getAngle());
        int length = (int) (size * shadow.getRadius() / 100f);
        for (int i = 1; i <= length; i++) {
            c.drawBitmap(alpha, (float) Math.cos(angle) * i, (float) Math.sin(angle) * i, paint);
        }
        Paint opacity = new Paint();
        opacity.setAlpha(Math.max(0, Math.min(255, (int) shadow.getOpacity())));
        canvas.drawBitmap(trail, 0, 0, opacity);
    }

    /** A blurred copy of the logo, scaled by size, turned by angle and shifted by the offsets. */
    private static void drawBlur(Canvas canvas, Bitmap logo, Blur blur, int size) {
        if (!blur.getEnabled()) {
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setMaskFilter(new BlurMaskFilter(size / 16f, BlurMaskFilter.Blur.NORMAL));
        Matrix matrix = new Matrix();
        matrix.setScale(blur.getSize(), blur.getSize(), size / 2f, size / 2f);
        matrix.postRotate(blur.getAngle(), size / 2f, size / 2f);
        matrix.postTranslate(size * blur.getOffsetX() / 100f, size * blur.getOffsetY() / 100f);
        canvas.drawBitmap(logo, matrix, paint);
    }

    /**
     * White light at the gloss's opacity over what is drawn so far, inside a circle of twice the
     * icon's size whose near edge lies radius * size / 2 from the centre, towards angle (0 up).
     */
    private static void drawGlossy(Canvas canvas, Glossy glossy, int size) {
        if (glossy == null || glossy.getOpacity() <= 0) {
            return;
        }
        double angle = Math.toRadians(glossy.getAngle());
        float distance = glossy.getRadius() * size / 2f + 2f * size;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setAlpha(Math.max(0, Math.min(255, (int) glossy.getOpacity())));
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        canvas.drawCircle(size / 2f + (float) Math.sin(angle) * distance, size / 2f - (float) Math.cos(angle) * distance,
                2f * size, paint);
    }

    /**
     * Lays the texture image (a drawable of its type's name, or icon_studio/texture/type) over the
     * layer's opaque parts, tiled at its scale, turned by its rotation, tinted with its fill if
     * fillColor is set.
     */
    private static void drawTexture(Context context, Bitmap layer, Texture texture) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(texture.getType(), "drawable", context.getPackageName());
        Bitmap image = id > 0 ? BitmapFactory.decodeResource(resources, id) : null;
        if (image == null) {
            File file = new File(context.getExternalFilesDir(null) + "/icon_studio/texture/", texture.getType());
            image = file.exists() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
        }
        if (image == null) {
            return;
        }
        int size = layer.getWidth();
        float scale = size * Math.max(0.05f, texture.getScale() + 0.5f) / image.getWidth();
        BitmapShader shader = new BitmapShader(image, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postRotate(texture.getRotation(), size / 2f, size / 2f);
        shader.setLocalMatrix(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        paint.setAlpha(Math.max(0, Math.min(255, (int) texture.getFill().getOpacity())));
        if (texture.getFillColor() && !texture.getFill().getHexCode().isEmpty()) {
            paint.setColorFilter(new PorterDuffColorFilter(Color.parseColor(texture.getFill().getHexCode().get(0)),
                    PorterDuff.Mode.SRC_IN));
        }
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        Canvas canvas = new Canvas(layer);
        canvas.drawRect(0, 0, size, size, paint);
    }

    /**
     * The outline of the launcher's icon shape of this name (the shape sheet's names) in a square
     * of side px; an unknown name gives the rounded square.
     */
    static Path shapePath(String name, float side) {
        Path path = shapeByName(name).getPath();
        Matrix matrix = new Matrix();
        matrix.setScale(side / 100f, side / 100f);
        path.transform(matrix);
        return path;
    }

    private static AdaptiveIconShape shapeByName(String name) {
        switch (name == null ? "" : name) {
            case "circle": return AdaptiveIconShape.CIRCLE;
            case "square": return AdaptiveIconShape.SQUARE;
            case "squircle": return AdaptiveIconShape.SQUIRCLE;
            case "teardrop": return AdaptiveIconShape.TEARDROP;
            case "hexagon": return AdaptiveIconShape.ICON_SHAPE_HEXAGON;
            case "amber": return AdaptiveIconShape.ICON_SHAPE_AMBER;
            case "stamp": return AdaptiveIconShape.ICON_SHAPE_STAMP;
            case "octagon": return AdaptiveIconShape.ICON_SHAPE_OCTAGON;
            case "lemon": return AdaptiveIconShape.ICON_SHAPE_LEMON;
            case "hive": return AdaptiveIconShape.ICON_SHAPE_HIVE;
            case "round_pentagon": return AdaptiveIconShape.ICON_SHAPE_ROUND_PENTAGON;
            case "round_rectangle": return AdaptiveIconShape.ICON_SHAPE_ROUND_RECTANGLE;
            case "heart": return AdaptiveIconShape.ICON_SHAPE_HEART;
            case "star": return AdaptiveIconShape.ICON_SHAPE_STAR;
            case "shape1": return AdaptiveIconShape.ICON_SHAPE_1;
            case "shape2": return AdaptiveIconShape.ICON_SHAPE_2;
            case "shape3": return AdaptiveIconShape.ICON_SHAPE_3;
            case "shape4": return AdaptiveIconShape.ICON_SHAPE_4;
            case "shape5": return AdaptiveIconShape.ICON_SHAPE_5;
            case "shape6": return AdaptiveIconShape.ICON_SHAPE_6;
            case "shape7": return AdaptiveIconShape.ICON_SHAPE_7;
            case "shape8": return AdaptiveIconShape.ICON_SHAPE_8;
            case "shape9": return AdaptiveIconShape.ICON_SHAPE_9;
            case "shape10": return AdaptiveIconShape.ICON_SHAPE_10;
            case "shape11": return AdaptiveIconShape.ICON_SHAPE_11;
            case "shape12": return AdaptiveIconShape.ICON_SHAPE_12;
            case "shape13": return AdaptiveIconShape.ICON_SHAPE_13;
            case "shape14": return AdaptiveIconShape.ICON_SHAPE_14;
            case "shape15": return AdaptiveIconShape.ICON_SHAPE_15;
            default: return AdaptiveIconShape.ROUNDED_SQUARE;
        }
    }

    /** Kotlin's companion of the resolver: its shared values are the static fields above. */
    public static final class Companion {
    }
}
