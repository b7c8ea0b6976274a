// Written as the view-binding compiler generates it for layout/ski_track_map_fragment (view binding, not data binding).
package es.zenritec.ski.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.clima.weatherapp.R;
import es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the toolbar and the WebView of ski_track_map_fragment, both found once when bind runs.
 */
public final class SkiTrackMapFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseToolbar skiTrackMapToolbar;

  @NonNull
  public final WebView skiTrackMapWebview;

  /**
   * The constructor is private, so instances come only from inflate or bind, after both views are
   * found.
   */
  private SkiTrackMapFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull BaseToolbar skiTrackMapToolbar,
      @NonNull WebView skiTrackMapWebview) {
    this.rootView = rootView;
    this.skiTrackMapToolbar = skiTrackMapToolbar;
    this.skiTrackMapWebview = skiTrackMapWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkiTrackMapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkiTrackMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root to the parent afterwards, only when attachToParent is
    // true; the parent must then be non-null.
    View root = inflater.inflate(R.layout.ski_track_map_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkiTrackMapFragmentBinding bind(@NonNull View rootView) {
    // The first required view that is missing is named in the exception.
    int id;
    // The toolbar is looked up before the WebView. The first lookup that fails breaks out, leaving
    // id set to that view, and the method throws.
    missingId: {
      id = R.id.ski_track_map_toolbar;
      BaseToolbar skiTrackMapToolbar = ViewBindings.findChildViewById(rootView, id);
      if (skiTrackMapToolbar == null) {
        break missingId;
      }

      id = R.id.ski_track_map_webview;
      // findChildViewById searches the descendants of rootView for the WebView's id.
      WebView skiTrackMapWebview = ViewBindings.findChildViewById(rootView, id);
      if (skiTrackMapWebview == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; another type throws ClassCastException.
      return new SkiTrackMapFragmentBinding((ConstraintLayout) rootView, skiTrackMapToolbar, skiTrackMapWebview);
    }
    // The resource name of the missing id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
