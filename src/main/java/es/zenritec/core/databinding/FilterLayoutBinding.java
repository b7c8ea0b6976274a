/*
 * Inflates layout/filter_layout, or wraps a view already inflated from it, and exposes its list
 * and toolbar views as final fields for a concrete subclass to fill. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with R.layout.filter_layout, and both bind overloads end in
 * ViewDataBinding.bind with the same id. The overloads that take no component only add the default
 * binding component from DataBindingUtil.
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
 * Base of the bindings of layout/filter_layout (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class FilterLayoutBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView filterList;

    @NonNull
    public final es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar filterToolbar;

    /**
     * The zero passed on means the binding observes no fields. The two views arrive already
     * resolved and are stored once, so they stay fixed for the binding's life.
     */
    protected FilterLayoutBinding(Object _bindingComponent, View _root, androidx.recyclerview.widget.RecyclerView filterList, es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar filterToolbar) {
        super(_bindingComponent, _root, 0);
        this.filterList = filterList;
        this.filterToolbar = filterToolbar;
    }

    @NonNull
    public static FilterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil.getDefaultComponent(), which is null when no default
        // component has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FilterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FilterLayoutBinding>inflateInternal(inflater, R.layout.filter_layout, root, attachToRoot, component);
    }

    @NonNull
    public static FilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Ends in an inflate with no parent and attachToRoot false, so the result is not attached
        // and its root gets no parent layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FilterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FilterLayoutBinding>inflateInternal(inflater, R.layout.filter_layout, null, false, component);
    }

    public static FilterLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FilterLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (FilterLayoutBinding) bind(component, view, R.layout.filter_layout);
    }
}
