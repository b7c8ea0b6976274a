// Written as the view-binding compiler generates it for layout/ski_info_fragment (view binding, not data binding).
package es.zenritec.ski.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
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
 * Holds the views of ski_info_fragment: a ComposeView, a RecyclerView and the toolbar, all looked
 * up once by bind.
 */
public final class SkiInfoFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final RecyclerView skiInfoList;

  @NonNull
  public final BaseToolbar skiInfoToolbar;

  /**
   * The constructor is private, so instances come only from inflate or bind, after all three views
   * are found.
   */
  private SkiInfoFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView composeView, @NonNull RecyclerView skiInfoList, @NonNull BaseToolbar skiInfoToolbar) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.skiInfoList = skiInfoList;
    this.skiInfoToolbar = skiInfoToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkiInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkiInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root; the root is added to the parent only afterwards, and only
    // when asked. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.ski_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkiInfoFragmentBinding bind(@NonNull View rootView) {
    // The first required view that is missing is named in the exception.
    int id;
    // The lookups run in order compose_view, ski_info_list, ski_info_toolbar. The first one
    // missing breaks out with its id, so when several are absent the message names the earliest.
    missingId: {
      id = R.id.compose_view;
      // findChildViewById searches the descendants of rootView for the id.
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.ski_info_list;
      RecyclerView skiInfoList = ViewBindings.findChildViewById(rootView, id);
      if (skiInfoList == null) {
        break missingId;
      }

      id = R.id.ski_info_toolbar;
      BaseToolbar skiInfoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (skiInfoToolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new SkiInfoFragmentBinding((ConstraintLayout) rootView, composeView, skiInfoList, skiInfoToolbar);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
