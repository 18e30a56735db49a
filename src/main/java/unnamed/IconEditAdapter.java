/*
 * Lists fragment.items as rows of lib_icon_edit_item_layout. The count and each bind read the
 * fragment's list directly, so the adapter keeps no copy of its own. A click sends an EditAction
 * holding the bound option's name to fragment.listener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnerel.edit.studio.fragment.BaseFragment;

import launcher.pie.launcher.R;

/**
 * Shows an edit tab's options (IconOption: image and name); a click hands the option's name to
 * the tab's listener.
 */
public final class IconEditAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final BaseFragment fragment;

    public IconEditAdapter(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return fragment.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lib_icon_edit_item_layout, parent, false);
        // RecyclerView.ViewHolder is abstract, hence the empty subclass; the icon and title views
        // are looked up again on each bind rather than cached.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Final so the click listener captures this bind's option; rebinding a recycled row
        // replaces the listener, so a click reports the row's current option.
        final IconOption option = (IconOption) fragment.items.get(position);
        ((ImageView) holder.itemView.findViewById(R.id.icon)).setImageResource(option.iconRes);
        ((TextView) holder.itemView.findViewById(R.id.title)).setText(option.name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.listener.onEdit(new EditAction(option.name));
            }
        });
    }
}
