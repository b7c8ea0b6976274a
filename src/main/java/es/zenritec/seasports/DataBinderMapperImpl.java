/*
 * Maps the sea sports module's five layouts to their binding classes and names its
 * binding-variable ids. getDataBinder turns a layout resource id into a local code through
 * layoutIdToCode, requires the root view's tag to equal that layout's tag string, and constructs
 * the binding. Four layouts use their binding's own constructor, while the featured sport item is
 * assembled here from mapped views. getLayoutId maps a tag back to a layout id, and
 * collectDependencies lists six other mappers, the search mapper among them.
 */
package es.zenritec.seasports;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.clima.weatherapp.R;
import com.google.android.material.card.MaterialCardView;

import es.zenritec.seasports.databinding.CoastalPointFragmentBindingImpl;
import es.zenritec.seasports.databinding.CoastalPointInfoFragmentBindingImpl;
import es.zenritec.seasports.databinding.FeaturedSportItemBindingImpl;
import es.zenritec.seasports.databinding.ItemCoastalPoiBindingImpl;
import es.zenritec.seasports.databinding.SeaSportsFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes 1 to 5 follow the alphabetical order of the layout names; none is 0, because
   * layoutIdToCode.get answers 0 for a layout this module does not own.
   */
  private static final int LAYOUT_COASTALPOINTFRAGMENT = 1;

  private static final int LAYOUT_COASTALPOINTINFOFRAGMENT = 2;

  private static final int LAYOUT_FEATUREDSPORTITEM = 3;

  private static final int LAYOUT_ITEMCOASTALPOI = 4;

  private static final int LAYOUT_SEASPORTSFRAGMENT = 5;

  public static final SparseIntArray layoutIdToCode = new SparseIntArray(5);

  static {
    layoutIdToCode.put(R.layout.coastal_point_fragment, LAYOUT_COASTALPOINTFRAGMENT);
    layoutIdToCode.put(R.layout.coastal_point_info_fragment, LAYOUT_COASTALPOINTINFOFRAGMENT);
    layoutIdToCode.put(R.layout.featured_sport_item, LAYOUT_FEATUREDSPORTITEM);
    layoutIdToCode.put(R.layout.item_coastal_poi, LAYOUT_ITEMCOASTALPOI);
    layoutIdToCode.put(R.layout.sea_sports_fragment, LAYOUT_SEASPORTSFRAGMENT);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 6 matches the six mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new es.zenritec.core.DataBinderMapperImpl());
    result.add(new es.zenritec.recent.DataBinderMapperImpl());
    result.add(new es.zenritec.search.DataBinderMapperImpl());
    result.add(new es.zenritec.storage.DataBinderMapperImpl());
    result.add(new es.zenritec.weather.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: R.layout.item_coastal_poi gives 4 and reaches the LAYOUT_ITEMCOASTALPOI case; a
    // layout id from another module gives 0 and falls through to return null.
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout with an untagged root is an error, not a miss: it throws rather than
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COASTALPOINTFRAGMENT: {
          if ("layout/coastal_point_fragment_0".equals(tag)) {
            return new CoastalPointFragmentBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for coastal_point_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_COASTALPOINTINFOFRAGMENT: {
          if ("layout/coastal_point_info_fragment_0".equals(tag)) {
            return new CoastalPointInfoFragmentBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for coastal_point_info_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FEATUREDSPORTITEM: {
          if ("layout/featured_sport_item_0".equals(tag)) {
            // The item binding is assembled here: map its three views, then reset its dirty flags and rebind.
            Object[] bindings = FeaturedSportItemBindingImpl.mapBindings(bindingComponent, view, 3, null,
                FeaturedSportItemBindingImpl.sViewsWithIds);
            // The three mapped slots go in array order to the card, animation and text view
            // parameters; a view of another type in a slot fails the cast with ClassCastException.
            FeaturedSportItemBindingImpl binding = new FeaturedSportItemBindingImpl(bindingComponent, view,
                (MaterialCardView) bindings[0], (LottieAnimationView) bindings[1], (TextView) bindings[2]);
            // -1L has all 64 bits set, so every flag bit starts set before invalidateAll runs.
            binding.mDirtyFlags = -1L;
            // The tag was needed only to choose this branch; it is cleared on featuredSportCard
            // before setRootTag attaches the binding to the root view.
            binding.featuredSportCard.setTag(null);
            binding.setRootTag(view);
            // Called after the fields, tags and flags are set, so any rebind it triggers sees the
            // complete binding.
            binding.invalidateAll();
            return binding;
          }
          // The same layout id with a different tag string throws here.
          throw new IllegalArgumentException("The tag for featured_sport_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOASTALPOI: {
          if ("layout/item_coastal_poi_0".equals(tag)) {
            return new ItemCoastalPoiBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_coastal_poi is invalid. Received: " + tag);
        }
        case  LAYOUT_SEASPORTSFRAGMENT: {
          if ("layout/sea_sports_fragment_0".equals(tag)) {
            return new SeaSportsFragmentBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for sea_sports_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null or empty arrays return null before any lookup; otherwise only the first view's tag is
    // checked, and no layout here is built from several roots, so every input ends in null.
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
    // Example: "layout/item_coastal_poi_0" gives R.layout.item_coastal_poi; null or an unknown tag
    // gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // Ids 0 to 15 resolve and any other id gives null; a name can sit at a different id than in
    // another module's table, such as configElement at 5 here and 1 in the search mapper.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(16);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "cardBottomLeftRadius");
      sKeys.put(2, "cardBottomRightRadius");
      sKeys.put(3, "cardTopLeftRadius");
      sKeys.put(4, "cardTopRightRadius");
      sKeys.put(5, "configElement");
      sKeys.put(6, "ctaDisplayModel");
      sKeys.put(7, "data");
      sKeys.put(8, "displayModel");
      sKeys.put(9, "horizontalMarginCta");
      sKeys.put(10, "iconTextDisplayModel");
      sKeys.put(11, "imageInfoDisplayModel");
      sKeys.put(12, "marginCta");
      sKeys.put(13, "parentPadding");
      sKeys.put(14, "roundedCorners");
      sKeys.put(15, "todayInfoDisplayModel");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Keys are the same strings getDataBinder compares with the root tag, so a layout renamed in
     * one place must be renamed in both.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/coastal_point_fragment_0", R.layout.coastal_point_fragment);
      sKeys.put("layout/coastal_point_info_fragment_0", R.layout.coastal_point_info_fragment);
      sKeys.put("layout/featured_sport_item_0", R.layout.featured_sport_item);
      sKeys.put("layout/item_coastal_poi_0", R.layout.item_coastal_poi);
      sKeys.put("layout/sea_sports_fragment_0", R.layout.sea_sports_fragment);
    }
  }
}
