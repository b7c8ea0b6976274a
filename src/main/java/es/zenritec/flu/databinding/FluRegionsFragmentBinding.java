// Written as the view-binding compiler generates it for layout/flu_regions_fragment (view binding, not data binding).
package es.zenritec.flu.databinding;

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
 * Typed references to the six required views of flu_regions_fragment and its ConstraintLayout
 * root. The constructor is private, so instances come only from bind.
 */
public final class FluRegionsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View adShadow;

  @NonNull
  public final AdManagerAdViewLayout adView;

  @NonNull
  public final ComposeView fluRegions;

  @NonNull
  public final BaseToolbar fluToolbar;

  @NonNull
  public final ActionImageInfoLayout infoLayout;

  /**
   * A ConstraintLayout child that holds the info layout; it is separate from the root.
   */
  @NonNull
  public final ConstraintLayout infoLayoutContainer;

  /**
   * Every instance passes through bind's checks first, so every field holds a found view.
   */
  private FluRegionsFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull View adShadow, @NonNull AdManagerAdViewLayout adView, @NonNull ComposeView fluRegions, @NonNull BaseToolbar fluToolbar, @NonNull ActionImageInfoLayout infoLayout, @NonNull ConstraintLayout infoLayoutContainer) {
    this.rootView = rootView;
    this.adShadow = adShadow;
    this.adView = adView;
    this.fluRegions = fluRegions;
    this.fluToolbar = fluToolbar;
    this.infoLayout = infoLayout;
    this.infoLayoutContainer = infoLayoutContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FluRegionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FluRegionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so its layout params apply, but never attaches here. addView below
    // attaches only when asked, so the view is added at most once.
    View root = inflater.inflate(R.layout.flu_regions_fragment, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent has to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FluRegionsFragmentBinding bind(@NonNull View rootView) {
    // The first required view that is missing is named in the exception.
    int id;
    // Each lookup sets id first. A break leaves the labelled block, skips the return and goes
    // straight to the exception with the id that failed.
    missingId: {
      id = R.id.ad_shadow;
      View adShadow = ViewBindings.findChildViewById(rootView, id);
      if (adShadow == null) {
        break missingId;
      }

      id = R.id.ad_view;
      AdManagerAdViewLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.flu_regions;
      ComposeView fluRegions = ViewBindings.findChildViewById(rootView, id);
      if (fluRegions == null) {
        break missingId;
      }

      id = R.id.flu_toolbar;
      BaseToolbar fluToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fluToolbar == null) {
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

      // Reached only when all six views were found; the root is cast to ConstraintLayout.
      return new FluRegionsFragmentBinding((ConstraintLayout) rootView, adShadow, adView, fluRegions, fluToolbar, infoLayout, infoLayoutContainer);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // For example, if only info_layout is absent, the message names info_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
