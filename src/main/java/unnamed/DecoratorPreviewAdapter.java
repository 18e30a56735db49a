/*
 * Pages through presenter.options two at a time and marks each option that appears in
 * presenter.allOptions. A click edits allOptions and sets presenter.selectedOption. It then gives
 * the icon loader a copy of the list and redraws every page.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.customization.model.decorator.IconDecOption;

import java.util.ArrayList;

import launcher.pie.launcher.R;

/**
 * The decoration section's pages, two options a page. An applied option is marked; a click
 * applies the option (in place of the applied one when only one may be applied, else added up to
 * the section's maximum) and makes it the one the edit sheet changes.
 */
public final class DecoratorPreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final IconDecoratorPresenter presenter;

    public DecoratorPreviewAdapter(IconDecoratorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getItemCount() {
        // Rounds up: with 5 options, 5/2 + 5%2 = 2 + 1 = 3 pages, and the last page holds only one
        // option.
        return presenter.options.size() / 2 + presenter.options.size() % 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.icon_decorator_preview_page, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough; the cells
        // are found again at each bind.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int page) {
        // Page p shows options 2p and 2p+1; on page 2 these are indices 4 and 5.
        bindOption((TextView) holder.itemView.findViewById(R.id.first_option), page * 2);
        bindOption((TextView) holder.itemView.findViewById(R.id.second_option), page * 2 + 1);
    }

    private void bindOption(TextView cell, int index) {
        // On a page with only one option, the second cell is made INVISIBLE rather than GONE so
        // that the first cell keeps its place. Its listener is cleared so that a recycled cell
        // cannot re-apply an earlier option.
        if (index >= presenter.options.size()) {
            cell.setVisibility(View.INVISIBLE);
            cell.setOnClickListener(null);
            return;
        }
        final IconDecOption option = (IconDecOption) presenter.options.get(index);
        cell.setVisibility(View.VISIBLE);
        cell.setText(option.name);
        // The applied check compares names, so a different option object with the same name also
        // counts as applied.
        cell.setSelected(isApplied(option));
        cell.setAlpha(isApplied(option) ? 1f : 0.6f);
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(option);
            }
        });
    }

    private boolean isApplied(IconDecOption option) {
        for (Object applied : presenter.allOptions) {
            if (((IconDecOption) applied).name.equals(option.name)) {
                return true;
            }
        }
        return false;
    }

    private void select(IconDecOption option) {
        int max = presenter.context.getResources().getInteger(R.integer.icon_dec_max_count);
        // Several options may be applied only when the maximum is above 1 and the boolean resource
        // also allows it; in every other case an option replaces the one applied.
        boolean multi = max > 1 && presenter.context.getResources().getBoolean(R.bool.icon_back_dec_single_multi_select);
        // Clicking an option that is already applied does not remove it; it only becomes the
        // selected option.
        if (!isApplied(option)) {
            if (!multi) {
                presenter.allOptions.clear();
            }
            // The cap never drops below 1. With a maximum of 3 and three options applied, a fourth
            // is not added, yet it still becomes selectedOption.
            if (presenter.allOptions.size() < Math.max(1, max)) {
                presenter.allOptions.add(option);
            }
        }
        presenter.selectedOption = option;
        // The loader receives a new ArrayList, so later edits to allOptions do not change the list
        // it was given.
        presenter.iconLoader.apply(new ArrayList(presenter.allOptions), null);
        // The applied marks can change on any page, so every page is rebound.
        notifyDataSetChanged();
    }
}
