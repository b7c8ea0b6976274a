/*
 * Maps this mapper's eight layout resource ids to binding classes, so the data binding library can
 * build a binding for an inflated view. layoutIndexes turns a layout id into a local index from 1
 * to 8. getDataBinder switches on that index, checks the root view's tag against the one expected
 * "layout/<name>_0" string, and constructs the matching BindingImpl. getLayoutId goes the other
 * way, from tag string back to layout id, through InnerLayoutIdLookup, and convertBrIdToString
 * names binding variable ids through InnerBrLookup. collectDependencies returns the three further
 * mappers to consult alongside this one.
 */
package es.zenritec.airquality;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import es.zenritec.airquality.databinding.AirQualityDetailsFragmentBindingImpl;
import es.zenritec.airquality.databinding.AirQualityRegionFragmentBindingImpl;
import es.zenritec.airquality.databinding.ItemAirQualityCityHeaderBindingImpl;
import es.zenritec.airquality.databinding.ItemAirQualityDataStationBindingImpl;
import es.zenritec.airquality.databinding.ItemAirQualityHeaderStationBindingImpl;
import es.zenritec.airquality.databinding.ItemAirQualityPollutantRowBindingImpl;
import es.zenritec.airquality.databinding.ItemAirQualityRegionBindingImpl;
import es.zenritec.airquality.databinding.ItemAirQualityStationDetailsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {


	/**
	 * Keys are layout resource ids and values are local indexes 1 to 8. SparseIntArray.get returns
	 * 0 for an absent key, and getDataBinder treats 0 as a layout this mapper does not handle.
	 */
	public static final SparseIntArray layoutIndexes = new SparseIntArray(8);

	static {
		layoutIndexes.put(com.clima.weatherapp.R.layout.air_quality_details_fragment, 1);
		layoutIndexes.put(com.clima.weatherapp.R.layout.air_quality_region_fragment, 2);
		layoutIndexes.put(com.clima.weatherapp.R.layout.item_air_quality_city_header, 3);
		layoutIndexes.put(com.clima.weatherapp.R.layout.item_air_quality_data_station, 4);
		layoutIndexes.put(com.clima.weatherapp.R.layout.item_air_quality_header_station, 5);
		layoutIndexes.put(com.clima.weatherapp.R.layout.item_air_quality_pollutant_row, 6);
		layoutIndexes.put(com.clima.weatherapp.R.layout.item_air_quality_region, 7);
		layoutIndexes.put(com.clima.weatherapp.R.layout.item_air_quality_station_details, 8);
	}

	@Override
	public final List<DataBinderMapper> collectDependencies() {
		// A new list holding new mapper instances is built on every call; the capacity of 3
		// matches the three entries added.
		ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
		result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
		result.add(new es.zenritec.core.DataBinderMapperImpl());
		result.add(new es.zenritec.storage.DataBinderMapperImpl());
		return result;
	}

	@Override
	public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
		// An id missing from layoutIndexes yields 0, which skips the tag check and the switch and
		// ends in the null return. An unknown layout therefore gets null rather than an exception.
		int localizedLayoutId = layoutIndexes.get(layoutId);
		if(localizedLayoutId > 0) {
			// A known layout whose root view has no tag is an error, not a miss: it throws before
			// any case is tried.
			final Object tag = view.getTag();
			if(tag == null) {
				throw new RuntimeException("view must have a tag");
			}
			// Each case accepts exactly one tag string, and any other tag throws
			// IllegalArgumentException naming the layout and the tag received. For example, a
			// layout id mapped to 3 needs the tag "layout/item_air_quality_city_header_0" to
			// produce an ItemAirQualityCityHeaderBindingImpl.
			switch(localizedLayoutId) {
				case  1: {
					if ("layout/air_quality_details_fragment_0".equals(tag)) {
						return new AirQualityDetailsFragmentBindingImpl(view, component);
					}
					throw new IllegalArgumentException("The tag for air_quality_details_fragment is invalid. Received: " + tag);
				}
				case  2: {
					if ("layout/air_quality_region_fragment_0".equals(tag)) {
						return new AirQualityRegionFragmentBindingImpl(view, component);
					}
					throw new IllegalArgumentException("The tag for air_quality_region_fragment is invalid. Received: " + tag);
				}
				case  3: {
					if ("layout/item_air_quality_city_header_0".equals(tag)) {
						return new ItemAirQualityCityHeaderBindingImpl(view, component);
					}
					throw new IllegalArgumentException("The tag for item_air_quality_city_header is invalid. Received: " + tag);
				}
				case  4: {
					if ("layout/item_air_quality_data_station_0".equals(tag)) {
						return new ItemAirQualityDataStationBindingImpl(view, component);
					}
					throw new IllegalArgumentException("The tag for item_air_quality_data_station is invalid. Received: " + tag);
				}
				case  5: {
					if ("layout/item_air_quality_header_station_0".equals(tag)) {
						return new ItemAirQualityHeaderStationBindingImpl(view, component);
					}
					throw new IllegalArgumentException("The tag for item_air_quality_header_station is invalid. Received: " + tag);
				}
				case  6: {
					if ("layout/item_air_quality_pollutant_row_0".equals(tag)) {
						return new ItemAirQualityPollutantRowBindingImpl(view, component);
					}
					throw new IllegalArgumentException("The tag for item_air_quality_pollutant_row is invalid. Received: " + tag);
				}
				case  7: {
					if ("layout/item_air_quality_region_0".equals(tag)) {
						return new ItemAirQualityRegionBindingImpl(view, component);
					}
					throw new IllegalArgumentException("The tag for item_air_quality_region is invalid. Received: " + tag);
				}
				case  8: {
					if ("layout/item_air_quality_station_details_0".equals(tag)) {
						return new ItemAirQualityStationDetailsBindingImpl(view, component);
					}
					throw new IllegalArgumentException("The tag for item_air_quality_station_details is invalid. Received: " + tag);
				}
			}
		}
		// Reached only for ids not in layoutIndexes, since every index from 1 to 8 either returns
		// or throws inside the switch.
		return null;
	}

	@Override
	public final int getLayoutId(String tag) {
		// A null tag gives 0, the same result as an unknown tag.
		if (tag == null) {
			return 0;
		}
		// The lookup can return null, and unboxing null would throw, so the missing-key case is
		// turned into 0 first.
		Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
		return tmpVal == null ? 0 : tmpVal;
	}

	@Override
	public final String convertBrIdToString(int localId) {
		// SparseArray.get returns null for any id outside 0 to 11, so callers can receive null.
		String tmpVal = InnerBrLookup.sKeys.get(localId);
		return tmpVal;
	}

	@Override
	public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
		// A null or empty array returns null before any lookup.
		if(views == null || views.length == 0) {
			return null;
		}
		// Only the first view's tag is checked. For a known layout a missing tag throws; otherwise
		// the method still ends in null, because no branch here builds a binding from several root
		// views.
		int localizedLayoutId = layoutIndexes.get(layoutId);
		if(localizedLayoutId > 0) {
			final Object tag = views[0].getTag();
			if(tag == null) {
				throw new RuntimeException("view must have a tag");
			}
		}
		return null;
	}

	public static class InnerBrLookup {
		/**
		 * Ids 0 to 11 map to variable names; 0 is "_all", the id the other bindings compare
		 * against for a whole-object change.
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
		 * This map mirrors the tag checks in getDataBinder, and each tag here is exactly the one
		 * its switch case accepts. Adding a layout means updating layoutIndexes, this map and the
		 * switch together.
		 */
		public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

		static {
			sKeys.put("layout/air_quality_details_fragment_0", com.clima.weatherapp.R.layout.air_quality_details_fragment);
			sKeys.put("layout/air_quality_region_fragment_0", com.clima.weatherapp.R.layout.air_quality_region_fragment);
			sKeys.put("layout/item_air_quality_city_header_0", com.clima.weatherapp.R.layout.item_air_quality_city_header);
			sKeys.put("layout/item_air_quality_data_station_0", com.clima.weatherapp.R.layout.item_air_quality_data_station);
			sKeys.put("layout/item_air_quality_header_station_0", com.clima.weatherapp.R.layout.item_air_quality_header_station);
			sKeys.put("layout/item_air_quality_pollutant_row_0", com.clima.weatherapp.R.layout.item_air_quality_pollutant_row);
			sKeys.put("layout/item_air_quality_region_0", com.clima.weatherapp.R.layout.item_air_quality_region);
			sKeys.put("layout/item_air_quality_station_details_0", com.clima.weatherapp.R.layout.item_air_quality_station_details);
		}
	}


}
