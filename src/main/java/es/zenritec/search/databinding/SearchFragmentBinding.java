// Written as the view-binding compiler generates it for layout/search_fragment (view binding, as
// SearchFragmentBindingInflater builds it; the data-binding SearchFragmentBindingImpl is an older form).
package es.zenritec.search.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import es.zenritec.core.presentation.ads.AdManagerAdViewLayout;
import es.zenritec.coretemp.presentation.view.customview.ImageInfoLayout;
import es.zenritec.coretemp.presentation.view.customview.SearchBoxLayout;

public final class SearchFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  public SearchFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull View adShadow,
      @NonNull AdManagerAdViewLayout adView, @NonNull SearchBoxLayout searchBoxLayout,
      @NonNull ImageView searchClose, @NonNull ImageInfoLayout searchInfoLayout,
      @NonNull NestedScrollView searchInfoScrollView, @NonNull ComposeView searchRecyclerView) {
    this.rootView = rootView;
    this.adShadow = adShadow;
    this.adView = adView;
    this.searchBoxLayout = searchBoxLayout;
    this.searchClose = searchClose;
    this.searchInfoLayout = searchInfoLayout;
    this.searchInfoScrollView = searchInfoScrollView;
    this.searchRecyclerView = searchRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
