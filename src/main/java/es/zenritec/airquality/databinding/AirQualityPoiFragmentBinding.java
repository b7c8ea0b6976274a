// Written as the view-binding compiler generates it for layout/air_quality_poi_fragment (view binding, not data binding).
package es.zenritec.airquality.databinding;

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
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * View binding for the POI layout. It finds four child views by id once and keeps them with the
 * root. Unlike the details binding, it has no variables or observation. bind fails with a
 * NullPointerException naming the first required view it cannot find.
 */
public final class AirQualityPoiFragmentBinding implements ViewBinding {
  /**
   * bind casts the given view to ConstraintLayout, so the layout's root must be one, or a
   * ClassCastException follows.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View adShadow;

  @NonNull
  public final AdManagerAdViewLayout adView;

  @NonNull
  public final BaseToolbar airQuaDetailsToolbar;

  /**
   * The only ComposeView here; the fragment sets its composable content on it.
   */
  @NonNull
  public final ComposeView composeView;

  /**
   * Private, so instances come only from bind, after every view was found.
   */
  private AirQualityPoiFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull View adShadow, @NonNull AdManagerAdViewLayout adView, @NonNull BaseToolbar airQuaDetailsToolbar, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.adShadow = adShadow;
    this.adView = adView;
    this.airQuaDetailsToolbar = airQuaDetailsToolbar;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the inflated root, which is what a fragment returns as its view.
    return rootView;
  }

  @NonNull
  public static AirQualityPoiFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so layout params of the root are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AirQualityPoiFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and added by hand below, so the returned root is the inflated
    // view and not the parent; the parent still supplies the layout params.
    View root = inflater.inflate(R.layout.air_quality_poi_fragment, parent, false);
    // attachToParent true needs a non-null parent, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so the same missing-view check applies.
    return bind(root);
  }

  @NonNull
  public static AirQualityPoiFragmentBinding bind(@NonNull View rootView) {
    // The first required view that is missing is named in the exception.
    int id;
    // A labeled block: each missing view breaks out with id holding that view's id, and reaching
    // the return means all four were found.
    missingId: {
      id = R.id.ad_shadow;
      // Searches the descendants of rootView by id; null means the layout lacks that view.
      View adShadow = ViewBindings.findChildViewById(rootView, id);
      if (adShadow == null) {
        break missingId;
      }

      // id is updated before each lookup so the message below names the view that failed.
      id = R.id.ad_view;
      AdManagerAdViewLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.air_qua_details_toolbar;
      BaseToolbar airQuaDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (airQuaDetailsToolbar == null) {
        break missingId;
      }

      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // All four views are present here; only the root cast can still fail.
      return new AirQualityPoiFragmentBinding((ConstraintLayout) rootView, adShadow, adView, airQuaDetailsToolbar, composeView);
    }
    // getResourceName gives the full resource name, such as package:id/ad_shadow, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without one of these ids fails here at bind time, not at a later null view access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
