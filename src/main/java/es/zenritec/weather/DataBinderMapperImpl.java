/*
 * Picks which binding class to build for an inflated view of one of this module's fifteen layouts.
 * getDataBinder turns a layout resource id into a small index through LAYOUT_IDS. It then compares
 * the root view's tag, which names the resource folder variant such as layout-w600dp or
 * layout-sw380dp, to choose the default or qualified implementation. An unknown id yields null,
 * while a known id with a missing or unmatched tag throws. getLayoutId does the reverse lookup
 * from tag to resource id, convertBrIdToString maps variable ids to names, and collectDependencies
 * returns the mappers of the base adapters library and four other modules.
 */
package es.zenritec.weather;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.clima.weatherapp.R;

import es.zenritec.core.presentation.view.customview.DefaultButton;
import es.zenritec.weather.databinding.BoxHoursLayoutBindingImpl;
import es.zenritec.weather.databinding.BoxHoursLayoutBindingW600dpImpl;
import es.zenritec.weather.databinding.DayListFragmentLayoutBindingImpl;
import es.zenritec.weather.databinding.DaysBoxHolderLayoutBindingImpl;
import es.zenritec.weather.databinding.DaysBoxHolderLayoutBindingW600dpImpl;
import es.zenritec.weather.databinding.HourListFragmentLayoutBindingImpl;
import es.zenritec.weather.databinding.ItemCtaMeteogramLayoutBindingImpl;
import es.zenritec.weather.databinding.ItemDayWeatherBindingImpl;
import es.zenritec.weather.databinding.ItemDayWeatherBindingSw380dpImpl;
import es.zenritec.weather.databinding.ItemHoursHeaderLayoutBindingImpl;
import es.zenritec.weather.databinding.ItemHoursLayoutBindingImpl;
import es.zenritec.weather.databinding.ItemHoursLayoutBindingSw380dpImpl;
import es.zenritec.weather.databinding.ItemPrecipitationWindLayoutBindingImpl;
import es.zenritec.weather.databinding.ItemPrecipitationWindLayoutBindingSw380dpImpl;
import es.zenritec.weather.databinding.ItemTitleSectionLayoutBindingImpl;
import es.zenritec.weather.databinding.MeteogramActivityLayoutBindingImpl;
import es.zenritec.weather.databinding.MeteogramInfoLayoutBindingImpl;
import es.zenritec.weather.databinding.MeteogramItemBindingImpl;
import es.zenritec.weather.databinding.WeatherDetailFragmentBindingImpl;
import es.zenritec.weather.databinding.WeatherDetailFragmentBindingW600dpImpl;
import es.zenritec.weather.databinding.WeatherDetailLayoutBindingImpl;
import es.zenritec.weather.databinding.WeatherDetailLayoutBindingW600dpImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All lookup tables are static and filled once when the class loads, so every instance of this
 * mapper shares them and holds no state of its own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps layout resource ids to the internal index used by getDataBinder
    public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(15);

    /**
     * Maps binding variable ids to their names; an id with no entry makes convertBrIdToString
     * return null.
     */
    public static class InnerBrLookup {

        public static final SparseArray<String> KEYS = new SparseArray<>(12);

        static {
            // Index 0 holds "_all", and the remaining names follow in alphabetical order from 1 to
            // 11.
            KEYS.put(0, "_all");
            KEYS.put(1, "configElement");
            KEYS.put(2, "ctaDisplayModel");
            KEYS.put(3, "data");
            KEYS.put(4, "displayModel");
            KEYS.put(5, "horizontalMarginCta");
            KEYS.put(6, "iconTextDisplayModel");
            KEYS.put(7, "imageInfoDisplayModel");
            KEYS.put(8, "marginCta");
            KEYS.put(9, "parentPadding");
            KEYS.put(10, "roundedCorners");
            KEYS.put(11, "todayInfoDisplayModel");
        }
    }

    /**
     * Maps each root tag string (folder, layout name and "_0") to its layout resource id;
     * different folders can share one id, so the 22 tags resolve to only 15 distinct layouts.
     */
    public static class InnerLayoutIdLookup {

        public static final HashMap<String, Integer> KEYS = new HashMap<>(22);

        static {
            // Both this key and the plain layout/box_hours_layout_0 below resolve to
            // R.layout.box_hours_layout, because the tag records the folder variant while the
            // resource id stays the same.
            KEYS.put("layout-w600dp/box_hours_layout_0", R.layout.box_hours_layout);
            KEYS.put("layout/box_hours_layout_0", R.layout.box_hours_layout);
            KEYS.put("layout/day_list_fragment_layout_0", R.layout.day_list_fragment_layout);
            KEYS.put("layout/days_box_holder_layout_0", R.layout.days_box_holder_layout);
            KEYS.put("layout-w600dp/days_box_holder_layout_0", R.layout.days_box_holder_layout);
            KEYS.put("layout/hour_list_fragment_layout_0", R.layout.hour_list_fragment_layout);
            KEYS.put("layout/item_cta_meteogram_layout_0", R.layout.item_cta_meteogram_layout);
            KEYS.put("layout-sw380dp/item_day_weather_0", R.layout.item_day_weather);
            KEYS.put("layout/item_day_weather_0", R.layout.item_day_weather);
            KEYS.put("layout/item_hours_header_layout_0", R.layout.item_hours_header_layout);
            KEYS.put("layout/item_hours_layout_0", R.layout.item_hours_layout);
            KEYS.put("layout-sw380dp/item_hours_layout_0", R.layout.item_hours_layout);
            KEYS.put("layout-sw380dp/item_precipitation_wind_layout_0", R.layout.item_precipitation_wind_layout);
            KEYS.put("layout/item_precipitation_wind_layout_0", R.layout.item_precipitation_wind_layout);
            KEYS.put("layout/item_title_section_layout_0", R.layout.item_title_section_layout);
            KEYS.put("layout/meteogram_activity_layout_0", R.layout.meteogram_activity_layout);
            KEYS.put("layout/meteogram_info_layout_0", R.layout.meteogram_info_layout);
            KEYS.put("layout/meteogram_item_0", R.layout.meteogram_item);
            KEYS.put("layout-w600dp/weather_detail_fragment_0", R.layout.weather_detail_fragment);
            KEYS.put("layout/weather_detail_fragment_0", R.layout.weather_detail_fragment);
            KEYS.put("layout/weather_detail_layout_0", R.layout.weather_detail_layout);
            KEYS.put("layout-w600dp/weather_detail_layout_0", R.layout.weather_detail_layout);
        }
    }

    static {
        // Indices start at 1 because SparseIntArray.get returns 0 for a missing key, and
        // getDataBinder treats 0 as a layout outside this module; each index must match a case
        // label in the switch.
        LAYOUT_IDS.put(R.layout.box_hours_layout, 1);
        LAYOUT_IDS.put(R.layout.day_list_fragment_layout, 2);
        LAYOUT_IDS.put(R.layout.days_box_holder_layout, 3);
        LAYOUT_IDS.put(R.layout.hour_list_fragment_layout, 4);
        LAYOUT_IDS.put(R.layout.item_cta_meteogram_layout, 5);
        LAYOUT_IDS.put(R.layout.item_day_weather, 6);
        LAYOUT_IDS.put(R.layout.item_hours_header_layout, 7);
        LAYOUT_IDS.put(R.layout.item_hours_layout, 8);
        LAYOUT_IDS.put(R.layout.item_precipitation_wind_layout, 9);
        LAYOUT_IDS.put(R.layout.item_title_section_layout, 10);
        LAYOUT_IDS.put(R.layout.meteogram_activity_layout, 11);
        LAYOUT_IDS.put(R.layout.meteogram_info_layout, 12);
        LAYOUT_IDS.put(R.layout.meteogram_item, 13);
        LAYOUT_IDS.put(R.layout.weather_detail_fragment, 14);
        LAYOUT_IDS.put(R.layout.weather_detail_layout, 15);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // For example, R.layout.meteogram_item gives 13, while a layout id not registered above
        // gives 0 and leads to a null result.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        // The tag is the only way to tell a layout's folder variants apart, so a known layout
        // whose root carries no tag cannot be bound and fails at once.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each case compares the tag against that layout's variant strings; a tag can equal at
        // most one of them, so the order of the checks does not change which class is built.
        switch (localizedLayoutId) {
            case 1:
                // A layout-w600dp tag means the width-qualified file was inflated, so its own
                // binding class, with the views of that file, is built instead of the default one.
                if ("layout-w600dp/box_hours_layout_0".equals(tag)) {
                    return new BoxHoursLayoutBindingW600dpImpl(view, dataBindingComponent);
                }
                if ("layout/box_hours_layout_0".equals(tag)) {
                    return new BoxHoursLayoutBindingImpl(view, dataBindingComponent);
                }
                // Reached when the tag names no known variant of this layout; the message includes
                // the received tag, for example a string from a folder that has no entry here.
                StringBuilder boxHoursMessage = new StringBuilder();
                boxHoursMessage.append("The tag for box_hours_layout is invalid. Received: ");
                boxHoursMessage.append(tag);
                throw new IllegalArgumentException(boxHoursMessage.toString());
            case 2:
                if ("layout/day_list_fragment_layout_0".equals(tag)) {
                    return new DayListFragmentLayoutBindingImpl(view, dataBindingComponent);
                }
                StringBuilder dayListMessage = new StringBuilder();
                dayListMessage.append("The tag for day_list_fragment_layout is invalid. Received: ");
                dayListMessage.append(tag);
                throw new IllegalArgumentException(dayListMessage.toString());
            case 3:
                if ("layout/days_box_holder_layout_0".equals(tag)) {
                    return new DaysBoxHolderLayoutBindingImpl(view, dataBindingComponent);
                }
                if ("layout-w600dp/days_box_holder_layout_0".equals(tag)) {
                    return new DaysBoxHolderLayoutBindingW600dpImpl(view, dataBindingComponent);
                }
                StringBuilder daysBoxHolderMessage = new StringBuilder();
                daysBoxHolderMessage.append("The tag for days_box_holder_layout is invalid. Received: ");
                daysBoxHolderMessage.append(tag);
                throw new IllegalArgumentException(daysBoxHolderMessage.toString());
            case 4:
                if ("layout/hour_list_fragment_layout_0".equals(tag)) {
                    return new HourListFragmentLayoutBindingImpl(view, dataBindingComponent);
                }
                StringBuilder hourListMessage = new StringBuilder();
                hourListMessage.append("The tag for hour_list_fragment_layout is invalid. Received: ");
                hourListMessage.append(tag);
                throw new IllegalArgumentException(hourListMessage.toString());
            case 5:
                if ("layout/item_cta_meteogram_layout_0".equals(tag)) {
                    // Unlike the other cases, this binding is built inline: mapBindings fills a
                    // 2-slot array using the class's own mViewsWithIds, with the root
                    // ConstraintLayout at index 0 and the DefaultButton at index 1.
                    Object[] bindings = ItemCtaMeteogramLayoutBindingImpl.mapBindings(dataBindingComponent, view, 2, null,
                            ItemCtaMeteogramLayoutBindingImpl.mViewsWithIds);
                    ItemCtaMeteogramLayoutBindingImpl binding = new ItemCtaMeteogramLayoutBindingImpl(dataBindingComponent,
                            view, (DefaultButton) bindings[1], (ConstraintLayout) bindings[0]);
                    // All bits set marks every binding as pending, the same start state the
                    // constructors of the other bindings would set themselves.
                    binding.mDirtyFlags = -1L;
                    // Clears the layout tag string that was just used for the lookup; setRootTag
                    // then ties the root view to this binding instead.
                    binding.getRoot().setTag(null);
                    binding.setRootTag(view);
                    // Schedules the first executeBindings, so the button gets its values on the
                    // next rebind instead of showing defaults.
                    binding.invalidateAll();
                    return binding;
                }
                StringBuilder ctaMeteogramMessage = new StringBuilder();
                ctaMeteogramMessage.append("The tag for item_cta_meteogram_layout is invalid. Received: ");
                ctaMeteogramMessage.append(tag);
                throw new IllegalArgumentException(ctaMeteogramMessage.toString());
            case 6:
                // The sw380dp variant is checked first here and the plain one first in case 8;
                // since each tag matches at most one string, either order picks the same class.
                if ("layout-sw380dp/item_day_weather_0".equals(tag)) {
                    return new ItemDayWeatherBindingSw380dpImpl(view, dataBindingComponent);
                }
                if ("layout/item_day_weather_0".equals(tag)) {
                    return new ItemDayWeatherBindingImpl(view, dataBindingComponent);
                }
                StringBuilder dayWeatherMessage = new StringBuilder();
                dayWeatherMessage.append("The tag for item_day_weather is invalid. Received: ");
                dayWeatherMessage.append(tag);
                throw new IllegalArgumentException(dayWeatherMessage.toString());
            case 7:
                if ("layout/item_hours_header_layout_0".equals(tag)) {
                    return new ItemHoursHeaderLayoutBindingImpl(view, dataBindingComponent);
                }
                StringBuilder hoursHeaderMessage = new StringBuilder();
                hoursHeaderMessage.append("The tag for item_hours_header_layout is invalid. Received: ");
                hoursHeaderMessage.append(tag);
                throw new IllegalArgumentException(hoursHeaderMessage.toString());
            case 8:
                if ("layout/item_hours_layout_0".equals(tag)) {
                    return new ItemHoursLayoutBindingImpl(view, dataBindingComponent);
                }
                if ("layout-sw380dp/item_hours_layout_0".equals(tag)) {
                    return new ItemHoursLayoutBindingSw380dpImpl(view, dataBindingComponent);
                }
                StringBuilder hoursMessage = new StringBuilder();
                hoursMessage.append("The tag for item_hours_layout is invalid. Received: ");
                hoursMessage.append(tag);
                throw new IllegalArgumentException(hoursMessage.toString());
            case 9:
                if ("layout-sw380dp/item_precipitation_wind_layout_0".equals(tag)) {
                    return new ItemPrecipitationWindLayoutBindingSw380dpImpl(view, dataBindingComponent);
                }
                if ("layout/item_precipitation_wind_layout_0".equals(tag)) {
                    return new ItemPrecipitationWindLayoutBindingImpl(view, dataBindingComponent);
                }
                StringBuilder precipitationWindMessage = new StringBuilder();
                precipitationWindMessage.append("The tag for item_precipitation_wind_layout is invalid. Received: ");
                precipitationWindMessage.append(tag);
                throw new IllegalArgumentException(precipitationWindMessage.toString());
            case 10:
                if ("layout/item_title_section_layout_0".equals(tag)) {
                    return new ItemTitleSectionLayoutBindingImpl(view, dataBindingComponent);
                }
                StringBuilder titleSectionMessage = new StringBuilder();
                titleSectionMessage.append("The tag for item_title_section_layout is invalid. Received: ");
                titleSectionMessage.append(tag);
                throw new IllegalArgumentException(titleSectionMessage.toString());
            case 11:
                if ("layout/meteogram_activity_layout_0".equals(tag)) {
                    return new MeteogramActivityLayoutBindingImpl(view, dataBindingComponent);
                }
                StringBuilder meteogramActivityMessage = new StringBuilder();
                meteogramActivityMessage.append("The tag for meteogram_activity_layout is invalid. Received: ");
                meteogramActivityMessage.append(tag);
                throw new IllegalArgumentException(meteogramActivityMessage.toString());
            case 12:
                if ("layout/meteogram_info_layout_0".equals(tag)) {
                    return new MeteogramInfoLayoutBindingImpl(view, dataBindingComponent);
                }
                StringBuilder meteogramInfoMessage = new StringBuilder();
                meteogramInfoMessage.append("The tag for meteogram_info_layout is invalid. Received: ");
                meteogramInfoMessage.append(tag);
                throw new IllegalArgumentException(meteogramInfoMessage.toString());
            case 13:
                if ("layout/meteogram_item_0".equals(tag)) {
                    return new MeteogramItemBindingImpl(view, dataBindingComponent);
                }
                StringBuilder meteogramItemMessage = new StringBuilder();
                meteogramItemMessage.append("The tag for meteogram_item is invalid. Received: ");
                meteogramItemMessage.append(tag);
                throw new IllegalArgumentException(meteogramItemMessage.toString());
            case 14:
                if ("layout-w600dp/weather_detail_fragment_0".equals(tag)) {
                    return new WeatherDetailFragmentBindingW600dpImpl(view, dataBindingComponent);
                }
                if ("layout/weather_detail_fragment_0".equals(tag)) {
                    return new WeatherDetailFragmentBindingImpl(view, dataBindingComponent);
                }
                StringBuilder weatherDetailFragmentMessage = new StringBuilder();
                weatherDetailFragmentMessage.append("The tag for weather_detail_fragment is invalid. Received: ");
                weatherDetailFragmentMessage.append(tag);
                throw new IllegalArgumentException(weatherDetailFragmentMessage.toString());
            case 15:
                if ("layout/weather_detail_layout_0".equals(tag)) {
                    return new WeatherDetailLayoutBindingImpl(view, dataBindingComponent);
                }
                if ("layout-w600dp/weather_detail_layout_0".equals(tag)) {
                    return new WeatherDetailLayoutBindingW600dpImpl(view, dataBindingComponent);
                }
                StringBuilder weatherDetailLayoutMessage = new StringBuilder();
                weatherDetailLayoutMessage.append("The tag for weather_detail_layout is invalid. Received: ");
                weatherDetailLayoutMessage.append(tag);
                throw new IllegalArgumentException(weatherDetailLayoutMessage.toString());
        }
        // Reached only for an index with no case; LAYOUT_IDS holds just 1 to 15 and each of these
        // returns or throws above, so in practice every non-zero index ends inside the switch.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // views.length is tested before views[0] is read, so a null or empty array returns null
        // without an index error. A layout id not in LAYOUT_IDS, or a tagged first view, also
        // returns null.
        if (views == null || views.length == 0 || LAYOUT_IDS.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        // Reached only for a known layout whose first root view has no tag, the same case the
        // single-view overload rejects.
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public final int getLayoutId(String tag) {
        Integer layoutId;
        // The assignment inside the condition runs only for a non-null tag. A null or unknown tag
        // gives 0, while "layout-sw380dp/item_hours_layout_0" gives R.layout.item_hours_layout.
        if (tag == null || (layoutId = (Integer) InnerLayoutIdLookup.KEYS.get(tag)) == null) {
            return 0;
        }
        return layoutId.intValue();
    }

    @Override
    public final String convertBrIdToString(int brId) {
        // Returns null for any id other than 0 to 11.
        return (String) InnerBrLookup.KEYS.get(brId);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Each call builds a new list and new mapper instances; the base adapters mapper comes
        // first, followed by the four module mappers.
        ArrayList arrayList = new ArrayList(5);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new es.zenritec.core.DataBinderMapperImpl());
        arrayList.add(new es.zenritec.recent.DataBinderMapperImpl());
        arrayList.add(new es.zenritec.search.DataBinderMapperImpl());
        arrayList.add(new es.zenritec.storage.DataBinderMapperImpl());
        return arrayList;
    }
}
