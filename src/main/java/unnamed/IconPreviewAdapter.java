/*
 * Binds each AppInfo in the list to an icon preview row and takes the bitmap from the fragment's
 * iconCache when it is there. On a cache miss the row shows a placeholder while IoUtils.launch
 * starts a PreviewLoadBlock job in the fragment's scope. That job is handed to a
 * ViewAttachListener together with the holder. Click and long-click handlers are rebuilt on every
 * bind from the fragment and the bound item.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlinx.coroutines.Job;

import com.galnerel.edit.studio.preview.IconPreviewFragment;

import launcher.pie.launcher.R;

public final class IconPreviewAdapter extends ListAdapter {

    public IconPreviewAdapter(IconPreviewFragment previewFragment) {
        super(new IconDiffCallback());
        fragment = previewFragment;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder2 holder2 = (ItemViewHolder2) holder;
        AppInfo item = (AppInfo) this.getItem(position);
        // The cache result goes into a holder object because the same holder is passed to
        // PreviewLoadBlock on a miss; on a hit it is read back as a Bitmap.
        AppNameHolder nameHolder = new AppNameHolder();
        var previewFragment = holder2.adapter.fragment;
        nameHolder.value = previewFragment.iconCache.get(item);
        ItemBinding binding = holder2.binding;
        // Rows are recycled, so the placeholder is set first to keep a previous item's icon from
        // showing.
        binding.iconView.setImageResource(R.drawable.ic_place_hold);
        if (nameHolder.value == null) {
            var scope = previewFragment.scope;
            Job loadJob = IoUtils.launch(scope, null, new PreviewLoadBlock(nameHolder, previewFragment, item, holder2, null, 2), 3);
            binding.getRoot().setTag(R.id.tag_job, item);
            binding.getRoot().addOnAttachStateChangeListener(new ViewAttachListener(loadJob, holder2));
        } else {
            binding.iconView.setImageBitmap((Bitmap) nameHolder.value);
        }
        binding.getRoot().setOnLongClickListener(new PreviewLongClickListener(fragment, item));
        binding.getRoot().setOnClickListener(new ClickHandler2(4, fragment, item));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int layoutId = ItemBinding.layoutId;
        ItemBinding binding = (ItemBinding) DataBindingUtil.inflate(inflater, R.layout.lib_item_icon_preview, parent, false);
        binding.getClass();
        return new ItemViewHolder2(this, binding);
    }

    public final IconPreviewFragment fragment;
}
