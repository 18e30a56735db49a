/*
 * A RecyclerView holder for one thumbnail item. The thumbnail, badge and container views are not
 * set by the constructor and start null.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evmeria.utils.RoundRectImageView;

public final class ThumbnailViewHolder extends RecyclerView.ViewHolder {
    public RoundRectImageView thumbnail;
    public ImageView badge;
    public ConstraintLayout container;

    public ThumbnailViewHolder(View view) {
        super(view);
    }
}
