/*
 * Holds references to one row's views for RecyclerView. The constructor fills in none of them, so
 * each field stays null until code outside this class assigns it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A live wallpaper list row (layout livewallpaper_list_item); WallpaperAdapter fills the views. */
public final class WallpaperViewHolder extends RecyclerView.ViewHolder {
    public ImageView previewImage;
    public LinearLayout viewsContainer;
    public TextView viewsText;
    public TextView nameText;
    public ImageView primeIcon;

    public WallpaperViewHolder(View view) {
        super(view);
    }
}
