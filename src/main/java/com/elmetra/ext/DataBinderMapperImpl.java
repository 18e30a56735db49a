/*
 * Binds the two game layouts to their generated binding classes. First it maps a resource layout
 * id to a local constant through a sparse lookup. Then it checks the root view's tag against the
 * expected layout tag, collects the tagged child views and builds a BrowserMainBinding or
 * ChayeMainBinding. Unknown layouts, missing tags and mismatched tags all produce null, and the
 * last two are logged. collectDependencies lists the mappers from three other packages.
 */
package com.elmetra.ext;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.List;

import launcher.pie.launcher.R;

import unnamed.BrowserMainBinding;
import unnamed.ChayeMainBinding;
import unnamed.DataBinding;
import unnamed.DebugLog;
import unnamed.ErrorLogger;
import unnamed.LayoutBinderMapper;
import unnamed.StringUtils;

public class DataBinderMapperImpl extends LayoutBinderMapper {

  private static final int LAYOUT_LIBH5GAMESDKBROWSERMAINLAYOUT = 1;
  private static final int LAYOUT_LIBH5GAMESDKCHAYEMAINLAYOUT = 2;
  /**
   * Maps R.layout ids to the local constants 1 and 2; 0 is left free because it marks an unknown
   * layout.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);
  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_h5game_sdk_browser_main_layout, LAYOUT_LIBH5GAMESDKBROWSERMAINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_h5game_sdk_chaye_main_layout, LAYOUT_LIBH5GAMESDKCHAYEMAINLAYOUT);
  }
  @Override
  public DataBinding getDataBinder(View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so an unrelated layout id skips the block
    // and reaches the final return null; lib_h5game_sdk_browser_main_layout yields 1.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A layout of this mapper's own must carry a tag, otherwise the variant cannot be
      // identified.
      if (tag == null) {
        DebugLog.warn("view must have a tag");
        return null;
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LIBH5GAMESDKBROWSERMAINLAYOUT: {
          // The constant goes first in equals, so a tag that is not a String simply fails the
          // match instead of throwing.
          if ("layout/lib_h5game_sdk_browser_main_layout_0".equals(tag)) {
            // Collects two slots from the tagged views: index 0 is the root LinearLayout and index
            // 1 is the WebView.
            Object[] bindings = DataBinding.mapBindings(view, 2, BrowserMainBinding.viewsWithIds);
            WebView gameContext = (WebView) bindings[1];
            LinearLayout root = (LinearLayout) bindings[0];
            BrowserMainBinding binding = new BrowserMainBinding(null, view, 0);
            // -1L sets all 64 bits, marking every field dirty before the first refresh.
            binding.dirtyFlags = -1L;
            // The root tag is cleared once it has been matched, and setRootTag then links the view
            // to this binding.
            root.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          ErrorLogger.error(StringUtils.concat(tag, "The tag for lib_h5game_sdk_browser_main_layout is invalid. Received: "));
          return null;
        }
        case  LAYOUT_LIBH5GAMESDKCHAYEMAINLAYOUT: {
          if ("layout/lib_h5game_sdk_chaye_main_layout_0".equals(tag)) {
            // The chaye layout has five slots, with its root at index 0 being a ConstraintLayout.
            Object[] bindings = DataBinding.mapBindings(view, 5, ChayeMainBinding.viewsWithIds);
            ImageView imageView = (ImageView) bindings[2];
            LinearLayout linearLayout1 = (LinearLayout) bindings[1];
            LinearLayout linearLayout4 = (LinearLayout) bindings[4];
            LinearLayout linearLayout3 = (LinearLayout) bindings[3];
            ChayeMainBinding binding = new ChayeMainBinding(null, view, 0);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          ErrorLogger.error(StringUtils.concat(tag, "The tag for lib_h5game_sdk_chaye_main_layout is invalid. Received: "));
          return null;
        }
      }
    }
    return null;
  }

  @Override
  public DataBinding getDataBinder(int layoutId, View[] views) {
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the tag check has an effect here; for a known layout it inspects just the first view.
    if (localizedLayoutId > 0 && views[0].getTag() == null) {
      DebugLog.warn("view must have a tag");
      return null;
    }
    return null;
  }

  @Override
  public List collectDependencies() {
    // Capacity 3 matches the three mappers added below.
    ArrayList result = new ArrayList(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.da.config.DataBinderMapperImpl());
    result.add(new com.midelor.util.DataBinderMapperImpl());
    return result;
  }
}
