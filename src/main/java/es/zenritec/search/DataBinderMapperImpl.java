/*
 * Maps the search module's one layout to its binding class and names its binding-variable ids.
 * getDataBinder turns a layout resource id into a local code through layoutIdToCode, requires the
 * root view's tag to equal that layout's tag string, and then constructs a
 * SearchFragmentBindingImpl. getLayoutId goes the other way, from tag to layout id.
 * collectDependencies lists the mappers of the modules this one builds on.
 */
package es.zenritec.search;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.clima.weatherapp.R;

import es.zenritec.search.databinding.SearchFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not this module's.
   */
  private static final int LAYOUT_SEARCHFRAGMENT = 1;

  public static final SparseIntArray layoutIdToCode = new SparseIntArray(1);

  static {
    layoutIdToCode.put(R.layout.search_fragment, LAYOUT_SEARCHFRAGMENT);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new es.zenritec.core.DataBinderMapperImpl());
    result.add(new es.zenritec.recent.DataBinderMapperImpl());
    result.add(new es.zenritec.storage.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: R.layout.search_fragment gives 1 and reaches the switch; a layout id from another
    // module gives 0, skips the branch and returns null.
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_SEARCHFRAGMENT: {
          // The tag must match this exact string; the same layout id with any other tag throws
          // instead of returning null.
          if ("layout/search_fragment_0".equals(tag)) {
            return new SearchFragmentBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for search_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null or empty arrays return null before any lookup; otherwise only the first view's tag is
    // checked, and no case builds a binding, so every input ends in null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag and a tag missing from InnerLayoutIdLookup both give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // Ids outside 0 to 11 are not in the table, so SparseArray.get returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "configElement");
      sKeys.put(2, "ctaDisplayModel");
      sKeys.put(3, "data");
      sKeys.put(4, "displayModel");
      sKeys.put(5, "horizontalMarginCta");
      sKeys.put(6, "iconTextDisplayModel");
      sKeys.put(7, "imageInfoDisplayModel");
      sKeys.put(8, "marginCta");
      sKeys.put(9, "parentPadding");
      sKeys.put(10, "roundedCorners");
      sKeys.put(11, "todayInfoDisplayModel");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/search_fragment_0", R.layout.search_fragment);
    }
  }
}
