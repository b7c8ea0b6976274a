/*
 * Entry points for the weather-POI location layout, which exposes no views and no variables, so
 * the binding holds only its root through ViewDataBinding. The inflate overloads build a new tree
 * from item_location_weather_poi, attaching it to a parent or leaving it detached. The bind
 * overloads wrap a tree that is already inflated. Each overload without a component argument
 * forwards with DataBindingUtil's default component.
 */
package es.zenritec.compare.databinding;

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
 * Base of the bindings of layout/item_location_weather_poi (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class ItemLocationWeatherPoiBinding extends ViewDataBinding {
    protected ItemLocationWeatherPoiBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // The local field count comes from the subclass and goes straight to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemLocationWeatherPoiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. When attachToRoot is false, root only provides layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLocationWeatherPoiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemLocationWeatherPoiBinding>inflateInternal(inflater, R.layout.item_location_weather_poi, root, attachToRoot, component);
    }

    @NonNull
    public static ItemLocationWeatherPoiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLocationWeatherPoiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller adds the root to a view tree.
        return ViewDataBinding.<ItemLocationWeatherPoiBinding>inflateInternal(inflater, R.layout.item_location_weather_poi, null, false, component);
    }

    public static ItemLocationWeatherPoiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLocationWeatherPoiBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_location_weather_poi tree for the cast to this type
        // to hold.
        return (ItemLocationWeatherPoiBinding) bind(component, view, R.layout.item_location_weather_poi);
    }
}
