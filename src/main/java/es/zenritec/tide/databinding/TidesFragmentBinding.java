// Written as the view-binding compiler generates it for layout/tides_fragment (view binding, not data binding).
package es.zenritec.tide.databinding;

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
import es.zenritec.coretemp.presentation.view.customview.AnimatedTabBar;
import es.zenritec.coretemp.presentation.view.customview.DefaultButton;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * View binding for tides_fragment: six required children under a ConstraintLayout root, one of
 * them (chart_layout) wrapped in its own nested binding.
 */
public final class TidesFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdManagerAdViewLayout adContainer;

  /**
   * Not a view but the nested binding of the included chart layout; its root is the view found
   * under chart_layout.
   */
  @NonNull
  public final TidesChartLayoutBinding chartLayout;

  @NonNull
  public final DefaultButton openCoastalPoint;

  @NonNull
  public final AnimatedTabBar tabBar;

  @NonNull
  public final ComposeView tidesList;

  @NonNull
  public final BaseToolbar tidesToolbar;

  /**
   * Private, so callers get instances only through inflate or bind.
   */
  private TidesFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull AdManagerAdViewLayout adContainer, @NonNull TidesChartLayoutBinding chartLayout, @NonNull DefaultButton openCoastalPoint, @NonNull AnimatedTabBar tabBar, @NonNull ComposeView tidesList, @NonNull BaseToolbar tidesToolbar) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.chartLayout = chartLayout;
    this.openCoastalPoint = openCoastalPoint;
    this.tabBar = tabBar;
    this.tidesList = tidesList;
    this.tidesToolbar = tidesToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent and no attaching.
   */
  @NonNull
  public static TidesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TidesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; the root is added to the parent separately when attachToParent is
    // set, and bind runs after that.
    View root = inflater.inflate(R.layout.tides_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TidesFragmentBinding bind(@NonNull View rootView) {
    // The first required view that is missing is named in the exception.
    int id;
    // Each lookup sets id before searching, so a break leaves id on the first missing view and
    // later views are never checked.
    missingId: {
      id = R.id.ad_container;
      // Lookups run in declaration order, so with both ad_container and tab_bar missing, the
      // exception names ad_container.
      AdManagerAdViewLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.chart_layout;
      // Found as a plain View, then bound on its own; a missing tide_chart inside it throws from
      // the nested bind, naming tide_chart, before open_coastal_point is checked.
      View chartLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartLayout == null) {
        break missingId;
      }
      TidesChartLayoutBinding binding_chartLayout = TidesChartLayoutBinding.bind(chartLayout);

      id = R.id.open_coastal_point;
      DefaultButton openCoastalPoint = ViewBindings.findChildViewById(rootView, id);
      if (openCoastalPoint == null) {
        break missingId;
      }

      id = R.id.tab_bar;
      AnimatedTabBar tabBar = ViewBindings.findChildViewById(rootView, id);
      if (tabBar == null) {
        break missingId;
      }

      id = R.id.tides_list;
      ComposeView tidesList = ViewBindings.findChildViewById(rootView, id);
      if (tidesList == null) {
        break missingId;
      }

      id = R.id.tides_toolbar;
      BaseToolbar tidesToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tidesToolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type fails here with a
      // ClassCastException after all children were found.
      return new TidesFragmentBinding((ConstraintLayout) rootView, adContainer, binding_chartLayout, openCoastalPoint, tabBar, tidesList, tidesToolbar);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
