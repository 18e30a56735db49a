/*
 * Binds three known layouts to their generated binding classes. A static SparseIntArray turns each
 * layout resource id into a small local code. getDataBinder(View, int) switches on that code and
 * checks the root view's tag against the expected "layout/<name>_0" string. It then gathers the
 * child views with DataBinding.mapBindings and builds and returns the matching binding object.
 * collectDependencies returns three other mapper instances. The View[] overload returns null on
 * every path.
 */
package com.welrovan.cmnwidgetsdk;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AnalogClock;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.List;

import launcher.pie.launcher.R;

import unnamed.ClockWidgetBinding;
import unnamed.CustomTextClockBinding;
import unnamed.DataBinding;
import unnamed.DataBinderMapper;
import unnamed.DebugLog;
import unnamed.ErrorLogger;
import unnamed.StringUtils;
import unnamed.ThemesItemBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
     * "not one of ours" and the > 0 checks below depend on it.
     */
    static final int LAYOUT_LIBSWIDGETTHEMESITEMLAYOUT = 1;

    static final int LAYOUT_WIDGETSDKCLOCKWIDGETLAYOUT = 2;

    static final int LAYOUT_WIDGETSDKCUSTOMTEXTCLOCKLAYOUT = 3;

    /**
     * The capacity of 3 matches the three entries put in the static block below.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.libs_widget_themes_item_layout, LAYOUT_LIBSWIDGETTHEMESITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_sdk_clock_widget_layout, LAYOUT_WIDGETSDKCLOCKWIDGETLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_sdk_custom_text_clock_layout, LAYOUT_WIDGETSDKCUSTOMTEXTCLOCKLAYOUT);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.midelor.freestyle.DataBinderMapperImpl());
        result.add(new com.midelor.util.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final DataBinding getDataBinder(View view, int layoutId) {
        // A layout id not in the table gives 0, skips the whole block and ends in the final return
        // null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A missing tag is only logged, and the method then falls through to return null.
            if (tag == null) {
                DebugLog.print("view must have a tag");
            } else {
                switch(localizedLayoutId) {
                    case  LAYOUT_LIBSWIDGETTHEMESITEMLAYOUT: {
                        // A tag that is present but different is reported together with the
                        // received value, and no binding is built.
                        if ("layout/libs_widget_themes_item_layout_0".equals(tag)) {
                            // The 3 is the size of the returned slot array: slot 0 is the
                            // FrameLayout root, and slots 1 and 2 are the preview and icon images.
                            Object[] bindings = DataBinding.mapBindings(view, 3, ThemesItemBinding.viewsWithIds);
                            ShapeableImageView previewImage = (ShapeableImageView) bindings[1];
                            ImageView iconImage = (ImageView) bindings[2];
                            ThemesItemBinding binding = new ThemesItemBinding(null, view, previewImage, iconImage);
                            // -1L sets all 64 bits, so every binding field starts out dirty for
                            // the invalidateAll call below.
                            binding.dirtyFlags = -1L;
                            ((FrameLayout) bindings[0]).setTag(null);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                        }
                        ErrorLogger.report(StringUtils.append(tag, "The tag for libs_widget_themes_item_layout is invalid. Received: "));
                        return null;
                    }
                    case  LAYOUT_WIDGETSDKCLOCKWIDGETLAYOUT: {
                        if ("layout/widget_sdk_clock_widget_layout_0".equals(tag)) {
                            // Slot 0 is the ConstraintLayout root and slots 1 and 2 are the two
                            // AnalogClocks; note that the constructor takes slot 2 before slot 1.
                            Object[] bindings = DataBinding.mapBindings(view, 3, ClockWidgetBinding.viewsWithIds);
                            AnalogClock secondaryClock = (AnalogClock) bindings[2];
                            AnalogClock primaryClock = (AnalogClock) bindings[1];
                            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                            ClockWidgetBinding binding = new ClockWidgetBinding(null, view, secondaryClock, primaryClock, rootLayout);
                            binding.dirtyFlags = -1L;
                            binding.rootLayout.setTag(null);
                            // Unlike the other two cases, this one stores the binding under
                            // R.id.dataBinding directly instead of calling setRootTag.
                            view.setTag(R.id.dataBinding, binding);
                            binding.invalidateAll();
                            return binding;
                        }
                        ErrorLogger.report(StringUtils.append(tag, "The tag for widget_sdk_clock_widget_layout is invalid. Received: "));
                        return null;
                    }
                    case  LAYOUT_WIDGETSDKCUSTOMTEXTCLOCKLAYOUT: {
                        if ("layout/widget_sdk_custom_text_clock_layout_0".equals(tag)) {
                            // Two slots: slot 0 is the ConstraintLayout root and slot 1 is an
                            // ImageView.
                            Object[] bindings = DataBinding.mapBindings(view, 2, CustomTextClockBinding.viewsWithIds);
                            ImageView imageView = (ImageView) bindings[1];
                            CustomTextClockBinding binding = new CustomTextClockBinding(null, view, 0);
                            binding.dirtyFlags = -1L;
                            ((ConstraintLayout) bindings[0]).setTag(null);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                        }
                        ErrorLogger.report(StringUtils.append(tag, "The tag for widget_sdk_custom_text_clock_layout is invalid. Received: "));
                        return null;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public final DataBinding getDataBinder(int layoutId, View[] views) {
        // An empty array returns before the lookup, so views[0] below is always present.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Even with a known layout and a valid tag this overload builds nothing; it only logs a
        // missing tag.
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                DebugLog.print("view must have a tag");
            }
        }
        return null;
    }
}
