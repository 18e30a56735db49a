/*
 * Lists RGB light presets, each with an image and caption. Rows are marked by name, not by
 * position. A click reads the row position from its tag, stores that item's name and redraws all
 * rows. It then gives the activity the preset at the same index in the activity's own preset list.
 */
package launcher.pie.launcher.liveEffect.rgbLight;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import launcher.pie.launcher.R;

public final class PresetStyleAdapter extends RecyclerView.Adapter<PresetStyleAdapter$ViewHolder>
        implements View.OnClickListener {
    private final ArrayList<RGBLightItem> mItems;
    private PresetStyleAdapter$OnItemClickListener mListener;
    /**
     * Compared with item names through TextUtils.equals, so if several items share a name, all of
     * them are marked.
     */
    private String mSelectItemName;

    public PresetStyleAdapter(String selectItemName, ArrayList items) {
        mItems = items;
        mSelectItemName = selectItemName;
    }

    public void setOnItemClickListener(PresetStyleAdapter$OnItemClickListener onItemClickListener) {
        mListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public PresetStyleAdapter$ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with no parent, so the row view is not attached to the RecyclerView at this
        // point.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.marquee_prest_item, null);
        return new PresetStyleAdapter$ViewHolder(this, inflate);
    }

    @Override
    public void onBindViewHolder(PresetStyleAdapter$ViewHolder viewHolder, int position) {
        PresetStyleAdapter$ViewHolder.getItem(viewHolder).setTag(position);
        PresetStyleAdapter$ViewHolder.getIvItem(viewHolder).setImageResource(mItems.get(position).getImageID());
        PresetStyleAdapter$ViewHolder.getTvItem(viewHolder).setText(mItems.get(position).getTextID());
        if (TextUtils.equals(mSelectItemName, mItems.get(position).getName())) {
            PresetStyleAdapter$ViewHolder.getIvSelect(viewHolder).setVisibility(View.VISIBLE);
        } else {
            PresetStyleAdapter$ViewHolder.getIvSelect(viewHolder).setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.item) {
            int intValue = (Integer) view.getTag();
            mSelectItemName = mItems.get(intValue).getName();
            // The redraw happens before the listener runs, so the mark moves even when no listener
            // is set.
            notifyDataSetChanged();
            if (mListener != null) {
                RGBLightSettingActivity activity = ((RGBLightSettingActivity$3) mListener).this$0;
                // Uses the clicked row's index to pick from the activity's preset list, not from
                // mItems.
                activity.setPresetStyle((RGBLightItem) RGBLightSettingActivity.getPresetItems(activity).get(intValue));
            }
        }
    }
}
