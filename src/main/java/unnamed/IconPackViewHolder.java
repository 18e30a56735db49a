/*
 * RecyclerView row holder for an icon pack list; it looks up the name TextView once at
 * construction and keeps a reference to its adapter.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import launcher.pie.launcher.R;

public final class IconPackViewHolder extends RecyclerView.ViewHolder {

    public final TextView nameView;
    public final IconPackAdapter adapter;

    public IconPackViewHolder(IconPackAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.nameView = itemView.findViewById(R.id.tv_iconpack_name);

    }
}
