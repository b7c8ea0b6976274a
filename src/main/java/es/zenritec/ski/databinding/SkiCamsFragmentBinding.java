// Written as the view-binding compiler generates it for layout/ski_cams_fragment (view binding, not data binding).
package es.zenritec.ski.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.clima.weatherapp.R;
import es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the views of ski_cams_fragment, found once at bind time, so callers reach the list and
 * toolbar through fields instead of repeated lookups.
 */
public final class SkiCamsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView skiCamsList;

  @NonNull
  public final BaseToolbar skiCamsToolbar;

  /**
   * The constructor is private, so instances come only from inflate or bind, which find every view
   * first.
   */
  private SkiCamsFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView skiCamsList, @NonNull BaseToolbar skiCamsToolbar) {
    this.rootView = rootView;
    this.skiCamsList = skiCamsList;
    this.skiCamsToolbar = skiCamsToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkiCamsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkiCamsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root afterwards, so bind works on the same root in
    // both cases. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.ski_cams_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkiCamsFragmentBinding bind(@NonNull View rootView) {
    // The first required view that is missing is named in the exception.
    int id;
    // A labeled block: each failed lookup breaks out with id holding the missing view and falls
    // through to the throw. The block returns only when both views are found.
    missingId: {
      id = R.id.ski_cams_list;
      // findChildViewById searches the descendants of rootView for the id.
      RecyclerView skiCamsList = ViewBindings.findChildViewById(rootView, id);
      if (skiCamsList == null) {
        break missingId;
      }

      id = R.id.ski_cams_toolbar;
      BaseToolbar skiCamsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (skiCamsToolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new SkiCamsFragmentBinding((ConstraintLayout) rootView, skiCamsList, skiCamsToolbar);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
