/*
 * Wraps layout/filter_tab_layout and exposes its title TextView and a TabLayout. That TabLayout is
 * the es.zenritec.coretemp one, not the Material TabLayout used by the dual-option dialog binding.
 * Instances come from inflate or bind, which pass R.layout.filter_tab_layout to ViewDataBinding.
 * The overloads without a component argument add DataBindingUtil's default.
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
 * Base of the bindings of layout/filter_tab_layout (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class FilterTabLayoutBinding extends ViewDataBinding {
    @NonNull
    public final es.zenritec.coretemp.presentation.tab.view.TabLayout filterItemTabLayout;

    @NonNull
    public final android.widget.TextView filterItemTitle;

    /**
     * Stores the tab layout and the title once. The base class gets zero observable fields, so no
     * field change triggers a rebind here.
     */
    protected FilterTabLayoutBinding(Object _bindingComponent, View _root, es.zenritec.coretemp.presentation.tab.view.TabLayout filterItemTabLayout, android.widget.TextView filterItemTitle) {
        super(_bindingComponent, _root, 0);
        this.filterItemTabLayout = filterItemTabLayout;
        this.filterItemTitle = filterItemTitle;
    }

    @NonNull
    public static FilterTabLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FilterTabLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FilterTabLayoutBinding>inflateInternal(inflater, R.layout.filter_tab_layout, root, attachToRoot, component);
    }

    @NonNull
    public static FilterTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FilterTabLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FilterTabLayoutBinding>inflateInternal(inflater, R.layout.filter_tab_layout, null, false, component);
    }

    public static FilterTabLayoutBinding bind(@NonNull View view) {
        // Binding an existing view works only for a view inflated from filter_tab_layout, because
        // the lookup is by this layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FilterTabLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (FilterTabLayoutBinding) bind(component, view, R.layout.filter_tab_layout);
    }
}
