/*
 * Base binding of item_air_quality_region, exposing the title, level and description texts of one
 * region row. Construction takes the root first and the component last, and registers no
 * observable fields. Inflate and bind overloads route to ViewDataBinding.inflateInternal and
 * ViewDataBinding.bind with R.layout.item_air_quality_region.
 * DataBindingUtil.getDefaultComponent() is used when no component is passed.
 */
package es.zenritec.airquality.databinding;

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
 * Base of the bindings of layout/item_air_quality_region (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class ItemAirQualityRegionBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView airQualityDescription;

    @NonNull
    public final android.widget.TextView airQualityLevel;

    @NonNull
    public final android.widget.TextView airQualityTitle;

    /**
     * Root first and component last, whereas ItemAirQualityPollutantRowBinding puts the component
     * first. The three texts follow alphabetical field order.
     */
    protected ItemAirQualityRegionBinding(View _root, android.widget.TextView airQualityDescription, android.widget.TextView airQualityLevel, android.widget.TextView airQualityTitle, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.airQualityDescription = airQualityDescription;
        this.airQualityLevel = airQualityLevel;
        this.airQualityTitle = airQualityTitle;
    }

    @NonNull
    public static ItemAirQualityRegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAirQualityRegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a non-null root, the row takes its layout params from it; attachToRoot decides
        // whether it is also added.
        return ViewDataBinding.<ItemAirQualityRegionBinding>inflateInternal(inflater, R.layout.item_air_quality_region, root, attachToRoot, component);
    }

    @NonNull
    public static ItemAirQualityRegionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAirQualityRegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and attach false, so the returned root stays detached.
        return ViewDataBinding.<ItemAirQualityRegionBinding>inflateInternal(inflater, R.layout.item_air_quality_region, null, false, component);
    }

    public static ItemAirQualityRegionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAirQualityRegionBinding bind(@NonNull View view, @Nullable Object component) {
        // The untyped bind result is cast to this class; another binding type for the id throws
        // ClassCastException.
        return (ItemAirQualityRegionBinding) bind(component, view, R.layout.item_air_quality_region);
    }
}
