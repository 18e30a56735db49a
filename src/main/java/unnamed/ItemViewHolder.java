/*
 * RecyclerView holder for a list item with two text views and two image views; the constructor
 * leaves all four null, so they must be assigned before use.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public TextView subtitleText;
    public ImageView iconView;
    public ImageView thumbView;

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
