/*
 * Shows each string in labels as a row with a delete icon, and plays a pop-in scale animation
 * whenever a row is bound. Every delete icon shares clickListener and carries its position as a
 * tag, which the listener can read to tell which row was tapped. activity must be set before rows
 * are created, because the inflater comes from it.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.theme.store.NewThemeTabActivity;

import java.util.ArrayList;

import launcher.pie.launcher.R;

public final class ThemeLabelAdapter extends RecyclerView.Adapter {
    public NewThemeTabActivity clickListener;
    public ArrayList labels;
    public NewThemeTabActivity activity;
    public ObjectAnimator scaleXAnimator;
    public ObjectAnimator scaleYAnimator;

    @Override
    public final int getItemCount() {
        return labels.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ThemeLabelViewHolder holder = (ThemeLabelViewHolder) viewHolder;
        holder.label.setText((CharSequence) labels.get(position));
        ImageView deleteIcon = holder.deleteIcon;
        // The tag is reset on each bind, so a recycled row reports its new position.
        deleteIcon.setTag(Integer.valueOf(position));
        deleteIcon.setOnClickListener(clickListener);

        RelativeLayout itemLayout = holder.itemLayout;
        // The values 0, 1, 1 grow the row from zero to full size over the first half of the
        // duration, then hold it there.
        this.scaleXAnimator = ObjectAnimator.ofFloat(itemLayout, "scaleX", 0.0f, 1.0f, 1.0f);
        this.scaleYAnimator = ObjectAnimator.ofFloat(itemLayout, "scaleY", 0.0f, 1.0f, 1.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(this.scaleXAnimator).with(this.scaleYAnimator);
        // Later rows animate longer: position 0 takes 400 ms and position 3 takes 700 ms. The
        // animator fields are overwritten on each bind, so only the latest row's pair is kept.
        animatorSet.setDuration((position * 100) + 400);
        animatorSet.start();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.new_theme_label_item, parent, false);
        ThemeLabelViewHolder holder = new ThemeLabelViewHolder(itemView);
        holder.itemLayout = (RelativeLayout) itemView.findViewById(R.id.rl_new_theme_label_item);
        holder.label = (TextView) itemView.findViewById(R.id.tv_new_theme_label);
        holder.deleteIcon = (ImageView) itemView.findViewById(R.id.iv_new_theme_delete);
        return holder;
    }
}
