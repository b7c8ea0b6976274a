// Written as the view-binding compiler generates it for layout/poi_map_fragment (view binding, not data binding).
package es.zenritec.maps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.clima.weatherapp.R;
import es.zenritec.core.presentation.ads.AdManagerAdViewLayout;
import es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar;
import es.zenritec.coretemp.presentation.view.customview.ActionImageInfoLayout;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * View binding for the POI map layout that holds the five child views found by bind; getRoot
 * returns the ConstraintLayout at the layout's root.
 */
public final class PoiMapFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdManagerAdViewLayout adView;

  @NonNull
  public final ActionImageInfoLayout infoLayout;

  @NonNull
  public final ConstraintLayout infoLayoutContainer;

  @NonNull
  public final ComposeView map;

  @NonNull
  public final BaseToolbar poiMapToolbar;

  private PoiMapFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull AdManagerAdViewLayout adView, @NonNull ActionImageInfoLayout infoLayout, @NonNull ConstraintLayout infoLayoutContainer, @NonNull ComposeView map, @NonNull BaseToolbar poiMapToolbar) {
    this.rootView = rootView;
    this.adView = adView;
    this.infoLayout = infoLayout;
    this.infoLayoutContainer = infoLayoutContainer;
    this.map = map;
    this.poiMapToolbar = poiMapToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoiMapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoiMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true the root is added below, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.poi_map_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a missing view fails the same way whether the layout was
    // inflated here or elsewhere.
    return bind(root);
  }

  /**
   * Looks up each required child by id. Any null breaks out of the labelled block with id still
   * set to the view that failed.
   */
  @NonNull
  public static PoiMapFragmentBinding bind(@NonNull View rootView) {
    // The first required view that is missing is named in the exception.
    int id;
    // Each step sets id before the lookup, so after a break id names the first missing view. For
    // example, if ad_view is found but info_layout is not, id stays R.id.info_layout and the
    // message names it. Reaching the return skips the throw.
    missingId: {
      id = R.id.ad_view;
      AdManagerAdViewLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.info_layout;
      ActionImageInfoLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.info_layout_container;
      ConstraintLayout infoLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoLayoutContainer == null) {
        break missingId;
      }

      id = R.id.map;
      ComposeView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.poi_map_toolbar;
      BaseToolbar poiMapToolbar = ViewBindings.findChildViewById(rootView, id);
      if (poiMapToolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new PoiMapFragmentBinding((ConstraintLayout) rootView, adView, infoLayout, infoLayoutContainer, map, poiMapToolbar);
    }
    // getResourceName returns the full "package:type/entry" name, which makes the failing id
    // readable in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
