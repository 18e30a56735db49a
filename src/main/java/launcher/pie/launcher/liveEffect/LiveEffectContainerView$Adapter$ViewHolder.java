/*
 * Holds the views of one effect grid cell. The constructor looks up the picture, the selection
 * mark, the label and the clickable frame once. It sends clicks on the frame to the owning
 * adapter, which reads these views back through the getters when it binds a position.
 */
package launcher.pie.launcher.liveEffect;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import launcher.pie.launcher.R;

final class LiveEffectContainerView$Adapter$ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView ivItem;
        private final ImageView ivSelect;
        private final TextView tvItem;
        private final View item;

        public LiveEffectContainerView$Adapter$ViewHolder(LiveEffectContainerView$Adapter adapter, View v) {
            super(v);
            this.ivItem = (ImageView)v.findViewById(R.id.iv_item);
            this.ivSelect = (ImageView)v.findViewById(R.id.iv_select);
            this.tvItem = (TextView)v.findViewById(R.id.tv_item);
            this.item = v.findViewById(R.id.fl_item);
            // The adapter's onClick finds the clicked position from the tag that onBindViewHolder
            // sets on this same frame.
            this.item.setOnClickListener(adapter);
        }

        public final View getItem() {
            return this.item;
        }

        public final ImageView getIvItem() {
            return this.ivItem;
        }

        public final ImageView getIvSelect() {
            return this.ivSelect;
        }

        public final TextView getTvItem() {
            return this.tvItem;
        }
    }
