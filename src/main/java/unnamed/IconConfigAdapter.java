/*
 * Feeds a RecyclerView with one row per IconConfig, showing its title and a preview image. The
 * preview is first loaded from the app assets when the title is one of
 * HomeActivity.RESERVED_NAMES. Then a preview.png under the external icon_studio/configs folder is
 * loaded if it exists, so that file wins when both are present. Each bound row gets a click
 * handler with its config and a long-click handler with its position. The configs field starts
 * empty and is replaced from outside, and getItemCount follows its size.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnerel.edit.studio.HomeActivity;
import com.galnerel.edit.studio.bean.IconConfig;

import java.io.File;
import java.io.InputStream;
import java.util.List;

import launcher.pie.launcher.R;

public final class IconConfigAdapter extends RecyclerView.Adapter {
    public final HomeActivity activity;
    /**
     * Starts empty, so the list shows no rows until a new list is assigned.
     */
    public List configs = kotlin.collections.CollectionsKt.emptyList();

    public IconConfigAdapter(HomeActivity home) {
        this.activity = home;
    }

    @Override
    public final int getItemCount() {
        return this.configs.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        IconConfigViewHolder vh = (IconConfigViewHolder) viewHolder;
        IconConfig config = (IconConfig) this.configs.get(position);
        // getClass() throws on a null entry before any view is touched.
        config.getClass();
        TextView textView = vh.binding.titleView;
        ImageView imageView = vh.binding.previewView;
        textView.setText(config.getTitle());
        String[] reservedNames = HomeActivity.RESERVED_NAMES;
        if (kotlin.collections.ArraysKt.contains(reservedNames, config.getTitle())) {
            HomeActivity homeActivity = vh.adapter.activity;
            // Reads assets/<title>/preview.png; the stream is closed by try-with-resources. Any
            // failure is ignored and leaves the image view as it was.
            try (InputStream in = homeActivity.getAssets().open(config.getTitle() + "/preview.png")) {
                imageView.setImageBitmap(BitmapFactory.decodeStream(in));
            } catch (Throwable ignored) {
            }
        }
        Context context = vh.itemView.getContext();
        context.getClass();
        String title = config.getTitle();
        title.getClass();
        File externalFilesDir = context.getExternalFilesDir(null);
        String configsPath = DrawImage.concat(externalFilesDir != null ? externalFilesDir.getAbsolutePath() : null, "/icon_studio/configs");
        // Example: the title "Neon" gives <external files
        // dir>/icon_studio/configs/Neon/preview.png.
        File file = new File(configsPath + "/" + title + "/preview.png");
        if (file.exists()) {
            try {
                imageView.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
            } catch (Throwable ignored) {
            }
        }
        vh.binding.getRoot().setOnClickListener(new ClickHandler2(2, vh, config));
        // The long-click listener captures the position at bind time, not the holder's current
        // position.
        vh.binding.getRoot().setOnLongClickListener(new IconLongClickListener(this, position, this.activity));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int bindingId = IconConfigItemBinding.BINDING_ID;
        // Inflates with attach set to false because the RecyclerView adds the row itself.
        IconConfigItemBinding binding = (IconConfigItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_icon_config, parent, false);
        binding.getClass();
        return new IconConfigViewHolder(this, binding);
    }
}
