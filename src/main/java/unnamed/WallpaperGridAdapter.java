/*
 * Feeds a grid in MineWallpaperView. getCount is the size of the view's item list plus one for the
 * chooser cell. getView picks or reuses a cell view of the right kind, and bindItem loads the
 * wallpaper file into it with Glide. All cells share one square size computed from the screen
 * width and the column count. The view's activity is used both for inflating and for Glide.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.welrovan.theme.store.MineWallpaperView;

import java.io.File;

import launcher.pie.launcher.R;

/**
 * Grid adapter whose position 0 is a fixed chooser cell; positions 1 to n show items[i -
 * 1].
 */
public final class WallpaperGridAdapter extends BaseAdapter {
    public final int itemHeight;
    public final int itemWidth;
    public final MineWallpaperView view;

    public WallpaperGridAdapter(MineWallpaperView wallpaperView) {
        this.view = wallpaperView;
        int integer = wallpaperView.getContext().getResources().getInteger(R.integer.theme_gire_wallpaper_column);
        int screenWidth = ScreenMetrics.screenWidth;
        // Width is the screen width minus one padding per gap (columns + 1), divided by the number
        // of columns. For 1080 px, padding 16 and 3 columns: (1080 - 64) / 3 = 338 after
        // truncation.
        this.itemWidth = (int) ((((float) screenWidth) - (wallpaperView.getResources().getDimension(R.dimen.lib_theme_item_space_padding) * ((float) (integer + 1)))) / ((float) integer));
        // Height equals width, so the cells are square.
        this.itemHeight = (int) (((float) this.itemWidth) * 1.0f);
    }

    public final boolean bindItem(View view, int i) {
        // Position 0 is the chooser cell and gets no image, so bindItem always returns false for
        // it.
        if (!(i == 0)) {
            ImageView imageView = (ImageView) view.findViewById(R.id.wallpaperitem);
            if (imageView != null) {
                MineWallpaperView wallpaperView = this.view;
                ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(wallpaperView.activity).load(Uri.fromFile(new File((String) wallpaperView.items.get(i - 1)))).override(this.itemWidth, this.itemHeight)).centerCrop()).placeholder(wallpaperView.placeholder)).into(imageView);
                // The tag is the file name without .png; a path ending in sunset.png gives sunset.
                // Every .png in the name is removed.
                view.setTag(new File((String) wallpaperView.items.get(i - 1)).getName().replace(".png", ""));
                return true;
            }
        }
        return false;
    }

    @Override
    public final int getCount() {
        return this.view.items.size() + 1;
    }

    @Override
    public final Object getItem(int i) {
        // Returns the position itself, boxed, not a wallpaper path.
        return Integer.valueOf(i);
    }

    @Override
    public final long getItemId(int i) {
        return (long) i;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View itemView;
        Activity activity = this.view.activity;
        int height = this.itemHeight;
        if (convertView == null) {
            if (position == 0) {
                itemView = LayoutInflater.from(activity).inflate(R.layout.mine_wallpaper_view_item_position0, parent, false);
            } else {
                itemView = LayoutInflater.from(activity).inflate(R.layout.mine_wallpaper_view_item, parent, false);
            }
            // Freshly inflated cells get the shared height; a reused convertView keeps the height
            // it already has.
            itemView.getLayoutParams().height = height;
        } else {
            itemView = convertView;
            if (position == 0) {
                // A recycled view of the other kind is not reused. Its id tells a chooser cell
                // apart from an image cell.
                if (!(convertView.getId() == R.id.local_wallpaper_choose_item)) {
                    View inflate = LayoutInflater.from(activity).inflate(R.layout.mine_wallpaper_view_item_position0, parent, false);
                    inflate.getLayoutParams().height = height;
                    itemView = inflate;
                }
            } else if (!(convertView.getId() == R.id.local_wallpaper_item)) {
                itemView = LayoutInflater.from(activity).inflate(R.layout.mine_wallpaper_view_item, parent, false);
                itemView.getLayoutParams().height = height;
            }
        }
        // Rebind on a fresh item view if the recycled one has no image view
        if (!bindItem(itemView, position) && position != 0) {
            itemView = LayoutInflater.from(activity).inflate(R.layout.mine_wallpaper_view_item, parent, false);
            itemView.getLayoutParams().height = height;
            bindItem(itemView, position);
        }
        return itemView;
    }
}
