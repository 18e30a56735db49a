/*
 * A RecyclerView holder whose view fields all start null, because the constructor only passes the
 * item view up. Code that binds it must assign the fields before reading them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder3 extends RecyclerView.ViewHolder {
    public LinearLayout container;
    public TextView titleView;
    public ImageView iconView;
    public TextView subtitleView;
    public LinearLayout actionContainer;
    public ImageView checkView;
    public ImageView arrowView;

    public ItemViewHolder3(View view) {
        super(view);
    }
}
