/*
 * Holds one border-type row: its clickable frame, its preview image and its selection mark.
 * BorderTypeAdapter reads them through the static getters while binding.
 */
package launcher.pie.launcher.liveEffect.rgbLight;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import launcher.pie.launcher.R;

final class BorderTypeAdapter$ViewHolder extends RecyclerView.ViewHolder {
    private final View item;
    private final ImageView ivItem;
    private final ImageView ivSelect;

    public BorderTypeAdapter$ViewHolder(BorderTypeAdapter borderTypeAdapter, View view) {
        super(view);
        this.item = view.findViewById(R.id.fl_item);
        this.ivItem = (ImageView) view.findViewById(R.id.iv_item);
        this.ivSelect = (ImageView) view.findViewById(R.id.iv_select);
        // The adapter handles clicks itself. onBindViewHolder stores the row position in this
        // view's tag, and onClick reads it back.
        this.item.setOnClickListener(borderTypeAdapter);
    }

    public static View getItem(BorderTypeAdapter$ViewHolder holder) {
        return holder.item;
    }

    public static ImageView getIvItem(BorderTypeAdapter$ViewHolder holder) {
        return holder.ivItem;
    }

    public static ImageView getIvSelect(BorderTypeAdapter$ViewHolder holder) {
        return holder.ivSelect;
    }
}
