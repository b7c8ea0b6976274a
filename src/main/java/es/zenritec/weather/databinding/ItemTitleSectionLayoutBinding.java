package es.zenritec.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.clima.weatherapp.R;

import es.zenritec.coretemp.databinding.DividerViewBinding;

public final class ItemTitleSectionLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final DividerViewBinding divider;

  public final ImageView info;

  public final TextView title;

  public ItemTitleSectionLayoutBinding(ConstraintLayout rootView,
      DividerViewBinding divider, ImageView info, TextView title) {
    this.rootView = rootView;
    this.divider = divider;
    this.info = info;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Children are looked up in a fixed order: divider, info, title. The first one missing ends the
   * search. A root that is not a ConstraintLayout fails on the cast.
   */
  public static ItemTitleSectionLayoutBinding bind(View rootView) {
    int id;
    // id always holds the last ID tried, so the error names exactly the view that was absent.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider != null) {
        DividerViewBinding binding_divider = DividerViewBinding.bind(divider);
        id = com.appsflyer.R.id.info;
        ImageView info = ViewBindings.findChildViewById(rootView, id);
        if (info != null) {
          id = com.appsflyer.R.id.title;
          TextView title = ViewBindings.findChildViewById(rootView, id);
          if (title != null) {
            return new ItemTitleSectionLayoutBinding((ConstraintLayout) rootView, binding_divider,
                info, title);
          }
        }
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    // This is a NullPointerException carrying the resource name rather than a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
