/*
 * Builds each page in code as a full-size vertical LinearLayout. On bind it fills the page with
 * one TextView per PackOption of that section, looked up in the presenter's optionsBySection by
 * title. All state lives in the presenter, and a click updates it and rebinds every page.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The icon pack section's pages, one per pack group (the presenter's sectionTitles), each listing
 * the group's packs; the active one is marked. A click makes the pack the selected one (the one
 * the picker applies) and the manager's preview.
 */
public final class IconPackPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final IconPackPresenter presenter;

    public IconPackPagerAdapter(IconPackPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getItemCount() {
        return presenter.sectionTitles.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout page = new LinearLayout(parent.getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new RecyclerView.ViewHolder(page) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LinearLayout page = (LinearLayout) holder.itemView;
        // Pages are recycled, so rows from an earlier section are cleared before new ones are
        // added; a section with no options list stays empty.
        page.removeAllViews();
        ArrayList options = (ArrayList) presenter.optionsBySection.get(presenter.sectionTitles.get(position));
        if (options == null) {
            return;
        }
        // 8 dp in pixels: at density 2.0 the padding is 16 px.
        int padding = (int) (8 * page.getResources().getDisplayMetrics().density);
        for (Object item : options) {
            final PackOption option = (PackOption) item;
            TextView row = new TextView(page.getContext());
            row.setPadding(padding, padding, padding, padding);
            row.setText(String.valueOf(option));
            // Matched by identity, not equals, so only the very object stored as activeOption is
            // marked.
            row.setSelected(option == presenter.activeOption);
            row.setAlpha(option == presenter.activeOption ? 1f : 0.6f);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.activeOption = option;
                    presenter.selectedOptions.clear();
                    presenter.selectedOptions.add(option);
                    presenter.iconPackManager.selectedPack = option;
                    // Handed to the manager's single-thread executor, so this work runs off the
                    // main thread and in order with the executor's other tasks.
                    IconPackManager.executor.submit(new DispatchRunnable(21, presenter.iconPackManager));
                    notifyDataSetChanged();
                }
            });
            page.addView(row);
        }
    }
}
