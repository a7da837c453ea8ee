/*
 * Maps layout ids, tags and binding ids to data-binding objects for this package, but every lookup
 * here gives null or 0, so it finds nothing itself. Its one working result is the dependency list,
 * which names the base-adapters mapper.
 */
package com.jalmeren;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final android.util.SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new android.util.SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The app has no data-binding layouts, so no id is found in the lookup.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-view form of the lookup, returning null for every layout id, as the single-view form
    // does.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Every tag gives 0, so no tag maps to a layout.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Every local id gives null, so no binding id has a name here.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 fits the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
