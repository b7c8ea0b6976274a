/*
 * Base binding of item_air_quality_header_station, exposing the index value, info text, semicircle
 * image, station name and separator. It also holds stationDetails, the binding of a nested
 * item_air_quality_station_details layout. Through stationDetails the caller reaches the update
 * text and the pollutants list with no further lookup. The nested binding is passed in at
 * construction together with the views. Inflate and bind overloads route to
 * ViewDataBinding.inflateInternal and ViewDataBinding.bind with
 * R.layout.item_air_quality_header_station.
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
 * Base of the bindings of layout/item_air_quality_header_station (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class ItemAirQualityHeaderStationBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView airQualityDetailsMainIcaValue;

    @NonNull
    public final android.widget.TextView airQualityDetailsMainInfo;

    /**
     * A whole binding, not a view: read airQualityDetailsUpdated and
     * airQualityDetailsPollutantsList through it. Its getRoot() is the nested layout's root.
     */
    @NonNull
    public final es.zenritec.airquality.databinding.ItemAirQualityStationDetailsBinding stationDetails;

    @NonNull
    public final android.widget.ImageView airQualityDetailsSemicircle;

    @NonNull
    public final android.widget.TextView airQualityDetailsStationName;

    @NonNull
    public final View vSeparator;

    /**
     * stationDetails sits between the two TextViews and the ImageView in the argument order, so
     * subclass calls must keep that order. The 0 registers no observable fields.
     */
    protected ItemAirQualityHeaderStationBinding(Object _bindingComponent, View _root, android.widget.TextView airQualityDetailsMainIcaValue, android.widget.TextView airQualityDetailsMainInfo, es.zenritec.airquality.databinding.ItemAirQualityStationDetailsBinding stationDetails, android.widget.ImageView airQualityDetailsSemicircle, android.widget.TextView airQualityDetailsStationName, View vSeparator) {
        super(_bindingComponent, _root, 0);
        this.airQualityDetailsMainIcaValue = airQualityDetailsMainIcaValue;
        this.airQualityDetailsMainInfo = airQualityDetailsMainInfo;
        this.stationDetails = stationDetails;
        this.airQualityDetailsSemicircle = airQualityDetailsSemicircle;
        this.airQualityDetailsStationName = airQualityDetailsStationName;
        this.vSeparator = vSeparator;
    }

    @NonNull
    public static ItemAirQualityHeaderStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and leaves the inflating to the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAirQualityHeaderStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemAirQualityHeaderStationBinding>inflateInternal(inflater, R.layout.item_air_quality_header_station, root, attachToRoot, component);
    }

    @NonNull
    public static ItemAirQualityHeaderStationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAirQualityHeaderStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and attach false, so the caller attaches the returned root.
        return ViewDataBinding.<ItemAirQualityHeaderStationBinding>inflateInternal(inflater, R.layout.item_air_quality_header_station, null, false, component);
    }

    public static ItemAirQualityHeaderStationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAirQualityHeaderStationBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the mapper returns this layout's binding for the id; any other type
        // throws ClassCastException.
        return (ItemAirQualityHeaderStationBinding) bind(component, view, R.layout.item_air_quality_header_station);
    }
}
