// Written as the view-binding compiler generates it for layout/sort_stations_menu_dialog (view binding, not data binding).
package es.zenritec.coretemp.databinding;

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
 * Binds sort_stations_menu_dialog, whose CoordinatorLayout root holds the single ComposeView
 * sortView. The private constructor leaves inflate and bind as the only ways to build one.
 */
public final class SortStationsMenuDialogBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ComposeView sortView;

  private SortStationsMenuDialogBinding(@NonNull CoordinatorLayout rootView, @NonNull ComposeView sortView) {
    this.rootView = rootView;
    this.sortView = sortView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortStationsMenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortStationsMenuDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. The root is added to parent only when asked, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.sort_stations_menu_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortStationsMenuDialogBinding bind(@NonNull View rootView) {
    // The first required view that is missing is named in the exception.
    int id;
    // A failed lookup breaks out of this block with id still set, so the error below can name the
    // missing view.
    missingId: {
      id = R.id.sort_view;
      ComposeView sortView = ViewBindings.findChildViewById(rootView, id);
      if (sortView == null) {
        break missingId;
      }

      // Casting the root fails unless the layout's top view is a CoordinatorLayout.
      return new SortStationsMenuDialogBinding((CoordinatorLayout) rootView, sortView);
    }
    // The message carries the resource's full name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
