/*
 * Picks the binding class for each of the pollen module's five layouts and answers the reverse
 * lookups the data-binding library asks a mapper for. getDataBinder turns a resource layout id
 * into a local case number through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag
 * string before building the matching binding. getLayoutId goes the other way, from that tag
 * string to the resource id, through InnerLayoutIdLookup. convertBrIdToString reads names from
 * InnerBrLookup, and collectDependencies returns three further mappers.
 */
package es.zenritec.pollen;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import es.zenritec.pollen.databinding.PollenDetailsCommentsItemBindingImpl;
import es.zenritec.pollen.databinding.PollenDetailsInfoItemBindingImpl;
import es.zenritec.pollen.databinding.PollenRegionDetailsFragmentBindingImpl;
import es.zenritec.pollen.databinding.PollenRegionFragmentBindingImpl;
import es.zenritec.pollen.databinding.PollenRegionItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Case numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "not one of these layouts".
   */
  private static final int LAYOUT_POLLENDETAILSCOMMENTSITEM = 1;

  private static final int LAYOUT_POLLENDETAILSINFOITEM = 2;

  private static final int LAYOUT_POLLENREGIONDETAILSFRAGMENT = 3;

  private static final int LAYOUT_POLLENREGIONFRAGMENT = 4;

  private static final int LAYOUT_POLLENREGIONITEM = 5;

  /**
   * Keyed by resource layout id, with the case numbers above as values; it is filled once in the
   * static block below and read by both getDataBinder overloads.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.clima.weatherapp.R.layout.pollen_details_comments_item, LAYOUT_POLLENDETAILSCOMMENTSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.clima.weatherapp.R.layout.pollen_details_info_item, LAYOUT_POLLENDETAILSINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.clima.weatherapp.R.layout.pollen_region_details_fragment, LAYOUT_POLLENREGIONDETAILSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.clima.weatherapp.R.layout.pollen_region_fragment, LAYOUT_POLLENREGIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.clima.weatherapp.R.layout.pollen_region_item, LAYOUT_POLLENREGIONITEM);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, pollen_region_fragment's resource id gives 4, while an id from another module
    // gives 0, skips the block and ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout must come with a tagged root; an untagged view throws rather than returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_POLLENDETAILSCOMMENTSITEM: {
          // The tag must equal the exact string InnerLayoutIdLookup maps back to this layout; any
          // other string, even one for another of these layouts, throws IllegalArgumentException
          // instead of building a mismatched binding.
          if ("layout/pollen_details_comments_item_0".equals(tag)) {
            return new PollenDetailsCommentsItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for pollen_details_comments_item is invalid. Received: " + tag);
        }
        case  LAYOUT_POLLENDETAILSINFOITEM: {
          if ("layout/pollen_details_info_item_0".equals(tag)) {
            return new PollenDetailsInfoItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for pollen_details_info_item is invalid. Received: " + tag);
        }
        case  LAYOUT_POLLENREGIONDETAILSFRAGMENT: {
          if ("layout/pollen_region_details_fragment_0".equals(tag)) {
            return new PollenRegionDetailsFragmentBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for pollen_region_details_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_POLLENREGIONFRAGMENT: {
          if ("layout/pollen_region_fragment_0".equals(tag)) {
            return new PollenRegionFragmentBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for pollen_region_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_POLLENREGIONITEM: {
          if ("layout/pollen_region_item_0".equals(tag)) {
            return new PollenRegionItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for pollen_region_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for the five known layouts; no case here
      // builds a binding from several roots, so every path returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // Null and unknown tags both give 0; the null check on tmpVal also avoids unboxing a missing
    // entry.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Callers receive the mappers in this order; capacity 3 matches the three entries added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new es.zenritec.core.DataBinderMapperImpl());
    result.add(new es.zenritec.storage.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Ids 0 to 11 map to variable names, with "_all" at 0; convertBrIdToString returns null for
     * any other id.
     */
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
    /**
     * This map is the inverse of the tag checks in getDataBinder. For example,
     * getLayoutId("layout/pollen_region_item_0") yields the resource id that getDataBinder then
     * sends to case 5.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/pollen_details_comments_item_0", com.clima.weatherapp.R.layout.pollen_details_comments_item);
      sKeys.put("layout/pollen_details_info_item_0", com.clima.weatherapp.R.layout.pollen_details_info_item);
      sKeys.put("layout/pollen_region_details_fragment_0", com.clima.weatherapp.R.layout.pollen_region_details_fragment);
      sKeys.put("layout/pollen_region_fragment_0", com.clima.weatherapp.R.layout.pollen_region_fragment);
      sKeys.put("layout/pollen_region_item_0", com.clima.weatherapp.R.layout.pollen_region_item);
    }
  }
}
