/*
 * Data-binding class for the item_title_section_layout layout. It holds typed references to the
 * root ConstraintLayout and to its divider, info and title views, and offers static ways to create
 * it. inflate() builds the views through ViewDataBinding.inflateInternal, while bind() wraps views
 * already inflated. Each shorter overload passes DataBindingUtil's default component to the
 * deprecated overload that takes a component explicitly.
 */
package es.zenritec.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.clima.weatherapp.R;

public abstract class ItemTitleSectionLayoutBinding extends ViewDataBinding {
  public final ConstraintLayout rootView;

  public final View divider;

  public final ImageView info;

  public final TextView title;

  protected ItemTitleSectionLayoutBinding(Object bindingComponent, View rootView,
      View divider, ImageView info, TextView title) {
    // The 0 is the superclass's count of local observable fields, so this binding observes no
    // variables.
    super(bindingComponent, rootView, 0);
    // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
    // with a ClassCastException.
    this.rootView = (ConstraintLayout) rootView;
    this.divider = divider;
    this.info = info;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Binds a view inflated from item_title_section_layout: DataBinderMapperImpl maps its divider, info and title
   * views by their ids.
   */
  public static ItemTitleSectionLayoutBinding bind(View rootView) {
    return bind(rootView, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTitleSectionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with this layout's id and casts the result to
    // this binding type.
    return (ItemTitleSectionLayoutBinding) bind(component, view, R.layout.item_title_section_layout);
  }

  @NonNull
  public static ItemTitleSectionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTitleSectionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTitleSectionLayoutBinding>inflateInternal(inflater, R.layout.item_title_section_layout, root, attachToRoot, component);
  }
}
