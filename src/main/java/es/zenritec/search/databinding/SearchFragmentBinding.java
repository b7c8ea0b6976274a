// Bindings of layout/search_fragment: the view binding that SearchFragmentBindingInflater builds
// (public constructor) and the base of the data-binding SearchFragmentBindingImpl (protected one).
package es.zenritec.search.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import com.clima.weatherapp.R;
import es.zenritec.core.presentation.ads.AdManagerAdViewLayout;
import es.zenritec.coretemp.presentation.view.customview.ImageInfoLayout;
import es.zenritec.coretemp.presentation.view.customview.SearchBoxLayout;

/**
 * Every field is assigned once in either constructor. The ViewDataBinding hooks below are
 * overridden with no-ops, so the class is concrete and has nothing to recompute.
 */
public class SearchFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View adShadow;

  @NonNull
  public final AdManagerAdViewLayout adView;

  @NonNull
  public final SearchBoxLayout searchBoxLayout;

  @NonNull
  public final ImageView searchClose;

  @NonNull
  public final ImageInfoLayout searchInfoLayout;

  @NonNull
  public final NestedScrollView searchInfoScrollView;

  @NonNull
  public final ComposeView searchRecyclerView;

  /**
   * Takes the root as a ConstraintLayout together with every child view already found.
   */
  public SearchFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull View adShadow,
      @NonNull AdManagerAdViewLayout adView, @NonNull SearchBoxLayout searchBoxLayout,
      @NonNull ImageView searchClose, @NonNull ImageInfoLayout searchInfoLayout,
      @NonNull NestedScrollView searchInfoScrollView, @NonNull ComposeView searchRecyclerView) {
    // Passes no binding component and 0 observable local fields.
    super((Object) null, rootView, 0);
    this.adShadow = adShadow;
    this.adView = adView;
    this.searchBoxLayout = searchBoxLayout;
    this.searchClose = searchClose;
    this.searchInfoLayout = searchInfoLayout;
    this.searchInfoScrollView = searchInfoScrollView;
    this.searchRecyclerView = searchRecyclerView;
  }

  /**
   * This constructor takes no scroll-view argument. It receives the root as a plain View and looks
   * that view up itself.
   */
  protected SearchFragmentBinding(Object _bindingComponent, View _root, View adShadow,
      AdManagerAdViewLayout adView, SearchBoxLayout searchBoxLayout, ImageView searchClose,
      ImageInfoLayout searchInfoLayout, ComposeView searchRecyclerView) {
    super(_bindingComponent, _root, 0);
    this.adShadow = adShadow;
    this.adView = adView;
    this.searchBoxLayout = searchBoxLayout;
    this.searchClose = searchClose;
    this.searchInfoLayout = searchInfoLayout;
    // findViewById returns null when _root has no view with this id, and the field would then hold
    // null.
    this.searchInfoScrollView = _root.findViewById(R.id.search_info_scroll_view);
    this.searchRecyclerView = searchRecyclerView;
  }

  /** The layout binds no variables or expressions. */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed, so no change ever triggers a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    // Because this answers false, executePendingBindings returns before it reaches
    // executeBindings.
    return false;
  }
}
