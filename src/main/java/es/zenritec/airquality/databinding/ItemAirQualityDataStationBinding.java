/*
 * Base binding of item_air_quality_data_station, exposing its divider, expand icon, level and
 * station-name texts, and a pollutants ViewStub with its container. The stub is wrapped in a
 * ViewStubProxy, so the pollutant views do not exist until the stub is inflated. Before that, only
 * the proxy and the container can be used. Inflate and bind overloads route to
 * ViewDataBinding.inflateInternal and ViewDataBinding.bind with
 * R.layout.item_air_quality_data_station. When no component is given, they use
 * DataBindingUtil.getDefaultComponent().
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
 * Base of the bindings of layout/item_air_quality_data_station (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class ItemAirQualityDataStationBinding extends ViewDataBinding {
    @NonNull
    public final View airQualityDataDivider;

    @NonNull
    public final android.widget.ImageView airQualityDataExpand;

    @NonNull
    public final android.widget.TextView airQualityLevel;

    @NonNull
    public final android.widget.TextView airQualityNameStation;

    /**
     * getRoot() on the proxy is null until the stub is inflated and getViewStub() is null
     * afterwards. isInflated() tells which state holds, so code that touches the pollutant views
     * has to check it first.
     */
    @NonNull
    public final androidx.databinding.ViewStubProxy airQualityPollutantsStub;

    /**
     * Present from inflation on, whether or not the stub inside it has been inflated.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout airQualityPollutantsStubContainer;

    /**
     * Component first, root second, then the views in field order; the 0 means no observable
     * fields are tracked.
     */
    protected ItemAirQualityDataStationBinding(Object _bindingComponent, View _root, View airQualityDataDivider, android.widget.ImageView airQualityDataExpand, android.widget.TextView airQualityLevel, android.widget.TextView airQualityNameStation, androidx.databinding.ViewStubProxy airQualityPollutantsStub, androidx.constraintlayout.widget.ConstraintLayout airQualityPollutantsStubContainer) {
        super(_bindingComponent, _root, 0);
        this.airQualityDataDivider = airQualityDataDivider;
        this.airQualityDataExpand = airQualityDataExpand;
        this.airQualityLevel = airQualityLevel;
        this.airQualityNameStation = airQualityNameStation;
        this.airQualityPollutantsStub = airQualityPollutantsStub;
        this.airQualityPollutantsStubContainer = airQualityPollutantsStubContainer;
    }

    /**
     * With a non-null root, the inflated view takes its layout params from it. attachToRoot
     * decides whether it is also added to that root.
     */
    @NonNull
    public static ItemAirQualityDataStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAirQualityDataStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemAirQualityDataStationBinding>inflateInternal(inflater, R.layout.item_air_quality_data_station, root, attachToRoot, component);
    }

    @NonNull
    public static ItemAirQualityDataStationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAirQualityDataStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and attach false: the returned root stands alone until the caller adds it.
        return ViewDataBinding.<ItemAirQualityDataStationBinding>inflateInternal(inflater, R.layout.item_air_quality_data_station, null, false, component);
    }

    public static ItemAirQualityDataStationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAirQualityDataStationBinding bind(@NonNull View view, @Nullable Object component) {
        // The untyped bind result is cast to this class, so a binding of another type for the id
        // throws ClassCastException.
        return (ItemAirQualityDataStationBinding) bind(component, view, R.layout.item_air_quality_data_station);
    }
}
