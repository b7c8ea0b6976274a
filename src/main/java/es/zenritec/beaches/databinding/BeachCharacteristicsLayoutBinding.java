/*
 * Data binding for the beach_characteristics_layout layout. Its single bound view is an included
 * box-today layout, exposed as a binding of its own. Every static inflate and bind overload ends
 * in ViewDataBinding's inflateInternal or bind with this layout's id. The shorter overloads fill
 * in DataBindingUtil's default component.
 */
package es.zenritec.beaches.databinding;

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
 * Base of the bindings of layout/beach_characteristics_layout (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class BeachCharacteristicsLayoutBinding extends ViewDataBinding {
    /**
     * An included layout's binding, so its inner views are reached through this object rather than
     * as fields here.
     */
    @NonNull
    public final es.zenritec.core.databinding.BoxTodayLayoutBinding boxTodayInfo;

    /**
     * Protected and on an abstract class, so instances come only through the inflate and bind
     * methods below.
     */
    protected BeachCharacteristicsLayoutBinding(Object _bindingComponent, View _root, es.zenritec.core.databinding.BoxTodayLayoutBinding boxTodayInfo) {
        // The 0 tells ViewDataBinding that no observable fields are watched, so no variable change
        // triggers a rebind.
        super(_bindingComponent, _root, 0);
        this.boxTodayInfo = boxTodayInfo;
    }

    /**
     * Root supplies the parent that the new view is inflated against. With attachToRoot true, the
     * view is also added to root.
     */
    @NonNull
    public static BeachCharacteristicsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the overload above, but the caller picks the binding component instead of the
     * default.
     */
    @NonNull
    @Deprecated
    public static BeachCharacteristicsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BeachCharacteristicsLayoutBinding>inflateInternal(inflater, R.layout.beach_characteristics_layout, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attaching, so the view still has to be added to a container
     * by the caller.
     */
    @NonNull
    public static BeachCharacteristicsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BeachCharacteristicsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<BeachCharacteristicsLayoutBinding>inflateInternal(inflater, R.layout.beach_characteristics_layout, null, false, component);
    }

    /**
     * For a view already inflated from this layout. The view passed must be that layout's root.
     */
    public static BeachCharacteristicsLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BeachCharacteristicsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds through ViewDataBinding for this layout id, then casts the result to this type.
        return (BeachCharacteristicsLayoutBinding) bind(component, view, R.layout.beach_characteristics_layout);
    }
}
