// Written as the view-binding compiler generates it for layout/warning_old_detail_fragment (view binding, not data binding).
package es.zenritec.warnings.databinding;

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
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Typed references to the four views of warning_old_detail_fragment; only bind creates instances,
 * after finding each view under the ConstraintLayout root.
 */
public final class WarningOldDetailFragmentBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so a layout with another root type throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View adShadow;

  @NonNull
  public final AdManagerAdViewLayout adView;

  @NonNull
  public final ComposeView warningContent;

  @NonNull
  public final BaseToolbar warningDetailToolbar;

  /**
   * Private, with the root first, so every field has been checked non-null by bind.
   */
  private WarningOldDetailFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull View adShadow, @NonNull AdManagerAdViewLayout adView, @NonNull ComposeView warningContent, @NonNull BaseToolbar warningDetailToolbar) {
    this.rootView = rootView;
    this.adShadow = adShadow;
    this.adView = adView;
    this.warningContent = warningContent;
    this.warningDetailToolbar = warningDetailToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarningOldDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and adds the root by hand, so bind always receives the layout root while
   * parent still sets its layout params; attachToParent true with a null parent throws
   * NullPointerException.
   */
  @NonNull
  public static WarningOldDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.warning_old_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up ad_shadow, ad_view, warning_content and warning_detail_toolbar in that order; the
   * first null stops the search.
   */
  @NonNull
  public static WarningOldDetailFragmentBinding bind(@NonNull View rootView) {
    // The first required view that is missing is named in the exception.
    int id;
    // Setting id before each lookup means a break leaves the missing view's id behind, for example
    // R.id.warning_detail_toolbar if only the toolbar is absent.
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

      id = R.id.warning_content;
      ComposeView warningContent = ViewBindings.findChildViewById(rootView, id);
      if (warningContent == null) {
        break missingId;
      }

      id = R.id.warning_detail_toolbar;
      BaseToolbar warningDetailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (warningDetailToolbar == null) {
        break missingId;
      }

      return new WarningOldDetailFragmentBinding((ConstraintLayout) rootView, adShadow, adView, warningContent, warningDetailToolbar);
    }
    // The message names the full resource, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
