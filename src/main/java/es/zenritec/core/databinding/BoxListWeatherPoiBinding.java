/*
 * Holds typed references to the views of box_list_weather_poi, plus one data variable of type
 * WeatherListPoiDisplayModel. The views are a card with name and region texts and weather, wind,
 * water temperature, beach, ski and sea sports rows. A caller first obtains the binding through
 * inflate or bind, then hands the model to setWeatherListPoiDisplayModel. The concrete subclass
 * implements that setter and stores the model in the bindable field that
 * getWeatherListPoiDisplayModel reads back. All view fields are final, set once in the
 * constructor, and never reassigned, while the model field can change on each setter call.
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
 * Base of the bindings of layout/box_list_weather_poi (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class BoxListWeatherPoiBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.card.MaterialCardView boxListWeatherPoi;

    @NonNull
    public final android.widget.TextView poiBeachInfo;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout poiBeachInfoContainer;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout poiContainer;

    @NonNull
    public final android.widget.TextView poiRegion;

    @NonNull
    public final android.widget.TextView poiSeaSportsGustInfoTitle;

    @NonNull
    public final android.widget.TextView poiSeaSportsGustInfoValue;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout poiSeaSportsInfoContainer;

    @NonNull
    public final android.widget.TextView poiSeaSportsWindInfoTitle;

    @NonNull
    public final android.widget.ImageView poiSeaSportsWindInfoTitleIcon;

    @NonNull
    public final android.widget.TextView poiSeaSportsWindInfoValue;

    @NonNull
    public final android.widget.TextView poiSkiInfo;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout poiSkiStationInfo;

    @NonNull
    public final android.widget.TextView poiSkiStationStateText;

    @NonNull
    public final android.widget.TextView poiName;

    @NonNull
    public final android.widget.ImageView poiWaterTempIcon;

    @NonNull
    public final android.widget.TextView poiWaterTempValue;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout poiWaterTemperatureContainer;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView poiWeatherIcon;

    @NonNull
    public final android.widget.TextView poiWeatherInfo;

    @NonNull
    public final android.widget.ImageView poiWindIcon;

    @NonNull
    public final android.widget.TextView poiWindInfo;

    /**
     * Protected so that the subclass's setter can write it. It stays null until that setter runs,
     * and the getter returns it as is.
     */
    @Bindable
    protected es.zenritec.coretemp.presentation.model.boxes.WeatherListPoiDisplayModel mWeatherListPoiDisplayModel;

    /**
     * The parameter order is not the field order: poiName follows poiBeachInfoContainer, and
     * poiContainer follows poiSkiStationStateText. Callers must follow this list, because many
     * neighbours share a type and a misordered call can compile while wiring a view to the wrong
     * field.
     */
    protected BoxListWeatherPoiBinding(Object _bindingComponent, View _root, com.google.android.material.card.MaterialCardView boxListWeatherPoi, android.widget.TextView poiBeachInfo, androidx.constraintlayout.widget.ConstraintLayout poiBeachInfoContainer, android.widget.TextView poiName, android.widget.TextView poiRegion, android.widget.TextView poiSeaSportsGustInfoTitle, android.widget.TextView poiSeaSportsGustInfoValue, androidx.constraintlayout.widget.ConstraintLayout poiSeaSportsInfoContainer, android.widget.TextView poiSeaSportsWindInfoTitle, android.widget.ImageView poiSeaSportsWindInfoTitleIcon, android.widget.TextView poiSeaSportsWindInfoValue, android.widget.TextView poiSkiInfo, androidx.constraintlayout.widget.ConstraintLayout poiSkiStationInfo, android.widget.TextView poiSkiStationStateText, androidx.constraintlayout.widget.ConstraintLayout poiContainer, android.widget.ImageView poiWaterTempIcon, android.widget.TextView poiWaterTempValue, androidx.constraintlayout.widget.ConstraintLayout poiWaterTemperatureContainer, com.airbnb.lottie.LottieAnimationView poiWeatherIcon, android.widget.TextView poiWeatherInfo, android.widget.ImageView poiWindIcon, android.widget.TextView poiWindInfo) {
        // Zero local fields are passed, so the base class observes no fields itself, and any
        // refresh depends on how the subclass's setter handles the model.
        super(_bindingComponent, _root, 0);
        // Each assignment copies the reference passed in, so these fields are exactly the views
        // the subclass found in the inflated tree.
        this.boxListWeatherPoi = boxListWeatherPoi;
        this.poiBeachInfo = poiBeachInfo;
        this.poiBeachInfoContainer = poiBeachInfoContainer;
        this.poiContainer = poiContainer;
        this.poiRegion = poiRegion;
        this.poiSeaSportsGustInfoTitle = poiSeaSportsGustInfoTitle;
        this.poiSeaSportsGustInfoValue = poiSeaSportsGustInfoValue;
        this.poiSeaSportsInfoContainer = poiSeaSportsInfoContainer;
        this.poiSeaSportsWindInfoTitle = poiSeaSportsWindInfoTitle;
        this.poiSeaSportsWindInfoTitleIcon = poiSeaSportsWindInfoTitleIcon;
        this.poiSeaSportsWindInfoValue = poiSeaSportsWindInfoValue;
        this.poiSkiInfo = poiSkiInfo;
        this.poiSkiStationInfo = poiSkiStationInfo;
        this.poiSkiStationStateText = poiSkiStationStateText;
        this.poiName = poiName;
        this.poiWaterTempIcon = poiWaterTempIcon;
        this.poiWaterTempValue = poiWaterTempValue;
        this.poiWaterTemperatureContainer = poiWaterTemperatureContainer;
        this.poiWeatherIcon = poiWeatherIcon;
        this.poiWeatherInfo = poiWeatherInfo;
        this.poiWindIcon = poiWindIcon;
        this.poiWindInfo = poiWindInfo;
    }

    /**
     * Abstract, so the concrete binding decides how the model is stored and when the views
     * refresh. Null is accepted, and it is also what the getter yields before the first call.
     */
    public abstract void setWeatherListPoiDisplayModel(@Nullable es.zenritec.coretemp.presentation.model.boxes.WeatherListPoiDisplayModel weatherListPoiDisplayModel);

    @Nullable
    public es.zenritec.coretemp.presentation.model.boxes.WeatherListPoiDisplayModel getWeatherListPoiDisplayModel() {
        // Reads the field directly, so the result is the last model the subclass stored, or null
        // if none has been stored.
        return mWeatherListPoiDisplayModel;
    }

    @NonNull
    public static BoxListWeatherPoiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which may be null, and keeps the caller's parent and attach
        // choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BoxListWeatherPoiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is what lets the library pick this binding's concrete subclass. If
        // attachToRoot is false, the parent only provides layout params.
        return ViewDataBinding.<BoxListWeatherPoiBinding>inflateInternal(inflater, R.layout.box_list_weather_poi, root, attachToRoot, component);
    }

    @NonNull
    public static BoxListWeatherPoiBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent by delegating to the two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BoxListWeatherPoiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent and false leaves the inflated card detached, so whoever adds it
        // supplies its layout params.
        return ViewDataBinding.<BoxListWeatherPoiBinding>inflateInternal(inflater, R.layout.box_list_weather_poi, null, false, component);
    }

    public static BoxListWeatherPoiBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BoxListWeatherPoiBinding bind(@NonNull View view, @Nullable Object component) {
        // The library resolves the binding by layout id, so the view must come from
        // box_list_weather_poi for the cast to this type to hold.
        return (BoxListWeatherPoiBinding) bind(component, view, R.layout.box_list_weather_poi);
    }
}
