/*
 * Backs a RecyclerView with one mixed list of Strings and ClockFreeStyleBean entries.
 * getItemViewType sorts each entry by its runtime class, onCreateViewHolder inflates the matching
 * title or cell layout, and onBindViewHolder fills in the title text or the style's preview. The
 * list is kept by reference, so changes to it show only after the adapter is notified.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lib.request.Request;
import com.welrovan.cmnwidgetsdk.bean.ClockFreeStyleBean;
import com.welrovan.cmnwidgetsdk.fragment.ComposeWidgetBottomDialogFragment;

import java.util.ArrayList;

import launcher.pie.launcher.R;

/**
 * The style sheet's grid: a group name (String) as a title row, a style (ClockFreeStyleBean) as a
 * cell with its preview.
 */
public final class WidgetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_STYLE = 1;

    public final ComposeWidgetBottomDialogFragment fragment;
    public final ArrayList<Object> list;
    public final RecyclerView recyclerView;
    public final View progress;

    public WidgetAdapter(ComposeWidgetBottomDialogFragment fragment, ArrayList<Object> list, RecyclerView recyclerView, View progress) {
        this.fragment = fragment;
        this.list = list;
        this.recyclerView = recyclerView;
        this.progress = progress;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any entry that is not a String is taken for a style, and onBindViewHolder casts it to
        // ClockFreeStyleBean.
        return list.get(position) instanceof String ? TYPE_TITLE : TYPE_STYLE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The view type chosen above picks the layout; both are inflated into parent without being
        // attached.
        View view = viewType == TYPE_TITLE ? inflater.inflate(R.layout.lib_widget_req_title, parent, false)
                : inflater.inflate(R.layout.libs_widget_themes_item_layout, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = list.get(position);
        // A title row's root view is cast to TextView, so the title layout's root must be one.
        if (item instanceof String) {
            ((TextView) holder.itemView).setText((String) item);
            return;
        }
        ClockFreeStyleBean style = (ClockFreeStyleBean) item;
        // The style name becomes the cell's content description, since the cell shows only an
        // image.
        holder.itemView.setContentDescription(style.getName());
        ImageView preview = holder.itemView.findViewById(R.id.preview_image);
        // An empty preview URL skips loading. Otherwise Request.Companion.loadBitmap is called
        // inline during the bind with the preview name and URL.
        Bitmap bitmap = style.getPreivewUrl().isEmpty() ? null
                : Request.Companion.loadBitmap(holder.itemView.getContext(), style.getPreview_name(), style.getPreivewUrl());
        if (bitmap != null) {
            preview.setImageBitmap(bitmap);
        } else {
            // Used both when there is no URL and when loading returns null.
            preview.setImageResource(R.drawable.lib_widget_preview_placeholder);
        }
    }
}
