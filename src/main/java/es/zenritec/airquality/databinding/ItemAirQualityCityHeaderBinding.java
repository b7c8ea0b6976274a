/*
 * Base binding of the item_air_quality_city_header layout that declares no view fields, so only
 * the root held by ViewDataBinding is reachable. Inflate overloads route to
 * ViewDataBinding.inflateInternal and bind overloads to ViewDataBinding.bind with
 * R.layout.item_air_quality_city_header. The object returned is the concrete subclass the mapper
 * pairs with that layout, in the form shown in ItemAirQualityCityHeaderBindingImpl.
 */
package es.zenritec.airquality.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.clima.weatherapp.R;

/**
 * Base of the bindings of layout/item_air_quality_city_header (written after the form that the data-binding compiler generates):
 * the views that the code reads from it and the inflate/bind entry points.
 */
public abstract class ItemAirQualityCityHeaderBinding extends ViewDataBinding {
    /**
     * Takes no view arguments, and the 0 registers no observable fields with ViewDataBinding.
     */
    protected ItemAirQualityCityHeaderBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

    @NonNull
    public static ItemAirQualityCityHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAirQualityCityHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemAirQualityCityHeaderBinding>inflateInternal(inflater, R.layout.item_air_quality_city_header, root, attachToRoot, component);
    }

    @NonNull
    public static ItemAirQualityCityHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Leads to a null parent and attach false, so the caller has to add the returned root to a
        // hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAirQualityCityHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemAirQualityCityHeaderBinding>inflateInternal(inflater, R.layout.item_air_quality_city_header, null, false, component);
    }

    public static ItemAirQualityCityHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAirQualityCityHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The untyped result of bind is cast to this class; a binding of another type for this
        // layout id would throw ClassCastException here.
        return (ItemAirQualityCityHeaderBinding) bind(component, view, R.layout.item_air_quality_city_header);
    }
}
