/*
 * Maps layout resource ids and view tags of this module to binding objects for the four layouts it
 * owns. layoutCodes turns a resource id into a local code from 1 to 4. getDataBinder switches on
 * that code, then on the view's tag string, which names the resource variant that was inflated
 * ("layout/..." or "layout-w600dp/..."), to pick the binding class. getLayoutId does the reverse
 * lookup from tag to resource id, convertBrIdToString names binding variable ids, and
 * collectDependencies lists the mappers of other modules. Layout ids not owned here give null or 0
 * rather than an error.
 */
package es.zenritec.editorialcontent;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import es.zenritec.core.databinding.ErrorLayoutHolderBinding;
import es.zenritec.core.databinding.LoadingLayoutHolderBinding;
import es.zenritec.editorialcontent.databinding.EditorialContentBoxLayoutBindingImpl;
import es.zenritec.editorialcontent.databinding.EditorialContentBoxLayoutBindingW600dpImpl;
import es.zenritec.editorialcontent.databinding.EditorialContentFragmentBindingImpl;
import es.zenritec.editorialcontent.databinding.ItemBoxContentBindingImpl;
import es.zenritec.editorialcontent.databinding.ItemBoxContentBindingW600dpImpl;
import es.zenritec.editorialcontent.databinding.ItemContentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is free to
   * mean "not this module's layout".
   */
  private static final int LAYOUT_EDITORIALCONTENTBOXLAYOUT = 1;

  private static final int LAYOUT_EDITORIALCONTENTFRAGMENT = 2;

  private static final int LAYOUT_ITEMBOXCONTENT = 3;

  private static final int LAYOUT_ITEMCONTENT = 4;

  /**
   * Keyed by resource id, filled once in the static block below, and read by both getDataBinder
   * overloads.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(4);

  static {
    layoutCodes.put(com.clima.weatherapp.R.layout.editorial_content_box_layout, LAYOUT_EDITORIALCONTENTBOXLAYOUT);
    layoutCodes.put(com.clima.weatherapp.R.layout.editorial_content_fragment, LAYOUT_EDITORIALCONTENTFRAGMENT);
    layoutCodes.put(com.clima.weatherapp.R.layout.item_box_content, LAYOUT_ITEMBOXCONTENT);
    layoutCodes.put(com.clima.weatherapp.R.layout.item_content, LAYOUT_ITEMCONTENT);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a resource id never put into layoutCodes gives 0, fails the check below and falls
    // through to return null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag on the inflated root is the only thing that tells the wide-screen variant from the
      // default one, so a view without it can't be mapped.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_EDITORIALCONTENTBOXLAYOUT: {
          // The two variants put their views in different binding slots (here the RecyclerView is
          // slot 2 and the includes are slots 3 and 4), so each branch casts different indexes.
          if("layout-w600dp/editorial_content_box_layout_0".equals(tag)) {
            // 11 is the slot count: the root at 0 up to the last id-mapped view at 10.
            Object[] bindings = EditorialContentBoxLayoutBindingW600dpImpl.mapBindings(component, view, 11,
                EditorialContentBoxLayoutBindingW600dpImpl.sIncludes, EditorialContentBoxLayoutBindingW600dpImpl.sViewsWithIds);
            EditorialContentBoxLayoutBindingW600dpImpl boxBinding = new EditorialContentBoxLayoutBindingW600dpImpl(component, view,
                (RecyclerView) bindings[2], (ConstraintLayout) bindings[0], (TextView) bindings[10],
                (TextView) bindings[7], (TextView) bindings[9], (ConstraintLayout) bindings[6],
                (ConstraintLayout) bindings[8], (ErrorLayoutHolderBinding) bindings[3],
                (ConstraintLayout) bindings[1], (LoadingLayoutHolderBinding) bindings[4]);
            boxBinding.mDirtyFlags = -1L;
            // views bound through layout tags get their tags cleared
            boxBinding.parentMargin.setTag(null);
            boxBinding.rootLayout.setTag(null);
            boxBinding.setContainedBinding(boxBinding.errorLayout);
            boxBinding.stateContainer.setTag(null);
            boxBinding.setContainedBinding(boxBinding.loadingLayout);
            // setRootTag stores the binding on the root view so it can be found from the view
            // later; invalidateAll then marks everything dirty and requests the first rebind.
            boxBinding.setRootTag(view);
            boxBinding.invalidateAll();
            return boxBinding;
          }
          if("layout/editorial_content_box_layout_0".equals(tag)) {
            Object[] bindings = EditorialContentBoxLayoutBindingImpl.mapBindings(component, view, 11,
                EditorialContentBoxLayoutBindingImpl.sIncludes, EditorialContentBoxLayoutBindingImpl.sViewsWithIds);
            EditorialContentBoxLayoutBindingImpl boxBinding = new EditorialContentBoxLayoutBindingImpl(component, view,
                (RecyclerView) bindings[9], (ConstraintLayout) bindings[0], (TextView) bindings[10],
                (TextView) bindings[6], (TextView) bindings[8], (ConstraintLayout) bindings[5],
                (ConstraintLayout) bindings[7], (ErrorLayoutHolderBinding) bindings[2],
                (ConstraintLayout) bindings[1], (LoadingLayoutHolderBinding) bindings[3]);
            boxBinding.mDirtyFlags = -1L;
            boxBinding.rootLayout.setTag(null);
            boxBinding.setContainedBinding(boxBinding.errorLayout);
            boxBinding.stateContainer.setTag(null);
            boxBinding.setContainedBinding(boxBinding.loadingLayout);
            boxBinding.setRootTag(view);
            boxBinding.invalidateAll();
            return boxBinding;
          }
          // A tag for this layout that matches neither variant throws with the received tag in the
          // message instead of returning null.
          throw new IllegalArgumentException("The tag for editorial_content_box_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITORIALCONTENTFRAGMENT: {
          if("layout/editorial_content_fragment_0".equals(tag)) {
            // The fragment and plain item layouts have a single variant, and their binding classes
            // map their own views inside the constructor.
            return new EditorialContentFragmentBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for editorial_content_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOXCONTENT: {
          if("layout/item_box_content_0".equals(tag)) {
            return new ItemBoxContentBindingImpl(view, component);
          }
          // item_box_content has two variants like the box layout, but here both bindings do their
          // own view mapping.
          if("layout-w600dp/item_box_content_0".equals(tag)) {
            return new ItemBoxContentBindingW600dpImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_box_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTENT: {
          if("layout/item_content_0".equals(tag)) {
            return new ItemContentBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_content is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids not in layoutCodes: every owned code either returns a binding or
    // throws.
    return null;
  }

  /**
   * Returns null for every input. Null or empty arrays exit early, and for an owned layout id the
   * only work is checking that the first view has a tag, throwing if it doesn't.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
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
    // A null tag gives 0, the same value as an unknown tag, so callers see a single "not found"
    // result.
    if (tag == null) {
      return 0;
    }
    // A missing key gives null from the HashMap and becomes 0 before any unboxing. Example:
    // "layout-w600dp/item_box_content_0" and "layout/item_box_content_0" both give the
    // item_box_content resource id.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0–13, so an unknown id yields null instead of
    // an exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list with new mapper instances; the capacity of 3 matches the three
    // entries added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new es.zenritec.core.DataBinderMapperImpl());
    result.add(new es.zenritec.storage.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Id 0 is the catch-all "_all" entry; the other 13 names follow in alphabetical order with
     * consecutive ids.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(14);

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
      sKeys.put(10, "parentPaddingEnd");
      sKeys.put(11, "parentPaddingStart");
      sKeys.put(12, "roundedCorners");
      sKeys.put(13, "todayInfoDisplayModel");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Six tags for four layouts: editorial_content_box_layout and item_box_content each have a
     * default tag and a w600dp tag, and both tags map to the same resource id.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout-w600dp/editorial_content_box_layout_0", com.clima.weatherapp.R.layout.editorial_content_box_layout);
      sKeys.put("layout/editorial_content_box_layout_0", com.clima.weatherapp.R.layout.editorial_content_box_layout);
      sKeys.put("layout/editorial_content_fragment_0", com.clima.weatherapp.R.layout.editorial_content_fragment);
      sKeys.put("layout/item_box_content_0", com.clima.weatherapp.R.layout.item_box_content);
      sKeys.put("layout-w600dp/item_box_content_0", com.clima.weatherapp.R.layout.item_box_content);
      sKeys.put("layout/item_content_0", com.clima.weatherapp.R.layout.item_content);
    }
  }
}
