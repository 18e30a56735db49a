/*
 * Maps layout resource ids to binding classes for two ad template layouts, and names two further
 * mappers whose layouts can be resolved as well. A static table turns a layout id into a local
 * code of 1 or 2. Both getDataBinder overloads look that code up, check the root view's tag
 * against the tag expected for that layout, and build the matching binding. They report and return
 * null when the tag is absent or does not match.
 */
package com.da.config;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import launcher.pie.launcher.R;

import unnamed.DataBinderMapper;
import unnamed.DataBinding;
import unnamed.DebugLog;
import unnamed.ErrorLogger;
import unnamed.GntMediumTemplateBinding;
import unnamed.MediumTemplateBinding;
import unnamed.StringUtils;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps layout id to a local code. SparseIntArray.get returns 0 for a missing key, so codes start
   * at 1 and 0 means the layout is not handled here.
   */
  public static final SparseIntArray layoutTypes = new SparseIntArray(2);

  static {
    layoutTypes.put(R.layout.gnt_ad_native_layout, 1);
    layoutTypes.put(R.layout.gnt_medium_template_view, 2);
  }

  @Override
  public final List collectDependencies() {
    // Mappers for other modules are returned so their layouts are resolved too; the capacity of 2
    // matches the two entries added.
    ArrayList result = new ArrayList<>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.midelor.util.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final DataBinding getDataBinder(View view, int layoutId) {
    // Example: gnt_medium_template_view yields 2, while an id not in the table yields 0 and falls
    // through to the final null.
    int localizedLayoutId = layoutTypes.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      if(tag == null) {
        // A missing tag is only reported; control then reaches the final return null.
        DebugLog.report("view must have a tag");
      } else {
        switch(localizedLayoutId) {
        case 1: {
          // The tag must equal this exact string. Any other tag for this layout id is reported
          // with its value and rejected with null.
          if("layout/gnt_ad_native_layout_0".equals(tag)) {
            return new GntMediumTemplateBinding(new View[]{view});
          }
          ErrorLogger.report(StringUtils.concat(tag, "The tag for gnt_ad_native_layout is invalid. Received: "));
          return null;
        }
        case 2: {
          if("layout/gnt_medium_template_view_0".equals(tag)) {
            return new MediumTemplateBinding(new View[]{view});
          }
          ErrorLogger.report(StringUtils.concat(tag, "The tag for gnt_medium_template_view is invalid. Received: "));
          return null;
        }
        }
      }
    }
    return null;
  }

  @Override
  public final DataBinding getDataBinder(int layoutId, View[] views) {
    // An empty array returns null before views[0] is read, which would otherwise be out of range.
    // Only the first view's tag is checked, but the whole array goes to the binding.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutTypes.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        DebugLog.report("view must have a tag");
      } else {
        switch(localizedLayoutId) {
        case 1: {
          if("layout/gnt_ad_native_layout_0".equals(tag)) {
            return new GntMediumTemplateBinding(views);
          }
          ErrorLogger.report(StringUtils.concat(tag, "The tag for gnt_ad_native_layout is invalid. Received: "));
          return null;
        }
        case 2: {
          if("layout/gnt_medium_template_view_0".equals(tag)) {
            return new MediumTemplateBinding(views);
          }
          ErrorLogger.report(StringUtils.concat(tag, "The tag for gnt_medium_template_view is invalid. Received: "));
          return null;
        }
        }
      }
    }
    return null;
  }
}
