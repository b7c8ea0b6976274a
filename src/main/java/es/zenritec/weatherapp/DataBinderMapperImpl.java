/*
 * Turns inflated layout roots into binding objects for the nineteen layouts listed in layoutCodes,
 * and answers the reverse lookups that the data-binding library asks of a mapper. getDataBinder
 * first converts a layout resource id to a local code through layoutCodes. It then checks the root
 * view's tag string against the one or two tags that layout may carry and builds the matching
 * binding class; ids absent from layoutCodes give null. getLayoutId reads InnerLayoutIdLookup,
 * convertBrIdToString reads InnerBrLookup, and collectDependencies lists the mappers of other
 * modules. All three tables are static and filled once in static initializers, and no method here
 * writes to them.
 */
package es.zenritec.weatherapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import es.zenritec.core.databinding.LoadingContainerBinding;
import es.zenritec.coretemp.presentation.adapter.holder.BaseFeedback;
import es.zenritec.coretemp.presentation.view.customview.ActionImageInfoLayout;
import es.zenritec.coretemp.presentation.view.customview.BottomInfoLayout;
import es.zenritec.coretemp.presentation.view.customview.NavigationAnimatedController;
import es.zenritec.core.presentation.view.customview.SplashRequestPermissionInfoLayout;
import es.zenritec.weatherapp.databinding.ActivityMainBindingImpl;
import es.zenritec.weatherapp.databinding.ActivitySplashBindingImpl;
import es.zenritec.weatherapp.databinding.ActivitySplashBindingSw360dpImpl;
import es.zenritec.weatherapp.databinding.BoxTopCtasHomeBindingImpl;
import es.zenritec.weatherapp.databinding.BoxTopCtasHomeBindingW600dpImpl;
import es.zenritec.weatherapp.databinding.BoxTopWeatherHomeBindingImpl;
import es.zenritec.weatherapp.databinding.BoxTopWeatherPoiBindingImpl;
import es.zenritec.weatherapp.databinding.HomeFragmentBindingImpl;
import es.zenritec.weatherapp.databinding.HomePagerFragmentBindingImpl;
import es.zenritec.weatherapp.databinding.ItemSettingsUnitsBindingImpl;
import es.zenritec.weatherapp.databinding.MoreFragmentBindingImpl;
import es.zenritec.weatherapp.databinding.PersonalizeFavoritesFragmentBindingImpl;
import es.zenritec.weatherapp.databinding.PoiDetailsFragmentBindingImpl;
import es.zenritec.weatherapp.databinding.SettingsFragmentBindingImpl;
import es.zenritec.weatherapp.databinding.SettingsHomePageFragmentBindingImpl;
import es.zenritec.weatherapp.databinding.SettingsLanguageFragmentBindingImpl;
import es.zenritec.weatherapp.databinding.SubscriptionDetailFragmentBindingImpl;
import es.zenritec.weatherapp.databinding.SubscriptionDetailFragmentBindingW600dpImpl;
import es.zenritec.weatherapp.databinding.WidgetActivityConfigBindingImpl;
import es.zenritec.weatherapp.databinding.WidgetAppearanceConfigBindingImpl;
import es.zenritec.weatherapp.databinding.WidgetConfigFragmentBindingImpl;
import es.zenritec.weatherapp.databinding.WidgetLocationConfigBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The key is a layout resource id and the value is the local code, 1 to 19, that selects a
     * case in getDataBinder. The capacity of 19 equals the entry count. Both getDataBinder
     * overloads read this table. SparseIntArray.get yields 0 for a missing key, which is why no
     * layout is given code 0.
     */
    public static final SparseIntArray layoutCodes = new SparseIntArray(19);

    static {
        // Each number here must equal a case label in getDataBinder. Adding a layout needs one put
        // with the next free code (20) and a case with that same number. Without the case, the id
        // reaches no builder and the method falls through to null.
        layoutCodes.put(com.clima.weatherapp.R.layout.activity_main, 1);
        layoutCodes.put(com.clima.weatherapp.R.layout.activity_splash, 2);
        layoutCodes.put(com.clima.weatherapp.R.layout.box_top_ctas_home, 3);
        layoutCodes.put(com.clima.weatherapp.R.layout.box_top_weather_home, 4);
        layoutCodes.put(com.clima.weatherapp.R.layout.box_top_weather_poi, 5);
        layoutCodes.put(com.clima.weatherapp.R.layout.home_fragment, 6);
        layoutCodes.put(com.clima.weatherapp.R.layout.home_pager_fragment, 7);
        layoutCodes.put(com.clima.weatherapp.R.layout.item_settings_units, 8);
        layoutCodes.put(com.clima.weatherapp.R.layout.more_fragment, 9);
        layoutCodes.put(com.clima.weatherapp.R.layout.personalize_favorites_fragment, 10);
        layoutCodes.put(com.clima.weatherapp.R.layout.poi_details_fragment, 11);
        layoutCodes.put(com.clima.weatherapp.R.layout.settings_fragment, 12);
        layoutCodes.put(com.clima.weatherapp.R.layout.settings_home_page_fragment, 13);
        layoutCodes.put(com.clima.weatherapp.R.layout.settings_language_fragment, 14);
        layoutCodes.put(com.clima.weatherapp.R.layout.subscription_detail_fragment, 15);
        layoutCodes.put(com.clima.weatherapp.R.layout.widget_activity_config, 16);
        layoutCodes.put(com.clima.weatherapp.R.layout.widget_appearance_config, 17);
        layoutCodes.put(com.clima.weatherapp.R.layout.widget_config_fragment, 18);
        layoutCodes.put(com.clima.weatherapp.R.layout.widget_location_config, 19);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Any id not put in the static block above yields 0 here. The test below then skips the
        // whole switch, and the method returns null.
        int localizedLayoutId = layoutCodes.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag check runs before the switch. So a known id whose root has no tag throws
            // RuntimeException instead of returning null. The cases compare with equals on a
            // string literal, so a tag that is not a String fails every comparison and ends in
            // IllegalArgumentException.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // The switch has no default. Codes come only from the layoutCodes values 1 to 19, and
            // each has a case, so every path into the switch either returns a binding or throws.
            switch (localizedLayoutId) {
                case  1: {
                    // activity_main accepts a single tag and has no size-qualified variant. The
                    // message carries the received tag, so the mismatch shows up in the stack
                    // trace.
                    if (!"layout/activity_main_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                    }
                    // The slot count of 12 must be above the highest index read below (11). A
                    // smaller count makes the casts fail with an index out of bounds. sIncludes
                    // describes the included layout whose binding ends up in slot 1 as a
                    // LoadingContainerBinding, not a plain View.
                    Object[] bindings = ActivityMainBindingImpl.mapBindings(component, view, 12,
                            ActivityMainBindingImpl.sIncludes, ActivityMainBindingImpl.sViewsWithIds);
                    // The indices are mapBindings slots, not constructor order: slot 10 goes to
                    // the first view argument and slot 0 to rootLayout. bottomContainer and
                    // rootLayout are both ConstraintLayout. Swapping them in the constructor call
                    // still compiles but binds the wrong view, so check each position against the
                    // constructor when editing.
                    BottomInfoLayout bottomInfoLayout = (BottomInfoLayout) bindings[10];
                    NavigationAnimatedController navigationController = (NavigationAnimatedController) bindings[6];
                    ConstraintLayout contentLayout = (ConstraintLayout) bindings[5];
                    BaseFeedback feedback = (BaseFeedback) bindings[2];
                    ActionImageInfoLayout actionImageInfoLayout = (ActionImageInfoLayout) bindings[9];
                    ConstraintLayout bottomContainer = (ConstraintLayout) bindings[7];
                    Space space = (Space) bindings[8];
                    LoadingContainerBinding loadingContainer = (LoadingContainerBinding) bindings[1];
                    ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[3];
                    ViewPager2 pager = (ViewPager2) bindings[4];
                    ComposeView composeView = (ComposeView) bindings[11];
                    ActivityMainBindingImpl binding = new ActivityMainBindingImpl(component, view, bottomInfoLayout,
                            navigationController, feedback, actionImageInfoLayout, bottomContainer, space,
                            loadingContainer, rootLayout, pager, composeView);
                    // -1L sets all 64 bits of the dirty mask, so every flag starts out dirty and
                    // the first binding pass evaluates every expression.
                    binding.mDirtyFlags = -1L;
                    // Links the included loading-container binding to this binding as its
                    // container. This relies on the cast of slot 1 above having produced a binding
                    // rather than a view.
                    binding.setContainedBinding(binding.loadingContainer);
                    // Clears the plain view tag that was matched above, so the layout string no
                    // longer sits on the root. setRootTag then stores this binding on the root
                    // view, so the binding can be fetched from the view later.
                    binding.getRoot().setTag(null);
                    binding.setRootTag(view);
                    // Requests a rebind of every expression. Together with the full dirty mask,
                    // the views receive their bound values on the first pass.
                    binding.invalidateAll();
                    return binding;
                }
                case  2: {
                    // The sw360dp tag is tested first and builds its own binding class; the
                    // default tag is required only when this test fails. Example:
                    // "layout-sw360dp/activity_splash_0" builds ActivitySplashBindingSw360dpImpl,
                    // "layout/activity_splash_0" builds ActivitySplashBindingImpl, and any other
                    // string, such as "layout-w600dp/activity_splash_0", throws.
                    if ("layout-sw360dp/activity_splash_0".equals(tag)) {
                        // The 18 slots cover indices 0 to 17, and 17 is the highest index read
                        // below. Null is passed for the includes, so no slot is cast to a binding,
                        // and the code calls no setContainedBinding as case 1 does.
                        Object[] bindings = ActivitySplashBindingSw360dpImpl.mapBindings(component, view, 18, null,
                                ActivitySplashBindingSw360dpImpl.sViewsWithIds);
                        // Both splash variants read the same slot indices into the same local
                        // types. The two blocks differ only in the binding class they call, so a
                        // change to the slot mapping in one must match the other.
                        SplashRequestPermissionInfoLayout permissionInfoLayout = (SplashRequestPermissionInfoLayout) bindings[17];
                        Guideline firstGuideline = (Guideline) bindings[11];
                        Guideline secondGuideline = (Guideline) bindings[12];
                        Guideline thirdGuideline = (Guideline) bindings[13];
                        View firstView = (View) bindings[7];
                        View secondView = (View) bindings[1];
                        ImageView firstImage = (ImageView) bindings[5];
                        ConstraintLayout firstContainer = (ConstraintLayout) bindings[4];
                        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                        ImageView secondImage = (ImageView) bindings[3];
                        ImageView thirdImage = (ImageView) bindings[2];
                        ConstraintLayout secondContainer = (ConstraintLayout) bindings[10];
                        View thirdView = (View) bindings[14];
                        View fourthView = (View) bindings[15];
                        View fifthView = (View) bindings[16];
                        ConstraintLayout thirdContainer = (ConstraintLayout) bindings[6];
                        ImageView fourthImage = (ImageView) bindings[8];
                        TextView textView = (TextView) bindings[9];
                        // Several parameters in a row are View or ImageView, so the compiler does
                        // not check their order. For example, firstView (slot 7) and secondView
                        // (slot 1) could be swapped without any error.
                        ActivitySplashBindingSw360dpImpl binding = new ActivitySplashBindingSw360dpImpl(component,
                                view, permissionInfoLayout, firstView, secondView, firstContainer, rootLayout,
                                secondImage, thirdImage, secondContainer, thirdView, fourthView, fifthView,
                                thirdContainer, fourthImage, textView);
                        binding.mDirtyFlags = -1L;
                        binding.getRoot().setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    // Reached only when the sw360dp test has failed. An unmatched tag ends here
                    // with the exception, because there is no default.
                    if (!"layout/activity_splash_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                    }
                    Object[] bindings = ActivitySplashBindingImpl.mapBindings(component, view, 18, null,
                            ActivitySplashBindingImpl.sViewsWithIds);
                    SplashRequestPermissionInfoLayout permissionInfoLayout = (SplashRequestPermissionInfoLayout) bindings[17];
                    Guideline firstGuideline = (Guideline) bindings[11];
                    Guideline secondGuideline = (Guideline) bindings[12];
                    Guideline thirdGuideline = (Guideline) bindings[13];
                    View firstView = (View) bindings[7];
                    View secondView = (View) bindings[1];
                    ImageView firstImage = (ImageView) bindings[5];
                    ConstraintLayout firstContainer = (ConstraintLayout) bindings[4];
                    ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                    ImageView secondImage = (ImageView) bindings[3];
                    ImageView thirdImage = (ImageView) bindings[2];
                    ConstraintLayout secondContainer = (ConstraintLayout) bindings[10];
                    View thirdView = (View) bindings[14];
                    View fourthView = (View) bindings[15];
                    View fifthView = (View) bindings[16];
                    ConstraintLayout thirdContainer = (ConstraintLayout) bindings[6];
                    ImageView fourthImage = (ImageView) bindings[8];
                    TextView textView = (TextView) bindings[9];
                    // Same slot-to-argument order as in the sw360dp block above.
                    ActivitySplashBindingImpl binding = new ActivitySplashBindingImpl(component, view,
                            permissionInfoLayout, firstView, secondView, firstContainer, rootLayout, secondImage,
                            thirdImage, secondContainer, thirdView, fourthView, fifthView, thirdContainer,
                            fourthImage, textView);
                    binding.mDirtyFlags = -1L;
                    binding.getRoot().setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                case  3: {
                    // box_top_ctas_home has a w600dp variant with its own class, tested before the
                    // plain tag. Unlike cases 1 and 2, all setup is left to the binding
                    // constructor. Note that the constructor takes the view first and the
                    // component second, the reverse of this method's parameters.
                    if ("layout-w600dp/box_top_ctas_home_0".equals(tag)) {
                        return new BoxTopCtasHomeBindingW600dpImpl(view, component);
                    }
                    if ("layout/box_top_ctas_home_0".equals(tag)) {
                        return new BoxTopCtasHomeBindingImpl(view, component);
                    }
                    // Any tag outside the two variants fails here, for example
                    // "layout-sw360dp/box_top_ctas_home_0".
                    throw new IllegalArgumentException("The tag for box_top_ctas_home is invalid. Received: " + tag);
                }
                case  4: {
                    // From here through case 19, each layout accepts one tag of the form
                    // "layout/<name>_0", matched exactly. A tag with a size qualifier, a different
                    // index suffix or extra whitespace is rejected.
                    if ("layout/box_top_weather_home_0".equals(tag)) {
                        return new BoxTopWeatherHomeBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for box_top_weather_home is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/box_top_weather_poi_0".equals(tag)) {
                        return new BoxTopWeatherPoiBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for box_top_weather_poi is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/home_fragment_0".equals(tag)) {
                        return new HomeFragmentBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/home_pager_fragment_0".equals(tag)) {
                        return new HomePagerFragmentBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for home_pager_fragment is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/item_settings_units_0".equals(tag)) {
                        return new ItemSettingsUnitsBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_settings_units is invalid. Received: " + tag);
                }
                case  9: {
                    if ("layout/more_fragment_0".equals(tag)) {
                        return new MoreFragmentBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for more_fragment is invalid. Received: " + tag);
                }
                case  10: {
                    if ("layout/personalize_favorites_fragment_0".equals(tag)) {
                        return new PersonalizeFavoritesFragmentBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for personalize_favorites_fragment is invalid. Received: " + tag);
                }
                case  11: {
                    if ("layout/poi_details_fragment_0".equals(tag)) {
                        return new PoiDetailsFragmentBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for poi_details_fragment is invalid. Received: " + tag);
                }
                case  12: {
                    if ("layout/settings_fragment_0".equals(tag)) {
                        return new SettingsFragmentBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for settings_fragment is invalid. Received: " + tag);
                }
                case  13: {
                    if ("layout/settings_home_page_fragment_0".equals(tag)) {
                        return new SettingsHomePageFragmentBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for settings_home_page_fragment is invalid. Received: " + tag);
                }
                case  14: {
                    if ("layout/settings_language_fragment_0".equals(tag)) {
                        return new SettingsLanguageFragmentBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for settings_language_fragment is invalid. Received: " + tag);
                }
                case  15: {
                    // Like case 3, subscription_detail_fragment checks the w600dp tag first. Both
                    // of its tags also appear in InnerLayoutIdLookup, mapped to the same layout
                    // id.
                    if ("layout-w600dp/subscription_detail_fragment_0".equals(tag)) {
                        return new SubscriptionDetailFragmentBindingW600dpImpl(view, component);
                    }
                    if ("layout/subscription_detail_fragment_0".equals(tag)) {
                        return new SubscriptionDetailFragmentBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for subscription_detail_fragment is invalid. Received: " + tag);
                }
                case  16: {
                    if ("layout/widget_activity_config_0".equals(tag)) {
                        return new WidgetActivityConfigBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for widget_activity_config is invalid. Received: " + tag);
                }
                case  17: {
                    if ("layout/widget_appearance_config_0".equals(tag)) {
                        return new WidgetAppearanceConfigBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for widget_appearance_config is invalid. Received: " + tag);
                }
                case  18: {
                    if ("layout/widget_config_fragment_0".equals(tag)) {
                        return new WidgetConfigFragmentBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for widget_config_fragment is invalid. Received: " + tag);
                }
                case  19: {
                    // Code 19 is the highest value in layoutCodes, so a new layout would take code
                    // 20 and a case after this one.
                    if ("layout/widget_location_config_0".equals(tag)) {
                        return new WidgetLocationConfigBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for widget_location_config is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for ids missing from layoutCodes, since every case either returns or
        // throws. Null tells the caller that this mapper holds no binding for layoutId.
        return null;
    }

    /**
     * Returns null for null or empty input and for an id not in layoutCodes. Otherwise it only
     * checks that the first view has a tag. It builds no binding for any layout here, so a caller
     * passing several views always gets either null or the no-tag exception.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // This guard must run first, so that views[0] below cannot throw on an empty array.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same lookup as the single-view overload: an id absent from layoutCodes gives 0 and skips
        // the tag check.
        int localizedLayoutId = layoutCodes.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is inspected; the rest of the array is never read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * The reverse of the tag checks in getDataBinder: maps a tag string to its layout resource id,
     * giving 0 for a null or unknown tag. Example: "layout-w600dp/box_top_ctas_home_0" and
     * "layout/box_top_ctas_home_0" both return R.layout.box_top_ctas_home.
     */
    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Testing for null before returning avoids the NullPointerException that unboxing a
        // missing entry would throw.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Looks the id up in InnerBrLookup. Ids 0 to 39 give a name, for example 9 gives
     * "displayModel". Any other id gives null, because SparseArray.get returns null for a missing
     * key.
     */
    @Override
    public final String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 27 equals the number of mappers added below. Each call creates a fresh
        // instance of every mapper.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(27);
        // The library's base-adapters mapper comes first, followed by the module mappers in
        // alphabetical package order.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new es.zenritec.ads.DataBinderMapperImpl());
        result.add(new es.zenritec.airquality.DataBinderMapperImpl());
        result.add(new es.zenritec.beaches.DataBinderMapperImpl());
        result.add(new es.zenritec.coasts.DataBinderMapperImpl());
        result.add(new es.zenritec.compare.DataBinderMapperImpl());
        result.add(new es.zenritec.core.DataBinderMapperImpl());
        result.add(new es.zenritec.didomi.DataBinderMapperImpl());
        result.add(new es.zenritec.editorialcontent.DataBinderMapperImpl());
        result.add(new es.zenritec.flu.DataBinderMapperImpl());
        result.add(new es.zenritec.layoutcurrentconditions.DataBinderMapperImpl());
        result.add(new es.zenritec.maps.DataBinderMapperImpl());
        result.add(new es.zenritec.moon.DataBinderMapperImpl());
        result.add(new es.zenritec.notifications.DataBinderMapperImpl());
        result.add(new es.zenritec.permissions.DataBinderMapperImpl());
        result.add(new es.zenritec.pollen.DataBinderMapperImpl());
        result.add(new es.zenritec.recent.DataBinderMapperImpl());
        result.add(new es.zenritec.remoteconfig.DataBinderMapperImpl());
        result.add(new es.zenritec.search.DataBinderMapperImpl());
        result.add(new es.zenritec.seasports.DataBinderMapperImpl());
        result.add(new es.zenritec.ski.DataBinderMapperImpl());
        result.add(new es.zenritec.storage.DataBinderMapperImpl());
        result.add(new es.zenritec.tide.DataBinderMapperImpl());
        result.add(new es.zenritec.user.DataBinderMapperImpl());
        result.add(new es.zenritec.warnings.DataBinderMapperImpl());
        result.add(new es.zenritec.weather.DataBinderMapperImpl());
        result.add(new es.zenritec.webview.DataBinderMapperImpl());
        return result;
    }

    /**
     * Maps binding variable ids to their names. There are 40 dense entries: id 0 is "_all", and
     * ids 1 to 39 are the names in alphabetical order, so a name's id follows from its rank in
     * that order.
     */
    public static class InnerBrLookup {
        /**
         * The capacity of 40 equals the entry count. Any id above 39 or below 0 has no entry.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(40);

        static {
            // "_all" names id 0, the id data binding uses for a change to every property rather
            // than to one.
            sKeys.put(0, "_all");
            sKeys.put(1, "bottomColor");
            sKeys.put(2, "cardBottomLeftRadius");
            sKeys.put(3, "cardBottomRightRadius");
            sKeys.put(4, "cardTopLeftRadius");
            sKeys.put(5, "cardTopRightRadius");
            sKeys.put(6, "configElement");
            sKeys.put(7, "ctaDisplayModel");
            sKeys.put(8, "data");
            sKeys.put(9, "displayModel");
            sKeys.put(10, "firstPoi");
            sKeys.put(11, "fluData");
            sKeys.put(12, "fluResume");
            sKeys.put(13, "horizontalMarginCta");
            sKeys.put(14, "icon");
            sKeys.put(15, "iconTextDisplayModel");
            sKeys.put(16, "imageInfoDisplayModel");
            sKeys.put(17, "isCompareByHours");
            sKeys.put(18, "marginCta");
            sKeys.put(19, "municipality");
            sKeys.put(20, "parentPadding");
            sKeys.put(21, "parentPaddingEnd");
            sKeys.put(22, "parentPaddingStart");
            sKeys.put(23, "precipitation");
            sKeys.put(24, "precipitationPercentage");
            sKeys.put(25, "province");
            sKeys.put(26, "roundedCorners");
            sKeys.put(27, "secondPoi");
            sKeys.put(28, "temperatureIcon");
            sKeys.put(29, "temperatureMax");
            sKeys.put(30, "temperatureMin");
            sKeys.put(31, "thirdPoi");
            sKeys.put(32, "todayInfoDisplayModel");
            sKeys.put(33, "topColor");
            sKeys.put(34, "weatherHomeBoxDisplayModel");
            sKeys.put(35, "weatherPoiBoxDisplayModel");
            sKeys.put(36, "windDirectionIcon");
            sKeys.put(37, "windIcon");
            sKeys.put(38, "windSpeed");
            sKeys.put(39, "windUnits");
        }
    }

    /**
     * Maps a tag string to a layout resource id. There are 22 keys for 19 layouts because
     * activity_splash, box_top_ctas_home and subscription_detail_fragment each have two tags. Each
     * key must match a tag literal that getDataBinder accepts; otherwise getLayoutId returns 0 for
     * a tag that getDataBinder would take.
     */
    public static class InnerLayoutIdLookup {
        /**
         * Capacity 22 rounds up to a table of 32 buckets with a resize threshold of 24 at the
         * default load factor. So the 22 entries below fit without a resize.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

        static {
            sKeys.put("layout/activity_main_0", com.clima.weatherapp.R.layout.activity_main);
            // This key and the next map to the same resource id. The sw360dp variant is kept apart
            // only by the tag checks in getDataBinder, not here.
            sKeys.put("layout-sw360dp/activity_splash_0", com.clima.weatherapp.R.layout.activity_splash);
            sKeys.put("layout/activity_splash_0", com.clima.weatherapp.R.layout.activity_splash);
            sKeys.put("layout-w600dp/box_top_ctas_home_0", com.clima.weatherapp.R.layout.box_top_ctas_home);
            sKeys.put("layout/box_top_ctas_home_0", com.clima.weatherapp.R.layout.box_top_ctas_home);
            sKeys.put("layout/box_top_weather_home_0", com.clima.weatherapp.R.layout.box_top_weather_home);
            sKeys.put("layout/box_top_weather_poi_0", com.clima.weatherapp.R.layout.box_top_weather_poi);
            sKeys.put("layout/home_fragment_0", com.clima.weatherapp.R.layout.home_fragment);
            sKeys.put("layout/home_pager_fragment_0", com.clima.weatherapp.R.layout.home_pager_fragment);
            sKeys.put("layout/item_settings_units_0", com.clima.weatherapp.R.layout.item_settings_units);
            sKeys.put("layout/more_fragment_0", com.clima.weatherapp.R.layout.more_fragment);
            sKeys.put("layout/personalize_favorites_fragment_0", com.clima.weatherapp.R.layout.personalize_favorites_fragment);
            sKeys.put("layout/poi_details_fragment_0", com.clima.weatherapp.R.layout.poi_details_fragment);
            sKeys.put("layout/settings_fragment_0", com.clima.weatherapp.R.layout.settings_fragment);
            sKeys.put("layout/settings_home_page_fragment_0", com.clima.weatherapp.R.layout.settings_home_page_fragment);
            sKeys.put("layout/settings_language_fragment_0", com.clima.weatherapp.R.layout.settings_language_fragment);
            sKeys.put("layout-w600dp/subscription_detail_fragment_0", com.clima.weatherapp.R.layout.subscription_detail_fragment);
            sKeys.put("layout/subscription_detail_fragment_0", com.clima.weatherapp.R.layout.subscription_detail_fragment);
            sKeys.put("layout/widget_activity_config_0", com.clima.weatherapp.R.layout.widget_activity_config);
            sKeys.put("layout/widget_appearance_config_0", com.clima.weatherapp.R.layout.widget_appearance_config);
            sKeys.put("layout/widget_config_fragment_0", com.clima.weatherapp.R.layout.widget_config_fragment);
            sKeys.put("layout/widget_location_config_0", com.clima.weatherapp.R.layout.widget_location_config);
        }
    }
}
