/*
 * Shows the fragment's shapes as a grid of filled outlines and lets a tap choose one. Binding
 * compares each shape's toString with the background's current shape name to pick the accent or
 * grey fill; a click stores that name on the background, rebinds every item so the highlight
 * moves, and asks the studio activity to refresh.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnerel.edit.studio.MainActivity;
import com.galnerel.edit.studio.fragment.BackgroundShapeBottomSheetFragment;

import launcher.pie.launcher.R;
import launcher.pie.launcher.icon.AdaptiveIconShape;

/**
 * The shape sheet's grid: each shape drawn as a filled outline (the background's current shape
 * in the accent colour); a click makes it the background's shape and the studio redraws.
 */
public final class ShapeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final BackgroundShapeBottomSheetFragment fragment;

    public ShapeAdapter(BackgroundShapeBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        // The count follows the fragment's list directly, so that list must be filled before the
        // grid first asks.
        return fragment.shapes.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lib_shape_item, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final AdaptiveIconShape shape = (AdaptiveIconShape) fragment.shapes.get(position);
        final String name = shape.toString();
        // The shape's path is drawn in a 100 by 100 box, scaled to the image's bounds.
        ShapeDrawable drawable = new ShapeDrawable(new PathShape(shape.getPath(), 100f, 100f));
        drawable.getPaint().setColor(name.equals(fragment.getBackground().getShape()) ? 0xFF2E7DFF : Color.GRAY);
        ((ImageView) holder.itemView).setImageDrawable(drawable);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.getBackground().setShape(name);
                // Whole-list refresh, because both the old and the new selection change colour.
                notifyDataSetChanged();
                if (fragment.getActivity() instanceof MainActivity) {
                    ((MainActivity) fragment.getActivity()).refreshIfChanged();
                }
            }
        });
    }
}
