/*
 * Lists border-type choices and marks every row whose borderType equals mBorderType. Binding puts
 * each row's position into its frame's tag. A click reads the tag and selects that entry's type.
 * Through the listener's activity, the click records the type and applies the current border width
 * and type to the RGB light, then redraws all rows so the mark moves.
 */
package launcher.pie.launcher.liveEffect.rgbLight;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import launcher.pie.launcher.R;

import unnamed.PathBuilder2;

public final class BorderTypeAdapter extends RecyclerView.Adapter<BorderTypeAdapter$ViewHolder>
        implements View.OnClickListener {
    private final ArrayList<BorderType> mBorderTypes;
    /**
     * Holds a border type value, not a position; if several entries share the value, all of them
     * are marked.
     */
    private int mBorderType;
    private BorderTypeAdapter$OnItemClickListener mListener;

    public BorderTypeAdapter(int borderType, ArrayList borderTypes) {
        this.mBorderType = borderType;
        this.mBorderTypes = borderTypes;
    }

    public void setBorderType(int borderType) {
        this.mBorderType = borderType;
        // Rebinds every row, because the previously marked row is not tracked.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(BorderTypeAdapter$OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        return this.mBorderTypes.size();
    }

    @Override
    public BorderTypeAdapter$ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = PathBuilder2.inflate(viewGroup, R.layout.rgb_border_type_item, null, false);
        return new BorderTypeAdapter$ViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(BorderTypeAdapter$ViewHolder viewHolder, int position) {
        // The position stored here is the index that onClick uses to look up the chosen
        // BorderType.
        BorderTypeAdapter$ViewHolder.getItem(viewHolder).setTag(Integer.valueOf(position));
        BorderTypeAdapter$ViewHolder.getIvItem(viewHolder).setImageResource(this.mBorderTypes.get(position).resourcesId);
        if (this.mBorderType == this.mBorderTypes.get(position).borderType) {
            BorderTypeAdapter$ViewHolder.getIvSelect(viewHolder).setVisibility(View.VISIBLE);
        } else {
            BorderTypeAdapter$ViewHolder.getIvSelect(viewHolder).setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.fl_item) {
            int intValue = (Integer) view.getTag();
            // The selection changes here even when no listener is set, so the mark still moves on
            // the redraw below.
            this.mBorderType = this.mBorderTypes.get(intValue).borderType;
            BorderTypeAdapter$OnItemClickListener onItemClickListener = this.mListener;
            if (onItemClickListener != null) {
                RGBLightSettingActivity activity =
                        (RGBLightSettingActivity) ((RGBLightSettingActivity$2) onItemClickListener).this$0;
                // The activity's border type is updated first, so the getBorderType call on the
                // next line returns the new value along with the width.
                RGBLightSettingActivity.updateBorderType(activity, this.mBorderType);
                RGBLightSettingActivity.getLiveEffectView(activity).getRGBLight().setBorderWidthAndType(
                        RGBLightSettingActivity.getBorderWidth(activity),
                        RGBLightSettingActivity.getBorderType(activity));
            }
            notifyDataSetChanged();
        }
    }
}
