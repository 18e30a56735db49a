/*
 * RecyclerView holder that looks up the nested RecyclerView icon_pack_page_container once, at
 * construction, so later binds reuse it.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import launcher.pie.launcher.R;

public final class IconPackPageHolder extends RecyclerView.ViewHolder {

    public final RecyclerView container;

    public IconPackPageHolder(View view) {
        super(view);
        this.container = (RecyclerView) view.findViewById(R.id.icon_pack_page_container);
    }
}
