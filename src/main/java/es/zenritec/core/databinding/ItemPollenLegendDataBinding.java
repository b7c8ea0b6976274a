/*
 * Holds the two text views of item_pollen_legend_data and declares no variables, so the binding
 * exposes views only. An instance is obtained by inflating the layout or by binding an
 * already-inflated root. Overloads missing a component take DataBindingUtil's default before
 * reaching inflateInternal or bind with this layout's id.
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
 * Base of the bindings of layout/item_pollen_legend_data (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class ItemPollenLegendDataBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView typeLegendPollenLevel;

    @NonNull
    public final android.widget.TextView typeLegendTextview;

    /**
     * The 0 passed to ViewDataBinding means no fields are observed.
     */
    protected ItemPollenLegendDataBinding(Object _bindingComponent, View _root, android.widget.TextView typeLegendPollenLevel, android.widget.TextView typeLegendTextview) {
        super(_bindingComponent, _root, 0);
        this.typeLegendPollenLevel = typeLegendPollenLevel;
        this.typeLegendTextview = typeLegendTextview;
    }

    @NonNull
    public static ItemPollenLegendDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload, using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPollenLegendDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Adds the inflated view to root only when attachToRoot is true; otherwise root, which may
        // be null, at most sets layout params.
        return ViewDataBinding.<ItemPollenLegendDataBinding>inflateInternal(inflater, R.layout.item_pollen_legend_data, root, attachToRoot, component);
    }

    @NonNull
    public static ItemPollenLegendDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPollenLegendDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent, so the view comes back detached, without parent layout params.
        return ViewDataBinding.<ItemPollenLegendDataBinding>inflateInternal(inflater, R.layout.item_pollen_legend_data, null, false, component);
    }

    public static ItemPollenLegendDataBinding bind(@NonNull View view) {
        // Delegates with DataBindingUtil's default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPollenLegendDataBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding; one of another type fails with ClassCastException.
        return (ItemPollenLegendDataBinding) bind(component, view, R.layout.item_pollen_legend_data);
    }
}
