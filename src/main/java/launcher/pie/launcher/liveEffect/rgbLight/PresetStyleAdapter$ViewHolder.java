/*
 * Holds one preset row: its clickable container, preview image, caption text and selection mark.
 * PresetStyleAdapter reads them through the static getters while binding.
 */
package launcher.pie.launcher.liveEffect.rgbLight;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import launcher.pie.launcher.R;

final class PresetStyleAdapter$ViewHolder extends RecyclerView.ViewHolder {
    private final View item;
    private final ImageView iVItem;
    private final ImageView ivSelect;
    private final TextView tvItem;

    public PresetStyleAdapter$ViewHolder(PresetStyleAdapter presetStyleAdapter, View view) {
        super(view);
        this.ivSelect = (ImageView) view.findViewById(R.id.iv_select);
        this.iVItem = (ImageView) view.findViewById(R.id.iv_item);
        this.item = view.findViewById(R.id.item);
        this.tvItem = (TextView) view.findViewById(R.id.tv_item);
        // The adapter handles clicks itself. onBindViewHolder stores the row position in this
        // view's tag, and onClick reads it back.
        this.item.setOnClickListener(presetStyleAdapter);
    }

    public static ImageView getIvItem(PresetStyleAdapter$ViewHolder holder) {
        return holder.iVItem;
    }

    public static View getItem(PresetStyleAdapter$ViewHolder holder) {
        return holder.item;
    }

    public static ImageView getIvSelect(PresetStyleAdapter$ViewHolder holder) {
        return holder.ivSelect;
    }

    public static TextView getTvItem(PresetStyleAdapter$ViewHolder holder) {
        return holder.tvItem;
    }
}
