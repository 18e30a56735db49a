/*
 * Holds one sticker placed on an edited image. Its picture is copied into a 120 dp square bitmap,
 * and its position, scale, rotation and flips are kept in fields. fromJson restores a saved
 * sticker from its image file in the sticker folder. updateBounds then derives the half-diagonal
 * radius and corner angle. cornerAt, containsPoint and hitControl use these to hit-test the
 * rotated square and its delete, rotate and flip handles. draw renders the sticker onto a canvas,
 * scaling from position units to the target bitmap's width.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;

import java.io.File;
import java.util.ArrayList;

import launcher.pie.launcher.R;

import org.json.JSONObject;

public final class Sticker {
    /**
     * File name of the image inside WallpaperFiles.stickerDir.
     */
    public String name;
    /**
     * Centre of the sticker; draw translates to it and cornerAt measures from it.
     */
    public final Point position;
    public Boolean liveSticker;
    public int contentWidth;
    public int contentHeight;
    /**
     * Rotation in degrees, added to every corner angle.
     */
    public float rotation;
    public float scale;
    /**
     * Angle in degrees between the horizontal and the half-diagonal; updateBounds sets it to 45
     * for the square content bitmap.
     */
    public float diagonalAngle;
    public boolean flipHorizontal;
    public boolean flipVertical;

    public final Bitmap contentBitmap;
    public final Paint selectionPaint;
    public final Paint whitePaint;

    public final Context context;
    /**
     * Length of the scaled half-diagonal, i.e. the distance from the centre to each corner.
     */
    public float radius;
    public final PaintFlagsDrawFilter drawFilter;

    /**
     * The x value passed to the constructor (half the screen width in fromJson); draw divides the
     * target width by twice this value.
     */
    public final int baseSize;

    public final Bitmap blankIcon;
    public final Bitmap deleteIcon;
    public final Bitmap overturnIcon;
    public final Bitmap rotateIcon;
    public boolean dirty;

    public Sticker(Context context, Bitmap bitmap, int positionX, int positionY,
            Bitmap rotateIcon, Bitmap overturnIcon, Bitmap deleteIcon) {
        this.position = new Point();
        this.liveSticker = Boolean.FALSE;
        this.scale = 1.0f;
        this.whitePaint = new Paint();
        this.selectionPaint = new Paint();
        // Enables anti-aliasing and bitmap filtering on any canvas it is set on.
        this.drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

        this.context = context;

        this.whitePaint.setColor(Color.WHITE);
        this.whitePaint.setAntiAlias(true);
        this.whitePaint.setStrokeWidth(2.0f);
        this.selectionPaint.setColor(Color.parseColor("#ff048cff"));
        this.selectionPaint.setStyle(Paint.Style.STROKE);
        this.selectionPaint.setAntiAlias(true);
        this.selectionPaint.setStrokeWidth(1.0f);

        int targetSize = ScreenUtils.dpToPx(context, 120.0f);

        this.contentBitmap = Bitmap.createBitmap(targetSize, targetSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(this.contentBitmap);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

        // An image smaller than the square on both sides is centred unscaled; otherwise it is
        // stretched to fill the square, without keeping its aspect ratio. Example: a 100x80 image
        // in a 360 px square is drawn at (130, 140).
        if (targetSize > bitmap.getWidth() && targetSize > bitmap.getHeight()) {
            canvas.drawBitmap(bitmap, (targetSize - bitmap.getWidth()) / 2,
                    (targetSize - bitmap.getHeight()) / 2, null);
        } else {
            canvas.drawBitmap(bitmap, null,
                    new RectF(0.0f, 0.0f, targetSize, targetSize), null);
        }

        this.baseSize = positionX;
        this.position.x = positionX;
        this.position.y = positionY;

        this.blankIcon = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.wallpaper_edit_page_icon_blank);

        this.overturnIcon = overturnIcon;
        this.rotateIcon = rotateIcon;
        this.deleteIcon = deleteIcon;
    }

    /**
     * Missing keys fall back to the org.json defaults: 0 for ints, false for booleans, an empty
     * name, and NaN for doubles such as scale.
     */
    public static Sticker fromJson(Context context, JSONObject json, int screenWidth, int screenHeight) {
        Boolean liveSticker = json.optBoolean("isLiveSticker");
        String name = json.optString("name");
        int positionX = json.optInt("position_x");
        int positionY = json.optInt("position_y");
        double rotation = json.optDouble("rotation");
        double scale = json.optDouble("scale");
        double centerRotation = json.optDouble("center_rotation");
        boolean flipHorizontal = json.optBoolean("flip_horizontal");
        boolean flipVertical = json.optBoolean("flip_vertical");
        json.optInt("width");
        json.optInt("height");
        int contentWidth = json.optInt("contentWidth");
        int contentHeight = json.optInt("contentHeight");

        // Tries the stored name first, then the same name with ".png" added.
        Bitmap bitmap = BitmapFactory.decodeFile(
                WallpaperFiles.stickerDir + File.separator + name);
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeFile(
                    WallpaperFiles.stickerDir + File.separator + name + ".png");
        }
        // An image that cannot be read under either name is replaced by a transparent pixel.
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }

        Bitmap deleteIcon = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.wallpaper_edit_page_icon_delete_normal);
        Bitmap flipIcon = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.wallpaper_edit_page_icon_overturn_normal);
        Bitmap rotateIcon = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.wallpaper_edit_page_icon_rotate_normal);

        // Built centred on the screen so that baseSize becomes half the screen width; the saved
        // position then replaces the centre.
        Sticker sticker = new Sticker(context, bitmap, screenWidth / 2, screenHeight / 2,
                rotateIcon, flipIcon, deleteIcon);
        sticker.name = name;
        Point point = new Point(positionX, positionY);
        sticker.position.x = point.x;
        sticker.position.y = point.y;
        sticker.liveSticker = liveSticker;
        sticker.scale = (float) scale;
        sticker.diagonalAngle = (float) centerRotation;
        sticker.flipHorizontal = flipHorizontal;
        sticker.rotation = (float) rotation;
        sticker.flipVertical = flipVertical;
        sticker.contentHeight = contentHeight;
        sticker.contentWidth = contentWidth;
        // Recomputes radius and diagonalAngle from the restored scale.
        sticker.updateBounds();
        return sticker;
    }

    /**
     * Example: a 360 px square at scale 1 gives halves of 180, so radius ≈ 254.6 and diagonalAngle
     * = 45; at scale 0.5, radius ≈ 127.3.
     */
    public final void updateBounds() {
        double halfWidth = (contentBitmap != null ? contentBitmap.getWidth() : 0) * scale / 2.0f;
        double halfHeight = (contentBitmap != null ? contentBitmap.getHeight() : 0) * scale / 2.0f;
        radius = (float) Math.sqrt(halfHeight * halfHeight + halfWidth * halfWidth);
        diagonalAngle = (float) Math.toDegrees(Math.atan(halfHeight / halfWidth));
    }

    // Ray-casting test against the four rotated corners of the sticker.
    public final boolean containsPoint(float x, float y) {
        float[] xVertices;
        float[] yVertices;
        // With rotation 0 and diagonalAngle 45, the angles are -135, -45, 45 and 135. In y-down
        // screen space these are top-left, top-right, bottom-right and bottom-left, so consecutive
        // entries form the square's edges.
        ArrayList<PointF> corners = new ArrayList<>();
        corners.add(cornerAt(diagonalAngle - 180.0f));
        corners.add(cornerAt(-diagonalAngle));
        corners.add(cornerAt(diagonalAngle));
        corners.add(cornerAt(-diagonalAngle + 180.0f));

        int count = corners.size();
        xVertices = new float[count];
        yVertices = new float[count];
        for (int i = 0; i < count; i++) {
            xVertices[i] = corners.get(i).x;
            yVertices[i] = corners.get(i).y;
        }

        boolean inside = false;
        // Even-odd test over the edges j→i. An edge counts only if it spans the horizontal line
        // through y; the strict/non-strict pair keeps its two y values unequal, so the division is
        // never by zero. inside flips when the DrawImage.interpolate value is below x, and an odd
        // number of flips means the point is inside.
        for (int i = 0, j = count - 1; i < count; j = i++) {
            if (((yVertices[i] < y && yVertices[j] >= y)
                    || (yVertices[j] < y && yVertices[i] >= y))
                    && DrawImage.interpolate(xVertices[j], xVertices[i],
                    (y - yVertices[i]) / (yVertices[j] - yVertices[i]), xVertices[i]) < x) {
                inside = !inside;
            }
        }
        return inside;
    }

    // -------------------------------------------------------------------------
    // draw
    // -------------------------------------------------------------------------
    public final void draw(Bitmap canvasBitmap, Canvas canvas) {
        int saveCount = canvas.save();
        try {
            // Maps position units to the target bitmap. Example: a 2160 px wide bitmap with
            // baseSize 540 gives factor 2.
            float scaleFactor = (canvasBitmap.getWidth() / 2.0f) / baseSize;
            canvas.setDrawFilter(drawFilter);
            canvas.translate(position.x * scaleFactor, position.y * scaleFactor);
            canvas.scale(this.scale * scaleFactor, this.scale * scaleFactor);
            // The inner save limits rotation and flips to this block; the outer restore below
            // still runs if drawing throws.
            int secondSave = canvas.save();
            canvas.rotate(rotation);
            canvas.setDrawFilter(drawFilter);

            int xScale = flipHorizontal ? -1 : 1;
            int yScale = flipVertical ? -1 : 1;
            canvas.scale(xScale, yScale);

            Bitmap bitmap = contentBitmap;
            int w = bitmap != null ? bitmap.getWidth() : 0;
            int h = bitmap != null ? bitmap.getHeight() : 0;
            // Drawn centred on the translated origin, so position is the sticker's centre.
            canvas.drawBitmap(bitmap, -w / 2, -h / 2, null);

            canvas.restoreToCount(secondSave);
        } catch (Exception e) {
            e.printStackTrace();
        }
        canvas.restoreToCount(saveCount);
    }

    // -------------------------------------------------------------------------
    // corner calculations
    // -------------------------------------------------------------------------
    public final PointF cornerAt(float angle) {
        PointF corner = new PointF();
        double radians = (this.rotation + angle) * Math.PI / 180.0;
        corner.x = this.position.x + (float) (Math.cos(radians) * this.radius);
        corner.y = this.position.y + (float) (Math.sin(radians) * this.radius);
        return corner;
    }

    /**
     * Type 2 is delete at the top-right corner, 4 is flip at bottom-left, and 3 is rotate at
     * bottom-right. The point is offset by half the icon size (minus for 2 and 4, plus for 3), and
     * a hit is anything within 70 px of it. Any other type leaves dx and dy at 0, so it returns
     * true.
     */
    public final boolean hitControl(float xPos, float yPos, int type) {
        float dx = 0.0f, dy = 0.0f;
        if (type == 2) {
            PointF deleteIcon = cornerAt(-diagonalAngle);
            float iconX = deleteIcon.x - this.deleteIcon.getWidth() / 2;
            float iconY = deleteIcon.y - this.deleteIcon.getHeight() / 2;
            dx = xPos - iconX;
            dy = yPos - iconY;
        } else if (4 == type) {
            PointF overturnIcon = cornerAt(-diagonalAngle + 180.0f);
            float iconX = overturnIcon.x - this.overturnIcon.getWidth() / 2;
            float iconY = overturnIcon.y - this.overturnIcon.getHeight() / 2;
            dx = xPos - iconX;
            dy = yPos - iconY;
        } else if (3 == type) {
            PointF rotateIcon = cornerAt(diagonalAngle);
            float iconX = rotateIcon.x + this.rotateIcon.getWidth() / 2;
            float iconY = rotateIcon.y + this.rotateIcon.getHeight() / 2;
            dx = xPos - iconX;
            dy = yPos - iconY;
        }
        float dist = Math.abs((float) Math.sqrt(dy * dy + dx * dx));
        return dist <= 70.0f;
    }

    // -------------------------------------------------------------------------
    // setScale
    // -------------------------------------------------------------------------
    public final void setScale(float value) {
        Bitmap canvasBitmap = this.contentBitmap;
        int width = canvasBitmap != null ? canvasBitmap.getWidth() : 0;
        int height = canvasBitmap != null ? canvasBitmap.getHeight() : 0;
        if (width * value >= 35.0f && height * value >= 35.0f) {
            this.scale = value;
            updateBounds();
        }
    }
}
