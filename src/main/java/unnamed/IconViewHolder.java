/*
 * RecyclerView row holder whose icon, container and title start null; the constructor only passes
 * the view to the superclass, so callers assign them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class IconViewHolder extends RecyclerView.ViewHolder {
    public ImageView icon;
    public RelativeLayout container;
    public TextView title;

    public IconViewHolder(View view) {
        super(view);
    }
}
