/*
 * Binds layout/filter_region_layout, which adds an info layout and a search box to the list and
 * toolbar also found in filter_layout. The binding is created either by inflate, which inflates
 * the layout and builds the binding, or by bind, which wraps a view already inflated from it. Both
 * pass R.layout.filter_region_layout to ViewDataBinding, and the shorter overloads supply
 * DataBindingUtil's default component.
 */
package es.zenritec.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.clima.weatherapp.R;

/**
 * Base of the bindings of layout/filter_region_layout (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class FilterRegionLayoutBinding extends ViewDataBinding {
    @NonNull
    public final es.zenritec.coretemp.presentation.view.customview.ImageInfoLayout filterInfoLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView filterList;

    @NonNull
    public final es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar filterToolbar;

    @NonNull
    public final es.zenritec.coretemp.presentation.view.customview.SearchBoxLayout searchBoxLayout;

    /**
     * Takes the four views in the alphabetical order of their field names and stores each one
     * once. Zero observed fields are registered with the base class.
     */
    protected FilterRegionLayoutBinding(Object _bindingComponent, View _root, es.zenritec.coretemp.presentation.view.customview.ImageInfoLayout filterInfoLayout, androidx.recyclerview.widget.RecyclerView filterList, es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar filterToolbar, es.zenritec.coretemp.presentation.view.customview.SearchBoxLayout searchBoxLayout) {
        super(_bindingComponent, _root, 0);
        this.filterInfoLayout = filterInfoLayout;
        this.filterList = filterList;
        this.filterToolbar = filterToolbar;
        this.searchBoxLayout = searchBoxLayout;
    }

    @NonNull
    public static FilterRegionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as calling the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FilterRegionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FilterRegionLayoutBinding>inflateInternal(inflater, R.layout.filter_region_layout, root, attachToRoot, component);
    }

    @NonNull
    public static FilterRegionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FilterRegionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root and attachToRoot false leave the inflated view detached, so getRoot() has no
        // parent until something adds it.
        return ViewDataBinding.<FilterRegionLayoutBinding>inflateInternal(inflater, R.layout.filter_region_layout, null, false, component);
    }

    public static FilterRegionLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FilterRegionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for this layout id on the given view and casts it to this type. The
        // view must come from filter_region_layout.
        return (FilterRegionLayoutBinding) bind(component, view, R.layout.filter_region_layout);
    }
}
