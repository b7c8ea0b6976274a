/*
 * Gives typed access to the views of the hourly forecast item layout and creates that binding,
 * either by inflating the layout or by attaching to a view already inflated from it. Each inflate
 * and bind overload without a component argument fetches DataBindingUtil's default component and
 * hands off to the deprecated overload that takes one. That overload calls into ViewDataBinding
 * with this layout's resource id. The view fields are set once in the constructor and cannot be
 * reassigned. The precipitation and wind block is reached through a nested
 * ItemPrecipitationWindLayoutBinding rather than through views of its own.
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
 * Base of the bindings of layout/item_hours_layout (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class ItemHoursLayoutBinding extends ViewDataBinding {
    @NonNull
    public final View itemDivider;

    @NonNull
    public final android.widget.TextView itemHour;

    /**
     * Nested binding of the included precipitation and wind layout, so its icon and text views are
     * read through this object, for example mOriginalPrecipitationWindHoursItem.itemWindInfo.
     */
    @NonNull
    public final es.zenritec.weather.databinding.ItemPrecipitationWindLayoutBinding mOriginalPrecipitationWindHoursItem;

    @NonNull
    public final android.widget.TextView itemTemperature;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView itemWeatherIcon;

    protected ItemHoursLayoutBinding(Object _bindingComponent, View _root, View itemDivider, android.widget.TextView itemHour, es.zenritec.weather.databinding.ItemPrecipitationWindLayoutBinding mOriginalPrecipitationWindHoursItem, android.widget.TextView itemTemperature, com.airbnb.lottie.LottieAnimationView itemWeatherIcon) {
        // The 0 passed as the local field count means the binding observes no observable fields of
        // its own.
        super(_bindingComponent, _root, 0);
        this.itemDivider = itemDivider;
        this.itemHour = itemHour;
        this.mOriginalPrecipitationWindHoursItem = mOriginalPrecipitationWindHoursItem;
        this.itemTemperature = itemTemperature;
        this.itemWeatherIcon = itemWeatherIcon;
    }

    @NonNull
    public static ItemHoursLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHoursLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemHoursLayoutBinding>inflateInternal(inflater, R.layout.item_hours_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHoursLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHoursLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemHoursLayoutBinding>inflateInternal(inflater, R.layout.item_hours_layout, null, false, component);
    }

    public static ItemHoursLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHoursLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemHoursLayoutBinding) bind(component, view, R.layout.item_hours_layout);
    }
}
