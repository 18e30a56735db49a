/*
 * Feeds fetched icon decorator options and slider changes straight into an
 * IconDecoratorPresenter's state. setOptions replaces the presenter's option list, selects the
 * first option, refreshes the preview adapter and, when more than one section is allowed, updates
 * the title with the count and the limit. The three setters edit the selected option and ask the
 * presenter for a delayed refresh, while load errors are only logged.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.android.customization.model.decorator.IconDecOption;

import java.util.ArrayList;
import java.util.List;

import launcher.pie.launcher.R;

public final class IconOptionsListener implements OptionsCallback, ErrorCallback2 {
    public final IconDecoratorPresenter presenter;

    public IconOptionsListener(IconDecoratorPresenter presenter2) {
        this.presenter = presenter2;
    }

    @Override
    public final void setOptions(List list) {
        IconDecoratorPresenter presenter2 = this.presenter;
        Context context = presenter2.context;
        // Clearing before adding means a repeated delivery replaces rather than duplicates; an
        // empty list leaves the previous selection in place.
        presenter2.allOptions.clear();
        ArrayList arrayList = presenter2.allOptions;
        arrayList.addAll(list);
        if (presenter2.allOptions.size() > 0) {
            presenter2.selectedOption = (IconDecOption) presenter2.allOptions.get(0);
        }

        RecyclerView.Adapter previewAdapter = presenter2.previewAdapter;
        // With no adapter attached yet, only the data changes.
        if (previewAdapter != null) {
            previewAdapter.notifyDataSetChanged();
        }
        // For example, 2 options with a limit of 3 formats the up-to title string with 2 and 3.
        if (AndroidVersionCheck.maxSections(context) > 1) {
            String string = context.getResources().getString(R.string.icon_decorator_section_title_up_to, new Object[]{Integer.valueOf(presenter2.allOptions.size()), Integer.valueOf(AndroidVersionCheck.maxSections(context))});
            presenter2.titleView.setText(string);
        }
    }

    @Override
    public void setOffsetY(float offsetY) {
        IconDecoratorPresenter presenter2 = this.presenter;
        IconDecOption selectedOption = presenter2.selectedOption;
        // Ignored while nothing is selected; setOptions selects one whenever it receives a
        // non-empty list.
        if (selectedOption != null) {
            selectedOption.offsetY = offsetY;
            IconDecoratorPresenter.postDelayedRefresh(presenter2);
        }
    }

    @Override
    public void setOffsetX(float offsetX) {
        IconDecoratorPresenter presenter2 = this.presenter;
        IconDecOption selectedOption = presenter2.selectedOption;
        if (selectedOption != null) {
            selectedOption.offsetX = offsetX;
            IconDecoratorPresenter.postDelayedRefresh(presenter2);
        }
    }

    @Override
    public void setDecScale(float decScale) {
        IconDecoratorPresenter presenter2 = this.presenter;
        IconDecOption selectedOption = presenter2.selectedOption;
        if (selectedOption != null) {
            selectedOption.decScale = decScale;
            IconDecoratorPresenter.postDelayedRefresh(presenter2);
        }
    }

    @Override
    public void onError(Throwable th) {
        // A null error is dropped without logging.
        if (th != null) {
            Log.e("OptionsFecthedListener", "Error loading options", th);
        }
    }
}
