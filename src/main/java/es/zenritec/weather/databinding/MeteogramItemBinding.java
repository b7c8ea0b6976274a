/*
 * Binds one meteogram row, giving typed references to its hour, day, temperature, wind and
 * precipitation views, plus one bindable variable that holds the row's display model. Callers
 * create it by inflating R.layout.meteogram_item or by attaching to an existing view, then hand it
 * a model through setMeteogramDetails. getMeteogramDetails reads back the field that the setter
 * fills. Overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads, which call ViewDataBinding with the layout id.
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
 * Base of the bindings of layout/meteogram_item (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class MeteogramItemBinding extends ViewDataBinding {
    @NonNull
    public final View defaultMeteogramDivider;

    @NonNull
    public final android.widget.ImageView meteogramWindDirection;

    @NonNull
    public final android.widget.TextView meteogramWindSpeed;

    @NonNull
    public final android.widget.TextView meteogramWindUnit;

    @NonNull
    public final android.widget.TextView meteogramDayTitle;

    @NonNull
    public final android.widget.TextView meteogramHour;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout meteogramPrecipitationContainer;

    @NonNull
    public final android.widget.TextView meteogramTemperature;

    /**
     * This is a LottieAnimationView rather than a plain image, so the temperature icon is an
     * animation whose source is set on this view.
     */
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView meteogramTemperatureIcon;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout meteogramWeatherContainer;

    @NonNull
    public final View newDayMeteogramDivider;

    @NonNull
    public final android.widget.ImageView precipitationBar;

    @NonNull
    public final android.widget.TextView precipitationValue;

    /**
     * Backing field of the meteogramDetails variable. It is protected so the concrete subclass's
     * setter can write it, and Java leaves it null until something assigns it.
     */
    @Bindable
    protected es.zenritec.weather.presentation.model.MeteogramDetailsDisplayModel meteogramDetails;

    protected MeteogramItemBinding(Object _bindingComponent, View _root, View defaultMeteogramDivider, android.widget.ImageView meteogramWindDirection, android.widget.TextView meteogramWindSpeed, android.widget.TextView meteogramWindUnit, android.widget.TextView meteogramDayTitle, android.widget.TextView meteogramHour, androidx.constraintlayout.widget.ConstraintLayout meteogramPrecipitationContainer, android.widget.TextView meteogramTemperature, com.airbnb.lottie.LottieAnimationView meteogramTemperatureIcon, androidx.constraintlayout.widget.ConstraintLayout meteogramWeatherContainer, View newDayMeteogramDivider, android.widget.ImageView precipitationBar, android.widget.TextView precipitationValue) {
        // No observable fields are tracked (count 0); the bindable variable is handled through its
        // setter instead.
        super(_bindingComponent, _root, 0);
        this.defaultMeteogramDivider = defaultMeteogramDivider;
        this.meteogramWindDirection = meteogramWindDirection;
        this.meteogramWindSpeed = meteogramWindSpeed;
        this.meteogramWindUnit = meteogramWindUnit;
        this.meteogramDayTitle = meteogramDayTitle;
        this.meteogramHour = meteogramHour;
        this.meteogramPrecipitationContainer = meteogramPrecipitationContainer;
        this.meteogramTemperature = meteogramTemperature;
        this.meteogramTemperatureIcon = meteogramTemperatureIcon;
        this.meteogramWeatherContainer = meteogramWeatherContainer;
        this.newDayMeteogramDivider = newDayMeteogramDivider;
        this.precipitationBar = precipitationBar;
        this.precipitationValue = precipitationValue;
    }

    public abstract void setMeteogramDetails(@Nullable es.zenritec.weather.presentation.model.MeteogramDetailsDisplayModel meteogramDetails);

    /**
     * Reads the protected field directly; before anything has set it the result is null, so
     * callers must check it.
     */
    @Nullable
    public es.zenritec.weather.presentation.model.MeteogramDetailsDisplayModel getMeteogramDetails() {
        return meteogramDetails;
    }

    /**
     * When root is a RecyclerView, attachToRoot must be false, because RecyclerView adds item
     * views itself; the root then only supplies layout parameters.
     */
    @NonNull
    public static MeteogramItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MeteogramItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MeteogramItemBinding>inflateInternal(inflater, R.layout.meteogram_item, root, attachToRoot, component);
    }

    @NonNull
    public static MeteogramItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MeteogramItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MeteogramItemBinding>inflateInternal(inflater, R.layout.meteogram_item, null, false, component);
    }

    public static MeteogramItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MeteogramItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (MeteogramItemBinding) bind(component, view, R.layout.meteogram_item);
    }
}
