/*
 * The constructor takes the system wallpaper's colours, or the fallback when there are none.
 * createView inflates the section and shows the current wallpaper; showWallpaper swaps the preview
 * for the picked one and computes its colours on a worker thread, posting them back to the main
 * thread. onOffsetChanged fades the section with the app bar, and release drops the views.
 */
package unnamed;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;

import com.android.wallpaper.model.ImageWallpaperInfo;
import com.android.wallpaper.model.NetworkWallpaperInfo;
import com.android.wallpaper.model.WallpaperInfo;
import com.android.wallpaper.picker.WallpaperSectionView;
import com.android.wallpaper.util.WallpaperColorWrap;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;

import launcher.pie.launcher.R;

/**
 * The wallpaper section at the top of the picker: a preview of the wallpaper (the current one, or
 * the recommended one the user picked) and its colours, which the colour sections build on. It
 * fades as the app bar scrolls away.
 */
public final class WallpaperColorController implements SectionController, AppBarLayout.OnOffsetChangedListener {
    public final Context context;
    public final LifecycleOwner lifecycleOwner;
    public final LazyProviders lazyProviders;
    public final ViewModelHolder viewModelHolder;
    public WallpaperColorWrap wallpaperColors;
    public WallpaperSectionView sectionView;
    private ImageView preview;

    public WallpaperColorController(Context context, LifecycleOwner lifecycleOwner, LazyProviders lazyProviders, ViewModelHolder viewModelHolder) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.lazyProviders = lazyProviders;
        this.viewModelHolder = viewModelHolder;
        // getWallpaperColors can return null, for instance when colours are not yet known, hence
        // the fallback.
        WallpaperColors colors = WallpaperManager.getInstance(context).getWallpaperColors(WallpaperManager.FLAG_SYSTEM);
        this.wallpaperColors = colors != null ? new WallpaperColorWrap(colors) : WallpaperColorWrap.tmpWallpaperColors;
    }

    @Override
    public WallpaperSectionView createView(Context context) {
        sectionView = (WallpaperSectionView) LayoutInflater.from(context).inflate(R.layout.wallpaper_section_view, null);
        preview = sectionView.findViewById(R.id.wallpaper_preview_image);
        try {
            Drawable current = WallpaperManager.getInstance(context).getDrawable();
            preview.setImageDrawable(current);
        } catch (RuntimeException e) {
            // no permission to read the wallpaper: the preview stays empty
        }
        return sectionView;
    }

    /** Shows the picked wallpaper in the preview and takes its colours. */
    public void showWallpaper(WallpaperInfo wallpaper) {
        // Only network and image wallpapers carry a uri; any other kind leaves the preview and
        // colours unchanged.
        Uri uri = wallpaper instanceof NetworkWallpaperInfo ? ((NetworkWallpaperInfo) wallpaper).uri
                : wallpaper instanceof ImageWallpaperInfo ? ((ImageWallpaperInfo) wallpaper).uri : null;
        if (uri == null) {
            return;
        }
        // preview is null before createView or after release; the colour work still runs then.
        if (preview != null) {
            Glide.with(preview).load(uri.toString()).into(preview);
        }
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                // submit().get() blocks until Glide has the bitmap, which is why it runs on its
                // own thread and not on the main thread.
                Bitmap bitmap = (Bitmap) Glide.with(context).asBitmap().load(uri.toString()).submit().get();
                if (bitmap != null) {
                    WallpaperColors colors = WallpaperColors.fromBitmap(bitmap);
                    // Posting the assignment keeps every later change of wallpaperColors on the
                    // main thread.
                    main.post(() -> wallpaperColors = new WallpaperColorWrap(colors));
                }
            } catch (Exception e) {
                // the colours stay those of the current wallpaper
            }
        }, "WallpaperColors").start();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (sectionView != null && appBarLayout.getTotalScrollRange() > 0) {
            // The offset runs from 0 down to minus the scroll range; with a range of 200, offset 0
            // gives alpha 1, offset -100 gives 0.5 and offset -200 gives 0. A zero range is
            // skipped to avoid dividing by zero.
            sectionView.setAlpha(1f + (float) verticalOffset / appBarLayout.getTotalScrollRange());
        }
    }

    @Override
    public void release() {
        // Dropping the views lets them be collected; showWallpaper then skips the preview.
        sectionView = null;
        preview = null;
    }
}
