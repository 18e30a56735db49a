/*
 * Shows the live effects as selectable rows and marks the one whose name matches the current
 * selection. Binding tags each row's clickable frame with its position, and a click reads that tag
 * back. For wave effects the click may first ask for storage permission. It then stores the new
 * name, refreshes every row and pushes the chosen item into the setting activity through the
 * registered listener.
 */
package launcher.pie.launcher.liveEffect;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import launcher.pie.launcher.R;
import launcher.pie.launcher.liveEffect.rgbLight.BreathLightItem;
import launcher.pie.launcher.liveEffect.wave.WaveItem;

import unnamed.AndroidVersionCheck;
import unnamed.PathBuilder2;

public final class LiveEffectSettingAdapter extends RecyclerView.Adapter<LiveEffectSettingAdapter$ViewHolder>
    implements View.OnClickListener {

  /**
   * Kept as passed in, not copied, and positions index straight into it.
   */
  private final ArrayList<LiveEffectItem> mItems;
  private LiveEffectSettingAdapter$OnItemClickListener mListener;
  private final LiveEffectSettingActivity mContext;
  /**
   * Name of the checked item. It is compared with TextUtils.equals, so a null value matches only a
   * null item name.
   */
  private String mSelectName;

  public LiveEffectSettingAdapter(
      LiveEffectSettingActivity context, ArrayList items, String selectedItemName) {
    mContext = context;
    mSelectName = selectedItemName;
    mItems = items;
  }

  @Override
  public final int getItemCount() {
    return mItems.size();
  }

  @Override
  public final void onBindViewHolder(LiveEffectSettingAdapter$ViewHolder holder, int position) {
    ImageView imageView = LiveEffectSettingAdapter$ViewHolder.getImageView(holder);
    ArrayList<LiveEffectItem> items = this.mItems;
    imageView.setImageResource(items.get(position).getImageID());
    LiveEffectSettingAdapter$ViewHolder.getTextView(holder).setText(items.get(position).getTextID());
    // The values 0 and 8 are View.VISIBLE and View.GONE, so only the matching row shows its check
    // mark.
    if (TextUtils.equals(this.mSelectName, this.mItems.get(position).getName())) {
      LiveEffectSettingAdapter$ViewHolder.getSelectView(holder).setVisibility(0);
    } else {
      LiveEffectSettingAdapter$ViewHolder.getSelectView(holder).setVisibility(8);
    }

    // onClick reads this position tag. It is set again on every bind because holders are reused
    // across positions.
    LiveEffectSettingAdapter$ViewHolder.getItemView(holder).setTag(position);
  }

  @Override
  public final void onClick(View view) {
    if (view.getId() == R.id.fl_item) {
      rootIf:
      {
        int position = ((Integer) view.getTag()).intValue();
        LiveEffectItem item = this.mItems.get(position);
        if (item instanceof WaveItem) {
          LiveEffectSettingActivity context = this.mContext;
          // Wave effects need storage read access. Without it the permission is requested and the
          // click is dropped, so nothing is selected until the user taps again.
          if (!AndroidVersionCheck.isStorageGranted(context)) {
            if (!AndroidVersionCheck.isStorageGranted(context)) {
              ((Activity) context)
                  .requestPermissions(
                      new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 111);
            }
            break rootIf;
          }
        }

        // Tapping the row that is already selected does nothing.
        if (!TextUtils.equals(item.getName(), this.mSelectName)) {
          this.mSelectName = item.getName();
          // Rebinds every row so the old check mark hides and the new one shows.
          this.notifyDataSetChanged();
          LiveEffectSettingAdapter$OnItemClickListener listener = this.mListener;
          if (listener != null) {
            // The listener is the setting activity's own click handler; apply the selection to it.
            LiveEffectSettingActivity activity =
                (LiveEffectSettingActivity) ((LiveEffectSettingActivity$2) listener).this$0;
            LiveEffectSettingActivity.setSelectedItem(activity, item);
            LiveEffectSettingActivity.setSelectedName(activity, item.getName());
            LiveEffectSettingActivity.applySelectedItem(activity);
            // A breath light item carries its own colour set. The set is copied to the activity,
            // then to its preview's breath light, then to the colour controls, in that order.
            if (LiveEffectSettingActivity.getSelectedItem(activity) instanceof BreathLightItem) {
              LiveEffectSettingActivity.setBreathColors(activity,
                  ((BreathLightItem) LiveEffectSettingActivity.getSelectedItem(activity)).getBreathColors());
              LiveEffectSettingActivity.getPreviewView(activity).getBreathLight()
                  .setBreathColors(LiveEffectSettingActivity.getBreathColors(activity));
              LiveEffectSettingActivity.refreshBreathColors(activity,
                  LiveEffectSettingActivity.getBreathColors(activity));
            }
          }
        }
      }
    }
  }

  @Override
  public final LiveEffectSettingAdapter$ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Every row uses the same vertical layout, and viewType is ignored.
    View itemView =
        PathBuilder2.inflate(
            parent,
            R.layout.live_particle_item_vertical,
            parent,
            false
        );
    return new LiveEffectSettingAdapter$ViewHolder(this, itemView);
  }

  /**
   * Optional: with no listener, a click only moves the check mark in the list.
   */
  public final void setOnItemClickListener
      (LiveEffectSettingAdapter$OnItemClickListener listener) {
    this.mListener = listener;
  }
}
