/*
 * Resolves data bindings for the warnings layouts: getDataBinder turns a layout id into a local
 * code through layoutIdToCode, checks the root view's tag and builds the matching Impl, while
 * getLayoutId goes the other way, from tag to layout id, through InnerLayoutIdLookup.
 * collectDependencies lists the base-adapters and core mappers so their layouts resolve alongside
 * these two.
 */
package es.zenritec.warnings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.clima.weatherapp.R;

import es.zenritec.warnings.databinding.WarningDetailFragmentBindingImpl;
import es.zenritec.warnings.databinding.WarningFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data-binding mapper of the warnings module (the form that the data-binding compiler generates): picks the binding
 * class of the module's two binding layouts from the layout id and the root view's tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 stands for
   * a layout this mapper does not know.
   */
  private static final int LAYOUT_WARNINGDETAILFRAGMENT = 1;
  private static final int LAYOUT_WARNINGFRAGMENT = 2;

  public static final SparseIntArray layoutIdToCode = new SparseIntArray(2);

  static {
    layoutIdToCode.put(R.layout.warning_detail_fragment, LAYOUT_WARNINGDETAILFRAGMENT);
    layoutIdToCode.put(R.layout.warning_fragment, LAYOUT_WARNINGFRAGMENT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new es.zenritec.core.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    // A layout id from elsewhere maps to 0 and falls through to return null without reading the
    // tag.
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is the layout path plus a _0 suffix and must be set before the switch can check
      // it.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_WARNINGDETAILFRAGMENT: {
          // equals is called on the literal, so a tag of any type is compared without a cast, and
          // a mismatch throws below.
          if ("layout/warning_detail_fragment_0".equals(tag)) {
            return new WarningDetailFragmentBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for warning_detail_fragment is invalid. Received: " + tag);
        }
        case LAYOUT_WARNINGFRAGMENT: {
          if ("layout/warning_fragment_0".equals(tag)) {
            return new WarningFragmentBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for warning_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Views with several roots are not handled: null for every layout.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives 0, as a null tag does above.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/warning_detail_fragment_0", R.layout.warning_detail_fragment);
      sKeys.put("layout/warning_fragment_0", R.layout.warning_fragment);
    }
  }
}
