/*
 * Shows a bitmap behind the launcher pages, with its opacity and horizontal pan following page
 * swipes. The constructor and setBlurBitmap read the real display size. setBlurBitmap widens the
 * view so the bitmap, scaled to screen height, fits. setScrollX then pans across that extra width,
 * and setAlpha(int, int, int) fades the view between pages. The enable flag comes from a
 * preference, is off on one device brand, gates all three methods and is passed to i_2.k.
 */
package launcher.pie.launcher.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.Display;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.welrovan.theme.store.util.i_2;

import launcher.pie.launcher.Insettable;
import launcher.pie.launcher.Launcher;

public class WallpaperBlurView extends ImageView implements Insettable {
    private int screenHeight;
    private int screenWidth;
    private Bitmap blurBitmap;
    private boolean mIsChangeWallpaper = true;
    private boolean mIsEnable = true;
    private boolean mIsVisible = true;
    private Launcher mLauncher;

    public WallpaperBlurView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WallpaperBlurView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mLauncher = Launcher.getLauncher(context);

        Display display = mLauncher.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getRealSize(point);
        screenHeight = point.y;
        screenWidth = point.x;
        // The preference defaults to false, and the brand check wins over it.
        mIsEnable = !Build.BRAND.equalsIgnoreCase("meizu")
                && PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_wallpaper_blur", false);
        i_2.k(mIsEnable);
    }

    @Override
    public void setInsets(Rect insets) {
    }

    public boolean IsChangeWallpaper() {
        return mIsChangeWallpaper;
    }

    public void setIsEnable(boolean isEnable) {
        mIsEnable = isEnable;
        // Disabling also clears the change-wallpaper flag, and enabling sets it.
        mIsChangeWallpaper = isEnable;
        i_2.k(isEnable);
    }

    public void setIsChangeWallpaper(boolean isChangeWallpaper) {
        mIsChangeWallpaper = isChangeWallpaper;
    }

    public void setAlpha(int scroll, int widthActual, int pageCount) {
        if (!mIsEnable) {
            setAlpha(0.0f);
            return;
        }

        float alpha = 0.0f;

        if (widthActual > 0 && pageCount > 1) {
            // This is the scroll width per page: widthActual 3000 over 4 pages gives 1000, so
            // scroll 2100 yields position 100 and progress 0.1.
            int scrollDelta = widthActual / (pageCount - 1);
            int position = scroll % scrollDelta;
            // Exactly on a page boundary the position is 0, so alpha stays 0.
            if (position > 0 && position < scrollDelta) {
                float progress = (float) position / scrollDelta;
                // Alpha ramps up over the first eighth of a page, stays full in the middle and
                // ramps down over the last eighth; progress 0.1 and 0.9 both give 0.8.
                if (progress >= 0.0f && progress < 0.125f) {
                    alpha = progress * 8f;
                } else if (progress >= 0.125f && progress < 0.875f) {
                    alpha = 1.0f;
                } else if (progress >= 0.875f && progress <= 1.0f) {
                    alpha = progress * -8f + 8f;
                }

                // The cap makes the middle plateau 0.9 rather than 1.0.
                if (alpha >= 0.9f) {
                    alpha = 0.9f;
                }
            }
        }

        setAlpha(alpha);
    }

    public void setBlurBitmap() {
        if (!mIsEnable) return;

        Context context = getContext();
        // The bitmap field is read only after i_2.a(context) has run if it was null.
        if (i_2.f == null) {
            i_2.a(context);
        }
        blurBitmap = i_2.f;

        Display display = mLauncher.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getRealSize(point);
        screenHeight = point.y;
        screenWidth = point.x;

        if (blurBitmap != null) {
            int width = blurBitmap.getWidth();
            int height = blurBitmap.getHeight();

            // This keeps the aspect ratio at full screen height: a 1000x1000 bitmap on a 1080x2340
            // screen gives 2340, and the width is never set below screen width.
            int realWidth = (int) ((float) screenHeight / height * width);
            getLayoutParams().width = realWidth < screenWidth ? screenWidth : realWidth;
        }
        setImageBitmap(blurBitmap);
    }

    public void setScrollX(float progress, int pageCount) {
        if (!mIsEnable) return;

        int parentWidth = getWidth();
        if (pageCount > 1) {
            if (parentWidth <= 0) return;
            // The pan is the width beyond the screen scaled by progress, and the check keeps the
            // visible window inside the view.
            int x = (int) (((float) parentWidth - screenWidth) * progress);
            if (parentWidth - x >= screenWidth) setScrollX(x);
        }
        // A view no wider than the screen has nothing to pan, so its scroll resets to 0.
        if (parentWidth <= screenWidth) setScrollX(0);
    }

    public void setVisible(boolean isVisible) {
        if (mIsVisible == isVisible) return;
        mIsVisible = isVisible;
        setVisibility(isVisible ? VISIBLE : GONE);
    }
}
