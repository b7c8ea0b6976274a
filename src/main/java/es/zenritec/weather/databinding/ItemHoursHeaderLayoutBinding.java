/*
 * Binds the one view of item_hours_header_layout, a TextView, and offers static factories that
 * inflate the layout or bind an existing root. Overloads without a component forward with
 * DataBindingUtil.getDefaultComponent(), ending in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.item_hours_header_layout.
 */
package es.zenritec.weather.databinding;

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
 * Base of the bindings of layout/item_hours_header_layout (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class ItemHoursHeaderLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView itemDayInfo;

    /**
     * Set once by a subclass; the 0 passed to super means no local fields are observed for
     * rebinding.
     */
    protected ItemHoursHeaderLayoutBinding(Object _bindingComponent, View _root, android.widget.TextView itemDayInfo) {
        super(_bindingComponent, _root, 0);
        this.itemDayInfo = itemDayInfo;
    }

    @NonNull
    public static ItemHoursHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true needs a non-null root, or LayoutInflater throws.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHoursHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemHoursHeaderLayoutBinding>inflateInternal(inflater, R.layout.item_hours_header_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHoursHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHoursHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no root, the layout params on the layout's root element are not applied.
        return ViewDataBinding.<ItemHoursHeaderLayoutBinding>inflateInternal(inflater, R.layout.item_hours_header_layout, null, false, component);
    }

    public static ItemHoursHeaderLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHoursHeaderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects the view to be the root of item_hours_header_layout.
        return (ItemHoursHeaderLayoutBinding) bind(component, view, R.layout.item_hours_header_layout);
    }
}
