// Written as the view-binding compiler generates it for layout/ski_track_map_activity_layout (view binding, not data binding).
package es.zenritec.ski.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.clima.weatherapp.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the single view that ski_track_map_activity_layout requires: the FragmentContainerView
 * that hosts navigation, found once at bind time.
 */
public final class SkiTrackMapActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragment;

  /**
   * The constructor is private, so instances come only from inflate or bind.
   */
  private SkiTrackMapActivityLayoutBinding(@NonNull CoordinatorLayout rootView, @NonNull FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.navHostFragment = navHostFragment;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkiTrackMapActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkiTrackMapActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root itself afterwards. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.ski_track_map_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkiTrackMapActivityLayoutBinding bind(@NonNull View rootView) {
    // The first required view that is missing is named in the exception.
    int id;
    // When nav_host_fragment is missing, the break skips the return and the method throws with
    // that id.
    missingId: {
      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      // The root of this layout must be a CoordinatorLayout, not a ConstraintLayout, or the cast
      // throws ClassCastException.
      return new SkiTrackMapActivityLayoutBinding((CoordinatorLayout) rootView, navHostFragment);
    }
    // getResourceName gives the package:type/name form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
