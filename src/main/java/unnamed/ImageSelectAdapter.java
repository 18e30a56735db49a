/*
 * A ListAdapter that inflates one item view per image entry. On bind, it makes sure that
 * ImageLoaderHolder.reference holds one shared ImageLoader before it reads the default request
 * settings.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import launcher.pie.launcher.R;

public final class ImageSelectAdapter extends ListAdapter {
    public ImageSelectAdapter(DiffUtil.ItemCallback callback) {
        super(callback);
    }

    @Override  // androidx.recyclerview.widget.RecyclerView$Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Reading the item at this position throws if the position is out of range.
        ImageViewHolder viewHolder = (ImageViewHolder)holder;
        ((ImageItem)this.a.f.get(position)).getClass();
        View view = viewHolder.view;
        Context context = view.getContext();
        AtomicReference reference = ImageLoaderHolder.reference;
        Object current = reference.get();
        boolean isLoader = current instanceof ImageLoader;
        ImageLoader loader = null;
        // The thread tries to install a loader only when the holder doesn't yet contain an
        // ImageLoader. Otherwise the reference is read once and the code moves on.
        if ((isLoader ? (ImageLoader)current : null) == null) {
            // Publish a shared loader unless another thread already did
            retry: while (true) {
                Object seen = reference.get();
                ImageLoader previous;
                // If another thread's loader is already there, it is adopted, and any loader built
                // here is kept in previous for a possible retry.
                if (seen instanceof ImageLoader) {
                    ImageLoader existing = (ImageLoader)seen;
                    previous = loader;
                    loader = existing;
                } else {
                    // At most one loader is built per call, from the view's context, and it is
                    // reused on every retry.
                    if (loader == null) {
                        context.getApplicationContext();
                        LoaderConfig config = ImageLoaderDefaults.config;
                        loader = ImageLoaderFactory.create(context);
                    }
                    previous = loader;
                }
                // The swap only succeeds against the value just read. If the reference has changed
                // since then, the outer loop starts over with the new value; otherwise the swap is
                // tried again.
                while (!reference.compareAndSet(seen, loader)) {
                    if (reference.get() != seen) {
                        loader = previous;
                        continue retry;
                    }
                }
                break;
            }
        }
        view.getContext();
        RequestSetting setting = RequestSetting.DEFAULT;
        ImageHeaders headers = ImageHeaders.EMPTY;
        int flags = RequestFlags.DEFAULT;
        throw new IllegalStateException(Integer.valueOf(R.drawable.menu_hardkey_extra_panel).toString());
    }

    @Override  // androidx.recyclerview.widget.RecyclerView$Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the item layout without attaching it, and the holder requires the view to be
        // non-null.
        View view = ViewInflater.inflate(parent, R.layout.lib_image_select_item, parent, false);
        return new ImageViewHolder(Objects.requireNonNull(view));
    }
}
