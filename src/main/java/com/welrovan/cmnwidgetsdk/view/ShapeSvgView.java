/*
 * Shows an SVG file as an image by rendering it into a bitmap the size of the view. It can force
 * every fill and stroke to one color, and it draws the bitmap using its own scale-type math.
 * loadSvgFromFile opens the file and hands the stream to loadSvgFromStream, which parses it with
 * AndroidSVG and calls renderSvg. renderSvg only draws once the view has a positive width and
 * height, so onSizeChanged and onAttachedToWindow render again and a document loaded before layout
 * still appears. cachedBitmap is shared between renderSvg, onDraw and onDetachedFromWindow, and
 * detaching recycles it.
 */
package com.welrovan.cmnwidgetsdk.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.caverock.androidsvg.RenderOptions;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.File;
import java.io.FileInputStream;

import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;

import unnamed.ErrorLogger;

public final class ShapeSvgView extends AppCompatImageView {

    /**
     * Null when nothing has been loaded or the last parse failed; renderSvg and the lifecycle
     * callbacks skip rendering while it is null.
     */
    public SVG svgDocument;
    public final Paint paint;
    public String svgFilePath;
    /**
     * A value of 0 means no recoloring, so fully transparent black cannot be chosen as a tint.
     */
    public int svgColor;
    public Bitmap cachedBitmap;
    /**
     * This field, not ImageView's own scale type, decides how onDraw places the bitmap.
     */
    public ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;

    public ShapeSvgView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        new Matrix();
        // Anti-aliasing plus bitmap filtering smooth the bitmap when onDraw scales it.
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setAntiAlias(true);
        this.paint.setFilterBitmap(true);
    }

    /**
     * Constructor for XML inflation, with a default style of 0.
     */
    public ShapeSvgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Errors from opening, parsing or closing are logged rather than thrown. loadSvgFromStream
     * catches its own exceptions, so svgFilePath is recorded even when parsing fails.
     */
    public final void loadSvgFromFile(File file) {
        Throwable error;
        l1: {
            FileInputStream stream;
            try {
                stream = new FileInputStream(file);
            } catch (Exception ex) {
                error = ex;
                break l1;
            }
            try {
                this.loadSvgFromStream(stream);
                this.svgFilePath = file.getAbsolutePath();
            } catch (Throwable t) {
                // On failure the stream is closed through closeFinally, then the original
                // throwable goes to the shared log path below.
                try {
                    throw t;
                } catch (Throwable t2) {
                    try {
                        CloseableKt.closeFinally(stream, t);
                        throw t2;
                    } catch (Exception ex3) {
                        error = ex3;
                        break l1;
                    }
                }
            }

            // On success the stream is closed here; a failure to close is logged the same way.
            try {
                stream.close();
                return;
            } catch (Exception ex) {
                error = ex;
            }
        }
        error.printStackTrace();
        Log.e("ShapeSvgView", "loadSvgFromFile failed: " + error.getMessage());
    }

    public final void loadSvgFromStream(FileInputStream fis) {
        try {
            // Rendering happens at once; if the view has no size yet renderSvg does nothing, and
            // onSizeChanged renders later.
            this.svgDocument = SVG.getFromInputStream(fis);
            this.renderSvg();
        } catch (SVGParseException e) {
            e.printStackTrace();
            Log.e("ShapeSvgView", "loadSvgFromStream failed: " + e.getMessage());
            // With the document null, later size changes and attaches skip rendering, though a
            // bitmap from an earlier document stays in the cache.
            this.svgDocument = null;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ShapeSvgView", "loadSvgFromStream failed: " + e.getMessage());
            this.svgDocument = null;
        }
    }

    public final void renderSvg() {
        SVG svg = this.svgDocument;
        // With no document or a zero size, the method returns without touching the cache or the
        // displayed image.
        if (svg != null && this.getWidth() > 0 && this.getHeight() > 0) {
            // A new bitmap is made on every render at 4 bytes per pixel; for example, a 200x100
            // view needs 80,000 bytes.
            Bitmap bitmap = Bitmap.createBitmap(this.getWidth(), this.getHeight(), Bitmap.Config.ARGB_8888);
            bitmap.getClass();
            Canvas canvas = new Canvas(bitmap);
            float viewWidth = (float) this.getWidth();
            RenderOptions renderOptions = RenderOptions.create();
            // The size getters throw "SVG document is empty" when the document has no root.
            if (!Float.isNaN(svg.getDocumentWidth())) {
                // Setting the document size to the view size makes the SVG fill the bitmap pixel
                // for pixel.
                svg.setDocumentWidth(viewWidth);
                float viewHeight = (float) this.getHeight();
                if (!Float.isNaN(svg.getDocumentHeight())) {
                    svg.setDocumentHeight(viewHeight);
                    // Alpha becomes a 0 to 1 fraction: alpha 128 gives 128 / 255.0, so color
                    // 0x80FF0000 yields rgba(255, 0, 0, 0.5019607843137255). The * selector with
                    // !important applies it to every element.
                    if (this.svgColor != 0) {
                        try {
                            int alpha = Color.alpha(this.svgColor);
                            int red = Color.red(this.svgColor);
                            int green = Color.green(this.svgColor);
                            int blue = Color.blue(this.svgColor);
                            String css = StringsKt.trimIndent("\n                            * {\n                                fill: rgba(" + red + ", " + green + ", " + blue + ", " + ((double) alpha / 255.0D) + ") !important;\n                                stroke: rgba(" + red + ", " + green + ", " + blue + ", " + ((double) alpha / 255.0D) + ") !important;\n                            }\n                        ");

                            // Apply the CSS through whichever accessor the document exposes
                            try {
                                renderOptions.css(css);
                            } catch (RuntimeException e) {
                                try {
                                    SVG.class.getField("documentCSS").set(svg, css);
                                } catch (NoSuchFieldException nsf) {
                                    Log.e("ShapeSvgView", "documentCSS not available, using color filter instead");
                                    Paint colorPaint = new Paint();
                                    colorPaint.setColorFilter(new PorterDuffColorFilter(this.svgColor, PorterDuff.Mode.SRC_IN));
                                    canvas.drawPaint(colorPaint);
                                }
                            }
                        } catch (Exception ex) {
                            // If building or applying the CSS fails, the whole view is tinted
                            // through a SRC_IN color filter instead.
                            Log.e("ShapeSvgView", "Failed to set SVG color via CSS: " + ex.getMessage());
                            this.setColorFilter(new PorterDuffColorFilter(this.svgColor, PorterDuff.Mode.SRC_IN));
                        }
                    } else {
                        // Clears any view-level filter that an earlier fallback left in place.
                        this.clearColorFilter();
                    }

                    svg.renderToCanvas(canvas, renderOptions);
                    // onDraw paints this cached bitmap itself; the drawable set on the next line
                    // is what ImageView uses when the cache is absent.
                    this.cachedBitmap = bitmap;
                    this.setImageBitmap(bitmap);
                    return;
                }

                ErrorLogger.report("SVG document is empty");
                return;
            }
            ErrorLogger.report("SVG document is empty");
        }
    }

    public final String getCurrentSvgFile() {
        return this.svgFilePath;
    }

    public final int getSvgColor() {
        return this.svgColor;
    }

    public final ScaleType getSvgScaleType() {
        return this.scaleType;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Renders again only when a document exists and the cache was dropped, for example by an
        // earlier detach.
        if (this.svgDocument != null && this.cachedBitmap == null) {
            this.renderSvg();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Recycling frees the pixel memory, and clearing the reference and the drawable keeps a
        // recycled bitmap from being drawn.
        if (this.cachedBitmap != null) {
            (this.cachedBitmap).recycle();
        }
        this.cachedBitmap = null;
        this.setImageDrawable(null);
        this.clearColorFilter();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        canvas.getClass();
        // renderSvg sizes the bitmap to the view, so src usually equals the view and most modes
        // fill it. Example for a 200x100 bitmap in a 100x100 view: FIT_CENTER gives scale min(0.5,
        // 1) = 0.5 and Rect(0, 25, 100, 75), while CENTER_CROP gives scale 1 and Rect(-50, 0, 150,
        // 100).
        if (this.cachedBitmap != null) {
            Bitmap bmp = this.cachedBitmap;
            Rect src = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());
            float srcWidth = (float) src.width();
            float srcHeight = (float) src.height();
            float viewWidth = (float) this.getWidth();
            float viewHeight = (float) this.getHeight();
            Rect dst;
            // A bitmap with a zero side stretches to the full view instead of dividing by zero.
            if (srcWidth <= 0.0F || srcHeight <= 0.0F) {
                dst = new Rect(0, 0, this.getWidth(), this.getHeight());
            } else {
                ScaleType st = this.scaleType;
                float scale;
                float left;
                float top;
                switch (st) {
                    // No scaling: the bitmap is centered at its own size and may hang past the
                    // view's edges.
                    case CENTER:
                        left = (viewWidth - srcWidth) / 2.0F;
                        top = (viewHeight - srcHeight) / 2.0F;
                        dst = new Rect((int) left, (int) top, (int)(left + srcWidth), (int)(top + srcHeight));
                        break;
                    case CENTER_CROP:
                        scale = Math.max(viewWidth / srcWidth, viewHeight / srcHeight);
                        float scaledWidth = srcWidth * scale;
                        float scaledHeight = srcHeight * scale;
                        left = (viewWidth - scaledWidth) / 2.0F;
                        top = (viewHeight - scaledHeight) / 2.0F;
                        dst = new Rect((int) left, (int) top, (int)(left + scaledWidth), (int)(top + scaledHeight));
                        break;
                    // Same result as FIT_CENTER: both scale down or up to fit and then center.
                    case CENTER_INSIDE:
                        scale = Math.min(viewWidth / srcWidth, viewHeight / srcHeight);
                        scaledWidth = srcWidth * scale;
                        scaledHeight = srcHeight * scale;
                        left = (viewWidth - scaledWidth) / 2.0F;
                        top = (viewHeight - scaledHeight) / 2.0F;
                        dst = new Rect((int) left, (int) top, (int)(left + scaledWidth), (int)(top + scaledHeight));
                        break;
                    case FIT_CENTER:
                        scale = Math.min(viewWidth / srcWidth, viewHeight / srcHeight);
                        scaledWidth = srcWidth * scale;
                        scaledHeight = srcHeight * scale;
                        left = (viewWidth - scaledWidth) / 2.0F;
                        top = (viewHeight - scaledHeight) / 2.0F;
                        dst = new Rect((int) left, (int) top, (int)(left + scaledWidth), (int)(top + scaledHeight));
                        break;
                    // Scales to fit and anchors the bitmap at the top-left corner.
                    case FIT_START:
                        scale = Math.min(viewWidth / srcWidth, viewHeight / srcHeight);
                        dst = new Rect(0, 0, (int)(srcWidth * scale), (int)(srcHeight * scale));
                        break;
                    // Scales to fit and anchors the bitmap at the bottom-right corner.
                    case FIT_END:
                        scale = Math.min(viewWidth / srcWidth, viewHeight / srcHeight);
                        scaledWidth = srcWidth * scale;
                        scaledHeight = srcHeight * scale;
                        left = viewWidth - scaledWidth;
                        top = viewHeight - scaledHeight;
                        dst = new Rect((int) left, (int) top, (int)(left + scaledWidth), (int)(top + scaledHeight));
                        break;
                    case FIT_XY:
                        dst = new Rect(0, 0, this.getWidth(), this.getHeight());
                        break;
                    // Any other scale type, such as MATRIX, stretches the bitmap to the whole
                    // view.
                    default:
                        dst = new Rect(0, 0, this.getWidth(), this.getHeight());
                }
            }

            canvas.drawBitmap(bmp, src, dst, this.paint);
        } else {
            // With no cached bitmap, ImageView draws its drawable as usual.
            super.onDraw(canvas);
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new size produces a new bitmap at that size, so the cache always matches the current
        // view size.
        if (this.svgDocument != null) {
            this.renderSvg();
        }
    }

    /**
     * Takes effect at once when a document is loaded and the view has a size; otherwise the color
     * is used by the next render.
     */
    public final void setSvgColor(int color) {
        this.svgColor = color;
        this.renderSvg();
    }

    /**
     * This changes only the placement math in onDraw, so the view is re-laid out and redrawn but
     * the SVG is not rendered again.
     */
    public final void setSvgScaleType(ScaleType scaleType) {
        scaleType.getClass();
        this.scaleType = scaleType;
        this.requestLayout();
        this.invalidate();
    }
}
