/*
 * Data-binding class for the box_top_ctas_home layout, exposing its ConstraintLayout root and the
 * rvCta RecyclerView. Each inflate and bind overload ends in ViewDataBinding's internal inflate or
 * bind call with that layout id. When no component is given, DataBindingUtil's default component
 * is filled in.
 */
package es.zenritec.weatherapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.clima.weatherapp.R;

public abstract class BoxTopCtasHomeBinding extends ViewDataBinding {
  /**
   * The root view of this binding.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCta;

  protected BoxTopCtasHomeBinding(Object bindingComponent, View rootView, RecyclerView rvCta) {
    // The 0 tells ViewDataBinding that this binding observes no local fields, so no change
    // listeners are set up for it.
    super(bindingComponent, rootView, 0);
    // The cast throws ClassCastException if the layout's root view is not a ConstraintLayout.
    this.rootView = (ConstraintLayout) rootView;
    this.rvCta = rvCta;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxTopCtasHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BoxTopCtasHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BoxTopCtasHomeBinding>inflateInternal(inflater, R.layout.box_top_ctas_home, root, attachToRoot, component);
  }

  public static BoxTopCtasHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BoxTopCtasHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so the view must have been inflated from box_top_ctas_home or the cast
    // fails.
    return (BoxTopCtasHomeBinding) bind(component, view, R.layout.box_top_ctas_home);
  }
}
