/*
 * Runs one of three deferred jobs over five stored objects, chosen by mode. Mode 0 builds a
 * customization section on the fragment's context and places it: wallpaper sections go into the
 * collapsing toolbar, and recommend sections restore a saved network wallpaper and may be swapped
 * for a compact view. Every other section is added to the parent. Mode 1 parses a finished
 * download into a temp file, clears its pending request and reports errors to the callback. Other
 * modes forward the objects to a LevelPlay init call.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.wallpaper.model.NetworkWallpaperInfo;
import com.android.wallpaper.picker.CustomizationPickerFragment;
import com.android.wallpaper.picker.SectionView;
import com.android.wallpaper.picker.WallpaperRecommendSectionView;
import com.android.wallpaper.picker.WallpaperRecommendSimpleSectionView;
import com.android.wallpaper.picker.WallpaperSectionView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ironsource.wm$b;
import com.lib.request.Request;
import com.lib.request.util.DownloadParser;
import com.unity3d.mediation.LevelPlayInitListener;
import com.unity3d.mediation.LevelPlayInitRequest;

import java.io.File;
import java.util.ArrayList;

import launcher.pie.launcher.R;

import retrofit2.Response;

public final class DeferredUiTask implements Runnable {
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Parameters arrive in the order first, second, fourth, third, fifth, so the fourth and third
     * slots are swapped relative to the field names; callers must pass them in this order.
     */
    public DeferredUiTask(Object first, Object second, Object fourth, Object third, Object fifth, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
        this.fifth = fifth;
    }

    /**
     * Mode 0 shortcut: the section factory goes into third and the root view into fourth, matching
     * the casts in run.
     */
    public DeferredUiTask(CustomizationPickerFragment customizationPickerFragment, View view, SectionFactory sectionFactory, View view2, ViewGroup viewGroup) {
        this.mode = 0;
        this.first = customizationPickerFragment;
        this.second = view;
        this.third = sectionFactory;
        this.fourth = view2;
        this.fifth = viewGroup;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Object fifth = this.fifth;
        Object third = this.third;
        Object fourth = this.fourth;
        Object second = this.second;
        Object first = this.first;

        switch (mode) {

            // ---------------- CASE 0 ----------------
            case 0: {
                CustomizationPickerFragment fragment = (CustomizationPickerFragment) first;
                View view = (View) second;
                SectionFactory sectionFactory = (SectionFactory) third;
                View rootView = (View) fourth;
                ViewGroup parent = (ViewGroup) fifth;

                // The view is optional; null skips only the visibility change.
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }

                Context context = fragment.getContext();
                // A fragment without a context creates and adds no section.
                if (context != null) {
                    SectionView sectionView = sectionFactory.create(context);
                    if (sectionView instanceof WallpaperSectionView) {
                        fragment.currentSection = (WallpaperSectionView) sectionView;

                        CollapsingToolbarLayout toolbar =
                                rootView.findViewById(R.id.collapsing_toolbar);

                        // When this resource flag is true, the section's top padding is cleared
                        // while the other three paddings are kept.
                        if (fragment.getContext().getResources()
                                .getBoolean(R.bool.theme_icon_color_no_actionbar)) {

                            fragment.currentSection.setPadding(
                                    fragment.currentSection.getPaddingLeft(),
                                    0,
                                    fragment.currentSection.getPaddingRight(),
                                    fragment.currentSection.getPaddingBottom());
                        }

                        // Index 0 places the wallpaper section before the toolbar's other
                        // children.
                        toolbar.addView(fragment.currentSection, 0);

                    } else {
                        if (sectionView instanceof WallpaperRecommendSectionView) {

                            // Both sections must exist before the color is copied and the saved
                            // wallpaper is restored; otherwise this block is skipped and the view
                            // is still placed below.
                            if (fragment.recommendSection != null &&
                                    fragment.wallpaperColorSection != null) {

                                fragment.recommendSection.wallpaperColor =
                                        fragment.wallpaperColorSection.color;

                                // Restore a previously downloaded network wallpaper, if any
                                String string = fragment.recommendSection.context
                                        .getSharedPreferences("wallpaper_recommend_selected", Context.MODE_PRIVATE)
                                        .getString("network_wallpaper_download", null);
                                // A null preference means nothing was downloaded, so no event is
                                // recorded and no load starts.
                                if (string != null) {
                                    fragment.recommendSection.selectedWallpaper =
                                            new NetworkWallpaperInfo(Uri.parse(string));
                                    EventLog.INSTANCE.record("WallpaperOnline");
                                    Logger3.log();
                                    fragment.recommendSection.load(0);
                                }
                            }

                            // With this flag on, the full recommend view is only kept in the
                            // fragment field and the compact view is added to the parent instead;
                            // the early return keeps the full view from being added too.
                            if (fragment.getActivity().getResources()
                                    .getBoolean(R.bool.wallpaper_recommend_section_bottom_show)) {

                                fragment.recommendSectionView =
                                        (WallpaperRecommendSectionView) sectionView;

                                fragment.recommendSimpleSectionView =
                                        (WallpaperRecommendSimpleSectionView)
                                                LayoutInflater.from(context).inflate(
                                                        R.layout.wallpaper_recommend_simple_section_view,
                                                        null);

                                fragment.recommendSimpleSectionView
                                        .setOnClickListener(new ClickHandler(3, fragment));

                                parent.addView(fragment.recommendSimpleSectionView);
                                return;
                            }
                        }

                        // Reached for recommend sections without the flag and for any section type
                        // other than the two above.
                        parent.addView(sectionView);
                    }
                }
            }
            return;

            // ---------------- CASE 1 ----------------
            case 1: {
                File tempFile = (File) first;
                Response response = (Response) second;
                ArrayList interceptors = (ArrayList) fourth;
                String url = (String) third;
                Request.DownloadCallback callback =
                        (Request.DownloadCallback) fifth;

                Object result;

                try {
                    // The pending entry for url is removed only after parsing succeeds; a parse
                    // failure leaves it in place and calls onError.
                    DownloadParser.parse(
                            tempFile,
                            (DownloadEntry) response.b,
                            interceptors);

                    // The local is reused to hold the removed entry, which becomes the success
                    // result.
                    interceptors = (ArrayList)
                            Request.pendingRequests.remove(url);

                    result = interceptors;
                } catch (Throwable t) {
                    result = new Failure(t);
                }

                if (ResultUtils.exceptionOrNull(result) != null) {
                    callback.onError();
                }
            }
            return;

            // ---------------- CASE default ----------------
            default: {
                // Passes the stored objects in constructor-parameter order: first, second, fourth,
                // third, fifth.
                wm$b.c(
                        (LevelPlayInitRequest) first,
                        (com.ironsource.ns) second,
                        (Context) fourth,
                        (com.ironsource.ib) third,
                        (LevelPlayInitListener) fifth);
            }
        }
    }
}
