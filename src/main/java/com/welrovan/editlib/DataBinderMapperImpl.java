/*
 * Data-binding mapper for this module that binds no layouts itself. collectDependencies gives the
 * framework three other modules' mappers to consult, and both getDataBinder overloads return null
 * after checking the tag rule. tagRequirements is empty here, and SparseIntArray.get yields 0 for
 * an absent key, so the missing-tag report fires only if entries are added.
 */
package com.welrovan.editlib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.ErrorReporter;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray tagRequirements = new SparseIntArray(0);

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.extra.iconshape.DataBinderMapperImpl());
    result.add(new com.midelor.util.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    if (tagRequirements.get(layoutId) > 0 && view.getTag() == null) {
      ErrorReporter.report("view must have a tag");
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // An empty view array has no root to check, so it returns before indexing views[0].
    if(views.length == 0) {
      return null;
    }
    if (tagRequirements.get(layoutId) > 0 && views[0].getTag() == null) {
      ErrorReporter.report("view must have a tag");
    }
    return null;
  }
}
