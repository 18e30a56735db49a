/*
 * Keeps an ordered list of entries (type 2 web, 1 built-in, 3 current wallpaper, 0 online) and
 * shows it as a horizontal RecyclerView built in createView. Taps run through select: entries 1
 * and 2 turn into a WallpaperInfo passed to selectWallpaper, and entry 3 clears it. The online
 * entry instead starts WallpaperSelectActivity through picker. selectedIndex is shared with the
 * adapter's bind to draw the highlight, and release drops the view and adapter so select stops
 * notifying them.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.wallpaper.model.ImageWallpaperInfo;
import com.android.wallpaper.model.NetworkWallpaperInfo;
import com.android.wallpaper.model.WallpaperInfo;
import com.android.wallpaper.picker.WallpaperRecommendSectionView;
import com.bumptech.glide.Glide;
import com.welrovan.theme.store.WallpaperSelectActivity;

import java.util.ArrayList;

import launcher.pie.launcher.R;

/**
 * The recommended wallpapers section: the web wallpaper picked last (prefs "wallpaper_recommend_selected"),
 * the built-in one, the current wallpaper and the online entry. Picking one previews it in the
 * wallpaper section (the callback); the picker sets it when its settings are applied.
 */
public final class WallpaperRecommendController implements SectionController {
    public final Context context;
    public final LazyProviders lazyProviders;
    public final ViewModelHolder viewModelHolder;
    /**
     * Receives showWallpaper for each non-null wallpaper that selectWallpaper is given, and may be
     * null.
     */
    public final WallpaperColorController callback;
    public final ArrayList items = new ArrayList();
    /**
     * Index into items of the highlighted entry; the online entry never becomes it.
     */
    public int selectedIndex;
    public RecyclerView.Adapter adapter;
    /**
     * The wallpaper the picker will set, or null when the current-wallpaper entry is chosen.
     */
    public WallpaperInfo selectedWallpaper;
    public WallpaperRecommendSectionView sectionView;
    /** The picker that asks for a web wallpaper (request 1001) and gets it back in its onActivityResult. */
    public Fragment picker;

    public WallpaperRecommendController(Context context, LazyProviders lazyProviders, ViewModelHolder viewModelHolder, WallpaperColorController colorController) {
        this.context = context;
        this.lazyProviders = lazyProviders;
        this.viewModelHolder = viewModelHolder;
        this.callback = colorController;
        SharedPreferences prefs = context.getSharedPreferences("wallpaper_recommend_selected", 0);
        String download = prefs.getString("network_wallpaper_download", null);
        if (download != null) {
            // Added only when a download URL was saved, so a remembered web wallpaper always comes
            // first; its thumbnail may be null.
            items.add(new RecommendWallpaperItem(2, 0, -1, prefs.getString("network_wallpaper_thumb", null), download));
        }
        items.add(new RecommendWallpaperItem(1, R.drawable.wallpaper_recommend, 0, null, null));
        // Points at the current-wallpaper entry added next, so it starts highlighted. With a saved
        // web wallpaper the list is [web, built-in], giving 2; without one it is [built-in],
        // giving 1.
        selectedIndex = items.size();
        items.add(new RecommendWallpaperItem(3, 0, -1, null, null));
        items.add(new RecommendWallpaperItem(0, R.drawable.ic_theme_icon_pack_more, 0, null, null));
    }

    /** Makes the wallpaper the one to set, and previews it. */
    public void selectWallpaper(WallpaperInfo wallpaper) {
        selectedWallpaper = wallpaper;
        if (callback != null && wallpaper != null) {
            callback.showWallpaper(wallpaper);
        }
    }

    /** Picks an entry: the current wallpaper means none to set; the online entry lists the web wallpapers to pick from. */
    public void select(int position) {
        RecommendWallpaperItem item = (RecommendWallpaperItem) items.get(position);
        if (item.type == 0) {
            // picker must be set before the online entry is tapped. The result comes back to
            // picker under request code 1001, and the highlight stays where it was.
            picker.startActivityForResult(new Intent(context, WallpaperSelectActivity.class), 1001);
            return;
        }
        selectedIndex = position;
        WallpaperInfo wallpaper = null;
        if (item.type == 1) {
            wallpaper = new ImageWallpaperInfo(new Uri.Builder().scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                    .authority(context.getPackageName()).appendPath(String.valueOf(item.resId)).build());
        } else if (item.type == 2) {
            wallpaper = new NetworkWallpaperInfo(Uri.parse(item.downloadUrl));
        }
        // Type 3 leaves wallpaper null, so the selection is cleared without calling the callback.
        if (wallpaper == null) {
            selectedWallpaper = null;
        } else {
            selectWallpaper(wallpaper);
        }
        // Rebinds every row so the old highlight is removed and the new one drawn; this is skipped
        // after release.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public WallpaperRecommendSectionView createView(Context context) {
        // Inflated without a parent; the section's container attaches it.
        sectionView = (WallpaperRecommendSectionView) LayoutInflater.from(context).inflate(R.layout.wallpaper_recommend_section_view, null);
        RecyclerView list = sectionView.findViewById(R.id.internal_wallpaper_rv);
        list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapter = new ItemAdapter();
        list.setAdapter(adapter);
        return sectionView;
    }

    @Override
    public void release() {
        sectionView = null;
        adapter = null;
    }

    private final class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wallpaper_recommend_item, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            RecommendWallpaperItem item = (RecommendWallpaperItem) items.get(position);
            ImageView image = holder.itemView.findViewById(R.id.wallpaper_recommend_image);
            if (item.type == 1 || item.type == 0) {
                image.setImageResource(item.resId);
            } else if (item.type == 2) {
                // Falls back to the full download URL when no thumbnail URL was saved.
                Glide.with(image).load(item.thumbUrl != null ? item.thumbUrl : item.downloadUrl).into(image);
            } else {
                // Shows the system's current wallpaper drawable; if reading it throws at runtime,
                // the image is cleared.
                try {
                    image.setImageDrawable(android.app.WallpaperManager.getInstance(context).getDrawable());
                } catch (RuntimeException e) {
                    image.setImageDrawable(null);
                }
            }
            holder.itemView.setSelected(position == selectedIndex);
            // Reads the position when the tap happens rather than at bind time, so it follows
            // later moves.
            holder.itemView.setOnClickListener(v -> select(holder.getBindingAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
