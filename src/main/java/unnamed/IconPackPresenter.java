/*
 * Section controller for the icon pack picker. The constructor takes the IconPackManager instance
 * for the activity, marks it active and queues a task for it. createView inflates the section
 * layout, links a tab layout to a pager fed by IconPackPagerAdapter, and queues a second manager
 * task with a callback that wraps this presenter. Both tasks are submitted to
 * IconPackManager.executor rather than run inline. viewPager stays null until createView runs, and
 * onSaveInstanceState checks for that before saving the current tab.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.android.customization.picker.iconpack.IconPackSectionView;
import com.android.wallpaper.picker.SectionView;
import com.android.wallpaper.widget.SeparatedTabLayout;

import java.util.ArrayList;
import java.util.HashMap;

import launcher.pie.launcher.R;

public final class IconPackPresenter implements SectionController {
    public final FragmentActivity activity;
    public final IconPackPagerAdapter adapter;
    public final IconPackManager iconPackManager;
    public final ArrayList sectionTitles = new ArrayList();
    public final HashMap optionsBySection = new HashMap();
    public IconPackSectionView sectionView;
    public SeparatedTabLayout tabLayout;
    public final ViewModelHolder viewModelHolder;
    public ViewPager2 viewPager;
    public PackOption activeOption;
    /** The packs picked in the section, which the picker applies. */
    public final ArrayList selectedOptions = new ArrayList();
    public final WallpaperRecommendController owner;

    public IconPackPresenter(FragmentActivity fragmentActivity, ViewModelHolder holder, WallpaperRecommendController sectionOwner) {
        this.owner = sectionOwner;
        this.activity = fragmentActivity;
        this.viewModelHolder = holder;
        IconPackManager manager = IconPackManager.getInstance(fragmentActivity);
        this.iconPackManager = manager;
        manager.active = true;
        IconPackManager.executor.submit(new DispatchRunnable(21, manager));
        this.adapter = new IconPackPagerAdapter(this);
    }

    @Override
    public final void onAttach() {
    }

    @Override
    public final SectionView createView(Context context) {
        this.sectionView = (IconPackSectionView) LayoutInflater.from(context).inflate(R.layout.icon_pack_section_view, null);
        this.viewPager = (ViewPager2) this.sectionView.findViewById(R.id.icon_pack_view_pager);
        this.tabLayout = (SeparatedTabLayout) this.sectionView.findViewById(R.id.icon_pack_tabs);
        this.viewPager.setAdapter(this.adapter);
        // Turns off swipe gestures, so the page changes only through calls on the pager.
        this.viewPager.setUserInputEnabled(false);
        this.tabLayout.setViewPager(this.viewPager);
        PolymorphicWrapper callback = new PolymorphicWrapper(28, this);
        IconPackManager manager = this.iconPackManager;
        manager.getClass();
        AppLogger.tag("IconPackManager");
        AppLogger.log();
        IconPackManager.executor.submit(new RunnableTask(26, manager, callback));
        return this.sectionView;
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onDetach() {
        // Only dereferences the manager, which throws if it is null; no cleanup is done here.
        this.iconPackManager.getClass();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        ViewPager2 viewPager2 = this.viewPager;
        if (viewPager2 != null) {
            // Saved under ICON_PACK_TAB_POSITION. Nothing is written if the view was never
            // created.
            bundle.putInt("ICON_PACK_TAB_POSITION", viewPager2.getCurrentItem());
        }
    }
}
