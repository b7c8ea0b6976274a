/*
 * Holds the views of the widget_appearance_config layout: the clock and weather-data containers,
 * two switches, and two container-and-radio-image pairs for the "now" and "day" choices. Instances
 * are built by ViewDataBinding through the layout id. inflate(inflater, root, attachToRoot) and
 * inflate(inflater) take DataBindingUtil's default component, and bind(view) wraps a view already
 * inflated from the layout. All nine view fields are final and set once in the constructor, so
 * they stay fixed for the life of the binding.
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
 * Base of the bindings of layout/widget_appearance_config (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class WidgetAppearanceConfigBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clockConfigContainer;

    @NonNull
    public final android.widget.LinearLayout mboundView0;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout meteoConfigContainer;

    @NonNull
    public final es.zenritec.core.presentation.view.customview.CustomSwitchView switchBackgroundTypeTransparent;

    @NonNull
    public final es.zenritec.core.presentation.view.customview.CustomSwitchView switchClock;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout widgetConfigAppearanceWeatherDataDay;

    @NonNull
    public final android.widget.ImageView widgetConfigAppearanceWeatherDataDayRadio;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout widgetConfigAppearanceWeatherDataNow;

    @NonNull
    public final android.widget.ImageView widgetConfigAppearanceWeatherDataNowRadio;

    /**
     * Views arrive positionally and are stored in the same order. Three ConstraintLayouts, two
     * CustomSwitchViews and two ImageViews share types, so swapping two of them still compiles but
     * points a field at the wrong view.
     */
    protected WidgetAppearanceConfigBinding(Object _bindingComponent, View _root, androidx.constraintlayout.widget.ConstraintLayout clockConfigContainer, android.widget.LinearLayout mboundView0, androidx.constraintlayout.widget.ConstraintLayout meteoConfigContainer, es.zenritec.core.presentation.view.customview.CustomSwitchView switchBackgroundTypeTransparent, es.zenritec.core.presentation.view.customview.CustomSwitchView switchClock, androidx.constraintlayout.widget.ConstraintLayout widgetConfigAppearanceWeatherDataDay, android.widget.ImageView widgetConfigAppearanceWeatherDataDayRadio, androidx.constraintlayout.widget.ConstraintLayout widgetConfigAppearanceWeatherDataNow, android.widget.ImageView widgetConfigAppearanceWeatherDataNowRadio) {
        // The 0 tells ViewDataBinding that no observable fields are tracked, so nothing here
        // triggers a rebind.
        super(_bindingComponent, _root, 0);
        this.clockConfigContainer = clockConfigContainer;
        this.mboundView0 = mboundView0;
        this.meteoConfigContainer = meteoConfigContainer;
        this.switchBackgroundTypeTransparent = switchBackgroundTypeTransparent;
        this.switchClock = switchClock;
        this.widgetConfigAppearanceWeatherDataDay = widgetConfigAppearanceWeatherDataDay;
        this.widgetConfigAppearanceWeatherDataDayRadio = widgetConfigAppearanceWeatherDataDayRadio;
        this.widgetConfigAppearanceWeatherDataNow = widgetConfigAppearanceWeatherDataNow;
        this.widgetConfigAppearanceWeatherDataNowRadio = widgetConfigAppearanceWeatherDataNowRadio;
    }

    @NonNull
    public static WidgetAppearanceConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WidgetAppearanceConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WidgetAppearanceConfigBinding>inflateInternal(inflater, R.layout.widget_appearance_config, root, attachToRoot, component);
    }

    @NonNull
    public static WidgetAppearanceConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WidgetAppearanceConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and attachToRoot false, the top view comes back unattached.
        // LayoutInflater also drops its layout_ parameters, since no parent exists to build them,
        // so the caller must attach the view and give it parameters.
        return ViewDataBinding.<WidgetAppearanceConfigBinding>inflateInternal(inflater, R.layout.widget_appearance_config, null, false, component);
    }

    public static WidgetAppearanceConfigBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WidgetAppearanceConfigBinding bind(@NonNull View view, @Nullable Object component) {
        // The static ViewDataBinding.bind returns the base type, so the result for the
        // widget_appearance_config layout id is cast to this binding.
        return (WidgetAppearanceConfigBinding) bind(component, view, R.layout.widget_appearance_config);
    }
}
