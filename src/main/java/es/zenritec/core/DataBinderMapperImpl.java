/*
 * Maps each layout of this module, together with the string tag on an inflated root view, to the
 * binding implementation for that layout variant. A static table turns R.layout ids into local
 * numbers 1 to 84. getDataBinder splits those numbers into two switch groups, and inside a case
 * the tag string picks the default, width-qualified or density-qualified class. Some cases only
 * call a two-argument constructor; others first collect child views with mapBindings and finish
 * the setup here. Nested lookup tables answer the reverse questions: tag to layout id, and
 * variable id to name.
 */
package es.zenritec.core;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.clima.weatherapp.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import es.zenritec.core.databinding.ActionImageInfoLayoutBindingImpl;
import es.zenritec.core.databinding.ActionImageInfoLayoutBindingW360dpImpl;
import es.zenritec.core.databinding.ActionImageInfoLayoutBindingW600dpImpl;
import es.zenritec.core.databinding.AdCardViewBindingImpl;
import es.zenritec.core.databinding.AdCardViewBindingW600dpImpl;
import es.zenritec.core.databinding.AnimatedTabBarLayoutBindingImpl;
import es.zenritec.core.databinding.AnimatedTabBarLayoutBindingW600dpImpl;
import es.zenritec.core.databinding.AnimatedTabItemLayoutBindingImpl;
import es.zenritec.core.databinding.BaseFeedbackLayoutBindingImpl;
import es.zenritec.core.databinding.BaseToolbarLayoutBindingImpl;
import es.zenritec.core.databinding.BottomInfoLayoutBindingImpl;
import es.zenritec.core.databinding.BoxBrandLayoutBindingImpl;
import es.zenritec.core.databinding.BoxCtagroupLayoutBindingImpl;
import es.zenritec.core.databinding.BoxCtagroupLayoutBindingW600dpImpl;
import es.zenritec.core.databinding.BoxListWeatherPoiBindingImpl;
import es.zenritec.core.databinding.BoxListWeatherPoiBindingW360dpImpl;
import es.zenritec.core.databinding.BoxSkiCtagroupLayoutBindingImpl;
import es.zenritec.core.databinding.BoxSkiCtagroupLayoutBindingW600dpImpl;
import es.zenritec.core.databinding.BoxTodayLayoutBindingImpl;
import es.zenritec.core.databinding.BoxTodayLayoutBindingW600dpImpl;
import es.zenritec.core.databinding.CustomLegendDialogBindingImpl;
import es.zenritec.core.databinding.CustomSortStationsMenuDialogBindingImpl;
import es.zenritec.core.databinding.CustomSwitchViewBindingImpl;
import es.zenritec.core.databinding.DefaultButtonLayoutBindingImpl;
import es.zenritec.core.databinding.DefaultButtonLayoutHolderBindingImpl;
import es.zenritec.core.databinding.DefaultIconButtonLayoutBindingImpl;
import es.zenritec.core.databinding.DotItemBindingImpl;
import es.zenritec.core.databinding.DropDownLayoutBindingImpl;
import es.zenritec.core.databinding.DualHeaderLayoutBindingImpl;
import es.zenritec.core.databinding.DualIconHolderLayoutBindingImpl;
import es.zenritec.core.databinding.DualOptionDialogLayoutBindingImpl;
import es.zenritec.core.databinding.DualOptionHolderLayoutBindingImpl;
import es.zenritec.core.databinding.ErrorLayoutHolderBindingImpl;
import es.zenritec.core.databinding.FilterDropDownLayoutBindingImpl;
import es.zenritec.core.databinding.FilterItemHolderBindingImpl;
import es.zenritec.core.databinding.FilterLayoutBindingImpl;
import es.zenritec.core.databinding.FilterMapLayerLayoutBindingImpl;
import es.zenritec.core.databinding.FilterRegionLayoutBindingImpl;
import es.zenritec.core.databinding.FilterTabLayoutBindingImpl;
import es.zenritec.core.databinding.FlexboxBarBindingImpl;
import es.zenritec.core.databinding.FluLegendLayoutBindingImpl;
import es.zenritec.core.databinding.FullDualOptionDialogLayoutBindingImpl;
import es.zenritec.core.databinding.HomeCustomErrorBindingImpl;
import es.zenritec.core.databinding.IconTextDetailsLayoutBindingImpl;
import es.zenritec.core.databinding.IconTextDetailsLayoutBindingMdpiImpl;
import es.zenritec.core.databinding.IconTextLayoutBindingImpl;
import es.zenritec.core.databinding.ImageInfoLayoutBindingImpl;
import es.zenritec.core.databinding.IncentiveLayoutBindingImpl;
import es.zenritec.core.databinding.ItemAnimatedTabbarBindingImpl;
import es.zenritec.core.databinding.ItemCtaLayoutBindingImpl;
import es.zenritec.core.databinding.ItemHeaderLayoutBindingImpl;
import es.zenritec.core.databinding.ItemLegendDataBindingImpl;
import es.zenritec.core.databinding.ItemLegendTitleListBindingImpl;
import es.zenritec.core.databinding.ItemLevelCtaLayoutBindingImpl;
import es.zenritec.core.databinding.ItemLevelCtaLayoutBindingW600dpImpl;
import es.zenritec.core.databinding.ItemLinkoutLayoutBindingImpl;
import es.zenritec.core.databinding.ItemLinkoutLayoutBindingW600dpImpl;
import es.zenritec.core.databinding.ItemPollenLegendDataBindingImpl;
import es.zenritec.core.databinding.ItemRadioButtonBindingImpl;
import es.zenritec.core.databinding.ItemSettingsCtaBindingImpl;
import es.zenritec.core.databinding.ItemSettingsTitleBindingImpl;
import es.zenritec.core.databinding.ItemSimpleCtaLayoutBindingImpl;
import es.zenritec.core.databinding.ItemSimpleCtaLayoutBindingW600dpImpl;
import es.zenritec.core.databinding.ItemSkiLegendDataBindingImpl;
import es.zenritec.core.databinding.ItemSortDialogDataBindingImpl;
import es.zenritec.core.databinding.ItemSortDialogLocationInactiveDataBindingImpl;
import es.zenritec.core.databinding.ItemValueCtaLayoutBindingImpl;
import es.zenritec.core.databinding.ItemValueCtaLayoutBindingW600dpImpl;
import es.zenritec.core.databinding.LayoutTabBindingImpl;
import es.zenritec.core.databinding.LayoutTabItemBindingImpl;
import es.zenritec.core.databinding.LegendFragmentBindingImpl;
import es.zenritec.core.databinding.LegendViewBindingImpl;
import es.zenritec.core.databinding.LoadingContainerBindingImpl;
import es.zenritec.core.databinding.LoadingLayoutHolderBindingImpl;
import es.zenritec.core.databinding.LoadingLayoutRecyclerHolderBindingImpl;
import es.zenritec.core.databinding.MapOnboardingLayoutBindingImpl;
import es.zenritec.core.databinding.MenuItemViewLayoutBindingImpl;
import es.zenritec.core.databinding.MeteogramLegendLayoutBindingImpl;
import es.zenritec.core.databinding.MultipleLegendViewBindingImpl;
import es.zenritec.core.databinding.NavHostContainerBindingImpl;
import es.zenritec.core.databinding.NavigationAnimatedControllerLayoutBindingImpl;
import es.zenritec.core.databinding.OldTitleSectionLayoutBindingImpl;
import es.zenritec.core.databinding.PoiWeatherFragmentBindingImpl;
import es.zenritec.core.databinding.PoiWeatherFragmentBindingW360dpImpl;
import es.zenritec.core.databinding.RadioButtonTitleLayoutBindingImpl;
import es.zenritec.core.databinding.SearchBarComponentBindingImpl;
import es.zenritec.core.databinding.SearchViewComponentBindingImpl;
import es.zenritec.core.databinding.SingleTextCtaHolderBindingImpl;
import es.zenritec.core.databinding.SingleTextHolderLayoutBindingImpl;
import es.zenritec.core.databinding.SingleTextInfoCtaHolderBindingImpl;
import es.zenritec.core.databinding.SplashRequestInfoLayoutBindingImpl;
import es.zenritec.core.databinding.TabComponentBindingImpl;
import es.zenritec.core.databinding.TideBoxHolderLayoutBindingImpl;
import es.zenritec.core.databinding.TideBoxHolderLayoutBindingW600dpImpl;
import es.zenritec.core.databinding.TideDetailItemLayoutBindingImpl;
import es.zenritec.core.databinding.TripleIconHolderLayoutBindingImpl;
import es.zenritec.core.databinding.ViewFloatingActionButtonBindingImpl;
import es.zenritec.core.databinding.WarningLegendLayoutBindingImpl;
import es.zenritec.core.databinding.WeatherDetailItemLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state. Every table is static and is filled once, when this class or its nested
 * class is loaded, so all instances give the same answers. Beyond the layouts listed in layoutIds,
 * it points to one further mapper through collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local numbers follow the alphabetical order of the layout names, start at 1 and have no
     * gaps. Zero is never used, because SparseIntArray.get returns 0 for an absent key and
     * getDataBinder reads 0 as a layout this mapper does not handle. A new layout needs a unique
     * positive number here, a put in the static block, and a case in the switch of its group.
     */
    private static final int LAYOUT_ACTIONIMAGEINFOLAYOUT = 1;
    private static final int LAYOUT_ADCARDVIEW = 2;
    private static final int LAYOUT_ANIMATEDTABBARLAYOUT = 3;
    private static final int LAYOUT_ANIMATEDTABITEMLAYOUT = 4;
    private static final int LAYOUT_BASEFEEDBACKLAYOUT = 5;
    private static final int LAYOUT_BASETOOLBARLAYOUT = 6;
    private static final int LAYOUT_BOTTOMINFOLAYOUT = 7;
    private static final int LAYOUT_BOXBRANDLAYOUT = 8;
    private static final int LAYOUT_BOXCTAGROUPLAYOUT = 9;
    private static final int LAYOUT_BOXLISTWEATHERPOI = 10;
    private static final int LAYOUT_BOXSKICTAGROUPLAYOUT = 11;
    private static final int LAYOUT_BOXTODAYLAYOUT = 12;
    private static final int LAYOUT_CUSTOMLEGENDDIALOG = 13;
    private static final int LAYOUT_CUSTOMSORTSTATIONSMENUDIALOG = 14;
    private static final int LAYOUT_CUSTOMSWITCHVIEW = 15;
    private static final int LAYOUT_DEFAULTBUTTONLAYOUT = 16;
    private static final int LAYOUT_DEFAULTBUTTONLAYOUTHOLDER = 17;
    private static final int LAYOUT_DEFAULTICONBUTTONLAYOUT = 18;
    private static final int LAYOUT_DOTITEM = 19;
    private static final int LAYOUT_DROPDOWNLAYOUT = 20;
    private static final int LAYOUT_DUALHEADERLAYOUT = 21;
    private static final int LAYOUT_DUALICONHOLDERLAYOUT = 22;
    private static final int LAYOUT_DUALOPTIONDIALOGLAYOUT = 23;
    private static final int LAYOUT_DUALOPTIONHOLDERLAYOUT = 24;
    private static final int LAYOUT_ERRORLAYOUTHOLDER = 25;
    private static final int LAYOUT_FILTERDROPDOWNLAYOUT = 26;
    private static final int LAYOUT_FILTERITEMHOLDER = 27;
    private static final int LAYOUT_FILTERLAYOUT = 28;
    private static final int LAYOUT_FILTERMAPLAYERLAYOUT = 29;
    private static final int LAYOUT_FILTERREGIONLAYOUT = 30;
    private static final int LAYOUT_FILTERTABLAYOUT = 31;
    private static final int LAYOUT_FLEXBOXBAR = 32;
    private static final int LAYOUT_FLULEGENDLAYOUT = 33;
    private static final int LAYOUT_FULLDUALOPTIONDIALOGLAYOUT = 34;
    private static final int LAYOUT_HOMECUSTOMERROR = 35;
    private static final int LAYOUT_ICONTEXTDETAILSLAYOUT = 36;
    private static final int LAYOUT_ICONTEXTLAYOUT = 37;
    private static final int LAYOUT_IMAGEINFOLAYOUT = 38;
    private static final int LAYOUT_INCENTIVELAYOUT = 39;
    private static final int LAYOUT_ITEMANIMATEDTABBAR = 40;
    private static final int LAYOUT_ITEMCTALAYOUT = 41;
    private static final int LAYOUT_ITEMHEADERLAYOUT = 42;
    private static final int LAYOUT_ITEMLEGENDDATA = 43;
    private static final int LAYOUT_ITEMLEGENDTITLELIST = 44;
    private static final int LAYOUT_ITEMLEVELCTALAYOUT = 45;
    private static final int LAYOUT_ITEMLINKOUTLAYOUT = 46;
    private static final int LAYOUT_ITEMPOLLENLEGENDDATA = 47;
    private static final int LAYOUT_ITEMRADIOBUTTON = 48;
    private static final int LAYOUT_ITEMSETTINGSCTA = 49;
    /**
     * This is the last number that getDataBinderForFirstGroup handles. With integer division, (50
     * - 1) / 50 is 0, so group 0 covers 1 through 50.
     */
    private static final int LAYOUT_ITEMSETTINGSTITLE = 50;
    /**
     * This is the first number of group 1, since (51 - 1) / 50 is 1. This constant, and every
     * later one up to 100, must have its case in the switch inside getDataBinder rather than in
     * getDataBinderForFirstGroup. Otherwise it would reach no case and the lookup would return
     * null.
     */
    private static final int LAYOUT_ITEMSIMPLECTALAYOUT = 51;
    private static final int LAYOUT_ITEMSKILEGENDDATA = 52;
    private static final int LAYOUT_ITEMSORTDIALOGDATA = 53;
    private static final int LAYOUT_ITEMSORTDIALOGLOCATIONINACTIVEDATA = 54;
    private static final int LAYOUT_ITEMVALUECTALAYOUT = 55;
    private static final int LAYOUT_LAYOUTTAB = 56;
    private static final int LAYOUT_LAYOUTTABITEM = 57;
    private static final int LAYOUT_LEGENDFRAGMENT = 58;
    private static final int LAYOUT_LEGENDVIEW = 59;
    private static final int LAYOUT_LOADINGCONTAINER = 60;
    private static final int LAYOUT_LOADINGLAYOUTHOLDER = 61;
    private static final int LAYOUT_LOADINGLAYOUTRECYCLERHOLDER = 62;
    private static final int LAYOUT_MAPONBOARDINGLAYOUT = 63;
    private static final int LAYOUT_MENUITEMVIEWLAYOUT = 64;
    private static final int LAYOUT_METEOGRAMLEGENDLAYOUT = 65;
    private static final int LAYOUT_MULTIPLELEGENDVIEW = 66;
    private static final int LAYOUT_NAVHOSTCONTAINER = 67;
    private static final int LAYOUT_NAVIGATIONANIMATEDCONTROLLERLAYOUT = 68;
    private static final int LAYOUT_OLDTITLESECTIONLAYOUT = 69;
    private static final int LAYOUT_POIWEATHERFRAGMENT = 70;
    private static final int LAYOUT_RADIOBUTTONTITLELAYOUT = 71;
    private static final int LAYOUT_SEARCHBARCOMPONENT = 72;
    private static final int LAYOUT_SEARCHVIEWCOMPONENT = 73;
    private static final int LAYOUT_SINGLETEXTCTAHOLDER = 74;
    private static final int LAYOUT_SINGLETEXTHOLDERLAYOUT = 75;
    private static final int LAYOUT_SINGLETEXTINFOCTAHOLDER = 76;
    private static final int LAYOUT_SPLASHREQUESTINFOLAYOUT = 77;
    private static final int LAYOUT_TABCOMPONENT = 78;
    private static final int LAYOUT_TIDEBOXHOLDERLAYOUT = 79;
    private static final int LAYOUT_TIDEDETAILITEMLAYOUT = 80;
    private static final int LAYOUT_TRIPLEICONHOLDERLAYOUT = 81;
    private static final int LAYOUT_VIEWFLOATINGACTIONBUTTON = 82;
    private static final int LAYOUT_WARNINGLEGENDLAYOUT = 83;
    /**
     * The highest local number is 84, which also sets the initial capacity of layoutIds. Its group
     * is (84 - 1) / 50 = 1. A number above 100 would give group 2, and getDataBinder has no branch
     * for group 2, so such a layout would get null instead of a binding.
     */
    private static final int LAYOUT_WEATHERDETAILITEMLAYOUT = 84;

    /**
     * Keyed by the R.layout resource id and valued by the local number above. The field is public,
     * static and mutable, and every instance shares it. A layout with several variants, such as
     * ad_card_view with its w600dp form, still has a single entry, because all variants share one
     * resource id; only the tag tells them apart.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(84);

    static {
        // Runs once at class load, before any getDataBinder call can read the table. Each put uses
        // a different layout id, so no entry overwrites another. If the same R.layout id were put
        // twice, only the later number would remain and the earlier constant would never be
        // reached.
        layoutIds.put(R.layout.action_image_info_layout, LAYOUT_ACTIONIMAGEINFOLAYOUT);
        layoutIds.put(R.layout.ad_card_view, LAYOUT_ADCARDVIEW);
        layoutIds.put(R.layout.animated_tab_bar_layout, LAYOUT_ANIMATEDTABBARLAYOUT);
        layoutIds.put(R.layout.animated_tab_item_layout, LAYOUT_ANIMATEDTABITEMLAYOUT);
        layoutIds.put(R.layout.base_feedback_layout, LAYOUT_BASEFEEDBACKLAYOUT);
        layoutIds.put(R.layout.base_toolbar_layout, LAYOUT_BASETOOLBARLAYOUT);
        layoutIds.put(R.layout.bottom_info_layout, LAYOUT_BOTTOMINFOLAYOUT);
        layoutIds.put(R.layout.box_brand_layout, LAYOUT_BOXBRANDLAYOUT);
        layoutIds.put(R.layout.box_ctagroup_layout, LAYOUT_BOXCTAGROUPLAYOUT);
        layoutIds.put(R.layout.box_list_weather_poi, LAYOUT_BOXLISTWEATHERPOI);
        layoutIds.put(R.layout.box_ski_ctagroup_layout, LAYOUT_BOXSKICTAGROUPLAYOUT);
        layoutIds.put(R.layout.box_today_layout, LAYOUT_BOXTODAYLAYOUT);
        layoutIds.put(R.layout.custom_legend_dialog, LAYOUT_CUSTOMLEGENDDIALOG);
        layoutIds.put(R.layout.custom_sort_stations_menu_dialog, LAYOUT_CUSTOMSORTSTATIONSMENUDIALOG);
        layoutIds.put(R.layout.custom_switch_view, LAYOUT_CUSTOMSWITCHVIEW);
        layoutIds.put(R.layout.default_button_layout, LAYOUT_DEFAULTBUTTONLAYOUT);
        layoutIds.put(R.layout.default_button_layout_holder, LAYOUT_DEFAULTBUTTONLAYOUTHOLDER);
        layoutIds.put(R.layout.default_icon_button_layout, LAYOUT_DEFAULTICONBUTTONLAYOUT);
        layoutIds.put(R.layout.dot_item, LAYOUT_DOTITEM);
        layoutIds.put(R.layout.drop_down_layout, LAYOUT_DROPDOWNLAYOUT);
        layoutIds.put(R.layout.dual_header_layout, LAYOUT_DUALHEADERLAYOUT);
        layoutIds.put(R.layout.dual_icon_holder_layout, LAYOUT_DUALICONHOLDERLAYOUT);
        layoutIds.put(R.layout.dual_option_dialog_layout, LAYOUT_DUALOPTIONDIALOGLAYOUT);
        layoutIds.put(R.layout.dual_option_holder_layout, LAYOUT_DUALOPTIONHOLDERLAYOUT);
        layoutIds.put(R.layout.error_layout_holder, LAYOUT_ERRORLAYOUTHOLDER);
        layoutIds.put(R.layout.filter_drop_down_layout, LAYOUT_FILTERDROPDOWNLAYOUT);
        layoutIds.put(R.layout.filter_item_holder, LAYOUT_FILTERITEMHOLDER);
        layoutIds.put(R.layout.filter_layout, LAYOUT_FILTERLAYOUT);
        layoutIds.put(R.layout.filter_map_layer_layout, LAYOUT_FILTERMAPLAYERLAYOUT);
        layoutIds.put(R.layout.filter_region_layout, LAYOUT_FILTERREGIONLAYOUT);
        layoutIds.put(R.layout.filter_tab_layout, LAYOUT_FILTERTABLAYOUT);
        layoutIds.put(R.layout.flexbox_bar, LAYOUT_FLEXBOXBAR);
        layoutIds.put(R.layout.flu_legend_layout, LAYOUT_FLULEGENDLAYOUT);
        layoutIds.put(R.layout.full_dual_option_dialog_layout, LAYOUT_FULLDUALOPTIONDIALOGLAYOUT);
        layoutIds.put(R.layout.home_custom_error, LAYOUT_HOMECUSTOMERROR);
        // icon_text_details_layout
        layoutIds.put(R.layout.icon_text_details_layout, LAYOUT_ICONTEXTDETAILSLAYOUT);
        layoutIds.put(R.layout.icon_text_layout, LAYOUT_ICONTEXTLAYOUT);
        layoutIds.put(R.layout.image_info_layout, LAYOUT_IMAGEINFOLAYOUT);
        layoutIds.put(R.layout.incentive_layout, LAYOUT_INCENTIVELAYOUT);
        layoutIds.put(R.layout.item_animated_tabbar, LAYOUT_ITEMANIMATEDTABBAR);
        layoutIds.put(R.layout.item_cta_layout, LAYOUT_ITEMCTALAYOUT);
        layoutIds.put(R.layout.item_header_layout, LAYOUT_ITEMHEADERLAYOUT);
        layoutIds.put(R.layout.item_legend_data, LAYOUT_ITEMLEGENDDATA);
        layoutIds.put(R.layout.item_legend_title_list, LAYOUT_ITEMLEGENDTITLELIST);
        layoutIds.put(R.layout.item_level_cta_layout, LAYOUT_ITEMLEVELCTALAYOUT);
        layoutIds.put(R.layout.item_linkout_layout, LAYOUT_ITEMLINKOUTLAYOUT);
        layoutIds.put(R.layout.item_pollen_legend_data, LAYOUT_ITEMPOLLENLEGENDDATA);
        layoutIds.put(R.layout.item_radio_button, LAYOUT_ITEMRADIOBUTTON);
        layoutIds.put(R.layout.item_settings_cta, LAYOUT_ITEMSETTINGSCTA);
        layoutIds.put(R.layout.item_settings_title, LAYOUT_ITEMSETTINGSTITLE);
        layoutIds.put(R.layout.item_simple_cta_layout, LAYOUT_ITEMSIMPLECTALAYOUT);
        layoutIds.put(R.layout.item_ski_legend_data, LAYOUT_ITEMSKILEGENDDATA);
        layoutIds.put(R.layout.item_sort_dialog_data, LAYOUT_ITEMSORTDIALOGDATA);
        layoutIds.put(R.layout.item_sort_dialog_location_inactive_data, LAYOUT_ITEMSORTDIALOGLOCATIONINACTIVEDATA);
        layoutIds.put(R.layout.item_value_cta_layout, LAYOUT_ITEMVALUECTALAYOUT);
        layoutIds.put(R.layout.layout_tab, LAYOUT_LAYOUTTAB);
        layoutIds.put(R.layout.layout_tab_item, LAYOUT_LAYOUTTABITEM);
        layoutIds.put(R.layout.legend_fragment, LAYOUT_LEGENDFRAGMENT);
        layoutIds.put(R.layout.legend_view, LAYOUT_LEGENDVIEW);
        layoutIds.put(R.layout.loading_container, LAYOUT_LOADINGCONTAINER);
        layoutIds.put(R.layout.loading_layout_holder, LAYOUT_LOADINGLAYOUTHOLDER);
        layoutIds.put(R.layout.loading_layout_recycler_holder, LAYOUT_LOADINGLAYOUTRECYCLERHOLDER);
        layoutIds.put(R.layout.map_onboarding_layout, LAYOUT_MAPONBOARDINGLAYOUT);
        layoutIds.put(R.layout.menu_item_view_layout, LAYOUT_MENUITEMVIEWLAYOUT);
        layoutIds.put(R.layout.meteogram_legend_layout, LAYOUT_METEOGRAMLEGENDLAYOUT);
        layoutIds.put(R.layout.multiple_legend_view, LAYOUT_MULTIPLELEGENDVIEW);
        layoutIds.put(R.layout.nav_host_container, LAYOUT_NAVHOSTCONTAINER);
        layoutIds.put(R.layout.navigation_animated_controller_layout, LAYOUT_NAVIGATIONANIMATEDCONTROLLERLAYOUT);
        layoutIds.put(R.layout.old_title_section_layout, LAYOUT_OLDTITLESECTIONLAYOUT);
        layoutIds.put(R.layout.poi_weather_fragment, LAYOUT_POIWEATHERFRAGMENT);
        layoutIds.put(R.layout.radio_button_title_layout, LAYOUT_RADIOBUTTONTITLELAYOUT);
        layoutIds.put(R.layout.search_bar_component, LAYOUT_SEARCHBARCOMPONENT);
        layoutIds.put(R.layout.search_view_component, LAYOUT_SEARCHVIEWCOMPONENT);
        layoutIds.put(R.layout.single_text_cta_holder, LAYOUT_SINGLETEXTCTAHOLDER);
        layoutIds.put(R.layout.single_text_holder_layout, LAYOUT_SINGLETEXTHOLDERLAYOUT);
        layoutIds.put(R.layout.single_text_info_cta_holder, LAYOUT_SINGLETEXTINFOCTAHOLDER);
        layoutIds.put(R.layout.splash_request_info_layout, LAYOUT_SPLASHREQUESTINFOLAYOUT);
        layoutIds.put(R.layout.tab_component, LAYOUT_TABCOMPONENT);
        layoutIds.put(R.layout.tide_box_holder_layout, LAYOUT_TIDEBOXHOLDERLAYOUT);
        layoutIds.put(R.layout.tide_detail_item_layout, LAYOUT_TIDEDETAILITEMLAYOUT);
        layoutIds.put(R.layout.triple_icon_holder_layout, LAYOUT_TRIPLEICONHOLDERLAYOUT);
        layoutIds.put(R.layout.view_floating_action_button, LAYOUT_VIEWFLOATINGACTIONBUTTON);
        layoutIds.put(R.layout.warning_legend_layout, LAYOUT_WARNINGLEGENDLAYOUT);
        // This is the last of 84 puts, one for each constant from LAYOUT_ACTIONIMAGEINFOLAYOUT to
        // LAYOUT_WEATHERDETAILITEMLAYOUT, which matches the capacity given to layoutIds.
        layoutIds.put(R.layout.weather_detail_item_layout, LAYOUT_WEATHERDETAILITEMLAYOUT);
    }

    // Creates the bindings for the localized layout ids 1 to 50
    public static ViewDataBinding getDataBinderForFirstGroup(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        // A number outside 1 to 50 matches no case, so control falls to the return after the
        // switch and the result is null. getDataBinder only calls this method for group 0. The
        // method is public and static, though, so a direct caller passing 60 gets null, not an
        // exception. Inside a case, a tag that matches none of the known variant strings raises
        // IllegalArgumentException.
        switch(localizedLayoutId) {
            // Three variants share this layout id, and the tag decides the class.
            // 'layout-w600dp/...' gives the W600dp impl, 'layout/...' gives the default impl, and
            // 'layout-w360dp/...' gives the W360dp impl. The order of the tests does not change
            // the result, because each test needs an exact equals match and at most one string can
            // match.
            case  LAYOUT_ACTIONIMAGEINFOLAYOUT: {
                // The tag has the form folder/name_0, where the folder is the resource directory
                // that holds that variant. Calling equals on the literal, not on the tag, means a
                // tag of another type does not throw here. Such a tag fails every test and reaches
                // the throw at the end of the case.
                if ("layout-w600dp/action_image_info_layout_0".equals(tag)) {
                    return new ActionImageInfoLayoutBindingW600dpImpl(view, component);
                }
                if ("layout/action_image_info_layout_0".equals(tag)) {
                    return new ActionImageInfoLayoutBindingImpl(view, component);
                }
                if ("layout-w360dp/action_image_info_layout_0".equals(tag)) {
                    return new ActionImageInfoLayoutBindingW360dpImpl(view, component);
                }
                // Reached when the root carries a tag for another layout or variant, for example
                // 'layout/dot_item_0' passed together with this layout id. String concatenation
                // puts the tag's toString into the message, so the error shows what was actually
                // found.
                throw new IllegalArgumentException("The tag for action_image_info_layout is invalid. Received: " + tag);
            }
            // Two variants: the w600dp folder and the default folder. These constructors take only
            // the root view and the component, so any lookup of child views happens inside the
            // impl class and not in this mapper.
            case  LAYOUT_ADCARDVIEW: {
                if ("layout-w600dp/ad_card_view_0".equals(tag)) {
                    return new AdCardViewBindingW600dpImpl(view, component);
                }
                if ("layout/ad_card_view_0".equals(tag)) {
                    return new AdCardViewBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for ad_card_view is invalid. Received: " + tag);
            }
            case  LAYOUT_ANIMATEDTABBARLAYOUT: {
                if ("layout-w600dp/animated_tab_bar_layout_0".equals(tag)) {
                    return new AnimatedTabBarLayoutBindingW600dpImpl(view, component);
                }
                if ("layout/animated_tab_bar_layout_0".equals(tag)) {
                    return new AnimatedTabBarLayoutBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for animated_tab_bar_layout is invalid. Received: " + tag);
            }
            // Here the mapper gathers the child views itself and passes them to the impl
            // constructor, instead of calling a two-argument constructor. Every case built this
            // way repeats the same steps in the same order: mapBindings, casts, constructor, flag
            // reset, tag cleanup, root registration and invalidateAll.
            case  LAYOUT_ANIMATEDTABITEMLAYOUT: {
                if ("layout/animated_tab_item_layout_0".equals(tag)) {
                    // mapBindings walks the tree under the root and fills an array of 2 slots,
                    // with index 0 holding the root itself. The null argument means no included
                    // layouts are resolved. The impl's sViewsWithIds table tells mapBindings which
                    // slot each view with an id fills. The count must be one more than the highest
                    // index read below; reading bindings[2] here would throw
                    // ArrayIndexOutOfBoundsException.
                    Object[] bindings = AnimatedTabItemLayoutBindingImpl.mapBindings(component, view, 2, null,
                            AnimatedTabItemLayoutBindingImpl.sViewsWithIds);
                    // Each cast must match the view class that the layout uses for that slot. If
                    // the layout changes that class, this line throws ClassCastException when the
                    // binding is created. A slot left empty holds null, and the cast passes null
                    // through without an error.
                    ConstraintLayout boundView0 = (ConstraintLayout) bindings[0];
                    TextView boundView1 = (TextView) bindings[1];
                    // The argument order is the impl constructor's own. Here the TextView from
                    // slot 1 comes before the root from slot 0, and the component comes last.
                    // Other cases in this file put the component first, so each call must follow
                    // the signature of its own impl and not a common pattern.
                    AnimatedTabItemLayoutBindingImpl impl = new AnimatedTabItemLayoutBindingImpl(view, boundView1,
                            boundView0, component);
                    // -1L has all 64 bits set, so every bit of the impl's flag field is marked
                    // before any other step touches the binding.
                    impl.mDirtyFlags = -1L;
                    // Clears the string tag that this mapper just read to choose the variant.
                    // After this, View.getTag() on the root returns null. Passing the same root to
                    // getDataBinder again would therefore hit the null-tag check and throw.
                    impl.getRoot().setTag(null);
                    // Stores the binding on its root view through the data binding library. This
                    // link lets the library find the binding again starting from that view.
                    impl.setRootTag(view);
                    // Asks the binding to re-evaluate all of its expressions. This step comes
                    // last, once the views, the flags and the root link are all in place.
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for animated_tab_item_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_BASEFEEDBACKLAYOUT: {
                if ("layout/base_feedback_layout_0".equals(tag)) {
                    // Same build steps as animated_tab_item_layout, but this constructor takes the
                    // component and the root view first. It then takes the CoordinatorLayout root
                    // from slot 0 and the TextView from slot 1.
                    Object[] bindings = BaseFeedbackLayoutBindingImpl.mapBindings(component, view, 2, null,
                            BaseFeedbackLayoutBindingImpl.sViewsWithIds);
                    CoordinatorLayout boundView0 = (CoordinatorLayout) bindings[0];
                    TextView boundView1 = (TextView) bindings[1];
                    BaseFeedbackLayoutBindingImpl impl = new BaseFeedbackLayoutBindingImpl(component, view, boundView0,
                            boundView1);
                    impl.mDirtyFlags = -1L;
                    impl.getRoot().setTag(null);
                    impl.setRootTag(view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for base_feedback_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_BASETOOLBARLAYOUT: {
                if ("layout/base_toolbar_layout_0".equals(tag)) {
                    // Uses 17 slots, indices 0 to 16, and each one is cast below. The
                    // constructor's parameter order differs from the slot order. After the
                    // component and the root view, it starts with slots 0, 3, 15, 16 and 12, so
                    // any new view must be inserted at its parameter's position, not at its slot
                    // number.
                    Object[] bindings = BaseToolbarLayoutBindingImpl.mapBindings(component, view, 17, null,
                            BaseToolbarLayoutBindingImpl.sViewsWithIds);
                    ConstraintLayout boundView6 = (ConstraintLayout) bindings[6];
                    ConstraintLayout boundView0 = (ConstraintLayout) bindings[0];
                    ConstraintLayout boundView10 = (ConstraintLayout) bindings[10];
                    ImageView boundView11 = (ImageView) bindings[11];
                    TextView boundView12 = (TextView) bindings[12];
                    ImageView boundView8 = (ImageView) bindings[8];
                    ConstraintLayout boundView7 = (ConstraintLayout) bindings[7];
                    TextView boundView13 = (TextView) bindings[13];
                    ImageView boundView9 = (ImageView) bindings[9];
                    ConstraintLayout boundView2 = (ConstraintLayout) bindings[2];
                    // Slots 4 and 5 are cast only to View. Any view class the layout puts there
                    // passes these two casts, unlike the typed casts around them.
                    View boundView5 = (View) bindings[5];
                    ImageView boundView3 = (ImageView) bindings[3];
                    ImageView boundView16 = (ImageView) bindings[16];
                    ConstraintLayout boundView14 = (ConstraintLayout) bindings[14];
                    View boundView4 = (View) bindings[4];
                    TextView boundView15 = (TextView) bindings[15];
                    Space boundView1 = (Space) bindings[1];
                    // Each view goes to the constructor's parameter of its id (sViewsWithIds); the
                    // sponsor's status-bar image is the toolbar-high sponsor image.
                    BaseToolbarLayoutBindingImpl impl = new BaseToolbarLayoutBindingImpl(component, view, boundView0,
                            boundView3, boundView15, boundView16, boundView12, boundView11, boundView10, boundView14,
                            boundView8, boundView9, boundView7, boundView2, boundView13);
                    impl.mDirtyFlags = -1L;
                    impl.getRoot().setTag(null);
                    impl.setRootTag(view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for base_toolbar_layout is invalid. Received: " + tag);
            }
            // A layout with only one variant gets a single tag test. Any other tag ends in the
            // throw, including a correctly formed tag that belongs to a different layout.
            case  LAYOUT_BOTTOMINFOLAYOUT: {
                if ("layout/bottom_info_layout_0".equals(tag)) {
                    return new BottomInfoLayoutBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for bottom_info_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_BOXBRANDLAYOUT: {
                if ("layout/box_brand_layout_0".equals(tag)) {
                    return new BoxBrandLayoutBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for box_brand_layout is invalid. Received: " + tag);
            }
            // This case tests the default tag before the w600dp tag, while ad_card_view tests them
            // the other way round. The order varies from case to case and has no effect on which
            // class is built.
            case  LAYOUT_BOXCTAGROUPLAYOUT: {
                if ("layout/box_ctagroup_layout_0".equals(tag)) {
                    return new BoxCtagroupLayoutBindingImpl(view, component);
                }
                if ("layout-w600dp/box_ctagroup_layout_0".equals(tag)) {
                    return new BoxCtagroupLayoutBindingW600dpImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for box_ctagroup_layout is invalid. Received: " + tag);
            }
            // w360dp is the Android resource qualifier for an available width of at least 360dp.
            // The system chooses the layout file from that folder, and the tag carried by that
            // file's root then selects the W360dp binding class here.
            case  LAYOUT_BOXLISTWEATHERPOI: {
                if ("layout-w360dp/box_list_weather_poi_0".equals(tag)) {
                    return new BoxListWeatherPoiBindingW360dpImpl(view, component);
                }
                if ("layout/box_list_weather_poi_0".equals(tag)) {
                    return new BoxListWeatherPoiBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for box_list_weather_poi is invalid. Received: " + tag);
            }
            case  LAYOUT_BOXSKICTAGROUPLAYOUT: {
                if ("layout/box_ski_ctagroup_layout_0".equals(tag)) {
                    return new BoxSkiCtagroupLayoutBindingImpl(view, component);
                }
                if ("layout-w600dp/box_ski_ctagroup_layout_0".equals(tag)) {
                    return new BoxSkiCtagroupLayoutBindingW600dpImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for box_ski_ctagroup_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_BOXTODAYLAYOUT: {
                if ("layout/box_today_layout_0".equals(tag)) {
                    // The two box_today_layout variants are built differently. The default variant
                    // goes through mapBindings with 5 slots and the constructor below. The w600dp
                    // variant uses the two-argument constructor further down.
                    Object[] bindings = BoxTodayLayoutBindingImpl.mapBindings(component, view, 5, null,
                            BoxTodayLayoutBindingImpl.sViewsWithIds);
                    ImageView boundView3 = (ImageView) bindings[3];
                    MaterialCardView boundView0 = (MaterialCardView) bindings[0];
                    RecyclerView boundView4 = (RecyclerView) bindings[4];
                    TextView boundView2 = (TextView) bindings[2];
                    ConstraintLayout boundView1 = (ConstraintLayout) bindings[1];
                    // After the component and the root view, the constructor takes slots 3, 0, 4
                    // and 2 in that order. The root from slot 0 is the second view argument, not
                    // the first.
                    BoxTodayLayoutBindingImpl impl = new BoxTodayLayoutBindingImpl(component, view, boundView3,
                            boundView0, boundView4, boundView2);
                    impl.mDirtyFlags = -1L;
                    impl.getRoot().setTag(null);
                    impl.setRootTag(view);
                    impl.invalidateAll();
                    return impl;
                }
                // This test runs only if the default tag did not match. A w600dp root therefore
                // never goes through the mapBindings path above.
                if ("layout-w600dp/box_today_layout_0".equals(tag)) {
                    return new BoxTodayLayoutBindingW600dpImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for box_today_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_CUSTOMLEGENDDIALOG: {
                if ("layout/custom_legend_dialog_0".equals(tag)) {
                    return new CustomLegendDialogBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for custom_legend_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_CUSTOMSORTSTATIONSMENUDIALOG: {
                if ("layout/custom_sort_stations_menu_dialog_0".equals(tag)) {
                    return new CustomSortStationsMenuDialogBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for custom_sort_stations_menu_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_CUSTOMSWITCHVIEW: {
                if ("layout/custom_switch_view_0".equals(tag)) {
                    // Uses 5 slots: the root ConstraintLayout at 0, two more ConstraintLayouts at
                    // 1 and 3, and ImageViews at 2 and 4. The constructor takes them in the order
                    // 0, 4, 2, 3, 1 after the component and the root view.
                    Object[] bindings = CustomSwitchViewBindingImpl.mapBindings(component, view, 5, null,
                            CustomSwitchViewBindingImpl.sViewsWithIds);
                    ConstraintLayout boundView0 = (ConstraintLayout) bindings[0];
                    ImageView boundView4 = (ImageView) bindings[4];
                    ImageView boundView2 = (ImageView) bindings[2];
                    ConstraintLayout boundView3 = (ConstraintLayout) bindings[3];
                    ConstraintLayout boundView1 = (ConstraintLayout) bindings[1];
                    CustomSwitchViewBindingImpl impl = new CustomSwitchViewBindingImpl(component, view, boundView0,
                            boundView4, boundView2, boundView3, boundView1);
                    impl.mDirtyFlags = -1L;
                    impl.getRoot().setTag(null);
                    impl.setRootTag(view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for custom_switch_view is invalid. Received: " + tag);
            }
            // This case and default_icon_button_layout below both use 3 slots with the same
            // classes in the same slots. Each one still passes them to its constructor in a
            // different order.
            case  LAYOUT_DEFAULTBUTTONLAYOUT: {
                if ("layout/default_button_layout_0".equals(tag)) {
                    // 3 slots. Index 1 is a TextView, and it is passed before the root at index 0; index 2 is the icon.
                    Object[] bindings = DefaultButtonLayoutBindingImpl.mapBindings(component, view, 3, null,
                            DefaultButtonLayoutBindingImpl.sViewsWithIds);
                    TextView boundView1 = (TextView) bindings[1];
                    ConstraintLayout boundView0 = (ConstraintLayout) bindings[0];
                    // android.widget.ImageView is written out in full here. It is the same class
                    // as the imported ImageView used in the other cases, so the cast behaves the
                    // same way.
                    android.widget.ImageView boundView2 = (android.widget.ImageView) bindings[2];
                    DefaultButtonLayoutBindingImpl impl = new DefaultButtonLayoutBindingImpl(view, boundView1,
                            boundView0, boundView2, component);
                    impl.mDirtyFlags = -1L;
                    impl.getRoot().setTag(null);
                    impl.setRootTag(view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for default_button_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_DEFAULTBUTTONLAYOUTHOLDER: {
                if ("layout/default_button_layout_holder_0".equals(tag)) {
                    return new DefaultButtonLayoutHolderBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for default_button_layout_holder is invalid. Received: " + tag);
            }
            case  LAYOUT_DEFAULTICONBUTTONLAYOUT: {
                if ("layout/default_icon_button_layout_0".equals(tag)) {
                    Object[] bindings = DefaultIconButtonLayoutBindingImpl.mapBindings(component, view, 3, null,
                            DefaultIconButtonLayoutBindingImpl.sViewsWithIds);
                    TextView boundView1 = (TextView) bindings[1];
                    ConstraintLayout boundView0 = (ConstraintLayout) bindings[0];
                    ImageView boundView2 = (ImageView) bindings[2];
                    // Unlike default_button_layout, this constructor takes the icon from slot 2
                    // first, then the TextView from slot 1, then the root from slot 0, with the
                    // component last.
                    DefaultIconButtonLayoutBindingImpl impl = new DefaultIconButtonLayoutBindingImpl(view, boundView2,
                            boundView1, boundView0, component);
                    impl.mDirtyFlags = -1L;
                    impl.getRoot().setTag(null);
                    impl.setRootTag(view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for default_icon_button_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_DOTITEM: {
                if ("layout/dot_item_0".equals(tag)) {
                    return new DotItemBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for dot_item is invalid. Received: " + tag);
            }
            case  LAYOUT_DROPDOWNLAYOUT: {
                if ("layout/drop_down_layout_0".equals(tag)) {
                    return new DropDownLayoutBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for drop_down_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_DUALHEADERLAYOUT: {
                if ("layout/dual_header_layout_0".equals(tag)) {
                    return new DualHeaderLayoutBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for dual_header_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_DUALICONHOLDERLAYOUT: {
                if ("layout/dual_icon_holder_layout_0".equals(tag)) {
                    return new DualIconHolderLayoutBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for dual_icon_holder_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_DUALOPTIONDIALOGLAYOUT: {
                if ("layout/dual_option_dialog_layout_0".equals(tag)) {
                    return new DualOptionDialogLayoutBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for dual_option_dialog_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_DUALOPTIONHOLDERLAYOUT: {
                if ("layout/dual_option_holder_layout_0".equals(tag)) {
                    return new DualOptionHolderLayoutBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for dual_option_holder_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_ERRORLAYOUTHOLDER: {
                if ("layout/error_layout_holder_0".equals(tag)) {
                    // Uses 4 slots, and slot 1 is cast only to View. The constructor order below
                    // is slots 1, 3, 2 and then the root from slot 0, followed by the component.
                    Object[] bindings = ErrorLayoutHolderBindingImpl.mapBindings(component, view, 4, null,
                            ErrorLayoutHolderBindingImpl.sViewsWithIds);
                    View boundView1 = (View) bindings[1];
                    TextView boundView3 = (TextView) bindings[3];
                    ConstraintLayout boundView0 = (ConstraintLayout) bindings[0];
                    TextView boundView2 = (TextView) bindings[2];
                    ErrorLayoutHolderBindingImpl impl = new ErrorLayoutHolderBindingImpl(view, boundView1, boundView3,
                            boundView2, boundView0, component);
                    impl.mDirtyFlags = -1L;
                    impl.getRoot().setTag(null);
                    impl.setRootTag(view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for error_layout_holder is invalid. Received: " + tag);
            }
            case  LAYOUT_FILTERDROPDOWNLAYOUT: {
                if ("layout/filter_drop_down_layout_0".equals(tag)) {
                    return new FilterDropDownLayoutBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for filter_drop_down_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_FILTERITEMHOLDER: {
                if ("layout/filter_item_holder_0".equals(tag)) {
                    return new FilterItemHolderBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for filter_item_holder is invalid. Received: " + tag);
            }
            case  LAYOUT_FILTERLAYOUT: {
                if ("layout/filter_layout_0".equals(tag)) {
                    return new FilterLayoutBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for filter_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_FILTERMAPLAYERLAYOUT: {
                if ("layout/filter_map_layer_layout_0".equals(tag)) {
                    return new FilterMapLayerLayoutBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for filter_map_layer_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_FILTERREGIONLAYOUT: {
                if ("layout/filter_region_layout_0".equals(tag)) {
                    return new FilterRegionLayoutBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for filter_region_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_FILTERTABLAYOUT: {
                if ("layout/filter_tab_layout_0".equals(tag)) {
                    return new FilterTabLayoutBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for filter_tab_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_FLEXBOXBAR: {
                if ("layout/flexbox_bar_0".equals(tag)) {
                    return new FlexboxBarBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for flexbox_bar is invalid. Received: " + tag);
            }
            case  LAYOUT_FLULEGENDLAYOUT: {
                if ("layout/flu_legend_layout_0".equals(tag)) {
                    return new FluLegendLayoutBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for flu_legend_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_FULLDUALOPTIONDIALOGLAYOUT: {
                if ("layout/full_dual_option_dialog_layout_0".equals(tag)) {
                    return new FullDualOptionDialogLayoutBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for full_dual_option_dialog_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_HOMECUSTOMERROR: {
                if ("layout/home_custom_error_0".equals(tag)) {
                    return new HomeCustomErrorBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for home_custom_error is invalid. Received: " + tag);
            }
            case  LAYOUT_ICONTEXTDETAILSLAYOUT: {
                // icon_text_details_layout has a density variant rather than a width variant. The
                // layout-mdpi folder applies to medium-density screens, and a root inflated from
                // it carries the tag that selects the Mdpi impl. Any other density falls back to
                // the default folder and its tag.
                if ("layout-mdpi/icon_text_details_layout_0".equals(tag)) {
                    return new IconTextDetailsLayoutBindingMdpiImpl(view, component);
                }
                if ("layout/icon_text_details_layout_0".equals(tag)) {
                    return new IconTextDetailsLayoutBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for icon_text_details_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_ICONTEXTLAYOUT: {
                if ("layout/icon_text_layout_0".equals(tag)) {
                    return new IconTextLayoutBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for icon_text_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_IMAGEINFOLAYOUT: {
                if ("layout/image_info_layout_0".equals(tag)) {
                    return new ImageInfoLayoutBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for image_info_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_INCENTIVELAYOUT: {
                if ("layout/incentive_layout_0".equals(tag)) {
                    return new IncentiveLayoutBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for incentive_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMANIMATEDTABBAR: {
                if ("layout/item_animated_tabbar_0".equals(tag)) {
                    return new ItemAnimatedTabbarBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for item_animated_tabbar is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMCTALAYOUT: {
                if ("layout/item_cta_layout_0".equals(tag)) {
                    // Uses 7 slots, from the root ConstraintLayout at 0 to an ImageView at 6. Slot
                    // 2 is cast to RelativeLayout, so that view in the layout must remain a
                    // RelativeLayout or this cast throws.
                    Object[] bindings = ItemCtaLayoutBindingImpl.mapBindings(component, view, 7, null,
                            ItemCtaLayoutBindingImpl.sViewsWithIds);
                    ConstraintLayout boundView0 = (ConstraintLayout) bindings[0];
                    ImageView boundView4 = (ImageView) bindings[4];
                    ImageView boundView3 = (ImageView) bindings[3];
                    RelativeLayout boundView2 = (RelativeLayout) bindings[2];
                    TextView boundView5 = (TextView) bindings[5];
                    ConstraintLayout boundView1 = (ConstraintLayout) bindings[1];
                    ImageView boundView6 = (ImageView) bindings[6];
                    ItemCtaLayoutBindingImpl impl = new ItemCtaLayoutBindingImpl(component, view, boundView0,
                            boundView4, boundView3, boundView5, boundView1);
                    impl.mDirtyFlags = -1L;
                    impl.getRoot().setTag(null);
                    // Besides the root, the view held in the impl's contentLayout field also has
                    // its tag cleared. This is the same cleanup as for the root. The line reads a
                    // field of impl, so it must stay after the constructor call.
                    impl.contentLayout.setTag(null);
                    impl.setRootTag(view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for item_cta_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMHEADERLAYOUT: {
                if ("layout/item_header_layout_0".equals(tag)) {
                    return new ItemHeaderLayoutBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for item_header_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMLEGENDDATA: {
                if ("layout/item_legend_data_0".equals(tag)) {
                    return new ItemLegendDataBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for item_legend_data is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMLEGENDTITLELIST: {
                if ("layout/item_legend_title_list_0".equals(tag)) {
                    return new ItemLegendTitleListBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for item_legend_title_list is invalid. Received: " + tag);
            }
            // item_level_cta_layout and item_linkout_layout just below each pair a default variant
            // with a w600dp variant. Both variants of both layouts are built with the two-argument
            // constructor.
            case  LAYOUT_ITEMLEVELCTALAYOUT: {
                if ("layout/item_level_cta_layout_0".equals(tag)) {
                    return new ItemLevelCtaLayoutBindingImpl(view, component);
                }
                if ("layout-w600dp/item_level_cta_layout_0".equals(tag)) {
                    return new ItemLevelCtaLayoutBindingW600dpImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for item_level_cta_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMLINKOUTLAYOUT: {
                if ("layout/item_linkout_layout_0".equals(tag)) {
                    return new ItemLinkoutLayoutBindingImpl(view, component);
                }
                if ("layout-w600dp/item_linkout_layout_0".equals(tag)) {
                    return new ItemLinkoutLayoutBindingW600dpImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for item_linkout_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMPOLLENLEGENDDATA: {
                if ("layout/item_pollen_legend_data_0".equals(tag)) {
                    return new ItemPollenLegendDataBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for item_pollen_legend_data is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMRADIOBUTTON: {
                if ("layout/item_radio_button_0".equals(tag)) {
                    return new ItemRadioButtonBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for item_radio_button is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMSETTINGSCTA: {
                if ("layout/item_settings_cta_0".equals(tag)) {
                    // Uses 8 slots, indices 0 to 7. After the component and the root view, the
                    // constructor takes slots 0, 7, 2, 1, 3 and 5 in that order.
                    Object[] bindings = ItemSettingsCtaBindingImpl.mapBindings(component, view, 8, null,
                            ItemSettingsCtaBindingImpl.sViewsWithIds);
                    ConstraintLayout boundView0 = (ConstraintLayout) bindings[0];
                    View boundView7 = (View) bindings[7];
                    ImageView boundView6 = (ImageView) bindings[6];
                    ImageView boundView2 = (ImageView) bindings[2];
                    TextView boundView1 = (TextView) bindings[1];
                    ConstraintLayout boundView3 = (ConstraintLayout) bindings[3];
                    TextView boundView5 = (TextView) bindings[5];
                    ImageView boundView4 = (ImageView) bindings[4];
                    ItemSettingsCtaBindingImpl impl = new ItemSettingsCtaBindingImpl(component, view, boundView0,
                            boundView7, boundView2, boundView1, boundView3, boundView5);
                    impl.mDirtyFlags = -1L;
                    impl.getRoot().setTag(null);
                    // Like contentLayout in item_cta_layout, the view in the counterView field has
                    // its tag cleared as well. This must come after the constructor, because it
                    // reads a field of impl.
                    impl.counterView.setTag(null);
                    impl.setRootTag(view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for item_settings_cta is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMSETTINGSTITLE: {
                if ("layout/item_settings_title_0".equals(tag)) {
                    return new ItemSettingsTitleBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for item_settings_title is invalid. Received: " + tag);
            }
        }
        // Reached only when localizedLayoutId matched no case, which means any value outside 1 to
        // 50. Every case that matches either returns a binding or throws.
        return null;
    }

    /**
     * Entry point for a single root view. Trace for R.layout.item_value_cta_layout with the root
     * tag 'layout/item_value_cta_layout_0': layoutIds gives 55, and the group is (55 - 1) / 50 =
     * 1. The group-1 switch finds LAYOUT_ITEMVALUECTALAYOUT, the w600dp test fails, and the
     * default test builds ItemValueCtaLayoutBindingImpl.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id missing from the table gives 0 from SparseIntArray.get. Layouts this mapper does
        // not list therefore skip every check below and get null at the end.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only for layouts this mapper lists. A root from any other layout can
            // have no tag at all and still pass through here without an exception.
            final Object tag = view.getTag();
            // A listed layout whose root has no tag cannot be matched to a variant. The method
            // fails with a RuntimeException instead of falling back to the default class.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // localized ids are handled in groups of 50
            int group = (localizedLayoutId - 1) / 50;
            // Numbers 1 to 50 fall in group 0. For 1, (1 - 1) / 50 = 0, and for 50, 49 / 50 = 0 by
            // integer division.
            if (group == 0) {
                return getDataBinderForFirstGroup(component, view, localizedLayoutId, tag);
            }
            // Numbers 51 to 100 fall in group 1 and are handled inline below. With the current
            // table, only 51 to 84 occur.
            if (group == 1) {
                // As in the first group, a number with no case leaves the switch and reaches the
                // final return null.
                switch(localizedLayoutId) {
                    // Cases here follow the same rules as in getDataBinderForFirstGroup. An exact
                    // tag match picks the class, and a tag that matches nothing throws
                    // IllegalArgumentException naming the layout.
                    case  LAYOUT_ITEMSIMPLECTALAYOUT: {
                        if ("layout-w600dp/item_simple_cta_layout_0".equals(tag)) {
                            return new ItemSimpleCtaLayoutBindingW600dpImpl(view, component);
                        }
                        if ("layout/item_simple_cta_layout_0".equals(tag)) {
                            return new ItemSimpleCtaLayoutBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for item_simple_cta_layout is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ITEMSKILEGENDDATA: {
                        if ("layout/item_ski_legend_data_0".equals(tag)) {
                            return new ItemSkiLegendDataBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for item_ski_legend_data is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ITEMSORTDIALOGDATA: {
                        if ("layout/item_sort_dialog_data_0".equals(tag)) {
                            return new ItemSortDialogDataBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for item_sort_dialog_data is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ITEMSORTDIALOGLOCATIONINACTIVEDATA: {
                        if ("layout/item_sort_dialog_location_inactive_data_0".equals(tag)) {
                            return new ItemSortDialogLocationInactiveDataBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for item_sort_dialog_location_inactive_data is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ITEMVALUECTALAYOUT: {
                        if ("layout-w600dp/item_value_cta_layout_0".equals(tag)) {
                            return new ItemValueCtaLayoutBindingW600dpImpl(view, component);
                        }
                        if ("layout/item_value_cta_layout_0".equals(tag)) {
                            return new ItemValueCtaLayoutBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for item_value_cta_layout is invalid. Received: " + tag);
                    }
                    case  LAYOUT_LAYOUTTAB: {
                        if ("layout/layout_tab_0".equals(tag)) {
                            return new LayoutTabBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for layout_tab is invalid. Received: " + tag);
                    }
                    case  LAYOUT_LAYOUTTABITEM: {
                        if ("layout/layout_tab_item_0".equals(tag)) {
                            // Same slot arrangement as animated_tab_item_layout: the root
                            // ConstraintLayout at 0 and a TextView at 1. They are passed as slot
                            // 1, then slot 0, with the component last.
                            Object[] bindings = LayoutTabItemBindingImpl.mapBindings(component, view, 2, null,
                                    LayoutTabItemBindingImpl.sViewsWithIds);
                            ConstraintLayout boundView0 = (ConstraintLayout) bindings[0];
                            TextView boundView1 = (TextView) bindings[1];
                            LayoutTabItemBindingImpl impl = new LayoutTabItemBindingImpl(view, boundView1, boundView0,
                                    component);
                            impl.mDirtyFlags = -1L;
                            impl.getRoot().setTag(null);
                            impl.setRootTag(view);
                            impl.invalidateAll();
                            return impl;
                        }
                        throw new IllegalArgumentException("The tag for layout_tab_item is invalid. Received: " + tag);
                    }
                    case  LAYOUT_LEGENDFRAGMENT: {
                        if ("layout/legend_fragment_0".equals(tag)) {
                            return new LegendFragmentBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for legend_fragment is invalid. Received: " + tag);
                    }
                    case  LAYOUT_LEGENDVIEW: {
                        if ("layout/legend_view_0".equals(tag)) {
                            return new LegendViewBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for legend_view is invalid. Received: " + tag);
                    }
                    case  LAYOUT_LOADINGCONTAINER: {
                        if ("layout/loading_container_0".equals(tag)) {
                            return new LoadingContainerBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for loading_container is invalid. Received: " + tag);
                    }
                    case  LAYOUT_LOADINGLAYOUTHOLDER: {
                        if ("layout/loading_layout_holder_0".equals(tag)) {
                            Object[] bindings = LoadingLayoutHolderBindingImpl.mapBindings(component, view, 2, null,
                                    LoadingLayoutHolderBindingImpl.sViewsWithIds);
                            // Slot 1 is a LottieAnimationView from the Lottie library. This
                            // constructor takes it before the root from slot 0, after the
                            // component and the root view.
                            LottieAnimationView boundView1 = (LottieAnimationView) bindings[1];
                            ConstraintLayout boundView0 = (ConstraintLayout) bindings[0];
                            LoadingLayoutHolderBindingImpl impl = new LoadingLayoutHolderBindingImpl(component, view,
                                    boundView1, boundView0);
                            impl.mDirtyFlags = -1L;
                            impl.getRoot().setTag(null);
                            impl.setRootTag(view);
                            impl.invalidateAll();
                            return impl;
                        }
                        throw new IllegalArgumentException("The tag for loading_layout_holder is invalid. Received: " + tag);
                    }
                    case  LAYOUT_LOADINGLAYOUTRECYCLERHOLDER: {
                        if ("layout/loading_layout_recycler_holder_0".equals(tag)) {
                            return new LoadingLayoutRecyclerHolderBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for loading_layout_recycler_holder is invalid. Received: " + tag);
                    }
                    case  LAYOUT_MAPONBOARDINGLAYOUT: {
                        if ("layout/map_onboarding_layout_0".equals(tag)) {
                            return new MapOnboardingLayoutBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for map_onboarding_layout is invalid. Received: " + tag);
                    }
                    case  LAYOUT_MENUITEMVIEWLAYOUT: {
                        if ("layout/menu_item_view_layout_0".equals(tag)) {
                            return new MenuItemViewLayoutBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for menu_item_view_layout is invalid. Received: " + tag);
                    }
                    case  LAYOUT_METEOGRAMLEGENDLAYOUT: {
                        if ("layout/meteogram_legend_layout_0".equals(tag)) {
                            return new MeteogramLegendLayoutBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for meteogram_legend_layout is invalid. Received: " + tag);
                    }
                    case  LAYOUT_MULTIPLELEGENDVIEW: {
                        if ("layout/multiple_legend_view_0".equals(tag)) {
                            return new MultipleLegendViewBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for multiple_legend_view is invalid. Received: " + tag);
                    }
                    case  LAYOUT_NAVHOSTCONTAINER: {
                        if ("layout/nav_host_container_0".equals(tag)) {
                            return new NavHostContainerBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for nav_host_container is invalid. Received: " + tag);
                    }
                    case  LAYOUT_NAVIGATIONANIMATEDCONTROLLERLAYOUT: {
                        if ("layout/navigation_animated_controller_layout_0".equals(tag)) {
                            return new NavigationAnimatedControllerLayoutBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for navigation_animated_controller_layout is invalid. Received: " + tag);
                    }
                    case  LAYOUT_OLDTITLESECTIONLAYOUT: {
                        if ("layout/old_title_section_layout_0".equals(tag)) {
                            return new OldTitleSectionLayoutBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for old_title_section_layout is invalid. Received: " + tag);
                    }
                    case  LAYOUT_POIWEATHERFRAGMENT: {
                        if ("layout/poi_weather_fragment_0".equals(tag)) {
                            return new PoiWeatherFragmentBindingImpl(view, component);
                        }
                        if ("layout-w360dp/poi_weather_fragment_0".equals(tag)) {
                            return new PoiWeatherFragmentBindingW360dpImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for poi_weather_fragment is invalid. Received: " + tag);
                    }
                    case  LAYOUT_RADIOBUTTONTITLELAYOUT: {
                        if ("layout/radio_button_title_layout_0".equals(tag)) {
                            return new RadioButtonTitleLayoutBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for radio_button_title_layout is invalid. Received: " + tag);
                    }
                    case  LAYOUT_SEARCHBARCOMPONENT: {
                        if ("layout/search_bar_component_0".equals(tag)) {
                            Object[] bindings = SearchBarComponentBindingImpl.mapBindings(component, view, 3, null,
                                    SearchBarComponentBindingImpl.sViewsWithIds);
                            ConstraintLayout boundView0 = (ConstraintLayout) bindings[0];
                            // Slot 1 is an EditText, the only editable view cast in this file. If
                            // the layout replaces it with another widget, the cast throws when the
                            // binding is created.
                            EditText boundView1 = (EditText) bindings[1];
                            ImageView boundView2 = (ImageView) bindings[2];
                            SearchBarComponentBindingImpl impl = new SearchBarComponentBindingImpl(component, view,
                                    boundView0, boundView1, boundView2);
                            impl.mDirtyFlags = -1L;
                            impl.getRoot().setTag(null);
                            impl.setRootTag(view);
                            impl.invalidateAll();
                            return impl;
                        }
                        throw new IllegalArgumentException("The tag for search_bar_component is invalid. Received: " + tag);
                    }
                    case  LAYOUT_SEARCHVIEWCOMPONENT: {
                        if ("layout/search_view_component_0".equals(tag)) {
                            Object[] bindings = SearchViewComponentBindingImpl.mapBindings(component, view, 3, null,
                                    SearchViewComponentBindingImpl.sViewsWithIds);
                            ConstraintLayout boundView0 = (ConstraintLayout) bindings[0];
                            ImageView boundView2 = (ImageView) bindings[2];
                            TextView boundView1 = (TextView) bindings[1];
                            // The constructor order here is root view, slot 2, slot 1, slot 0,
                            // then component. search_bar_component just above passes the component
                            // first instead.
                            SearchViewComponentBindingImpl impl = new SearchViewComponentBindingImpl(view, boundView2,
                                    boundView1, boundView0, component);
                            impl.mDirtyFlags = -1L;
                            impl.getRoot().setTag(null);
                            impl.setRootTag(view);
                            impl.invalidateAll();
                            return impl;
                        }
                        throw new IllegalArgumentException("The tag for search_view_component is invalid. Received: " + tag);
                    }
                    case  LAYOUT_SINGLETEXTCTAHOLDER: {
                        if ("layout/single_text_cta_holder_0".equals(tag)) {
                            // single_text_cta_holder and single_text_holder_layout below use the
                            // same 4 slots, the same casts and the same constructor order: slots
                            // 2, 1 and 0, then the component.
                            Object[] bindings = SingleTextCtaHolderBindingImpl.mapBindings(component, view, 4, null,
                                    SingleTextCtaHolderBindingImpl.sViewsWithIds);
                            ImageView boundView3 = (ImageView) bindings[3];
                            ConstraintLayout boundView0 = (ConstraintLayout) bindings[0];
                            View boundView2 = (View) bindings[2];
                            TextView boundView1 = (TextView) bindings[1];
                            SingleTextCtaHolderBindingImpl impl = new SingleTextCtaHolderBindingImpl(view, boundView2,
                                    boundView1, boundView0, component);
                            impl.mDirtyFlags = -1L;
                            impl.getRoot().setTag(null);
                            impl.setRootTag(view);
                            impl.invalidateAll();
                            return impl;
                        }
                        throw new IllegalArgumentException("The tag for single_text_cta_holder is invalid. Received: " + tag);
                    }
                    case  LAYOUT_SINGLETEXTHOLDERLAYOUT: {
                        if ("layout/single_text_holder_layout_0".equals(tag)) {
                            Object[] bindings = SingleTextHolderLayoutBindingImpl.mapBindings(component, view, 4, null,
                                    SingleTextHolderLayoutBindingImpl.sViewsWithIds);
                            ImageView boundView3 = (ImageView) bindings[3];
                            ConstraintLayout boundView0 = (ConstraintLayout) bindings[0];
                            View boundView2 = (View) bindings[2];
                            TextView boundView1 = (TextView) bindings[1];
                            SingleTextHolderLayoutBindingImpl impl = new SingleTextHolderLayoutBindingImpl(view,
                                    boundView2, boundView1, boundView0, component);
                            impl.mDirtyFlags = -1L;
                            impl.getRoot().setTag(null);
                            impl.setRootTag(view);
                            impl.invalidateAll();
                            return impl;
                        }
                        throw new IllegalArgumentException("The tag for single_text_holder_layout is invalid. Received: " + tag);
                    }
                    case  LAYOUT_SINGLETEXTINFOCTAHOLDER: {
                        if ("layout/single_text_info_cta_holder_0".equals(tag)) {
                            Object[] bindings = SingleTextInfoCtaHolderBindingImpl.mapBindings(component, view, 3, null,
                                    SingleTextInfoCtaHolderBindingImpl.sViewsWithIds);
                            ConstraintLayout boundView0 = (ConstraintLayout) bindings[0];
                            // Slot 1 is a MaterialCardView and slot 2 is a MaterialTextView, both
                            // from Material Components. After the component and the root view, the
                            // constructor takes slots 0 and 2.
                            MaterialCardView boundView1 = (MaterialCardView) bindings[1];
                            MaterialTextView boundView2 = (MaterialTextView) bindings[2];
                            SingleTextInfoCtaHolderBindingImpl impl = new SingleTextInfoCtaHolderBindingImpl(component,
                                    view, boundView0, boundView2);
                            impl.mDirtyFlags = -1L;
                            impl.getRoot().setTag(null);
                            impl.setRootTag(view);
                            impl.invalidateAll();
                            return impl;
                        }
                        throw new IllegalArgumentException("The tag for single_text_info_cta_holder is invalid. Received: " + tag);
                    }
                    case  LAYOUT_SPLASHREQUESTINFOLAYOUT: {
                        if ("layout/splash_request_info_layout_0".equals(tag)) {
                            return new SplashRequestInfoLayoutBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for splash_request_info_layout is invalid. Received: " + tag);
                    }
                    case  LAYOUT_TABCOMPONENT: {
                        if ("layout/tab_component_0".equals(tag)) {
                            return new TabComponentBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for tab_component is invalid. Received: " + tag);
                    }
                    case  LAYOUT_TIDEBOXHOLDERLAYOUT: {
                        if ("layout-w600dp/tide_box_holder_layout_0".equals(tag)) {
                            return new TideBoxHolderLayoutBindingW600dpImpl(view, component);
                        }
                        if ("layout/tide_box_holder_layout_0".equals(tag)) {
                            return new TideBoxHolderLayoutBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for tide_box_holder_layout is invalid. Received: " + tag);
                    }
                    case  LAYOUT_TIDEDETAILITEMLAYOUT: {
                        if ("layout/tide_detail_item_layout_0".equals(tag)) {
                            return new TideDetailItemLayoutBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for tide_detail_item_layout is invalid. Received: " + tag);
                    }
                    case  LAYOUT_TRIPLEICONHOLDERLAYOUT: {
                        if ("layout/triple_icon_holder_layout_0".equals(tag)) {
                            return new TripleIconHolderLayoutBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for triple_icon_holder_layout is invalid. Received: " + tag);
                    }
                    case  LAYOUT_VIEWFLOATINGACTIONBUTTON: {
                        if ("layout/view_floating_action_button_0".equals(tag)) {
                            // Uses 6 slots. The root at slot 0 is a MaterialCardView, as in
                            // box_today_layout, and slot 1 is a ConstraintLayout.
                            Object[] bindings = ViewFloatingActionButtonBindingImpl.mapBindings(component, view, 6, null,
                                    ViewFloatingActionButtonBindingImpl.sViewsWithIds);
                            ConstraintLayout boundView1 = (ConstraintLayout) bindings[1];
                            MaterialCardView boundView0 = (MaterialCardView) bindings[0];
                            FrameLayout boundView3 = (FrameLayout) bindings[3];
                            View boundView4 = (View) bindings[4];
                            ImageView boundView5 = (ImageView) bindings[5];
                            ImageView boundView2 = (ImageView) bindings[2];
                            // After the component and the root view, the constructor takes all six
                            // slots in the order 1, 0, 3, 4, 5, 2.
                            ViewFloatingActionButtonBindingImpl impl = new ViewFloatingActionButtonBindingImpl(component,
                                    view, boundView1, boundView0, boundView3, boundView4, boundView5, boundView2);
                            impl.mDirtyFlags = -1L;
                            impl.getRoot().setTag(null);
                            impl.setRootTag(view);
                            impl.invalidateAll();
                            return impl;
                        }
                        throw new IllegalArgumentException("The tag for view_floating_action_button is invalid. Received: " + tag);
                    }
                    case  LAYOUT_WARNINGLEGENDLAYOUT: {
                        if ("layout/warning_legend_layout_0".equals(tag)) {
                            return new WarningLegendLayoutBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for warning_legend_layout is invalid. Received: " + tag);
                    }
                    // This is the last case, for number 84. Every number from 1 to 84 has exactly
                    // one case across the two switches.
                    case  LAYOUT_WEATHERDETAILITEMLAYOUT: {
                        if ("layout/weather_detail_item_layout_0".equals(tag)) {
                            return new WeatherDetailItemLayoutBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException("The tag for weather_detail_item_layout is invalid. Received: " + tag);
                    }
                }
            }
        }
        // Reached for a layout id not in layoutIds, for a group other than 0 or 1, or for a
        // group-1 number that has no case.
        return null;
    }

    /**
     * Variant for layouts whose inflation produces several root views. It only checks that the
     * first view has a tag when the layout id is listed here. No case in this mapper builds a
     * binding from a view array, so the result is null every time the check passes.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The conditions are ordered so that views[0] is read only when the array is non-null and
        // non-empty and the id is in layoutIds. A null or empty array, or an unlisted id, skips
        // the check entirely.
        if (views != null && views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    /**
     * Reverse of the variant tests: turns a root tag string back into its R.layout id. Trace:
     * 'layout-w600dp/ad_card_view_0' gives R.layout.ad_card_view, and so does
     * 'layout/ad_card_view_0'.
     */
    @Override
    public final int getLayoutId(String tag) {
        // A null tag returns 0 before the map is consulted. HashMap would accept a null key, but
        // none is stored in this map.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Unboxing a null Integer would throw NullPointerException, so a tag not found in the map
        // is turned into 0 first.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Maps a variable id to its name through InnerBrLookup. SparseArray.get returns null for an id
     * that is not in the table, and that null is returned as it is.
     */
    @Override
    public final String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Builds a new list on every call, holding one new instance of the data binding library's base
     * adapters mapper. The capacity of 1 matches that single element.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Table of data binding variable ids 0 to 11 and their names. Apart from id 0, the names
     * follow alphabetical order as the ids increase.
     */
    public static class InnerBrLookup {
        /**
         * The capacity of 12 matches the twelve puts below, which cover ids 0 through 11 without
         * gaps.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(12);

        static {
            // Id 0, '_all', is the reserved first entry of a data binding BR table, not one of the
            // named variables below it.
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
     * Maps each tag string to its R.layout id, the inverse of the tag tests in the switches. The
     * 99 tags here are the same strings that the switch cases test. A variant added to or removed
     * from a case must be added to or removed from this map as well.
     */
    public static class InnerLayoutIdLookup {
        /**
         * The argument 99 equals the number of tags put below. Several tags share one layout id,
         * so the map has more keys than layoutIds has entries.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(99);

        static {
            // All tags of one layout map to the same id. These three action_image_info_layout
            // variants all give R.layout.action_image_info_layout, so getLayoutId cannot tell the
            // variants apart.
            sKeys.put("layout-w600dp/action_image_info_layout_0", R.layout.action_image_info_layout);
            sKeys.put("layout/action_image_info_layout_0", R.layout.action_image_info_layout);
            sKeys.put("layout-w360dp/action_image_info_layout_0", R.layout.action_image_info_layout);
            sKeys.put("layout-w600dp/ad_card_view_0", R.layout.ad_card_view);
            sKeys.put("layout/ad_card_view_0", R.layout.ad_card_view);
            sKeys.put("layout-w600dp/animated_tab_bar_layout_0", R.layout.animated_tab_bar_layout);
            sKeys.put("layout/animated_tab_bar_layout_0", R.layout.animated_tab_bar_layout);
            sKeys.put("layout/animated_tab_item_layout_0", R.layout.animated_tab_item_layout);
            sKeys.put("layout/base_feedback_layout_0", R.layout.base_feedback_layout);
            sKeys.put("layout/base_toolbar_layout_0", R.layout.base_toolbar_layout);
            sKeys.put("layout/bottom_info_layout_0", R.layout.bottom_info_layout);
            sKeys.put("layout/box_brand_layout_0", R.layout.box_brand_layout);
            sKeys.put("layout/box_ctagroup_layout_0", R.layout.box_ctagroup_layout);
            sKeys.put("layout-w600dp/box_ctagroup_layout_0", R.layout.box_ctagroup_layout);
            sKeys.put("layout-w360dp/box_list_weather_poi_0", R.layout.box_list_weather_poi);
            sKeys.put("layout/box_list_weather_poi_0", R.layout.box_list_weather_poi);
            sKeys.put("layout/box_ski_ctagroup_layout_0", R.layout.box_ski_ctagroup_layout);
            sKeys.put("layout-w600dp/box_ski_ctagroup_layout_0", R.layout.box_ski_ctagroup_layout);
            sKeys.put("layout/box_today_layout_0", R.layout.box_today_layout);
            sKeys.put("layout-w600dp/box_today_layout_0", R.layout.box_today_layout);
            sKeys.put("layout/custom_legend_dialog_0", R.layout.custom_legend_dialog);
            sKeys.put("layout/custom_sort_stations_menu_dialog_0", R.layout.custom_sort_stations_menu_dialog);
            sKeys.put("layout/custom_switch_view_0", R.layout.custom_switch_view);
            sKeys.put("layout/default_button_layout_0", R.layout.default_button_layout);
            sKeys.put("layout/default_button_layout_holder_0", R.layout.default_button_layout_holder);
            sKeys.put("layout/default_icon_button_layout_0", R.layout.default_icon_button_layout);
            sKeys.put("layout/dot_item_0", R.layout.dot_item);
            sKeys.put("layout/drop_down_layout_0", R.layout.drop_down_layout);
            sKeys.put("layout/dual_header_layout_0", R.layout.dual_header_layout);
            sKeys.put("layout/dual_icon_holder_layout_0", R.layout.dual_icon_holder_layout);
            sKeys.put("layout/dual_option_dialog_layout_0", R.layout.dual_option_dialog_layout);
            sKeys.put("layout/dual_option_holder_layout_0", R.layout.dual_option_holder_layout);
            sKeys.put("layout/error_layout_holder_0", R.layout.error_layout_holder);
            sKeys.put("layout/filter_drop_down_layout_0", R.layout.filter_drop_down_layout);
            sKeys.put("layout/filter_item_holder_0", R.layout.filter_item_holder);
            sKeys.put("layout/filter_layout_0", R.layout.filter_layout);
            sKeys.put("layout/filter_map_layer_layout_0", R.layout.filter_map_layer_layout);
            sKeys.put("layout/filter_region_layout_0", R.layout.filter_region_layout);
            sKeys.put("layout/filter_tab_layout_0", R.layout.filter_tab_layout);
            sKeys.put("layout/flexbox_bar_0", R.layout.flexbox_bar);
            sKeys.put("layout/flu_legend_layout_0", R.layout.flu_legend_layout);
            sKeys.put("layout/full_dual_option_dialog_layout_0", R.layout.full_dual_option_dialog_layout);
            sKeys.put("layout/home_custom_error_0", R.layout.home_custom_error);
            // This id must equal the one registered in layoutIds for
            // icon_text_details_layout. Both of its tags map to it.
            sKeys.put("layout-mdpi/icon_text_details_layout_0", R.layout.icon_text_details_layout);
            sKeys.put("layout/icon_text_details_layout_0", R.layout.icon_text_details_layout);
            sKeys.put("layout/icon_text_layout_0", R.layout.icon_text_layout);
            sKeys.put("layout/image_info_layout_0", R.layout.image_info_layout);
            sKeys.put("layout/incentive_layout_0", R.layout.incentive_layout);
            sKeys.put("layout/item_animated_tabbar_0", R.layout.item_animated_tabbar);
            sKeys.put("layout/item_cta_layout_0", R.layout.item_cta_layout);
            sKeys.put("layout/item_header_layout_0", R.layout.item_header_layout);
            sKeys.put("layout/item_legend_data_0", R.layout.item_legend_data);
            sKeys.put("layout/item_legend_title_list_0", R.layout.item_legend_title_list);
            sKeys.put("layout/item_level_cta_layout_0", R.layout.item_level_cta_layout);
            sKeys.put("layout-w600dp/item_level_cta_layout_0", R.layout.item_level_cta_layout);
            sKeys.put("layout/item_linkout_layout_0", R.layout.item_linkout_layout);
            sKeys.put("layout-w600dp/item_linkout_layout_0", R.layout.item_linkout_layout);
            sKeys.put("layout/item_pollen_legend_data_0", R.layout.item_pollen_legend_data);
            sKeys.put("layout/item_radio_button_0", R.layout.item_radio_button);
            sKeys.put("layout/item_settings_cta_0", R.layout.item_settings_cta);
            sKeys.put("layout/item_settings_title_0", R.layout.item_settings_title);
            sKeys.put("layout-w600dp/item_simple_cta_layout_0", R.layout.item_simple_cta_layout);
            sKeys.put("layout/item_simple_cta_layout_0", R.layout.item_simple_cta_layout);
            sKeys.put("layout/item_ski_legend_data_0", R.layout.item_ski_legend_data);
            sKeys.put("layout/item_sort_dialog_data_0", R.layout.item_sort_dialog_data);
            sKeys.put("layout/item_sort_dialog_location_inactive_data_0", R.layout.item_sort_dialog_location_inactive_data);
            sKeys.put("layout-w600dp/item_value_cta_layout_0", R.layout.item_value_cta_layout);
            sKeys.put("layout/item_value_cta_layout_0", R.layout.item_value_cta_layout);
            sKeys.put("layout/layout_tab_0", R.layout.layout_tab);
            sKeys.put("layout/layout_tab_item_0", R.layout.layout_tab_item);
            sKeys.put("layout/legend_fragment_0", R.layout.legend_fragment);
            sKeys.put("layout/legend_view_0", R.layout.legend_view);
            sKeys.put("layout/loading_container_0", R.layout.loading_container);
            sKeys.put("layout/loading_layout_holder_0", R.layout.loading_layout_holder);
            sKeys.put("layout/loading_layout_recycler_holder_0", R.layout.loading_layout_recycler_holder);
            sKeys.put("layout/map_onboarding_layout_0", R.layout.map_onboarding_layout);
            sKeys.put("layout/menu_item_view_layout_0", R.layout.menu_item_view_layout);
            sKeys.put("layout/meteogram_legend_layout_0", R.layout.meteogram_legend_layout);
            sKeys.put("layout/multiple_legend_view_0", R.layout.multiple_legend_view);
            sKeys.put("layout/nav_host_container_0", R.layout.nav_host_container);
            sKeys.put("layout/navigation_animated_controller_layout_0", R.layout.navigation_animated_controller_layout);
            sKeys.put("layout/old_title_section_layout_0", R.layout.old_title_section_layout);
            sKeys.put("layout/poi_weather_fragment_0", R.layout.poi_weather_fragment);
            sKeys.put("layout-w360dp/poi_weather_fragment_0", R.layout.poi_weather_fragment);
            sKeys.put("layout/radio_button_title_layout_0", R.layout.radio_button_title_layout);
            sKeys.put("layout/search_bar_component_0", R.layout.search_bar_component);
            sKeys.put("layout/search_view_component_0", R.layout.search_view_component);
            sKeys.put("layout/single_text_cta_holder_0", R.layout.single_text_cta_holder);
            sKeys.put("layout/single_text_holder_layout_0", R.layout.single_text_holder_layout);
            sKeys.put("layout/single_text_info_cta_holder_0", R.layout.single_text_info_cta_holder);
            sKeys.put("layout/splash_request_info_layout_0", R.layout.splash_request_info_layout);
            sKeys.put("layout/tab_component_0", R.layout.tab_component);
            sKeys.put("layout-w600dp/tide_box_holder_layout_0", R.layout.tide_box_holder_layout);
            sKeys.put("layout/tide_box_holder_layout_0", R.layout.tide_box_holder_layout);
            sKeys.put("layout/tide_detail_item_layout_0", R.layout.tide_detail_item_layout);
            sKeys.put("layout/triple_icon_holder_layout_0", R.layout.triple_icon_holder_layout);
            sKeys.put("layout/view_floating_action_button_0", R.layout.view_floating_action_button);
            sKeys.put("layout/warning_legend_layout_0", R.layout.warning_legend_layout);
            // This is the last of the 99 entries. Together they cover every variant tag of the 84
            // layouts in layoutIds.
            sKeys.put("layout/weather_detail_item_layout_0", R.layout.weather_detail_item_layout);
        }
    }
}
