package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.android.customization.model.color.ColorSectionController;
import com.android.wallpaper.picker.CustomizationPickerFragment;
import com.android.wallpaper.picker.SectionView;
import com.android.wallpaper.picker.WallpaperSectionView;

import java.util.function.Consumer;

import launcher.pie.launcher.R;

/**
 * Puts each picker section's view into the sections container, in order (the wallpaper section into
 * the collapsing toolbar), and shows the content frame once a section is there.
 */
public final class SectionViewBinder implements Consumer<Object> {
    public final CustomizationPickerFragment fragment;
    public final View contentFrame;
    public final View rootView;
    public final ViewGroup container;

    public SectionViewBinder(CustomizationPickerFragment fragment, View contentFrame, View rootView, ViewGroup container) {
        this.fragment = fragment;
        this.contentFrame = contentFrame;
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    public void accept(Object section) {
        // the fragment applies the chosen options from its sections of each kind
        if (section instanceof ColorSectionController) {
            fragment.colorSection = (ColorSectionController) section;
        } else if (section instanceof GridData) {
            fragment.iconStrokeSection = (GridData) section;
        } else if (section instanceof ListResultHandler) {
            fragment.iconShadowSection = (ListResultHandler) section;
        } else if (section instanceof WallpaperColorController) {
            fragment.wallpaperColorSection = (WallpaperColorController) section;
        } else if (section instanceof IconDecoratorPresenter) {
            fragment.iconBackSection = (IconDecoratorPresenter) section;
        } else if (section instanceof PickerState) {
            fragment.iconGridSection = (PickerState) section;
        } else if (section instanceof IconPackPresenter) {
            fragment.iconPackAdapter = (IconPackPresenter) section;
        }
        SectionView view = ((SectionController) section).createView(fragment.getActivity());
        if (view == null) {
            return;
        }
        // the wallpaper section is the preview the collapsing toolbar is sized for, ahead of its other children
        if (view instanceof WallpaperSectionView) {
            ((ViewGroup) rootView.findViewById(R.id.collapsing_toolbar)).addView(view, 0);
        } else {
            container.addView(view);
        }
        if (contentFrame != null) {
            contentFrame.setVisibility(View.VISIBLE);
        }
    }
}
