// Written as the view-binding compiler generates it for layout/pss_rain_fragment (view binding, not data binding).
package es.zenritec.pss.databinding;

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
import es.zenritec.coretemp.presentation.view.customview.ActionImageInfoLayout;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * View binding for pss_rain_fragment that holds the root ConstraintLayout and six views found by
 * id. Instances come only from bind, which both inflate overloads end in.
 */
public final class PssRainFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View adShadow;

  @NonNull
  public final AdManagerAdViewLayout adView;

  @NonNull
  public final ActionImageInfoLayout infoLayout;

  @NonNull
  public final ConstraintLayout infoLayoutContainer;

  @NonNull
  public final BaseToolbar pssToolbar;

  @NonNull
  public final ComposeView pssView;

  /**
   * Private, so a binding cannot exist unless every required view was found.
   */
  private PssRainFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull View adShadow, @NonNull AdManagerAdViewLayout adView, @NonNull ActionImageInfoLayout infoLayout, @NonNull ConstraintLayout infoLayoutContainer, @NonNull BaseToolbar pssToolbar, @NonNull ComposeView pssView) {
    this.rootView = rootView;
    this.adShadow = adShadow;
    this.adView = adView;
    this.infoLayout = infoLayout;
    this.infoLayoutContainer = infoLayoutContainer;
    this.pssToolbar = pssToolbar;
    this.pssView = pssView;
  }

  /**
   * The return type is narrowed from View to the ConstraintLayout that bind cast the root to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PssRainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view has no layout params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PssRainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that the returned View is the layout root rather than the
    // parent, then adds it by hand. A non-null parent still supplies layout params. If
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.pss_rain_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PssRainFragmentBinding bind(@NonNull View rootView) {
    // The first required view that is missing is named in the exception.
    int id;
    // Each lookup stores its id before searching. A break therefore leaves id naming the first
    // missing view, and the code after the block runs only on a break.
    missingId: {
      id = R.id.ad_shadow;
      // findChildViewById searches the root's descendants and not the root itself, so an id on the
      // root view would count as missing.
      View adShadow = ViewBindings.findChildViewById(rootView, id);
      if (adShadow == null) {
        break missingId;
      }

      id = R.id.ad_view;
      AdManagerAdViewLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.info_layout;
      ActionImageInfoLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.info_layout_container;
      ConstraintLayout infoLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoLayoutContainer == null) {
        break missingId;
      }

      id = R.id.pss_toolbar;
      BaseToolbar pssToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pssToolbar == null) {
        break missingId;
      }

      id = R.id.pss_view;
      ComposeView pssView = ViewBindings.findChildViewById(rootView, id);
      if (pssView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
      // ClassCastException here.
      return new PssRainFragmentBinding((ConstraintLayout) rootView, adShadow, adView, infoLayout, infoLayoutContainer, pssToolbar, pssView);
    }
    // getResourceName gives the full package:type/entry form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
