/*
 * Gives typed access to the weather detail screen's views, among them an ad view with its shadow,
 * two animated tab bars, an info layout and a Compose host. It also keeps one bindable Integer
 * named padding. The binding is created by inflating R.layout.weather_detail_fragment or by
 * attaching to an existing view. Overloads without a component forward DataBindingUtil's default
 * component to the deprecated overloads. The padding value reaches the binding only through the
 * abstract setPadding, and getPadding reads back the stored field.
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
 * Base of the bindings of layout/weather_detail_fragment (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class WeatherDetailFragmentBinding extends ViewDataBinding {
    @NonNull
    public final View adShadow;

    @NonNull
    public final es.zenritec.core.presentation.ads.AdManagerAdViewLayout adView;

    @NonNull
    public final es.zenritec.coretemp.presentation.view.customview.AnimatedTabBar dayHourTab;

    @NonNull
    public final View dividerTab;

    @NonNull
    public final es.zenritec.coretemp.presentation.view.customview.ActionImageInfoLayout infoLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout infoLayoutContainer;

    /**
     * Despite its name this field is a ComposeView, so its content comes from a composable passed
     * to setContent, not from a RecyclerView adapter.
     */
    @NonNull
    public final androidx.compose.ui.platform.ComposeView weatherDetailRecyclerView;

    @NonNull
    public final es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar weatherDetailToolbar;

    @NonNull
    public final es.zenritec.coretemp.presentation.view.customview.AnimatedTabBar weatherTypeTab;

    /**
     * This is a boxed Integer rather than an int, so it can be null; it starts as null and stays
     * so until setPadding stores a value.
     */
    @Bindable
    protected Integer padding;

    protected WeatherDetailFragmentBinding(Object _bindingComponent, View _root, View adShadow, es.zenritec.core.presentation.ads.AdManagerAdViewLayout adView, es.zenritec.coretemp.presentation.view.customview.AnimatedTabBar dayHourTab, View dividerTab, es.zenritec.coretemp.presentation.view.customview.ActionImageInfoLayout infoLayout, androidx.constraintlayout.widget.ConstraintLayout infoLayoutContainer, androidx.compose.ui.platform.ComposeView weatherDetailRecyclerView, es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar weatherDetailToolbar, es.zenritec.coretemp.presentation.view.customview.AnimatedTabBar weatherTypeTab) {
        // The local field count is 0 because the padding variable is not an observable field, so
        // the base class tracks nothing for it.
        super(_bindingComponent, _root, 0);
        this.adShadow = adShadow;
        this.adView = adView;
        this.dayHourTab = dayHourTab;
        this.dividerTab = dividerTab;
        this.infoLayout = infoLayout;
        this.infoLayoutContainer = infoLayoutContainer;
        this.weatherDetailRecyclerView = weatherDetailRecyclerView;
        this.weatherDetailToolbar = weatherDetailToolbar;
        this.weatherTypeTab = weatherTypeTab;
    }

    /**
     * Abstract, so the concrete subclass behind any instance returned by inflate or bind supplies
     * the body; a null argument is permitted by the annotation.
     */
    public abstract void setPadding(@Nullable Integer padding);

    /**
     * Returns the field directly; unboxing the result into an int without a null check throws
     * NullPointerException when no padding has been set.
     */
    @Nullable
    public Integer getPadding() {
        return padding;
    }

    @NonNull
    public static WeatherDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WeatherDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WeatherDetailFragmentBinding>inflateInternal(inflater, R.layout.weather_detail_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static WeatherDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WeatherDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<WeatherDetailFragmentBinding>inflateInternal(inflater, R.layout.weather_detail_fragment, null, false, component);
    }

    public static WeatherDetailFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WeatherDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (WeatherDetailFragmentBinding) bind(component, view, R.layout.weather_detail_fragment);
    }
}
