package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * The DIY wallpaper editor's canvas: the background picture fitted into contentRect with the
 * placed stickers over it. The saved pictures are rendered at the background's own size.
 */
public class StickerCanvas extends View {
    public final ArrayList stickers = new ArrayList();
    public final Rect contentRect = new Rect();
    private Bitmap bgBmp;

    public StickerCanvas(Context context) {
        super(context);
    }

    public StickerCanvas(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Bitmap getBgBmp() {
        return bgBmp;
    }

    public void setBgBmp(Bitmap bitmap) {
        bgBmp = bitmap;
        invalidate();
    }

    public ArrayList getImgLists() {
        return stickers;
    }

    /** The picture as it will stand still: background and every sticker. */
    public Bitmap getStaticBitmap() {
        return render(true);
    }

    /** The picture a live wallpaper starts from: the background with the stickers that do not move. */
    public Bitmap getLiveOrStaticBitmap() {
        return render(false);
    }

    private Bitmap render(boolean withLiveStickers) {
        if (bgBmp == null) {
            return null;
        }
        Bitmap out = bgBmp.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(out);
        for (Object item : stickers) {
            Sticker sticker = (Sticker) item;
            if (withLiveStickers || !Boolean.TRUE.equals(sticker.liveSticker)) {
                sticker.draw(out, canvas);
            }
        }
        return out;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bgBmp == null) {
            return;
        }
        // Fits the background inside the view, centred, keeping its aspect.
        float scale = Math.min(getWidth() / (float) bgBmp.getWidth(), getHeight() / (float) bgBmp.getHeight());
        int w = (int) (bgBmp.getWidth() * scale);
        int h = (int) (bgBmp.getHeight() * scale);
        int left = (getWidth() - w) / 2;
        int top = (getHeight() - h) / 2;
        contentRect.set(left, top, left + w, top + h);
        Bitmap shown = getStaticBitmap();
        canvas.drawBitmap(shown, null, contentRect, null);
    }
}
