/*
 * Routes edit actions for the logo layer of an icon configuration to their editors. onEdit
 * switches on the action's type string and either opens a list dialog or shows a bottom sheet
 * through the child fragment manager. Each sheet gets the matching sub-object of
 * iconConfig.getLogo() through a public field before show() is called, because the sheet reads
 * that field only when its view is created. The long-shadow, inner-shadow, stroke and shadow
 * branches turn the effect on before opening its editor. The logo, color and blur branches change
 * no flag first.
 */
package com.galnerel.edit.studio.fragment;

import androidx.fragment.app.FragmentManager;

import com.galnerel.edit.studio.bean.ColorInfo;
import com.galnerel.edit.studio.bean.IconConfig;

import unnamed.DialogParams;
import unnamed.EditAction;
import unnamed.EditListener;
import unnamed.PermissionDialogClickListener;
import unnamed.MaterialAlertDialogBuilder;

public final class LogoFragment extends BaseFragment implements EditListener {
    /**
     * Sets the listener field inherited from BaseFragment to this instance, so that field refers
     * to the onEdit below.
     */
    public LogoFragment() {
        this.listener = this;
    }

    @Override
    public final void onEdit(EditAction event) {
        FragmentManager one;
        IconConfig config;
        String[] options;
        MaterialAlertDialogBuilder dialogBuilder;
        // A switch on a String throws NullPointerException when kind is null, so every action
        // needs a type. Types that match no case fall to default and are ignored.
        String kind = event.type;
        switch(kind) {
            case "\u7b2c\u4e09\u65b9\u524d\u666f\u56fe":
                options = new String[]{"\u53ea\u6709\u63cf\u8fb9", "\u8f6e\u5ed3\u63d0\u53d6\u524d\u666f\u56fe", "\u539f\u56fe\u7070\u9636\u56fe\u4e0a\u8272", "Sobel\u767d\u8272\u80cc\u666f\u7ebf\u6761", "Sobel\u63d0\u53d6\u63cf\u8fb9", "\u7b2c\u4e09\u65b9\u56fe\u6807\u5ef6\u4f38\u88c1\u526a", "\u7b2c\u4e09\u65b9\u56fe\u6807\u5ef6\u4f38\u88c1\u526a\uFF0C\u4e0d\u53d6\u524d\u666f\u56fe"};
                dialogBuilder = new MaterialAlertDialogBuilder(this.requireContext(), 0);
                DialogParams params = (DialogParams) dialogBuilder.params;
                params.title = "Select Logo Mode";
                params.items = (CharSequence[]) options;
                // The listener is built with this fragment and one int per row, 0 through 6, in
                // the same order as the seven labels. A label added to options needs a matching
                // value here.
                params.itemsListener = new PermissionDialogClickListener(1, this, new int[]{0, 1, 2, 3, 4, 5, 6});
                dialogBuilder.show();
                return;
            case "Logo":
                one = this.getChildFragmentManager();
                config = this.iconConfig;

                LogoDisplayBottomSheetFragment logoFragment = new LogoDisplayBottomSheetFragment();
                logoFragment.logo = config.getLogo();
                logoFragment.show(one, "LogoDisplayBottomSheetFragment");
                return;
            case "Color":
                // The color editor always edits element 0, so an empty color list first gets one
                // default ColorInfo. Without it, get(0) below would throw
                // IndexOutOfBoundsException.
                if (this.iconConfig.getLogo().getColors().isEmpty()) {
                    config = this.iconConfig;

                    config.getLogo().getColors().add(new ColorInfo(0, null, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 511, null));
                }

                one = this.getChildFragmentManager();
                ColorInfo two = (ColorInfo) this.iconConfig.getLogo().getColors().get(0);
                ColorEditBottomSheetFragment colorFragment = new ColorEditBottomSheetFragment();
                colorFragment.colorInfo = two;
                colorFragment.show(one, "ColorEditBottomSheetFragment");
                return ;
            case "LongShadow":
                // The effect is enabled before the sheet reads it, so the sheet's switch opens
                // checked.
                this.iconConfig.getLogo().getLongShadow().setEnabled(true);
                one = this.getChildFragmentManager();
                config = this.iconConfig;
                LongShadowBottomSheetFragment longShadowFragment = new LongShadowBottomSheetFragment();
                longShadowFragment.shadow = config.getLogo().getLongShadow();
                longShadowFragment.show(one, "ShadowBottomSheetFragment");
                return;
            case "InnerShadow":
                // Inner and outer shadows share ShadowBottomSheetFragment and differ only in the
                // Shadow object passed in. Neither branch sets inStroke, so it stays false.
                this.iconConfig.getLogo().getInnerShadow().setEnabled(true);
                one = this.getChildFragmentManager();
                config = this.iconConfig;
                ShadowBottomSheetFragment innerShadowFragment = new ShadowBottomSheetFragment();
                innerShadowFragment.shadow = config.getLogo().getInnerShadow();
                innerShadowFragment.show(one, "ShadowBottomSheetFragment");
                return;
            case "Stroke":
                this.iconConfig.getLogo().getStroke().setEnabled(true);
                one = this.getChildFragmentManager();
                config = this.iconConfig;

                StrokeBottomSheetFragment strokeFragment = new StrokeBottomSheetFragment();
                strokeFragment.stroke = config.getLogo().getStroke();
                strokeFragment.show(one, "StrokeBottomSheetFragment");
                return;
            case "Shadow":
                this.iconConfig.getLogo().getShadow().setEnabled(true);
                FragmentManager shadowManager = this.getChildFragmentManager();
                IconConfig shadowConfig = this.iconConfig;

                ShadowBottomSheetFragment shadowFragment = new ShadowBottomSheetFragment();
                shadowFragment.shadow = shadowConfig.getLogo().getShadow();
                shadowFragment.show(shadowManager, "ShadowBottomSheetFragment");
                return;
            // Unlike the effect branches above, blur is not enabled before its sheet opens.
            case "Blur":
                FragmentManager blurManager = this.getChildFragmentManager();
                LogoBlurBottomSheetFragment blurFragment = new LogoBlurBottomSheetFragment();
                blurFragment.blur = this.iconConfig.getLogo().getBlur();
                blurFragment.show(blurManager, "BlurBottomSheetFragment");
                return;
            default:
                break;
        }
    }
}
