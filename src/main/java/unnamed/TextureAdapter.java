/*
 * Shows each NameEvent as a thumbnail in an ImageView. A name that matches a bundled drawable is
 * shown from resources; any other name is decoded from a file in the adapter's folder under the
 * app's external files. On every bind, the item whose name equals the fragment's current texture
 * type gets a blue background. Each view gets a new click listener that carries the item bound to
 * it.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.galnerel.edit.studio.fragment.TextureBottomSheetFragment;

import java.io.File;

import launcher.pie.launcher.R;

/**
 * The texture sheet's list: each texture (NameEvent: a bundled drawable's name or a file in
 * icon_studio/texture) as a thumbnail, the sheet's current one highlighted; a click goes to
 * onEventClick. The decoration sheet's list is one of another folder.
 */
public class TextureAdapter extends ListAdapter {
    public final TextureBottomSheetFragment fragment;
    public final ActionFunction onEventClick;
    private final String folder;

    public TextureAdapter(TextureBottomSheetFragment fragment, ActionFunction onEventClick) {
        this(fragment, onEventClick, "texture");
    }

    protected TextureAdapter(TextureBottomSheetFragment fragment, ActionFunction onEventClick, String folder) {
        // Both checks compare only the names, so an item whose name is unchanged counts as
        // unchanged and is not rebound by a new list alone.
        super(new DiffUtil.ItemCallback() {
            @Override
            public boolean areItemsTheSame(Object oldItem, Object newItem) {
                return ((NameEvent) oldItem).name.equals(((NameEvent) newItem).name);
            }

            @Override
            public boolean areContentsTheSame(Object oldItem, Object newItem) {
                return areItemsTheSame(oldItem, newItem);
            }
        });
        this.fragment = fragment;
        this.onEventClick = onEventClick;
        this.folder = folder;
    }

    /** The name of the item shown as chosen. */
    protected String selectedName() {
        // Each bind compares this to the item's name, so the highlight follows the fragment's
        // texture at bind time.
        return fragment.getTexture().getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // onBindViewHolder casts itemView to ImageView, so this layout's root view must be an
        // ImageView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lib_texture_item, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NameEvent item = (NameEvent) getItem(position);
        ImageView image = (ImageView) holder.itemView;
        // getIdentifier returns 0 when no drawable has that name. A bundled name gives id > 0; a
        // user file named "wood.png" gives 0 and is read from .../icon_studio/texture/wood.png.
        int id = image.getResources().getIdentifier(item.name, "drawable", image.getContext().getPackageName());
        if (id > 0) {
            image.setImageResource(id);
        } else {
            File file = new File(image.getContext().getExternalFilesDir(null) + "/icon_studio/" + folder + "/", item.name);
            // decodeFile returns null for a file it can't read or decode, which leaves the
            // thumbnail empty.
            image.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
        }
        // 0 is fully transparent, so items that aren't selected show no background.
        image.setBackgroundColor(item.name.equals(selectedName()) ? 0xFF2E7DFF : 0);
        // The listener is set again on each bind because views are recycled; it must carry the
        // item now at this position.
        holder.itemView.setOnClickListener(new ClickHandler2(6, this, item));
    }
}
