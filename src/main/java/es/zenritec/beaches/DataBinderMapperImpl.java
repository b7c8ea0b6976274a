/*
 * Routes data-binding requests for eight beach layouts to their binding classes, and answers the
 * reverse lookups that the binding library needs. A resource layout id is first turned into a
 * small local number through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then matched
 * against the expected layout tag string before the matching binding is built. getLayoutId goes
 * the other way, from tag string to resource id, through InnerLayoutIdLookup, and
 * convertBrIdToString gives names to binding variable ids through InnerBrLookup.
 * collectDependencies lists the mappers of six other modules so their layouts can be resolved as
 * well.
 */
package es.zenritec.beaches;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import es.zenritec.beaches.databinding.BeachCharacteristicsLayoutBindingImpl;
import es.zenritec.beaches.databinding.BeachDescriptionLayoutBindingImpl;
import es.zenritec.beaches.databinding.BeachEnabledItemBindingImpl;
import es.zenritec.beaches.databinding.BeachEnabledLayoutBindingImpl;
import es.zenritec.beaches.databinding.BeachInfoFragmentBindingImpl;
import es.zenritec.beaches.databinding.BeachMoreInfoItemBindingImpl;
import es.zenritec.beaches.databinding.BeachMoreInfoLayoutBindingImpl;
import es.zenritec.beaches.databinding.BeachesRegionsFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean a layout that this class does not handle.
   */
  private static final int LAYOUT_BEACHCHARACTERISTICSLAYOUT = 1;

  private static final int LAYOUT_BEACHDESCRIPTIONLAYOUT = 2;

  private static final int LAYOUT_BEACHENABLEDITEM = 3;

  private static final int LAYOUT_BEACHENABLEDLAYOUT = 4;

  private static final int LAYOUT_BEACHINFOFRAGMENT = 5;

  private static final int LAYOUT_BEACHMOREINFOITEM = 6;

  private static final int LAYOUT_BEACHMOREINFOLAYOUT = 7;

  private static final int LAYOUT_BEACHESREGIONSFRAGMENT = 8;

  /**
   * Maps a resource layout id to a local number and is sized for the eight entries below. Being
   * static, it is filled once, when the class is loaded.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.clima.weatherapp.R.layout.beach_characteristics_layout, LAYOUT_BEACHCHARACTERISTICSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.clima.weatherapp.R.layout.beach_description_layout, LAYOUT_BEACHDESCRIPTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.clima.weatherapp.R.layout.beach_enabled_item, LAYOUT_BEACHENABLEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.clima.weatherapp.R.layout.beach_enabled_layout, LAYOUT_BEACHENABLEDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.clima.weatherapp.R.layout.beach_info_fragment, LAYOUT_BEACHINFOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.clima.weatherapp.R.layout.beach_more_info_item, LAYOUT_BEACHMOREINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.clima.weatherapp.R.layout.beach_more_info_layout, LAYOUT_BEACHMOREINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.clima.weatherapp.R.layout.beaches_regions_fragment, LAYOUT_BEACHESREGIONSFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For R.layout.beach_enabled_item this yields 3 and reaches the LAYOUT_BEACHENABLEDITEM case.
    // For a layout from any other module it yields 0, the if is skipped, and null is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view of a bound layout carries a tag naming that layout, such as
      // "layout/beach_enabled_item_0". Without a tag the view cannot be matched, so the method
      // fails with an exception instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BEACHCHARACTERISTICSLAYOUT: {
          // The tag must match exactly. If the layout number matched but the tag differs, an
          // IllegalArgumentException is thrown naming the received tag, so no binding is built
          // over a view tree it does not fit.
          if ("layout/beach_characteristics_layout_0".equals(tag)) {
            return new BeachCharacteristicsLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for beach_characteristics_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BEACHDESCRIPTIONLAYOUT: {
          if ("layout/beach_description_layout_0".equals(tag)) {
            return new BeachDescriptionLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for beach_description_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BEACHENABLEDITEM: {
          if ("layout/beach_enabled_item_0".equals(tag)) {
            return new BeachEnabledItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for beach_enabled_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BEACHENABLEDLAYOUT: {
          if ("layout/beach_enabled_layout_0".equals(tag)) {
            return new BeachEnabledLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for beach_enabled_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BEACHINFOFRAGMENT: {
          if ("layout/beach_info_fragment_0".equals(tag)) {
            return new BeachInfoFragmentBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for beach_info_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BEACHMOREINFOITEM: {
          if ("layout/beach_more_info_item_0".equals(tag)) {
            return new BeachMoreInfoItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for beach_more_info_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BEACHMOREINFOLAYOUT: {
          if ("layout/beach_more_info_layout_0".equals(tag)) {
            return new BeachMoreInfoLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for beach_more_info_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BEACHESREGIONSFRAGMENT: {
          if ("layout/beaches_regions_fragment_0".equals(tag)) {
            return new BeachesRegionsFragmentBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for beaches_regions_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Only reached for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, because each of the
    // eight local numbers has a case that either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup is made. For a known layout the first
    // view must still carry a tag, but every path ends in null, so none of these layouts is bound
    // from several root views.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for unknown tags, so callers have one "not
    // found" value to check.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for tags that are not listed, so the value is unboxed only after
    // this check.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id with no name here, for example 12 or any negative
    // id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 6 matches the six mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new es.zenritec.core.DataBinderMapperImpl());
    result.add(new es.zenritec.recent.DataBinderMapperImpl());
    result.add(new es.zenritec.search.DataBinderMapperImpl());
    result.add(new es.zenritec.storage.DataBinderMapperImpl());
    result.add(new es.zenritec.weather.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps binding variable ids to their names. Id 0, "_all", is the id used to signal that every
   * property of an object changed.
   */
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

  /**
   * Maps a layout tag string to a resource layout id. The keys are the same strings that
   * getDataBinder compares against the root tag, so both must be changed together when a layout is
   * added or renamed.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/beach_characteristics_layout_0", com.clima.weatherapp.R.layout.beach_characteristics_layout);
      sKeys.put("layout/beach_description_layout_0", com.clima.weatherapp.R.layout.beach_description_layout);
      sKeys.put("layout/beach_enabled_item_0", com.clima.weatherapp.R.layout.beach_enabled_item);
      sKeys.put("layout/beach_enabled_layout_0", com.clima.weatherapp.R.layout.beach_enabled_layout);
      sKeys.put("layout/beach_info_fragment_0", com.clima.weatherapp.R.layout.beach_info_fragment);
      sKeys.put("layout/beach_more_info_item_0", com.clima.weatherapp.R.layout.beach_more_info_item);
      sKeys.put("layout/beach_more_info_layout_0", com.clima.weatherapp.R.layout.beach_more_info_layout);
      sKeys.put("layout/beaches_regions_fragment_0", com.clima.weatherapp.R.layout.beaches_regions_fragment);
    }
  }
}
