// Written as the view-binding compiler generates it for layout/tides_chart_layout (view binding, not data binding).
package es.zenritec.tide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.clima.weatherapp.R;
import com.github.mikephil.charting.charts.LineChart;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * View binding whose FrameLayout root must contain a LineChart with id tide_chart;
 * TidesFragmentBinding builds one for its chart_layout child.
 */
public final class TidesChartLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LineChart tideChart;

  /**
   * Only bind creates instances, and only after it has found every required view.
   */
  private TidesChartLayoutBinding(@NonNull FrameLayout rootView, @NonNull LineChart tideChart) {
    this.rootView = rootView;
    this.tideChart = tideChart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is not attached anywhere.
   */
  @NonNull
  public static TidesChartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TidesChartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, adds the root to the parent only when asked, then binds the same root
    // either way.
    View root = inflater.inflate(R.layout.tides_chart_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TidesChartLayoutBinding bind(@NonNull View rootView) {
    // The first required view that is missing is named in the exception.
    int id;
    // A labelled block: a missing view breaks out while id still holds that view's id, so the code
    // after the block can name it.
    missingId: {
      id = R.id.tide_chart;
      LineChart tideChart = ViewBindings.findChildViewById(rootView, id);
      if (tideChart == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout.
      return new TidesChartLayoutBinding((FrameLayout) rootView, tideChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
