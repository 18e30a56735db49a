/*
 * Runs the icon-decorator section of a picker screen. createSectionView inflates the section,
 * attaches a ViewPager2 of previews with one indicator dot per two options, runs a first icon
 * load, and starts observing iconMarkViewModel.marks. Each emission arrives in onChanged, which
 * rebuilds options through OptionFilter and OptionCollector, clears the prime tag on the first
 * option, queues a load on IconLoadTask.EXECUTOR, rebuilds the dots and refreshes the adapter.
 * postDelayedRefresh keeps at most one delayed refresh queued on the section view.
 * createSectionView must run before onChanged or postDelayedRefresh, because both use sectionView.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.customization.model.decorator.IconDecOption;
import com.android.customization.picker.decorator.IconDecoratorSectionView;
import com.android.wallpaper.picker.SectionView;

import java.util.ArrayList;

import launcher.pie.launcher.R;

public final class IconDecoratorPresenter implements SectionController, Observer {
    public FragmentActivity activity;
    /**
     * postDelayedRefresh does nothing while this is null. The "up to" title in createSectionView
     * also reads its size.
     */
    public ArrayList allOptions;
    public Context context;
    public View editView;
    public IconLoadTask iconLoader;
    public IconOptionsListener loadCallback;
    /** Told (a PostAction.Listener) when an applied decoration finished; null when nobody listens. */
    public Object callback;
    public LifecycleOwner lifecycleOwner;
    public IconMarkViewModel iconMarkViewModel;
    public IconMarkViewModel modelHolder;
    /**
     * The list the pager shows. onChanged clears and refills this same instance rather than
     * replacing it.
     */
    public ArrayList options;
    public ViewPager2 previewPager;
    public DecoratorPreviewAdapter previewAdapter;
    /**
     * The refresh currently queued on sectionView. It is kept so a newer request can remove it
     * first.
     */
    public IndexedRunnable pendingRefresh;
    public IconDecOption selectedOption;
    public ViewModelHolder viewModelHolder;
    public IconDecoratorSectionView sectionView;
    public TextView titleView;

    /**
     * Several calls within 100 ms produce a single run, because each call removes the previous
     * runnable before posting a new IndexedRunnable(18, ...). For example, calls at 0, 40 and 90
     * ms give one run at about 190 ms.
     */
    public static void postDelayedRefresh(final IconDecoratorPresenter iconDecoratorPresenter) {
        if (iconDecoratorPresenter.allOptions == null) {
            return;
        }
        final IndexedRunnable pendingRefresh = iconDecoratorPresenter.pendingRefresh;
        if (pendingRefresh != null) {
            iconDecoratorPresenter.sectionView.removeCallbacks((Runnable)pendingRefresh);
        }
        final IndexedRunnable pendingRefresh2 = new IndexedRunnable(18, iconDecoratorPresenter);
        iconDecoratorPresenter.pendingRefresh = pendingRefresh2;
        iconDecoratorPresenter.sectionView.postDelayed((Runnable)pendingRefresh2, 100L);
    }

    @Override
    public final void release() {
    }

    @Override
    public final SectionView createSectionView(final Context context) {
        final ArrayList options = this.options;
        final IconDecoratorSectionView sectionView = (IconDecoratorSectionView)LayoutInflater.from(context).inflate(R.layout.icon_decorator_section_layout, (ViewGroup)null);
        this.sectionView = sectionView;
        this.previewPager = (ViewPager2)sectionView.findViewById(R.id.icon_dec_rv);
        this.titleView = (TextView)this.sectionView.findViewById(R.id.icon_decorator_section_title);
        // The "up to" title is set only when icon_dec_max_count is above 1 and the multi-select
        // flag is true. Otherwise the layout's own title stays. On this path allOptions must not
        // be null.
        if (context.getResources().getInteger(R.integer.icon_dec_max_count) > 1 && context.getResources().getBoolean(R.bool.icon_back_dec_single_multi_select)) {
            this.titleView.setText((CharSequence)context.getResources().getString(R.string.icon_decorator_section_title_up_to, new Object[] { this.allOptions.size(), context.getResources().getInteger(R.integer.icon_dec_max_count) }));
        }
        this.editView = this.sectionView.findViewById(R.id.section_edit);
        final DecoratorPreviewAdapter previewAdapter = new DecoratorPreviewAdapter(this);
        this.previewAdapter = previewAdapter;
        this.previewPager.setAdapter((RecyclerView.Adapter)previewAdapter);
        // one indicator dot per page of two options
        final int n = options.size() / 2 + options.size() % 2;
        final LinearLayout linearLayout = (LinearLayout)this.sectionView.findViewById(R.id.indicator);
        final int n2 = (int)context.getResources().getDimension(R.dimen.preview_indicator_width);
        final int n3 = (int)context.getResources().getDimension(R.dimen.preview_indicator_height);
        // Removing the old dots first stops repeated builds from stacking them. For example, 5
        // options give 5/2 + 5%2 = 3 dots and 4 options give 2.
        linearLayout.removeAllViews();
        for (int i = 0; i < n; ++i) {
            final ImageView imageView = new ImageView(context);
            linearLayout.addView((View)imageView, (ViewGroup.LayoutParams)new ViewGroup.LayoutParams(n2, n3));
            imageView.setImageResource(R.drawable.major_a_b);
            imageView.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.colorPrimary)));
        }
        // The callback is handed the same dot row that onChanged later empties and refills.
        this.previewPager.registerOnPageChangeCallback(new PageIndicatorCallback(linearLayout, 1));
        final IconLoadTask iconLoader = this.iconLoader;
        // The loader is marked active before its first load, which runs directly on this thread
        // through IndexedAction(16, ...) rather than on the executor.
        iconLoader.active = true;
        new IndexedAction(16, iconLoader).run();
        final ConfigData configData = this.iconMarkViewModel.marks;
        // iconMarkViewModel and lifecycleOwner must already be set. Each later emission of marks
        // is delivered to onChanged.
        configData.observe(this.lifecycleOwner, this);
        final View editView = this.editView;
        // findViewById returns null when the layout has no section_edit view, and then no click
        // handler is installed.
        if (editView != null) {
            editView.setOnClickListener((View.OnClickListener)new ActionClickListener(10, this));
        }
        return (SectionView)this.sectionView;
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onChanged(final Object o) {
        final ArrayList options = (ArrayList)o;
        final Context context = this.context;
        final ArrayList options2 = this.options;
        // The list is cleared in place, so anything holding this list sees only the newly
        // collected entries.
        options2.clear();
        options.stream().filter(new OptionFilter(0)).forEach(new OptionCollector(this));
        // Only the first option left after filtering gets its prime tag cleared. An empty result
        // skips this.
        if (!options2.isEmpty()) {
            ((IconDecOption)options2.get(0)).setPrimeTag(false);
        }
        final IconLoadTask iconLoader = this.iconLoader;
        final IconOptionsListener loadCallback = new IconOptionsListener(this);
        // This load runs on the shared executor instead of the calling thread. Its result goes to
        // a new IconOptionsListener bound to this presenter.
        IconLoadTask.EXECUTOR.submit(new DispatchRunnable2(16, iconLoader, loadCallback));
        // one indicator dot per page of two options
        final int n = options2.size() / 2 + options2.size() % 2;
        final LinearLayout linearLayout = (LinearLayout)this.sectionView.findViewById(R.id.indicator);
        final int n2 = (int)context.getResources().getDimension(R.dimen.preview_indicator_width);
        final int n3 = (int)context.getResources().getDimension(R.dimen.preview_indicator_height);
        // The dots are rebuilt from scratch on every emission using sectionView, which
        // createSectionView must have set.
        linearLayout.removeAllViews();
        for (int i = 0; i < n; ++i) {
            final ImageView imageView = new ImageView(context);
            linearLayout.addView((View)imageView, (ViewGroup.LayoutParams)new ViewGroup.LayoutParams(n2, n3));
            imageView.setImageResource(R.drawable.major_a_b);
            imageView.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.colorPrimary)));
        }
        final RecyclerView.Adapter previewAdapter = this.previewAdapter;
        // Every page is redrawn, because the list may have grown or shrunk as a whole rather than
        // item by item.
        if (previewAdapter != null) {
            previewAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onSaveInstanceState(final Bundle bundle) {
    }
}
