/*
 * RecyclerView adapter that shows the preview images of one theme for ThemeDownloadActivity. The
 * constructor picks the URL list once. Binding loads each URL with Glide, or falls back to a
 * drawable named by the theme's iconName when there are no URLs. When contentWidth is set, binding
 * also pads each item so a contentWidth by contentHeight box sits centered in the list.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.welrovan.theme.store.ThemeDownloadActivity;

import java.util.ArrayList;

import launcher.pie.launcher.R;

public final class ThemeImageAdapter extends RecyclerView.Adapter {
    public int contentHeight;
    public int contentWidth;
    public final ArrayList imageUrls = new ArrayList();
    public final ThemeDownloadActivity activity;
    public RecyclerView recyclerView;
    public final ThemeInfo2 themeInfo;

    public ThemeImageAdapter(ThemeDownloadActivity themeDownloadActivity, ThemeInfo2 themeInfo) {
        this.activity = themeDownloadActivity;
        this.themeInfo = themeInfo;

        // 根据情况加入预览图或默认图
        if (CollectionUtils2.isNotEmpty(themeInfo.previews919)) {
            imageUrls.addAll(themeInfo.previews919);
        } else {
            imageUrls.addAll(themeInfo.previews);
        }
        // 有3张或更多图时，去掉第一张
        if (imageUrls.size() >= 3) {
            // For example, four preview URLs leave three to show, while one or two URLs are all
            // kept.
            imageUrls.remove(0);
        }
    }

    @Override
    public final int getItemCount() {
        // An empty list still reports one item, so the iconName fallback has a cell to draw in.
        return CollectionUtils2.isNotEmpty(imageUrls) ? imageUrls.size() : 1;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // onBindViewHolder reads this list's measured size when contentWidth is positive, so the
        // adapter must be attached before items are bound.
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ImageViewHolder holder = (ImageViewHolder) viewHolder;
        if (contentWidth > 0) {
            int recyclerWidth = recyclerView.getMeasuredWidth();
            int recyclerHeight = recyclerView.getMeasuredHeight();
            // Padding splits the spare space evenly: a 1080-pixel list with contentWidth 720 gets
            // 180 pixels on each side. Content larger than the list gives 0 instead of negative
            // padding.
            int horizontalPadding = Math.max(0, recyclerWidth - contentWidth) / 2;
            int verticalPadding = Math.max(0, recyclerHeight - contentHeight) / 2;
            holder.itemView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        }

        ImageView imageView = holder.imageView;
        Context context = imageView.getContext();

        if (!imageUrls.isEmpty()) {
            Glide.with(imageView.getContext()).load((String) imageUrls.get(position)).priority(Priority.HIGH).into(imageView);
        } else if (!TextUtils.isEmpty(themeInfo.iconName)) {
            // getIdentifier returns 0 when no drawable has that name, and then nothing is loaded
            // into the view.
            int drawableResId = imageView.getResources().getIdentifier(themeInfo.iconName, "drawable", context.getPackageName());
            if (drawableResId != 0) {
                Glide.with(context).load(drawableResId).into(imageView);
            }
        }
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated with the activity as context and is not attached to parent, since
        // RecyclerView adds it itself.
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_image_view, parent, false);
        ImageViewHolder holder = new ImageViewHolder(itemView);
        holder.imageView = (ImageView) itemView.findViewById(R.id.detail_icon_iv);
        return holder;
    }
}
