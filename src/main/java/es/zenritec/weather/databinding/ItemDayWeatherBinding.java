/*
 * Holds the views of item_day_weather in final fields: text views, an animation view and two
 * included layouts, each of those inside its own ConstraintLayout. Static factories either inflate
 * the layout or bind an existing root; overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on, and all paths end in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with R.layout.item_day_weather. A concrete subclass fills the fields
 * once through the protected constructor.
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
 * Base of the bindings of layout/item_day_weather (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class ItemDayWeatherBinding extends ViewDataBinding {
    @NonNull
    public final View itemDivider;

    /**
     * mBoundView2 and mBoundView3 are the ConstraintLayouts that hold mOriginalInfoWeather1 and
     * mOriginalInfoWeather2 respectively, going by the pairing of their names and their adjacent
     * positions.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mBoundView2;

    /**
     * mOriginalInfoWeather1 and mOriginalInfoWeather2 are two separate bindings of the same
     * included layout, so changing one leaves the other's views untouched.
     */
    @NonNull
    public final es.zenritec.weather.databinding.ItemPrecipitationWindLayoutBinding mOriginalInfoWeather1;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mBoundView3;

    @NonNull
    public final es.zenritec.weather.databinding.ItemPrecipitationWindLayoutBinding mOriginalInfoWeather2;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout precipitationInfoContainer;

    @NonNull
    public final android.widget.TextView topItemDayWeatherDayName;

    /**
     * A LottieAnimationView from the Lottie library, so this field plays an animation and is set
     * through that library's API rather than as a plain image view.
     */
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView topItemDayWeatherIcon;

    @NonNull
    public final android.widget.TextView topItemDayWeatherMaxTemp;

    @NonNull
    public final android.widget.TextView topItemDayWeatherMinTemp;

    /**
     * The constructor order matches the field order, but three ConstraintLayout arguments and two
     * included bindings share types, so a swapped argument still compiles; 0 declares no observed
     * local fields.
     */
    protected ItemDayWeatherBinding(Object _bindingComponent, View _root, View itemDivider, androidx.constraintlayout.widget.ConstraintLayout mBoundView2, es.zenritec.weather.databinding.ItemPrecipitationWindLayoutBinding mOriginalInfoWeather1, androidx.constraintlayout.widget.ConstraintLayout mBoundView3, es.zenritec.weather.databinding.ItemPrecipitationWindLayoutBinding mOriginalInfoWeather2, androidx.constraintlayout.widget.ConstraintLayout precipitationInfoContainer, android.widget.TextView topItemDayWeatherDayName, com.airbnb.lottie.LottieAnimationView topItemDayWeatherIcon, android.widget.TextView topItemDayWeatherMaxTemp, android.widget.TextView topItemDayWeatherMinTemp) {
        super(_bindingComponent, _root, 0);
        this.itemDivider = itemDivider;
        this.mBoundView2 = mBoundView2;
        this.mOriginalInfoWeather1 = mOriginalInfoWeather1;
        this.mBoundView3 = mBoundView3;
        this.mOriginalInfoWeather2 = mOriginalInfoWeather2;
        this.precipitationInfoContainer = precipitationInfoContainer;
        this.topItemDayWeatherDayName = topItemDayWeatherDayName;
        this.topItemDayWeatherIcon = topItemDayWeatherIcon;
        this.topItemDayWeatherMaxTemp = topItemDayWeatherMaxTemp;
        this.topItemDayWeatherMinTemp = topItemDayWeatherMinTemp;
    }

    @NonNull
    public static ItemDayWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Example: inflate(inflater, parent, false) returns the item unattached but with params
        // from parent; true with a null parent throws in LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDayWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemDayWeatherBinding>inflateInternal(inflater, R.layout.item_day_weather, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDayWeatherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDayWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflating without a root leaves the layout params of the layout's root element
        // unapplied.
        return ViewDataBinding.<ItemDayWeatherBinding>inflateInternal(inflater, R.layout.item_day_weather, null, false, component);
    }

    public static ItemDayWeatherBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDayWeatherBinding bind(@NonNull View view, @Nullable Object component) {
        // Works only when the view is the root of item_day_weather, since the found binding is
        // cast to this type.
        return (ItemDayWeatherBinding) bind(component, view, R.layout.item_day_weather);
    }
}
