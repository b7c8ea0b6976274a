/*
 * Resolves data-binding objects for the thirteen layouts of this package, from fragments to list
 * cells and section items. getDataBinder maps the layout resource id through layoutIdMap to a
 * local constant, then compares the root view's tag with the one expected for that layout before
 * building the matching binding class. getLayoutId turns a tag back into a resource id through
 * InnerLayoutIdLookup, and convertBrIdToString turns a variable id into its name through
 * InnerBrLookup. collectDependencies returns the two further mappers consulted alongside this one,
 * for layouts and ids this one does not cover.
 */
package es.zenritec.compare;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import es.zenritec.compare.databinding.CompareByDaysOrHoursFragmentBindingImpl;
import es.zenritec.compare.databinding.CompareSelectorFragmentBindingImpl;
import es.zenritec.compare.databinding.ItemLocationCellBindingImpl;
import es.zenritec.compare.databinding.ItemLocationWeatherPoiBindingImpl;
import es.zenritec.compare.databinding.ItemNoDataCellBindingImpl;
import es.zenritec.compare.databinding.ItemPrecipitationCellBindingImpl;
import es.zenritec.compare.databinding.ItemPrecipitationWeatherPoiBindingImpl;
import es.zenritec.compare.databinding.ItemTemperatureCellBindingImpl;
import es.zenritec.compare.databinding.ItemTemperatureWeatherPoiBindingImpl;
import es.zenritec.compare.databinding.ItemWindCellBindingImpl;
import es.zenritec.compare.databinding.SelectSectionItemBindingImpl;
import es.zenritec.compare.databinding.TitleSectionItemBindingImpl;
import es.zenritec.compare.databinding.TypeViewSectionItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Constants run from 1 to 13 with no gaps and none equal to 0, because 0 is what
   * SparseIntArray.get returns for an unmapped resource id and must stay the "not handled here"
   * value.
   */
  private static final int LAYOUT_COMPAREBYDAYSORHOURSFRAGMENT = 1;

  private static final int LAYOUT_COMPARESELECTORFRAGMENT = 2;

  private static final int LAYOUT_ITEMLOCATIONCELL = 3;

  private static final int LAYOUT_ITEMLOCATIONWEATHERPOI = 4;

  private static final int LAYOUT_ITEMNODATACELL = 5;

  private static final int LAYOUT_ITEMPRECIPITATIONCELL = 6;

  private static final int LAYOUT_ITEMPRECIPITATIONWEATHERPOI = 7;

  private static final int LAYOUT_ITEMTEMPERATURECELL = 8;

  private static final int LAYOUT_ITEMTEMPERATUREWEATHERPOI = 9;

  private static final int LAYOUT_ITEMWINDCELL = 10;

  private static final int LAYOUT_SELECTSECTIONITEM = 11;

  private static final int LAYOUT_TITLESECTIONITEM = 12;

  private static final int LAYOUT_TYPEVIEWSECTIONITEM = 13;

  /**
   * The capacity matches the thirteen entries added below; a new layout needs an entry here, a
   * constant, a switch case and a tag in InnerLayoutIdLookup.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(13);

  static {
    layoutIdMap.put(com.clima.weatherapp.R.layout.compare_by_days_or_hours_fragment, LAYOUT_COMPAREBYDAYSORHOURSFRAGMENT);
    layoutIdMap.put(com.clima.weatherapp.R.layout.compare_selector_fragment, LAYOUT_COMPARESELECTORFRAGMENT);
    layoutIdMap.put(com.clima.weatherapp.R.layout.item_location_cell, LAYOUT_ITEMLOCATIONCELL);
    layoutIdMap.put(com.clima.weatherapp.R.layout.item_location_weather_poi, LAYOUT_ITEMLOCATIONWEATHERPOI);
    layoutIdMap.put(com.clima.weatherapp.R.layout.item_no_data_cell, LAYOUT_ITEMNODATACELL);
    layoutIdMap.put(com.clima.weatherapp.R.layout.item_precipitation_cell, LAYOUT_ITEMPRECIPITATIONCELL);
    layoutIdMap.put(com.clima.weatherapp.R.layout.item_precipitation_weather_poi, LAYOUT_ITEMPRECIPITATIONWEATHERPOI);
    layoutIdMap.put(com.clima.weatherapp.R.layout.item_temperature_cell, LAYOUT_ITEMTEMPERATURECELL);
    layoutIdMap.put(com.clima.weatherapp.R.layout.item_temperature_weather_poi, LAYOUT_ITEMTEMPERATUREWEATHERPOI);
    layoutIdMap.put(com.clima.weatherapp.R.layout.item_wind_cell, LAYOUT_ITEMWINDCELL);
    layoutIdMap.put(com.clima.weatherapp.R.layout.select_section_item, LAYOUT_SELECTSECTIONITEM);
    layoutIdMap.put(com.clima.weatherapp.R.layout.title_section_item, LAYOUT_TITLESECTIONITEM);
    layoutIdMap.put(com.clima.weatherapp.R.layout.type_view_section_item, LAYOUT_TYPEVIEWSECTIONITEM);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: passing R.layout.item_wind_cell gives 10, selecting the LAYOUT_ITEMWINDCELL case; a
    // resource id from another module gives 0 and the method returns null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view of a known layout with no tag is treated as an error rather than as "not found", so
      // it throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: an exact tag match builds the binding, any other tag
      // throws IllegalArgumentException that quotes the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_COMPAREBYDAYSORHOURSFRAGMENT: {
          // Each expected tag is the layout name prefixed with "layout/" and suffixed with "_0";
          // the same strings are keys in InnerLayoutIdLookup, so the two must be changed together.
          if ("layout/compare_by_days_or_hours_fragment_0".equals(tag)) {
            return new CompareByDaysOrHoursFragmentBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for compare_by_days_or_hours_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPARESELECTORFRAGMENT: {
          if ("layout/compare_selector_fragment_0".equals(tag)) {
            return new CompareSelectorFragmentBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for compare_selector_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOCATIONCELL: {
          if ("layout/item_location_cell_0".equals(tag)) {
            return new ItemLocationCellBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_location_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOCATIONWEATHERPOI: {
          if ("layout/item_location_weather_poi_0".equals(tag)) {
            return new ItemLocationWeatherPoiBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_location_weather_poi is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNODATACELL: {
          if ("layout/item_no_data_cell_0".equals(tag)) {
            return new ItemNoDataCellBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_no_data_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRECIPITATIONCELL: {
          if ("layout/item_precipitation_cell_0".equals(tag)) {
            return new ItemPrecipitationCellBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_precipitation_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRECIPITATIONWEATHERPOI: {
          if ("layout/item_precipitation_weather_poi_0".equals(tag)) {
            return new ItemPrecipitationWeatherPoiBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_precipitation_weather_poi is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEMPERATURECELL: {
          if ("layout/item_temperature_cell_0".equals(tag)) {
            return new ItemTemperatureCellBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_temperature_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEMPERATUREWEATHERPOI: {
          if ("layout/item_temperature_weather_poi_0".equals(tag)) {
            return new ItemTemperatureWeatherPoiBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_temperature_weather_poi is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWINDCELL: {
          // Example: for item_wind_cell, the tag "layout/item_wind_cell_0" builds
          // ItemWindCellBindingImpl, while "layout/item_wind_cell_1" reaches the throw below.
          if ("layout/item_wind_cell_0".equals(tag)) {
            return new ItemWindCellBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_wind_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTSECTIONITEM: {
          if ("layout/select_section_item_0".equals(tag)) {
            return new SelectSectionItemBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for select_section_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TITLESECTIONITEM: {
          if ("layout/title_section_item_0".equals(tag)) {
            return new TitleSectionItemBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for title_section_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TYPEVIEWSECTIONITEM: {
          if ("layout/type_view_section_item_0".equals(tag)) {
            return new TypeViewSectionItemBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for type_view_section_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutIdMap has no entry for layoutId, since every known constant either
    // returns or throws inside its case.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, which keeps views[0] below from
    // failing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // For a known layout this only requires the first view to carry a tag; no case builds a
    // binding from several roots, so the result is still null.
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
    // A null tag returns 0 up front, because HashMap.get accepts null and would otherwise look up
    // a null key.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/title_section_item_0" gives R.layout.title_section_item, while
    // "layout/title_section_item" without the suffix is not a key and gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // Example: 10 gives "isCompareByHours" and 28, one past the last entry, gives null because
    // SparseArray.get yields null for an unmapped key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The base adapters mapper comes first and the core module mapper second, so callers walking
    // this list meet them in that order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new es.zenritec.core.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * The capacity matches the 28 entries, ids 0 through 27.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(28);

    static {
      // Ids follow the alphabetical order of the names, with 0 reserved for "_all"; they are local
      // to this mapper, so 5 is "firstPoi" here but names a different variable in the coasts
      // mapper's table.
      sKeys.put(0, "_all");
      sKeys.put(1, "configElement");
      sKeys.put(2, "ctaDisplayModel");
      sKeys.put(3, "data");
      sKeys.put(4, "displayModel");
      sKeys.put(5, "firstPoi");
      sKeys.put(6, "horizontalMarginCta");
      sKeys.put(7, "icon");
      sKeys.put(8, "iconTextDisplayModel");
      sKeys.put(9, "imageInfoDisplayModel");
      sKeys.put(10, "isCompareByHours");
      sKeys.put(11, "marginCta");
      sKeys.put(12, "municipality");
      sKeys.put(13, "parentPadding");
      sKeys.put(14, "precipitation");
      sKeys.put(15, "precipitationPercentage");
      sKeys.put(16, "province");
      sKeys.put(17, "roundedCorners");
      sKeys.put(18, "secondPoi");
      sKeys.put(19, "temperatureIcon");
      sKeys.put(20, "temperatureMax");
      sKeys.put(21, "temperatureMin");
      sKeys.put(22, "thirdPoi");
      sKeys.put(23, "todayInfoDisplayModel");
      sKeys.put(24, "windDirectionIcon");
      sKeys.put(25, "windIcon");
      sKeys.put(26, "windSpeed");
      sKeys.put(27, "windUnits");
    }
  }

  /**
   * Holds the reverse of the tag check in getDataBinder: each expected tag maps to its layout
   * resource id, with 13 entries matching the 13 switch cases.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      // Keys must be exactly the tag strings compared in getDataBinder; a key that differs only in
      // its suffix or prefix makes getLayoutId return 0 for that tag.
      sKeys.put("layout/compare_by_days_or_hours_fragment_0", com.clima.weatherapp.R.layout.compare_by_days_or_hours_fragment);
      sKeys.put("layout/compare_selector_fragment_0", com.clima.weatherapp.R.layout.compare_selector_fragment);
      sKeys.put("layout/item_location_cell_0", com.clima.weatherapp.R.layout.item_location_cell);
      sKeys.put("layout/item_location_weather_poi_0", com.clima.weatherapp.R.layout.item_location_weather_poi);
      sKeys.put("layout/item_no_data_cell_0", com.clima.weatherapp.R.layout.item_no_data_cell);
      sKeys.put("layout/item_precipitation_cell_0", com.clima.weatherapp.R.layout.item_precipitation_cell);
      sKeys.put("layout/item_precipitation_weather_poi_0", com.clima.weatherapp.R.layout.item_precipitation_weather_poi);
      sKeys.put("layout/item_temperature_cell_0", com.clima.weatherapp.R.layout.item_temperature_cell);
      sKeys.put("layout/item_temperature_weather_poi_0", com.clima.weatherapp.R.layout.item_temperature_weather_poi);
      sKeys.put("layout/item_wind_cell_0", com.clima.weatherapp.R.layout.item_wind_cell);
      sKeys.put("layout/select_section_item_0", com.clima.weatherapp.R.layout.select_section_item);
      sKeys.put("layout/title_section_item_0", com.clima.weatherapp.R.layout.title_section_item);
      sKeys.put("layout/type_view_section_item_0", com.clima.weatherapp.R.layout.type_view_section_item);
    }
  }
}
