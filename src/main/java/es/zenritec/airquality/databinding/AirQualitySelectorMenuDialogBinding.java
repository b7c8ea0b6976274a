// Written as the view-binding compiler generates it for layout/air_quality_selector_menu_dialog (view binding, not data binding).
package es.zenritec.airquality.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.clima.weatherapp.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the one view of air_quality_selector_menu_dialog, looked up once by id; unlike the
 * data-binding classes beside it, it has no rebind, dirty flags or variables.
 */
public final class AirQualitySelectorMenuDialogBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ComposeView composeView;

  public AirQualitySelectorMenuDialogBinding(@NonNull CoordinatorLayout rootView, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AirQualitySelectorMenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false and adds the view itself. The binding therefore wraps the inflated
   * root, not the parent that inflate would return when attaching. Parent must be non-null when
   * attachToParent is true.
   */
  @NonNull
  public static AirQualitySelectorMenuDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.air_quality_selector_menu_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AirQualitySelectorMenuDialogBinding bind(@NonNull View rootView) {
    // The first required view that is missing is named in the exception.
    int id;
    // A failed lookup breaks out of the labeled block to the shared throw below, with id still
    // naming the view that was not found. A root that is not a CoordinatorLayout fails the cast
    // with ClassCastException instead.
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      return new AirQualitySelectorMenuDialogBinding((CoordinatorLayout) rootView, composeView);
    }
    // getResourceName yields the package:type/entry form, so the message carries the view's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
