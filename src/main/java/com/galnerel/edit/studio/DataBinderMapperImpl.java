/*
 * Turns a layout resource id and an inflated view into the matching binding object for the 22
 * layouts listed in layoutIdIndex, and lists three other mapper instances through
 * collectDependencies. A call to getDataBinder first turns the layout id into a case number from 1
 * to 22. It then requires the view's tag to equal the exact "layout/<name>_0" string for that
 * layout. Most branches then call gb5.mapBindings with a per-layout slot count, cast the returned
 * slots and pass them to the binding constructor. Before returning, each binding has every dirty
 * flag set, the tag on its slot 0 view cleared or replaced, and invalidateAll called. An unknown
 * layout, a missing tag or a wrong tag each ends in a null result.
 */
package com.galnerel.edit.studio;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.galnerel.edit.studio.views.SeekbarContainerView;

import java.util.ArrayList;
import java.util.List;

import launcher.pie.launcher.R;

import unnamed.LibShapeEditBottomContainerBinding;
import unnamed.IconCustomizeBinding;
import unnamed.LibStrokeBottomContainerBinding;
import unnamed.ItemIconConfigBinding;
import unnamed.LibHomeActivityLayoutBinding;
import unnamed.LibTextureConfigBottomContainerBinding;
import unnamed.LibIconEditFragmentContainerBinding;
import unnamed.gb5;
import unnamed.LibIconEditItemLayoutBinding;
import unnamed.HeaderRecyclerBinding;
import unnamed.LibIconpackSelectLayoutBinding;
import unnamed.LibImageSelectContainerBinding;
import unnamed.LibItemIconPreviewBinding;
import unnamed.LibLogoBlurBottomContainerBinding;
import unnamed.LibColorEditBottomContainerBinding;
import unnamed.LibLogoEditBottomContainerBinding;
import unnamed.StringUtils;
import unnamed.DebugLog;
import unnamed.LibColorSelectFragmentLayoutBinding;
import unnamed.LibLongShadowBottomContainerBinding;
import unnamed.LibDecorationConfigBottomContainerBinding;
import unnamed.ErrorLogger;
import unnamed.LibSeekbarContainerBinding;
import unnamed.wx0;
import unnamed.LibDecorationDisplayItemBinding;
import unnamed.ShadowSettingsBinding;
import unnamed.LibGlossyConfigBottomContainerBinding;

/**
 * Extends wx0 and holds no instance fields; the only lookup data is the static layoutIdIndex,
 * filled once when the class initialises, so every instance and every call sees the same table.
 */
public class DataBinderMapperImpl extends wx0 {
    /**
     * Maps each R.layout id handled here to a case number from 1 to 22, which the switch in
     * getDataBinder dispatches on. The initial capacity of 22 equals the number of puts below.
     * SparseIntArray.get returns 0 for an absent key and 0 is never stored, so a lookup result of
     * 0 means the layout is not one of these.
     */
    public static final SparseIntArray layoutIdIndex = new SparseIntArray(22);
    static {
        // Each number must be unique and have a matching case label below. Adding a layout needs
        // both a put here and a new case. Reusing a number would send two layouts into one branch,
        // where the tag string of one of them could never match.
        layoutIdIndex.put(R.layout.activity_main, 1);
        layoutIdIndex.put(R.layout.item_icon_config, 2);
        layoutIdIndex.put(R.layout.lib_color_edit_bottom_container, 3);
        layoutIdIndex.put(R.layout.lib_color_select_fragment_layout, 4);
        layoutIdIndex.put(R.layout.lib_decoration_config_bottom_container, 5);
        layoutIdIndex.put(R.layout.lib_decoration_display_item, 6);
        layoutIdIndex.put(R.layout.lib_glossy_config_bottom_container, 7);
        layoutIdIndex.put(R.layout.lib_home_activity_layout, 8);
        layoutIdIndex.put(R.layout.lib_icon_edit_fragment_container, 9);
        layoutIdIndex.put(R.layout.lib_icon_edit_item_layout, 10);
        layoutIdIndex.put(R.layout.lib_icon_preview_layout, 11);
        layoutIdIndex.put(R.layout.lib_iconpack_select_layout, 12);
        layoutIdIndex.put(R.layout.lib_image_select_container, 13);
        layoutIdIndex.put(R.layout.lib_item_icon_preview, 14);
        layoutIdIndex.put(R.layout.lib_logo_blur_bottom_container, 15);
        layoutIdIndex.put(R.layout.lib_logo_edit_bottom_container, 16);
        layoutIdIndex.put(R.layout.lib_long_shadow_bottom_container, 17);
        layoutIdIndex.put(R.layout.lib_seekbar_container, 18);
        layoutIdIndex.put(R.layout.lib_shadow_bottom_container, 19);
        layoutIdIndex.put(R.layout.lib_shape_edit_bottom_container, 20);
        layoutIdIndex.put(R.layout.lib_stroke_bottom_container, 21);
        layoutIdIndex.put(R.layout.lib_texture_config_bottom_container, 22);
    }

    /**
     * Builds a new list on every call, so callers may change it freely. The capacity of 3 matches
     * the three adds, and the list keeps the order in which the mappers are added.
     */
    @Override
    public final List<wx0> collectDependencies() {
        ArrayList<wx0> result = new ArrayList<wx0>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.extra.iconshape.DataBinderMapperImpl());
        result.add(new com.midelor.util.DataBinderMapperImpl());
        return result;
    }

    /**
     * Returns a binding for a view inflated from layoutId, or null. Worked example:
     * R.layout.lib_seekbar_container looks up to 18, and the tag must read
     * "layout/lib_seekbar_container_0". mapBindings is then asked for 6 slots, slots 1 to 5 go to
     * the constructor, and slot 0 has its tag cleared. A layoutId absent from the index gives 0,
     * skips the whole block without reading the tag, and returns null.
     */
    @Override
    public final gb5 getDataBinder(View view, int layoutId) {
        // A missing key yields 0. A layout id from another module therefore gives 0 here instead
        // of throwing.
        int localizedLayoutId = layoutIdIndex.get(layoutId);
        // Only positive numbers are stored, so this test separates the 22 known layouts from
        // everything else.
        if(localizedLayoutId > 0) {
            // The tag is read once, before any branch runs. Later setTag calls on slot 0 therefore
            // cannot change what this call compares against.
            final Object tag = view.getTag();
            // Without a tag the layout variant cannot be checked, so the view is rejected before
            // the switch and only a debug-level message is written.
            if(tag == null) {
                DebugLog.info("view must have a tag");
                // This null looks the same to the caller as the unknown-layout null at the end of
                // the method; only the debug log tells the two apart.
                return null;
            }
            // Every branch has the same shape: compare the tag to one exact string, then either
            // build and return the binding, or log the received tag through ErrorLogger and return
            // null. Each of the 22 stored numbers has its own case.
            switch(localizedLayoutId) {
                case  1: {
                    // Only an exact, case-sensitive string match passes; equals is called on the
                    // literal, so any tag object type is accepted without a cast. This branch and
                    // the lib_iconpack_select_layout branch build their binding from the view
                    // alone, with no mapBindings call here.
                    if ("layout/activity_main_0".equals(tag)) {
                        return new IconCustomizeBinding(view);
                    }
                    // The received tag is passed to StringUtils.concat together with the message,
                    // so the error log records which tag actually arrived.
                    ErrorLogger.log(StringUtils.concat(tag, "The tag for activity_main is invalid. Received: "));
                    return null;
                }
                case  2: {
                    // mapBindings is asked for 3 slots. Slot 0 is cast to LinearLayout and has its
                    // tag cleared, and slots 1 and 2 are the image and text given to the
                    // constructor. Each cast must match the real view class in the layout, or a
                    // ClassCastException is thrown here.
                    if ("layout/item_icon_config_0".equals(tag)) {
                        Object viewsWithIds = ItemIconConfigBinding.viewsWithIds;
                        Object[] boundViews = gb5.mapBindings(view, 3, ItemIconConfigBinding.viewsWithIds);
                        ImageView icon = (ImageView) boundViews[1];
                        TextView label = (TextView) boundViews[2];
                        ItemIconConfigBinding binding = new ItemIconConfigBinding(null, view, icon, label);
                        // -1L has all 64 bits set, so every flag kept in dirtyFlags is on before
                        // invalidateAll runs. This assignment comes before the tag of slot 0 is
                        // cleared.
                        binding.dirtyFlags = -1L;
                        ((LinearLayout) boundViews[0]).setTag(null);
                        // setRootTag gets the outer view only after the binding is constructed and
                        // slot 0's tag has been reset. invalidateAll comes last, so it runs on a
                        // binding that already holds all of its views.
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    ErrorLogger.log(StringUtils.concat(tag, "The tag for item_icon_config is invalid. Received: "));
                    return null;
                }
                case  3: {
                    if ("layout/lib_color_edit_bottom_container_0".equals(tag)) {
                        Object viewsWithIds = LibColorEditBottomContainerBinding.viewsWithIds;
                        // 12 slots are requested, and indices 0 to 11 are all read below. Slot 0
                        // is a ConstraintLayout whose tag is set to "color_edit_bottom" instead of
                        // null. The logo blur, long shadow, shadow and stroke branches do the
                        // same.
                        Object[] boundViews = gb5.mapBindings(view, 12, LibColorEditBottomContainerBinding.viewsWithIds);
                        SeekbarContainerView firstSeekbar = (SeekbarContainerView) boundViews[6];
                        TextView firstText = (TextView) boundViews[2];
                        TextView secondText = (TextView) boundViews[3];
                        RelativeLayout headerLayout = (RelativeLayout) boundViews[1];
                        SeekbarContainerView secondSeekbar = (SeekbarContainerView) boundViews[10];
                        SeekbarContainerView thirdSeekbar = (SeekbarContainerView) boundViews[11];
                        SeekbarContainerView fourthSeekbar = (SeekbarContainerView) boundViews[7];
                        SeekbarContainerView fifthSeekbar = (SeekbarContainerView) boundViews[8];
                        SeekbarContainerView sixthSeekbar = (SeekbarContainerView) boundViews[9];
                        LinearLayout seekbarPanel = (LinearLayout) boundViews[5];
                        AppCompatSpinner spinner = (AppCompatSpinner) boundViews[4];
                        // Constructor arguments are positional, so they must follow the
                        // constructor's parameter order, not the slot numbers. Here slot 6 comes
                        // first after the root view and slot 4 comes last.
                        LibColorEditBottomContainerBinding binding = new LibColorEditBottomContainerBinding(null, view,
                                firstSeekbar, firstText, secondText, secondSeekbar, thirdSeekbar, fourthSeekbar,
                                fifthSeekbar, sixthSeekbar, seekbarPanel, spinner);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) boundViews[0]).setTag("color_edit_bottom");
                        // The slot 0 tag has already been replaced with "color_edit_bottom" when
                        // setRootTag runs, so that string is in place once the binding is
                        // attached.
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    ErrorLogger.log(StringUtils.concat(tag, "The tag for lib_color_edit_bottom_container is invalid. Received: "));
                    return null;
                }
                case  4: {
                    if ("layout/lib_color_select_fragment_layout_0".equals(tag)) {
                        Object viewsWithIds = LibColorSelectFragmentLayoutBinding.viewsWithIds;
                        // 6 slots are requested. The constructor receives slots 1, 5 and 2, in
                        // that order, after null and the root view.
                        Object[] boundViews = gb5.mapBindings(view, 6, LibColorSelectFragmentLayoutBinding.viewsWithIds);
                        LinearLayout colorLayout = (LinearLayout) boundViews[1];
                        Button button = (Button) boundViews[5];
                        RadioButton firstRadio = (RadioButton) boundViews[3];
                        RadioGroup radioGroup = (RadioGroup) boundViews[2];
                        RadioButton secondRadio = (RadioButton) boundViews[4];
                        LibColorSelectFragmentLayoutBinding binding = new LibColorSelectFragmentLayoutBinding(null, view,
                                colorLayout, button, radioGroup);
                        binding.dirtyFlags = -1L;
                        // Two tags are cleared in this branch, the one on the binding's container
                        // field and the one on slot 0, both before setRootTag.
                        binding.container.setTag(null);
                        ((ConstraintLayout) boundViews[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    ErrorLogger.log(StringUtils.concat(tag, "The tag for lib_color_select_fragment_layout is invalid. Received: "));
                    return null;
                }
                case  5: {
                    if ("layout/lib_decoration_config_bottom_container_0".equals(tag)) {
                        Object viewsWithIds = LibDecorationConfigBottomContainerBinding.viewsWithIds;
                        // The largest slot count in this method. The reads below go up to index
                        // 21, one below the 22 passed to mapBindings.
                        Object[] boundViews = gb5.mapBindings(view, 22, LibDecorationConfigBottomContainerBinding.viewsWithIds);
                        SwitchCompat switchCompat = (SwitchCompat) boundViews[16];
                        SeekbarContainerView firstSeekbar = (SeekbarContainerView) boundViews[17];
                        TextView firstText = (TextView) boundViews[10];
                        LinearLayout firstLayout = (LinearLayout) boundViews[8];
                        CheckBox checkBox = (CheckBox) boundViews[9];
                        RecyclerView firstList = (RecyclerView) boundViews[3];
                        LinearLayout secondLayout = (LinearLayout) boundViews[1];
                        SwitchMaterial firstSwitch = (SwitchMaterial) boundViews[7];
                        SeekbarContainerView secondSeekbar = (SeekbarContainerView) boundViews[20];
                        SeekbarContainerView thirdSeekbar = (SeekbarContainerView) boundViews[21];
                        SeekbarContainerView fourthSeekbar = (SeekbarContainerView) boundViews[19];
                        SwitchMaterial secondSwitch = (SwitchMaterial) boundViews[5];
                        SwitchMaterial thirdSwitch = (SwitchMaterial) boundViews[6];
                        SwitchMaterial fourthSwitch = (SwitchMaterial) boundViews[2];
                        LinearLayout thirdLayout = (LinearLayout) boundViews[15];
                        RecyclerView secondList = (RecyclerView) boundViews[14];
                        LinearLayout fourthLayout = (LinearLayout) boundViews[11];
                        TextView secondText = (TextView) boundViews[12];
                        SeekbarContainerView fifthSeekbar = (SeekbarContainerView) boundViews[18];
                        AppCompatButton button = (AppCompatButton) boundViews[13];
                        LinearLayout fifthLayout = (LinearLayout) boundViews[4];
                        // Fourteen views follow null and the root view, in an order unrelated to
                        // their slot numbers. This is the one branch whose slot 0 is cast to
                        // CoordinatorLayout rather than ConstraintLayout or LinearLayout; its tag
                        // is cleared.
                        LibDecorationConfigBottomContainerBinding binding = new LibDecorationConfigBottomContainerBinding(
                                null, view, switchCompat, firstSeekbar, firstText, checkBox, firstList, secondSeekbar,
                                thirdSeekbar, fourthSeekbar, secondSwitch, thirdSwitch, fourthSwitch, secondList,
                                fifthSeekbar, button);
                        binding.dirtyFlags = -1L;
                        ((CoordinatorLayout) boundViews[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    ErrorLogger.log(StringUtils.concat(tag, "The tag for lib_decoration_config_bottom_container is invalid. Received: "));
                    return null;
                }
                case  6: {
                    if ("layout/lib_decoration_display_item_0".equals(tag)) {
                        Object viewsWithIds = LibDecorationDisplayItemBinding.viewsWithIds;
                        // 5 slots are requested. The four images in slots 1 to 4 reach the
                        // constructor in the order 4, 3, 1, 2.
                        Object[] boundViews = gb5.mapBindings(view, 5, LibDecorationDisplayItemBinding.viewsWithIds);
                        ImageView firstImage = (ImageView) boundViews[4];
                        ImageView secondImage = (ImageView) boundViews[3];
                        ImageView thirdImage = (ImageView) boundViews[1];
                        ImageView fourthImage = (ImageView) boundViews[2];
                        LibDecorationDisplayItemBinding binding = new LibDecorationDisplayItemBinding(null, view,
                                firstImage, secondImage, thirdImage, fourthImage);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) boundViews[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    ErrorLogger.log(StringUtils.concat(tag, "The tag for lib_decoration_display_item is invalid. Received: "));
                    return null;
                }
                case  7: {
                    if ("layout/lib_glossy_config_bottom_container_0".equals(tag)) {
                        Object viewsWithIds = LibGlossyConfigBottomContainerBinding.viewsWithIds;
                        // 8 slots are requested. Five views reach the constructor in slot order 5,
                        // 3, 7, 2, 6, and slot 0's tag is cleared.
                        Object[] boundViews = gb5.mapBindings(view, 8, LibGlossyConfigBottomContainerBinding.viewsWithIds);
                        SeekbarContainerView firstSeekbar = (SeekbarContainerView) boundViews[5];
                        SwitchMaterial firstSwitch = (SwitchMaterial) boundViews[3];
                        SeekbarContainerView secondSeekbar = (SeekbarContainerView) boundViews[7];
                        SwitchMaterial secondSwitch = (SwitchMaterial) boundViews[2];
                        SeekbarContainerView thirdSeekbar = (SeekbarContainerView) boundViews[6];
                        LinearLayout firstLayout = (LinearLayout) boundViews[4];
                        LinearLayout secondLayout = (LinearLayout) boundViews[1];
                        LibGlossyConfigBottomContainerBinding binding = new LibGlossyConfigBottomContainerBinding(null,
                                view, firstSeekbar, firstSwitch, secondSeekbar, secondSwitch, thirdSeekbar);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) boundViews[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    ErrorLogger.log(StringUtils.concat(tag, "The tag for lib_glossy_config_bottom_container is invalid. Received: "));
                    return null;
                }
                case  8: {
                    if ("layout/lib_home_activity_layout_0".equals(tag)) {
                        Object viewsWithIds = LibHomeActivityLayoutBinding.viewsWithIds;
                        // 4 slots are requested. Here slot 0 is itself passed to the constructor
                        // as a ConstraintLayout, between slot 2 and slots 1 and 3.
                        Object[] boundViews = gb5.mapBindings(view, 4, LibHomeActivityLayoutBinding.viewsWithIds);
                        Button firstButton = (Button) boundViews[2];
                        ConstraintLayout root = (ConstraintLayout) boundViews[0];
                        Button secondButton = (Button) boundViews[1];
                        RecyclerView list = (RecyclerView) boundViews[3];
                        LibHomeActivityLayoutBinding binding = new LibHomeActivityLayoutBinding(null, view, firstButton,
                                root, secondButton, list);
                        binding.dirtyFlags = -1L;
                        // The tag is cleared through the binding's rootLayout field, not by
                        // casting slot 0 as the other branches do.
                        binding.rootLayout.setTag(null);
                        // Unlike the other mapped branches, this one does not call setRootTag. It
                        // stores the binding on the outer view as a keyed tag under
                        // R.id.dataBinding, which the View API keeps apart from the plain tag read
                        // at the start of the method.
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    ErrorLogger.log(StringUtils.concat(tag, "The tag for lib_home_activity_layout is invalid. Received: "));
                    return null;
                }
                case  9: {
                    if ("layout/lib_icon_edit_fragment_container_0".equals(tag)) {
                        Object viewsWithIds = LibIconEditFragmentContainerBinding.viewsWithIds;
                        // 2 slots are requested. The constructor receives slot 1, and slot 0's tag
                        // is cleared.
                        Object[] boundViews = gb5.mapBindings(view, 2, LibIconEditFragmentContainerBinding.viewsWithIds);
                        RecyclerView list = (RecyclerView) boundViews[1];
                        LibIconEditFragmentContainerBinding binding = new LibIconEditFragmentContainerBinding(null, view,
                                list);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) boundViews[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    ErrorLogger.log(StringUtils.concat(tag, "The tag for lib_icon_edit_fragment_container is invalid. Received: "));
                    return null;
                }
                case  10: {
                    if ("layout/lib_icon_edit_item_layout_0".equals(tag)) {
                        Object viewsWithIds = LibIconEditItemLayoutBinding.viewsWithIds;
                        // Same 3-slot shape as the item_icon_config branch, except slot 0 is cast
                        // to ConstraintLayout rather than LinearLayout. That cast must match the
                        // layout's real root class.
                        Object[] boundViews = gb5.mapBindings(view, 3, LibIconEditItemLayoutBinding.viewsWithIds);
                        ImageView icon = (ImageView) boundViews[1];
                        TextView label = (TextView) boundViews[2];
                        LibIconEditItemLayoutBinding binding = new LibIconEditItemLayoutBinding(null, view, icon, label);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) boundViews[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    ErrorLogger.log(StringUtils.concat(tag, "The tag for lib_icon_edit_item_layout is invalid. Received: "));
                    return null;
                }
                case  11: {
                    // The layout name and the binding class differ here: lib_icon_preview_layout
                    // is bound by HeaderRecyclerBinding. Renaming either one needs this pairing
                    // and the tag string kept in step.
                    if ("layout/lib_icon_preview_layout_0".equals(tag)) {
                        Object viewsWithIds = HeaderRecyclerBinding.viewsWithIds;
                        // 3 slots are requested. The constructor receives the RecyclerView in slot
                        // 2.
                        Object[] boundViews = gb5.mapBindings(view, 3, HeaderRecyclerBinding.viewsWithIds);
                        TextView title = (TextView) boundViews[1];
                        RecyclerView list = (RecyclerView) boundViews[2];
                        HeaderRecyclerBinding binding = new HeaderRecyclerBinding(null, view, list);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) boundViews[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    ErrorLogger.log(StringUtils.concat(tag, "The tag for lib_icon_preview_layout is invalid. Received: "));
                    return null;
                }
                case  12: {
                    if ("layout/lib_iconpack_select_layout_0".equals(tag)) {
                        // Built from the view alone. This method maps no slots and resets no tags
                        // for this layout.
                        return new LibIconpackSelectLayoutBinding(view);
                    }
                    ErrorLogger.log(StringUtils.concat(tag, "The tag for lib_iconpack_select_layout is invalid. Received: "));
                    return null;
                }
                case  13: {
                    if ("layout/lib_image_select_container_0".equals(tag)) {
                        Object viewsWithIds = LibImageSelectContainerBinding.viewsWithIds;
                        // 3 slots are requested. The constructor receives the RecyclerView in slot
                        // 2, and slot 0's tag is cleared.
                        Object[] boundViews = gb5.mapBindings(view, 3, LibImageSelectContainerBinding.viewsWithIds);
                        RecyclerView list = (RecyclerView) boundViews[2];
                        LinearLayout topLayout = (LinearLayout) boundViews[1];
                        LibImageSelectContainerBinding binding = new LibImageSelectContainerBinding(null, view, list);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) boundViews[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    ErrorLogger.log(StringUtils.concat(tag, "The tag for lib_image_select_container is invalid. Received: "));
                    return null;
                }
                case  14: {
                    if ("layout/lib_item_icon_preview_0".equals(tag)) {
                        Object viewsWithIds = LibItemIconPreviewBinding.viewsWithIds;
                        // 3 slots are requested, with a LinearLayout at slot 0. The constructor
                        // receives the image in slot 1.
                        Object[] boundViews = gb5.mapBindings(view, 3, LibItemIconPreviewBinding.viewsWithIds);
                        ImageView icon = (ImageView) boundViews[1];
                        TextView label = (TextView) boundViews[2];
                        LibItemIconPreviewBinding binding = new LibItemIconPreviewBinding(null, view, icon);
                        binding.dirtyFlags = -1L;
                        ((LinearLayout) boundViews[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    ErrorLogger.log(StringUtils.concat(tag, "The tag for lib_item_icon_preview is invalid. Received: "));
                    return null;
                }
                case  15: {
                    if ("layout/lib_logo_blur_bottom_container_0".equals(tag)) {
                        Object viewsWithIds = LibLogoBlurBottomContainerBinding.viewsWithIds;
                        // 8 slots are requested. The constructor receives slots in the order 5, 2,
                        // 6, 7, 4, and slot 0 is tagged "color_edit_bottom".
                        Object[] boundViews = gb5.mapBindings(view, 8, LibLogoBlurBottomContainerBinding.viewsWithIds);
                        SeekbarContainerView firstSeekbar = (SeekbarContainerView) boundViews[5];
                        RelativeLayout headerLayout = (RelativeLayout) boundViews[1];
                        SwitchMaterial switchView = (SwitchMaterial) boundViews[2];
                        SeekbarContainerView secondSeekbar = (SeekbarContainerView) boundViews[6];
                        SeekbarContainerView thirdSeekbar = (SeekbarContainerView) boundViews[7];
                        LinearLayout seekbarPanel = (LinearLayout) boundViews[3];
                        SeekbarContainerView fourthSeekbar = (SeekbarContainerView) boundViews[4];
                        LibLogoBlurBottomContainerBinding binding = new LibLogoBlurBottomContainerBinding(null, view,
                                firstSeekbar, switchView, secondSeekbar, thirdSeekbar, fourthSeekbar);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) boundViews[0]).setTag("color_edit_bottom");
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    ErrorLogger.log(StringUtils.concat(tag, "The tag for lib_logo_blur_bottom_container is invalid. Received: "));
                    return null;
                }
                case  16: {
                    if ("layout/lib_logo_edit_bottom_container_0".equals(tag)) {
                        Object viewsWithIds = LibLogoEditBottomContainerBinding.viewsWithIds;
                        // 11 slots are requested. Eight views go to the constructor in slot order
                        // 5, 3, 2, 7, 8, 6, 10, 9. Slot 0's tag is cleared here, unlike the colour
                        // and blur branches that set "color_edit_bottom".
                        Object[] boundViews = gb5.mapBindings(view, 11, LibLogoEditBottomContainerBinding.viewsWithIds);
                        SeekbarContainerView firstSeekbar = (SeekbarContainerView) boundViews[5];
                        Button button = (Button) boundViews[3];
                        TextView text = (TextView) boundViews[2];
                        SeekbarContainerView secondSeekbar = (SeekbarContainerView) boundViews[7];
                        SeekbarContainerView thirdSeekbar = (SeekbarContainerView) boundViews[8];
                        LinearLayout seekbarPanel = (LinearLayout) boundViews[4];
                        SeekbarContainerView fourthSeekbar = (SeekbarContainerView) boundViews[6];
                        SeekbarContainerView fifthSeekbar = (SeekbarContainerView) boundViews[10];
                        SeekbarContainerView sixthSeekbar = (SeekbarContainerView) boundViews[9];
                        LinearLayout headerLayout = (LinearLayout) boundViews[1];
                        LibLogoEditBottomContainerBinding binding = new LibLogoEditBottomContainerBinding(null, view,
                                firstSeekbar, button, text, secondSeekbar, thirdSeekbar, fourthSeekbar, fifthSeekbar,
                                sixthSeekbar);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) boundViews[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    ErrorLogger.log(StringUtils.concat(tag, "The tag for lib_logo_edit_bottom_container is invalid. Received: "));
                    return null;
                }
                case  17: {
                    if ("layout/lib_long_shadow_bottom_container_0".equals(tag)) {
                        Object viewsWithIds = LibLongShadowBottomContainerBinding.viewsWithIds;
                        // 7 slots are requested. Constructor order is slots 5, 2, 6, 4, and slot 0
                        // is tagged "color_edit_bottom".
                        Object[] boundViews = gb5.mapBindings(view, 7, LibLongShadowBottomContainerBinding.viewsWithIds);
                        SeekbarContainerView firstSeekbar = (SeekbarContainerView) boundViews[5];
                        RelativeLayout headerLayout = (RelativeLayout) boundViews[1];
                        SwitchMaterial switchView = (SwitchMaterial) boundViews[2];
                        SeekbarContainerView secondSeekbar = (SeekbarContainerView) boundViews[6];
                        SeekbarContainerView thirdSeekbar = (SeekbarContainerView) boundViews[4];
                        LinearLayout seekbarPanel = (LinearLayout) boundViews[3];
                        LibLongShadowBottomContainerBinding binding = new LibLongShadowBottomContainerBinding(null, view,
                                firstSeekbar, switchView, secondSeekbar, thirdSeekbar);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) boundViews[0]).setTag("color_edit_bottom");
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    ErrorLogger.log(StringUtils.concat(tag, "The tag for lib_long_shadow_bottom_container is invalid. Received: "));
                    return null;
                }
                case  18: {
                    if ("layout/lib_seekbar_container_0".equals(tag)) {
                        Object viewsWithIds = LibSeekbarContainerBinding.viewsWithIds;
                        // 6 slots are requested. The seekbar in slot 5 is the first constructor
                        // argument after the root view, followed by slots 1, 4, 2 and 3.
                        Object[] boundViews = gb5.mapBindings(view, 6, LibSeekbarContainerBinding.viewsWithIds);
                        AppCompatSeekBar seekBar = (AppCompatSeekBar) boundViews[5];
                        ImageView firstIcon = (ImageView) boundViews[1];
                        ImageView secondIcon = (ImageView) boundViews[4];
                        TextView firstText = (TextView) boundViews[2];
                        TextView secondText = (TextView) boundViews[3];
                        LibSeekbarContainerBinding binding = new LibSeekbarContainerBinding(null, view, seekBar,
                                firstIcon, secondIcon, firstText, secondText);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) boundViews[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    ErrorLogger.log(StringUtils.concat(tag, "The tag for lib_seekbar_container is invalid. Received: "));
                    return null;
                }
                case  19: {
                    // Another pairing where the names differ: lib_shadow_bottom_container is bound
                    // by ShadowSettingsBinding, so searches by layout name will not find the
                    // class.
                    if ("layout/lib_shadow_bottom_container_0".equals(tag)) {
                        Object viewsWithIds = ShadowSettingsBinding.viewsWithIds;
                        // 12 slots are requested. Constructor order is slots 2, 3, 9, 7, 11, 8, 5,
                        // 10, and slot 0 is tagged "color_edit_bottom".
                        Object[] boundViews = gb5.mapBindings(view, 12, ShadowSettingsBinding.viewsWithIds);
                        TextView firstText = (TextView) boundViews[2];
                        RelativeLayout headerLayout = (RelativeLayout) boundViews[1];
                        SwitchMaterial firstSwitch = (SwitchMaterial) boundViews[3];
                        SeekbarContainerView firstSeekbar = (SeekbarContainerView) boundViews[9];
                        SwitchMaterial secondSwitch = (SwitchMaterial) boundViews[7];
                        SeekbarContainerView secondSeekbar = (SeekbarContainerView) boundViews[11];
                        SeekbarContainerView thirdSeekbar = (SeekbarContainerView) boundViews[8];
                        LinearLayout firstLayout = (LinearLayout) boundViews[4];
                        LinearLayout secondLayout = (LinearLayout) boundViews[5];
                        TextView secondText = (TextView) boundViews[6];
                        SeekbarContainerView fourthSeekbar = (SeekbarContainerView) boundViews[10];
                        ShadowSettingsBinding binding = new ShadowSettingsBinding(null, view, firstText, firstSwitch,
                                firstSeekbar, secondSwitch, secondSeekbar, thirdSeekbar, secondLayout, fourthSeekbar);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) boundViews[0]).setTag("color_edit_bottom");
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    ErrorLogger.log(StringUtils.concat(tag, "The tag for lib_shadow_bottom_container is invalid. Received: "));
                    return null;
                }
                case  20: {
                    if ("layout/lib_shape_edit_bottom_container_0".equals(tag)) {
                        Object viewsWithIds = LibShapeEditBottomContainerBinding.viewsWithIds;
                        // 7 slots are requested. The four seekbars go in slot order 3, 5, 6, 4,
                        // and the RecyclerView from slot 1 is the last constructor argument.
                        Object[] boundViews = gb5.mapBindings(view, 7, LibShapeEditBottomContainerBinding.viewsWithIds);
                        SeekbarContainerView firstSeekbar = (SeekbarContainerView) boundViews[3];
                        SeekbarContainerView secondSeekbar = (SeekbarContainerView) boundViews[5];
                        SeekbarContainerView thirdSeekbar = (SeekbarContainerView) boundViews[6];
                        LinearLayout seekbarPanel = (LinearLayout) boundViews[2];
                        SeekbarContainerView fourthSeekbar = (SeekbarContainerView) boundViews[4];
                        RecyclerView list = (RecyclerView) boundViews[1];
                        LibShapeEditBottomContainerBinding binding = new LibShapeEditBottomContainerBinding(null, view,
                                firstSeekbar, secondSeekbar, thirdSeekbar, fourthSeekbar, list);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) boundViews[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    ErrorLogger.log(StringUtils.concat(tag, "The tag for lib_shape_edit_bottom_container is invalid. Received: "));
                    return null;
                }
                case  21: {
                    if ("layout/lib_stroke_bottom_container_0".equals(tag)) {
                        Object viewsWithIds = LibStrokeBottomContainerBinding.viewsWithIds;
                        // 7 slots are requested. Constructor order is slots 2, 3, 6, 5, and slot 0
                        // is tagged "color_edit_bottom".
                        Object[] boundViews = gb5.mapBindings(view, 7, LibStrokeBottomContainerBinding.viewsWithIds);
                        TextView text = (TextView) boundViews[2];
                        RelativeLayout headerLayout = (RelativeLayout) boundViews[1];
                        SwitchMaterial switchView = (SwitchMaterial) boundViews[3];
                        SeekbarContainerView firstSeekbar = (SeekbarContainerView) boundViews[6];
                        LinearLayout seekbarPanel = (LinearLayout) boundViews[4];
                        SeekbarContainerView secondSeekbar = (SeekbarContainerView) boundViews[5];
                        LibStrokeBottomContainerBinding binding = new LibStrokeBottomContainerBinding(null, view, text,
                                switchView, firstSeekbar, secondSeekbar);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) boundViews[0]).setTag("color_edit_bottom");
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    ErrorLogger.log(StringUtils.concat(tag, "The tag for lib_stroke_bottom_container is invalid. Received: "));
                    return null;
                }
                case  22: {
                    if ("layout/lib_texture_config_bottom_container_0".equals(tag)) {
                        Object viewsWithIds = LibTextureConfigBottomContainerBinding.viewsWithIds;
                        // 16 slots are requested. Ten views go to the constructor in slot order
                        // 12, 9, 8, 2, 15, 3, 4, 14, 7, 10, and slot 0's tag is cleared.
                        Object[] boundViews = gb5.mapBindings(view, 16, LibTextureConfigBottomContainerBinding.viewsWithIds);
                        SeekbarContainerView firstSeekbar = (SeekbarContainerView) boundViews[12];
                        TextView firstText = (TextView) boundViews[9];
                        CheckBox firstCheckBox = (CheckBox) boundViews[8];
                        SwitchMaterial firstSwitch = (SwitchMaterial) boundViews[2];
                        SeekbarContainerView secondSeekbar = (SeekbarContainerView) boundViews[15];
                        SwitchMaterial secondSwitch = (SwitchMaterial) boundViews[3];
                        SwitchMaterial thirdSwitch = (SwitchMaterial) boundViews[4];
                        CheckBox secondCheckBox = (CheckBox) boundViews[13];
                        LinearLayout firstLayout = (LinearLayout) boundViews[11];
                        SeekbarContainerView thirdSeekbar = (SeekbarContainerView) boundViews[14];
                        AppCompatButton button = (AppCompatButton) boundViews[7];
                        LinearLayout secondLayout = (LinearLayout) boundViews[5];
                        RecyclerView list = (RecyclerView) boundViews[10];
                        TextView secondText = (TextView) boundViews[6];
                        LinearLayout thirdLayout = (LinearLayout) boundViews[1];
                        LibTextureConfigBottomContainerBinding binding = new LibTextureConfigBottomContainerBinding(null,
                                view, firstSeekbar, firstText, firstCheckBox, firstSwitch, secondSeekbar, secondSwitch,
                                thirdSwitch, thirdSeekbar, button, list);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) boundViews[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    ErrorLogger.log(StringUtils.concat(tag, "The tag for lib_texture_config_bottom_container is invalid. Received: "));
                    return null;
                }
            }
        }
        // Reached only when the layout id is not in layoutIdIndex. Every case in the switch
        // returns, and the index only holds numbers that have a case.
        return null;
    }
    /**
     * Variant that takes an array of views; every path through it returns null. An empty array
     * returns before any lookup. For a layout in the index, a missing tag on the first view is
     * logged, but no binding is built on any path.
     */
    @Override
    public final gb5 getDataBinder(int layoutId, View[] views) {
        // Checking the length first keeps views[0] from throwing ArrayIndexOutOfBoundsException on
        // an empty array.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdIndex.get(layoutId);
        // Only the first view's tag is examined. Unknown layouts skip this block and fall straight
        // to the null return.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                DebugLog.info("view must have a tag");
                return null;
            }
        }
        return null;
    }
}
