/*
 * Base binding of item_air_quality_station_details, exposing the last-updated text and a
 * RecyclerView of pollutants. ItemAirQualityHeaderStationBinding holds an instance of it as
 * stationDetails, so these views can also be reached through that header binding. Inflate and bind
 * overloads route to ViewDataBinding.inflateInternal and ViewDataBinding.bind with
 * R.layout.item_air_quality_station_details. They use the default component when none is given.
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
 * Base of the bindings of layout/item_air_quality_station_details (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class ItemAirQualityStationDetailsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView airQualityDetailsUpdated;

    /**
     * Nothing in this class sets the list's adapter.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView airQualityDetailsPollutantsList;

    /**
     * Root first and component last, like ItemAirQualityRegionBinding. The 0 registers no
     * observable fields.
     */
    protected ItemAirQualityStationDetailsBinding(View _root, android.widget.TextView airQualityDetailsUpdated, androidx.recyclerview.widget.RecyclerView airQualityDetailsPollutantsList, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.airQualityDetailsUpdated = airQualityDetailsUpdated;
        this.airQualityDetailsPollutantsList = airQualityDetailsPollutantsList;
    }

    @NonNull
    public static ItemAirQualityStationDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAirQualityStationDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes the explicit component through; the nullable annotation admits null.
        return ViewDataBinding.<ItemAirQualityStationDetailsBinding>inflateInternal(inflater, R.layout.item_air_quality_station_details, root, attachToRoot, component);
    }

    @NonNull
    public static ItemAirQualityStationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAirQualityStationDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and attach false, so the caller places the returned root.
        return ViewDataBinding.<ItemAirQualityStationDetailsBinding>inflateInternal(inflater, R.layout.item_air_quality_station_details, null, false, component);
    }

    public static ItemAirQualityStationDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAirQualityStationDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the untyped bind result; another binding type for the id throws
        // ClassCastException.
        return (ItemAirQualityStationDetailsBinding) bind(component, view, R.layout.item_air_quality_station_details);
    }
}
