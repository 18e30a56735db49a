/*
 * Maps layout resource ids to their generated view bindings. A static table turns each of twelve
 * layout ids into a case number. getDataBinder(View, int) checks the root's tag against the one
 * tag expected for that layout, gathers the tagged views with mapBindings and builds the matching
 * binding, fully dirty. Unknown layouts, missing tags and wrong tags all yield null, and the last
 * two are logged. collectDependencies returns four further mappers from other modules.
 */
package com.android.wallpaper;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.android.customization.model.color.ColorPickHueView;
import com.android.customization.model.color.ColorPickSatView;
import com.extra.preferencelib.preferences.colorpicker.ColorPickerPanelView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.util.ArrayList;
import java.util.List;

import launcher.pie.launcher.R;

import unnamed.ColorPickerHueBottomLayoutBinding;
import unnamed.ColorSchemeDialogTestLayoutBinding;
import unnamed.ColorSchemeDialogTestLayoutItemBinding;
import unnamed.DataBinderMapper;
import unnamed.DebugLog;
import unnamed.DialogDownloadProgressBindingImpl;
import unnamed.ErrorLogger;
import unnamed.IconBackLayoutItemBinding;
import unnamed.IconDecLayoutItemBinding;
import unnamed.IconDecLocationBottomLayoutBinding;
import unnamed.IconMaskLayoutItemBinding;
import unnamed.IconPackEditItemBinding;
import unnamed.IconShadowEditBottomLayoutBindingImpl;
import unnamed.IconShapeEditItemBinding;
import unnamed.IconStrokeEditItemBinding;
import unnamed.StringUtils;
import unnamed.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are R.layout ids and values are 1 to 12. SparseIntArray.get returns 0 for an absent
     * key, which is why 0 is never a case number.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;

    static {
        // Capacity 12 matches the twelve entries put below.
        INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.color_picker_hue_bottom_layout, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.color_scheme_dialog_test_layout, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.color_scheme_dialog_test_layout_item, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_download_progress, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.icon_back_layout_item, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.icon_dec_layout_item, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.icon_dec_location_bottom_layout, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.icon_mask_layout_item, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.icon_pack_edit_item, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.icon_shadow_edit_bottom_layout, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.icon_shape_edit_item, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.icon_stroke_edit_item, 12);
    }

    @Override
    public final ViewDataBinding getDataBinder(View view, int layoutId) {
        // Example: R.layout.dialog_download_progress gives 4 and reaches case 4, while a layout
        // from another module gives 0 and falls through to the final null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // A value of 0 means the layout is not one of this module's twelve.
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                // A missing tag is logged at info level and returns null before the switch is
                // reached.
                DebugLog.info("view must have a tag");
                return null;
            } else {
                // Case numbers follow the order of the puts above, from 1 for
                // color_picker_hue_bottom_layout to 12 for icon_stroke_edit_item.
                switch (localizedLayoutId) {
                    case 1:
                        // equals is called on the string literal, so a tag that is not a String
                        // simply fails the match instead of throwing.
                        if ("layout/color_picker_hue_bottom_layout_0".equals(tag)) {
                            // The returned array has 3 slots. Slot 0 is the root, as the
                            // LinearLayout cast below shows, and slots 1 and 2 hold the tagged
                            // children.
                            Object[] views = ViewDataBinding.mapBindings(view, 3,
                                    ColorPickerHueBottomLayoutBinding.INCLUDES);
                            // These casts also check the inflated view types; a layout that does
                            // not match throws ClassCastException here.
                            ColorPickSatView colorPickSatView = (ColorPickSatView) views[2];
                            ColorPickHueView colorPickHueView = (ColorPickHueView) views[1];
                            ColorPickerHueBottomLayoutBinding binding_1 = new
                                    ColorPickerHueBottomLayoutBinding(
                                    null, view, 0);
                            // -1L sets every bit of the dirty mask, so the first bind treats all
                            // bound expressions as changed.
                            binding_1.mDirtyFlags = -1L;
                            ((LinearLayout) views[0]).setTag(null);
                            // Links the binding to its root view once the root's layout tag has
                            // been cleared.
                            binding_1.setRootTag(view);
                            // Runs only after the dirty flags are set and the root is linked, so
                            // the requested bind covers every expression.
                            binding_1.invalidateAll();
                            return binding_1;
                        } else {
                            // The expected-tag message and the received tag are joined, logged as
                            // an error, and null is returned.
                            ErrorLogger.log(StringUtils.concat(tag,
                                    "The tag for color_picker_hue_bottom_layout is invalid. " +
                                            "Received: "));
                            return null;
                        }
                    case 2:
                        if ("layout/color_scheme_dialog_test_layout_0".equals(tag)) {
                            // 7 slots: the root ConstraintLayout at 0, image views at 1 and 2, the
                            // radio group at 3 with its buttons at 4 and 5, and the list at 6.
                            Object[] views = ViewDataBinding.mapBindings(view, 7,
                                    ColorSchemeDialogTestLayoutBinding.INCLUDES);
                            RadioButton radioButton = (RadioButton) views[5];
                            RadioButton radioButton_1 = (RadioButton) views[4];
                            RecyclerView recyclerView = (RecyclerView) views[6];
                            RadioGroup radioGroup = (RadioGroup) views[3];
                            ImageView imageView = (ImageView) views[1];
                            ImageView imageView_1 = (ImageView) views[2];
                            ColorSchemeDialogTestLayoutBinding binding_2 = new
                                    ColorSchemeDialogTestLayoutBinding(
                                    null, view, 0);
                            binding_2.mDirtyFlags = -1L;
                            ((ConstraintLayout) views[0]).setTag(null);
                            binding_2.setRootTag(view);
                            binding_2.invalidateAll();
                            return binding_2;
                        } else {
                            ErrorLogger.log(StringUtils.concat(tag,
                                    "The tag for color_scheme_dialog_test_layout is invalid. " +
                                            "Received: "));
                            return null;
                        }
                    case 3:
                        if ("layout/color_scheme_dialog_test_layout_item_0".equals(tag)) {
                            // 3 slots: the RelativeLayout root at 0, a text view at 1 and a list
                            // at 2.
                            Object[] views = ViewDataBinding.mapBindings(view, 3,
                                    ColorSchemeDialogTestLayoutItemBinding.INCLUDES);
                            RecyclerView recyclerView = (RecyclerView) views[2];
                            TextView textView = (TextView) views[1];
                            ColorSchemeDialogTestLayoutItemBinding binding_3 = new
                                    ColorSchemeDialogTestLayoutItemBinding(
                                    null, view, 0);
                            binding_3.mDirtyFlags = -1L;
                            ((RelativeLayout) views[0]).setTag(null);
                            binding_3.setRootTag(view);
                            binding_3.invalidateAll();
                            return binding_3;
                        } else {
                            ErrorLogger.log(StringUtils.concat(tag,
                                    "The tag for color_scheme_dialog_test_layout_item is " +
                                            "invalid. Received: "));
                            return null;
                        }
                    case 4:
                        if ("layout/dialog_download_progress_0".equals(tag)) {
                            // 9 slots. The constructor takes the buttons at 8 and 7, the progress
                            // indicator at 4, and the text views at 2, 3 and 5, in that order.
                            Object[] views = ViewDataBinding.mapBindings(view, 9,
                                    DialogDownloadProgressBindingImpl.INCLUDES);
                            MaterialButton materialButton = (MaterialButton) views[8];
                            MaterialButton materialButton_1 = (MaterialButton) views[7];
                            LinearLayout linearLayout = (LinearLayout) views[6];
                            LinearProgressIndicator linearProgressIndicator =
                                    (LinearProgressIndicator) views[4];
                            TextView textView = (TextView) views[2];
                            TextView textView_1 = (TextView) views[3];
                            TextView textView_2 = (TextView) views[5];
                            TextView textView_3 = (TextView) views[1];
                            DialogDownloadProgressBindingImpl binding_4 = new
                                    DialogDownloadProgressBindingImpl(
                                    null, view, materialButton, materialButton_1, linearProgressIndicator, textView, textView_1, textView_2);
                            binding_4.mDirtyFlags = -1L;
                            ((ConstraintLayout) views[0]).setTag(null);
                            binding_4.setRootTag(view);
                            binding_4.invalidateAll();
                            return binding_4;
                        } else {
                            ErrorLogger.log(StringUtils.concat(tag,
                                    "The tag for dialog_download_progress is invalid. Received: "));
                            return null;
                        }
                    case 5:
                        if ("layout/icon_back_layout_item_0".equals(tag)) {
                            // 16 slots in three groups: ConstraintLayouts at 1, 6 and 11, each
                            // followed by four image views (2 to 5, 7 to 10, 12 to 15). The
                            // constructor receives the three ConstraintLayouts.
                            Object[] views = ViewDataBinding.mapBindings(view, 16,
                                    IconBackLayoutItemBinding.INCLUDES);
                            ImageView imageView = (ImageView) views[2];
                            ImageView imageView_1 = (ImageView) views[3];
                            ImageView imageView_2 = (ImageView) views[4];
                            ImageView imageView_3 = (ImageView) views[5];
                            ImageView imageView_4 = (ImageView) views[7];
                            ImageView imageView_5 = (ImageView) views[8];
                            ImageView imageView_6 = (ImageView) views[9];
                            ImageView imageView_7 = (ImageView) views[10];
                            ImageView imageView_8 = (ImageView) views[12];
                            ImageView imageView_9 = (ImageView) views[13];
                            ImageView imageView_10 = (ImageView) views[14];
                            ImageView imageView_11 = (ImageView) views[15];
                            ConstraintLayout constraintLayout = (ConstraintLayout) views[1];
                            ConstraintLayout constraintLayout_1 = (ConstraintLayout) views[6];
                            ConstraintLayout constraintLayout_2 = (ConstraintLayout) views[11];
                            IconBackLayoutItemBinding binding_5 = new
                                    IconBackLayoutItemBinding(
                                    null, view, constraintLayout, constraintLayout_1,
                                    constraintLayout_2);
                            binding_5.mDirtyFlags = -1L;
                            ((LinearLayout) views[0]).setTag(null);
                            binding_5.setRootTag(view);
                            binding_5.invalidateAll();
                            return binding_5;
                        } else {
                            ErrorLogger.log(StringUtils.concat(tag,
                                    "The tag for icon_back_layout_item is invalid. Received: "));
                            return null;
                        }
                    case 6:
                        if ("layout/icon_dec_layout_item_0".equals(tag)) {
                            // 11 slots in two groups: ConstraintLayouts at 1 and 6, each followed
                            // by four image views (2 to 5, 7 to 10). The constructor receives the
                            // two ConstraintLayouts.
                            Object[] views = ViewDataBinding.mapBindings(view, 11,
                                    IconDecLayoutItemBinding.INCLUDES);
                            ImageView imageView = (ImageView) views[2];
                            ImageView imageView_1 = (ImageView) views[3];
                            ImageView imageView_2 = (ImageView) views[4];
                            ImageView imageView_3 = (ImageView) views[5];
                            ImageView imageView_4 = (ImageView) views[7];
                            ImageView imageView_5 = (ImageView) views[8];
                            ImageView imageView_6 = (ImageView) views[9];
                            ImageView imageView_7 = (ImageView) views[10];
                            ConstraintLayout constraintLayout = (ConstraintLayout) views[1];
                            ConstraintLayout constraintLayout_1 = (ConstraintLayout) views[6];
                            IconDecLayoutItemBinding binding_6 = new IconDecLayoutItemBinding(
                                    null, view, constraintLayout, constraintLayout_1);
                            binding_6.mDirtyFlags = -1L;
                            ((LinearLayout) views[0]).setTag(null);
                            binding_6.setRootTag(view);
                            binding_6.invalidateAll();
                            return binding_6;
                        } else {
                            ErrorLogger.log(StringUtils.concat(tag,
                                    "The tag for icon_dec_layout_item is invalid. Received: "));
                            return null;
                        }
                    case 7:
                        if ("layout/icon_dec_location_bottom_layout_0".equals(tag)) {
                            // 9 slots: seek bars at 2, 5 and 8, and text views at 1, 3, 4, 6 and
                            // 7. Constructor arguments come from slots 4, 5, 3, 2, 1, 7, 8 and 6
                            // in that order, so the order does not follow the slot indexes.
                            Object[] views = ViewDataBinding.mapBindings(view, 9,
                                    IconDecLocationBottomLayoutBinding.INCLUDES);
                            TextView textView = (TextView) views[4];
                            AppCompatSeekBar appCompatSeekBar = (AppCompatSeekBar) views[5];
                            TextView textView_1 = (TextView) views[3];
                            AppCompatSeekBar appCompatSeekBar_1 = (AppCompatSeekBar) views[2];
                            TextView textView_2 = (TextView) views[1];
                            TextView textView_3 = (TextView) views[7];
                            AppCompatSeekBar appCompatSeekBar_2 = (AppCompatSeekBar) views[8];
                            TextView textView_4 = (TextView) views[6];
                            IconDecLocationBottomLayoutBinding binding_7 = new
                                    IconDecLocationBottomLayoutBinding(
                                    null, view, textView, appCompatSeekBar, textView_1, appCompatSeekBar_1, textView_2, textView_3, appCompatSeekBar_2, textView_4);
                            binding_7.mDirtyFlags = -1L;
                            ((LinearLayout) views[0]).setTag(null);
                            binding_7.setRootTag(view);
                            binding_7.invalidateAll();
                            return binding_7;
                        } else {
                            ErrorLogger.log(StringUtils.concat(tag,
                                    "The tag for icon_dec_location_bottom_layout is invalid. " +
                                            "Received: "));
                            return null;
                        }
                    case 8:
                        // This case and cases 9, 11 and 12 build the binding from the view alone,
                        // with no mapBindings step here.
                        if ("layout/icon_mask_layout_item_0".equals(tag)) {
                            return new IconMaskLayoutItemBinding(view);
                        }
                        ErrorLogger.log(StringUtils.concat(tag,
                                "The tag for icon_mask_layout_item is invalid. Received: "));
                        return null;
                    case 9:
                        if ("layout/icon_pack_edit_item_0".equals(tag)) {
                            return new IconPackEditItemBinding(view);
                        }
                        ErrorLogger.log(StringUtils.concat(tag,
                                "The tag for icon_pack_edit_item is invalid. Received: "));
                        return null;
                    case 10:
                        if ("layout/icon_shadow_edit_bottom_layout_0".equals(tag)) {
                            // 23 slots: the root at 0, a LinearLayout at 1 and the color panel at
                            // 2. Then come five groups, each a LinearLayout followed by two text
                            // views and a seek bar: 3 to 6, 7 to 10, 11 to 14, 15 to 18 and 19 to
                            // 22.
                            Object[] views = ViewDataBinding.mapBindings(view, 23,
                                    IconShadowEditBottomLayoutBindingImpl.INCLUDES);
                            LinearLayout linearLayout = (LinearLayout) views[15];
                            AppCompatSeekBar appCompatSeekBar = (AppCompatSeekBar) views[18];
                            TextView textView = (TextView) views[17];
                            TextView textView_1 = (TextView) views[16];
                            LinearLayout linearLayout_1 = (LinearLayout) views[1];
                            LinearLayout linearLayout_2 = (LinearLayout) views[7];
                            AppCompatSeekBar appCompatSeekBar_1 = (AppCompatSeekBar) views[10];
                            TextView textView_2 = (TextView) views[9];
                            TextView textView_3 = (TextView) views[8];
                            LinearLayout linearLayout_3 = (LinearLayout) views[19];
                            AppCompatSeekBar appCompatSeekBar_2 = (AppCompatSeekBar) views[22];
                            TextView textView_4 = (TextView) views[21];
                            TextView textView_5 = (TextView) views[20];
                            LinearLayout linearLayout_4 = (LinearLayout) views[3];
                            TextView textView_6 = (TextView) views[5];
                            TextView textView_7 = (TextView) views[4];
                            ColorPickerPanelView colorPickerPanelView =
                                    (ColorPickerPanelView) views[2];
                            AppCompatSeekBar appCompatSeekBar_3 = (AppCompatSeekBar) views[6];
                            LinearLayout linearLayout_5 = (LinearLayout) views[11];
                            AppCompatSeekBar appCompatSeekBar_4 = (AppCompatSeekBar) views[14];
                            TextView textView_8 = (TextView) views[13];
                            TextView textView_9 = (TextView) views[12];
                            // The constructor gets all five seek bars (18, 10, 22, 6, 14), the
                            // higher-indexed text view of each group (17, 9, 21, 5, 13), the panel
                            // at 2, and the LinearLayouts at 15, 1, 7, 19 and 11.
                            IconShadowEditBottomLayoutBindingImpl binding_8 = new
                                    IconShadowEditBottomLayoutBindingImpl(
                                    null, view, linearLayout, appCompatSeekBar, textView, linearLayout_1, linearLayout_2, appCompatSeekBar_1, textView_2, linearLayout_3, appCompatSeekBar_2, textView_4, textView_6, colorPickerPanelView, appCompatSeekBar_3, linearLayout_5, appCompatSeekBar_4, textView_8);
                            binding_8.mDirtyFlags = -1L;
                            ((LinearLayout) views[0]).setTag(null);
                            binding_8.setRootTag(view);
                            binding_8.invalidateAll();
                            return binding_8;
                        } else {
                            ErrorLogger.log(StringUtils.concat(tag,
                                    "The tag for icon_shadow_edit_bottom_layout is invalid. " +
                                            "Received: "));
                            return null;
                        }
                    case 11:
                        if ("layout/icon_shape_edit_item_0".equals(tag)) {
                            return new IconShapeEditItemBinding(view);
                        }
                        ErrorLogger.log(StringUtils.concat(tag,
                                "The tag for icon_shape_edit_item is invalid. Received: "));
                        return null;
                    case 12:
                        if ("layout/icon_stroke_edit_item_0".equals(tag)) {
                            return new IconStrokeEditItemBinding(view);
                        }
                        ErrorLogger.log(StringUtils.concat(tag,
                                "The tag for icon_stroke_edit_item is invalid. Received: "));
                        return null;
                }
            }
        }

        // Reached only for layout ids absent from the table, since each case 1 to 12 and the
        // missing-tag path return on their own.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(int id, View[] views) {
        // An empty array skips the lookup, which also avoids reading views[0].
        if (views.length != 0) {
            int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(id);
            if (localizedLayoutId > 0) {
                Object tag = views[0].getTag();
                if (tag == null) {
                    DebugLog.info("view must have a tag");
                }
            }
        }

        return null;
    }

    @Override
    public final List collectDependencies() {
        // Capacity 4 matches the four mappers added below.
        ArrayList dendencies = new ArrayList(4);
        // Fully qualified because each mapper shares this class's simple name; the first comes
        // from the data binding library's base adapters.
        dendencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        dendencies.add(new com.extra.iconshape.DataBinderMapperImpl());
        dendencies.add(new com.galnerel.edit.studio.DataBinderMapperImpl());
        dendencies.add(new com.midelor.util.DataBinderMapperImpl());
        return dendencies;
    }
}
