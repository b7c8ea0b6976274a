/*
 * Holds typed references to the nine views of the box_top_weather_poi layout: title and subtitle
 * texts, a background container, an animated weather icon, two icon-text info rows and three more
 * texts. It also holds one bindable model variable, whose setter the concrete subclass supplies
 * and whose getter only reads the stored field. Inflate and bind overloads all resolve
 * R.layout.box_top_weather_poi through ViewDataBinding.
 */
package es.zenritec.weatherapp.databinding;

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
 * Base of the bindings of layout/box_top_weather_poi (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class BoxTopWeatherPoiBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView poiTitle;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout poiBackground;

    @NonNull
    public final android.widget.TextView poiSubtitle;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView poiWeatherIcon;

    @NonNull
    public final es.zenritec.coretemp.presentation.view.customview.IconTextLayout poiHpaInfo;

    @NonNull
    public final es.zenritec.coretemp.presentation.view.customview.IconTextLayout poiRainInfo;

    @NonNull
    public final android.widget.TextView poiWeatherSensation;

    @NonNull
    public final android.widget.TextView poiTempMax;

    @NonNull
    public final android.widget.TextView poiTempMin;

    @Bindable
    protected es.zenritec.coretemp.presentation.model.boxes.WeatherPoiBoxDisplayModel poiBoxDisplayModel;

    /**
     * The nine views are taken by position, and five of them are TextView, so swapping poiTempMax
     * and poiTempMin would compile and show each value in the other view.
     */
    protected BoxTopWeatherPoiBinding(Object _bindingComponent, View _root, android.widget.TextView poiTitle, androidx.constraintlayout.widget.ConstraintLayout poiBackground, android.widget.TextView poiSubtitle, com.airbnb.lottie.LottieAnimationView poiWeatherIcon, es.zenritec.coretemp.presentation.view.customview.IconTextLayout poiHpaInfo, es.zenritec.coretemp.presentation.view.customview.IconTextLayout poiRainInfo, android.widget.TextView poiWeatherSensation, android.widget.TextView poiTempMax, android.widget.TextView poiTempMin) {
        super(_bindingComponent, _root, 0);
        this.poiTitle = poiTitle;
        this.poiBackground = poiBackground;
        this.poiSubtitle = poiSubtitle;
        this.poiWeatherIcon = poiWeatherIcon;
        this.poiHpaInfo = poiHpaInfo;
        this.poiRainInfo = poiRainInfo;
        this.poiWeatherSensation = poiWeatherSensation;
        this.poiTempMax = poiTempMax;
        this.poiTempMin = poiTempMin;
    }

    /**
     * Null is allowed by the annotation, and the result then depends on the concrete subclass.
     */
    public abstract void setPoiBoxDisplayModel(@Nullable es.zenritec.coretemp.presentation.model.boxes.WeatherPoiBoxDisplayModel poiBoxDisplayModel);

    @Nullable
    public es.zenritec.coretemp.presentation.model.boxes.WeatherPoiBoxDisplayModel getPoiBoxDisplayModel() {
        // Reads the field directly; it is null until a model has been stored.
        return poiBoxDisplayModel;
    }

    @NonNull
    public static BoxTopWeatherPoiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BoxTopWeatherPoiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a null root, the layout's root element params are not applied; with attachToRoot
        // true the box is added to root.
        return ViewDataBinding.<BoxTopWeatherPoiBinding>inflateInternal(inflater, R.layout.box_top_weather_poi, root, attachToRoot, component);
    }

    @NonNull
    public static BoxTopWeatherPoiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BoxTopWeatherPoiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and never attaches, so the caller must place the returned view
        // itself.
        return ViewDataBinding.<BoxTopWeatherPoiBinding>inflateInternal(inflater, R.layout.box_top_weather_poi, null, false, component);
    }

    public static BoxTopWeatherPoiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BoxTopWeatherPoiBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of a box_top_weather_poi layout.
        return (BoxTopWeatherPoiBinding) bind(component, view, R.layout.box_top_weather_poi);
    }
}
