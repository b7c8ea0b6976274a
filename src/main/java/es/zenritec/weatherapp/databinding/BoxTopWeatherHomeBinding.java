/*
 * Holds typed references to the 21 views of the box_top_weather_home layout and one bindable model
 * variable. The views are toolbar buttons, a search bar, location texts and icon, temperature,
 * precipitation and wind texts with their icons, two icon-text info rows, an animated weather icon
 * and a dots list. The concrete subclass supplies setHomeBoxDisplayModel, while
 * getHomeBoxDisplayModel only reads the stored field. Every inflate and bind overload resolves
 * R.layout.box_top_weather_home through ViewDataBinding.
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
 * Base of the bindings of layout/box_top_weather_home (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class BoxTopWeatherHomeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout errorView;

    @NonNull
    public final android.widget.ImageView homeLocationIcon;

    @NonNull
    public final android.widget.TextView homeTemperature;

    @NonNull
    public final android.widget.ImageView homePrecipitationIcon;

    @NonNull
    public final android.widget.TextView homePrecipitationValue;

    @NonNull
    public final android.widget.LinearLayout homeSearchBar;

    @NonNull
    public final android.widget.ImageView homeToolbarButtonSettings;

    @NonNull
    public final android.widget.ImageView homeToolbarButtonShare;

    @NonNull
    public final android.widget.ImageView homeToolbarNotificationsIcon;

    @NonNull
    public final android.widget.TextView homeLabel;

    @NonNull
    public final android.widget.TextView homeLocationName;

    /**
     * A RecyclerView; this class sets no adapter or items on it, so its content must come from
     * elsewhere.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView homeWeatherDots;

    /**
     * A Lottie view, which plays an animation rather than showing a fixed image.
     */
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView homeWeatherIcon;

    @NonNull
    public final es.zenritec.coretemp.presentation.view.customview.IconTextLayout homeHpaInfo;

    @NonNull
    public final es.zenritec.coretemp.presentation.view.customview.IconTextLayout homeRainInfo;

    /**
     * A Space draws nothing; it only reserves room in the layout.
     */
    @NonNull
    public final android.widget.Space homeWeatherMarginIfCtas;

    @NonNull
    public final android.widget.TextView homeWeatherSensation;

    @NonNull
    public final android.widget.TextView homeTempMax;

    @NonNull
    public final android.widget.TextView homeTempMin;

    @NonNull
    public final android.widget.ImageView homeWindIcon;

    @NonNull
    public final android.widget.TextView homeWindValue;

    @Bindable
    protected es.zenritec.coretemp.presentation.model.boxes.WeatherHomeBoxDisplayModel homeBoxDisplayModel;

    /**
     * The 21 views are taken by position. Eight are TextView and six ImageView, so swapping
     * neighbours of the same type, such as homeTempMax and homeTempMin, compiles and shows each
     * value in the other view.
     */
    protected BoxTopWeatherHomeBinding(Object _bindingComponent, View _root, android.widget.LinearLayout errorView, android.widget.ImageView homeLocationIcon, android.widget.TextView homeTemperature, android.widget.ImageView homePrecipitationIcon, android.widget.TextView homePrecipitationValue, android.widget.LinearLayout homeSearchBar, android.widget.ImageView homeToolbarButtonSettings, android.widget.ImageView homeToolbarButtonShare, android.widget.ImageView homeToolbarNotificationsIcon, android.widget.TextView homeLabel, android.widget.TextView homeLocationName, androidx.recyclerview.widget.RecyclerView homeWeatherDots, com.airbnb.lottie.LottieAnimationView homeWeatherIcon, es.zenritec.coretemp.presentation.view.customview.IconTextLayout homeHpaInfo, es.zenritec.coretemp.presentation.view.customview.IconTextLayout homeRainInfo, android.widget.Space homeWeatherMarginIfCtas, android.widget.TextView homeWeatherSensation, android.widget.TextView homeTempMax, android.widget.TextView homeTempMin, android.widget.ImageView homeWindIcon, android.widget.TextView homeWindValue) {
        // Zero observable slots even though there is a model variable, because the model is pushed
        // in through the setter, not observed.
        super(_bindingComponent, _root, 0);
        this.errorView = errorView;
        this.homeLocationIcon = homeLocationIcon;
        this.homeTemperature = homeTemperature;
        this.homePrecipitationIcon = homePrecipitationIcon;
        this.homePrecipitationValue = homePrecipitationValue;
        this.homeSearchBar = homeSearchBar;
        this.homeToolbarButtonSettings = homeToolbarButtonSettings;
        this.homeToolbarButtonShare = homeToolbarButtonShare;
        this.homeToolbarNotificationsIcon = homeToolbarNotificationsIcon;
        this.homeLabel = homeLabel;
        this.homeLocationName = homeLocationName;
        this.homeWeatherDots = homeWeatherDots;
        this.homeWeatherIcon = homeWeatherIcon;
        this.homeHpaInfo = homeHpaInfo;
        this.homeRainInfo = homeRainInfo;
        this.homeWeatherMarginIfCtas = homeWeatherMarginIfCtas;
        this.homeWeatherSensation = homeWeatherSensation;
        this.homeTempMax = homeTempMax;
        this.homeTempMin = homeTempMin;
        this.homeWindIcon = homeWindIcon;
        this.homeWindValue = homeWindValue;
    }

    /**
     * The annotation allows null, and what the views show then depends on the concrete subclass's
     * implementation.
     */
    public abstract void setHomeBoxDisplayModel(@Nullable es.zenritec.coretemp.presentation.model.boxes.WeatherHomeBoxDisplayModel homeBoxDisplayModel);

    @Nullable
    public es.zenritec.coretemp.presentation.model.boxes.WeatherHomeBoxDisplayModel getHomeBoxDisplayModel() {
        // Returns the stored field as it stands, with no recomputation; it is null until a model
        // has been stored.
        return homeBoxDisplayModel;
    }

    @NonNull
    public static BoxTopWeatherHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component for callers that have none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BoxTopWeatherHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the box is added to root. With a null root, its root element's
        // declared layout params are not applied.
        return ViewDataBinding.<BoxTopWeatherHomeBinding>inflateInternal(inflater, R.layout.box_top_weather_home, root, attachToRoot, component);
    }

    @NonNull
    public static BoxTopWeatherHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BoxTopWeatherHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, so the returned box has no parent layout params until it is added to
        // a container.
        return ViewDataBinding.<BoxTopWeatherHomeBinding>inflateInternal(inflater, R.layout.box_top_weather_home, null, false, component);
    }

    public static BoxTopWeatherHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BoxTopWeatherHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of a box_top_weather_home layout.
        return (BoxTopWeatherHomeBinding) bind(component, view, R.layout.box_top_weather_home);
    }
}
