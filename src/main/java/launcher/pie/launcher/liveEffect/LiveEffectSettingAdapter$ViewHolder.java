/*
 * Holds the views of one live-effect row so that binding does not search the layout again. Static
 * accessors expose these views to the adapter, and the row's clickable frame reports its clicks to
 * the adapter.
 */
package launcher.pie.launcher.liveEffect;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import launcher.pie.launcher.R;

final class LiveEffectSettingAdapter$ViewHolder extends RecyclerView.ViewHolder {

  private final ImageView ivItem;
  private final ImageView ivSelect;
  private final TextView tvItem;
  private final View item;

  public static View getItemView(LiveEffectSettingAdapter$ViewHolder holder) {
    return holder.item;
  }

  public static ImageView getImageView(LiveEffectSettingAdapter$ViewHolder holder) {
    return holder.ivItem;
  }

  public static ImageView getSelectView(LiveEffectSettingAdapter$ViewHolder holder) {
    return holder.ivSelect;
  }

  public static TextView getTextView(LiveEffectSettingAdapter$ViewHolder holder) {
    return holder.tvItem;
  }

  /**
   * Each view lookup runs once per holder. A click on the frame goes to the adapter, which reads
   * the position tag set during binding to find the item.
   */
  public LiveEffectSettingAdapter$ViewHolder(LiveEffectSettingAdapter adapter, final View itemView) {
    super(itemView);
    this.ivItem = (ImageView) itemView.findViewById(R.id.iv_item);
    this.ivSelect = (ImageView) itemView.findViewById(R.id.iv_select);
    this.tvItem = (TextView) itemView.findViewById(R.id.tv_item);
    this.item = itemView.findViewById(R.id.fl_item);
    this.item.setOnClickListener(adapter);
  }

}
