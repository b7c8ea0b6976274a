/*
 * Turns an inflated layout's resource id and its root view's tag into the binding object for one
 * of four map layouts. getDataBinder first translates the resource id into a small local constant
 * through layoutIds. It then checks the root view's tag string to pick the class, and
 * map_type_fragment has a wide-screen and a default variant. getLayoutId works the other way, from
 * tag string to resource id, and convertBrIdToString turns variable ids into names.
 * collectDependencies lists three further mappers so that ids belonging to those modules can be
 * resolved as well.
 */
package es.zenritec.maps;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

import es.zenritec.core.presentation.ads.AdManagerAdViewLayout;
import es.zenritec.coretemp.presentation.view.customview.CustomSlider;
import es.zenritec.core.presentation.view.customview.CustomSwitchView;
import es.zenritec.coretemp.presentation.view.customview.FloatingActionButtonExpandable;
import es.zenritec.maps.databinding.MapDetailFragmentBindingImpl;
import es.zenritec.maps.databinding.MapFragmentBindingImpl;
import es.zenritec.maps.databinding.MapTypeFragmentBindingImpl;
import es.zenritec.maps.databinding.MapTypeFragmentBindingW600dpImpl;
import es.zenritec.maps.databinding.ViewLegendNumberBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants start at 1 because a key missing from layoutIds reads back as 0, and
   * getDataBinder treats 0 as a layout this mapper does not own.
   */
  private static final int LAYOUT_MAPDETAILFRAGMENT = 1;

  private static final int LAYOUT_MAPFRAGMENT = 2;

  private static final int LAYOUT_MAPTYPEFRAGMENT = 3;

  private static final int LAYOUT_VIEWLEGENDNUMBER = 4;

  /**
   * Maps each resource id to a local constant from 1 to 4. The static block below fills it once,
   * and afterwards it is only read.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(4);

  static {
    layoutIds.put(com.clima.weatherapp.R.layout.map_detail_fragment, LAYOUT_MAPDETAILFRAGMENT);
    layoutIds.put(com.clima.weatherapp.R.layout.map_fragment, LAYOUT_MAPFRAGMENT);
    layoutIds.put(com.clima.weatherapp.R.layout.map_type_fragment, LAYOUT_MAPTYPEFRAGMENT);
    layoutIds.put(com.clima.weatherapp.R.layout.view_legend_number, LAYOUT_VIEWLEGENDNUMBER);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get yields 0 for an id not put in the static block, so any other layout skips
    // the switch and ends at the null return.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag holds the layout folder and file name, such as "layout/map_fragment_0". It is the
      // only thing that separates the two map_type_fragment variants, so a view without a tag
      // cannot be bound.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MAPDETAILFRAGMENT: {
          if ("layout/map_detail_fragment_0".equals(tag)) {
            return new MapDetailFragmentBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for map_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MAPFRAGMENT: {
          if ("layout/map_fragment_0".equals(tag)) {
            // Walks the view tree into an 18-slot array. Slot 0 is the root, slot 1 is found by
            // its binding tag, and slots 2 to 17 are found by the view ids in
            // MapFragmentBindingImpl.sViewsWithIds.
            Object[] bindings = MapFragmentBindingImpl.mapBindings(bindingComponent, view, 18, null,
                MapFragmentBindingImpl.sViewsWithIds);
            AdManagerAdViewLayout adView = (AdManagerAdViewLayout) bindings[17];
            View bottomMapGuideline = (View) bindings[12];
            MaterialCardView cardView = (MaterialCardView) bindings[1];
            ConstraintLayout constraintLayout = (ConstraintLayout) bindings[7];
            MaterialTextView copyright = (MaterialTextView) bindings[11];
            FrameLayout dynamicWebview = (FrameLayout) bindings[2];
            MaterialTextView endTime = (MaterialTextView) bindings[15];
            FloatingActionButtonExpandable infoButton = (FloatingActionButtonExpandable) bindings[10];
            FloatingActionButton layerButton = (FloatingActionButton) bindings[9];
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            CustomSwitchView particlesButton = (CustomSwitchView) bindings[8];
            FloatingActionButton playerButton = (FloatingActionButton) bindings[13];
            ImageView searchBack = (ImageView) bindings[5];
            FloatingActionButtonExpandable searchFloatingActionButton = (FloatingActionButtonExpandable) bindings[6];
            ConstraintLayout searchTopComponent = (ConstraintLayout) bindings[4];
            CustomSlider slider = (CustomSlider) bindings[16];
            MaterialTextView startTime = (MaterialTextView) bindings[14];
            View innerView = (View) bindings[3];
            MapFragmentBindingImpl binding = new MapFragmentBindingImpl(bindingComponent, view, adView,
                bottomMapGuideline, cardView, copyright, dynamicWebview, endTime, infoButton, layerButton,
                rootLayout, particlesButton, playerButton, searchBack, searchFloatingActionButton, slider,
                startTime, innerView);
            // This is setup that the MapFragmentBindingImpl constructor leaves out: the binding
            // tags on slots 0 and 1 are cleared and the root is linked to the binding.
            // invalidateAll comes last; it sets the flags to 1 and schedules executeBindings,
            // which applies the card margins.
            binding.mDirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            binding.cardView.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for map_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MAPTYPEFRAGMENT: {
          // The wide-screen tag is checked first, and both tags lead here because
          // InnerLayoutIdLookup maps both to R.layout.map_type_fragment. Example: a view tagged
          // "layout/map_type_fragment_0" fails this test and gets MapTypeFragmentBindingImpl.
          if ("layout-w600dp/map_type_fragment_0".equals(tag)) {
            return new MapTypeFragmentBindingW600dpImpl(view, bindingComponent);
          }
          if ("layout/map_type_fragment_0".equals(tag)) {
            return new MapTypeFragmentBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for map_type_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLEGENDNUMBER: {
          if ("layout/view_legend_number_0".equals(tag)) {
            // One slot is enough here because the root itself is the text view, so it is taken
            // from slot 0 with no id table.
            MaterialTextView legendNumberText =
                (MaterialTextView) ViewLegendNumberBindingImpl.mapBindings(bindingComponent, view, 1, null, null)[0];
            ViewLegendNumberBindingImpl binding =
                new ViewLegendNumberBindingImpl(bindingComponent, view, legendNumberText);
            // Same setup order as for map_fragment, since the constructor called here takes the
            // views directly and does none of it.
            binding.mDirtyFlags = -1L;
            binding.legendNumberText.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for view_legend_number is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Handles layouts inflated into several root views; a null or empty array yields null at once.
    if(views == null || views.length == 0) {
      return null;
    }
    // For one of the four known layouts, the first view still needs a tag. None of them maps to a
    // multi-root binding, so every path past the tag check returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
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
    // Returns the variable name for an id; for example, 3 gives "data". Ids outside 0 to 11 give
    // null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Each of these mappers is asked about layouts and variable ids that this module does not own.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new es.zenritec.core.DataBinderMapperImpl());
    result.add(new es.zenritec.storage.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Id 0, "_all", stands for every variable at once. The other eleven names are in alphabetical
     * order, with ids in that order.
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
     * Five tags map to four resource ids, because the two map_type_fragment tags share one id.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/map_detail_fragment_0", com.clima.weatherapp.R.layout.map_detail_fragment);
      sKeys.put("layout/map_fragment_0", com.clima.weatherapp.R.layout.map_fragment);
      sKeys.put("layout-w600dp/map_type_fragment_0", com.clima.weatherapp.R.layout.map_type_fragment);
      sKeys.put("layout/map_type_fragment_0", com.clima.weatherapp.R.layout.map_type_fragment);
      sKeys.put("layout/view_legend_number_0", com.clima.weatherapp.R.layout.view_legend_number);
    }
  }
}
