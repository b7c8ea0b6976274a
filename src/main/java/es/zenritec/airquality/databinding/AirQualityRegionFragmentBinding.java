/*
 * Exposes the five views of the air_quality_region_fragment layout as public final fields and
 * provides the static factories that build the binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.air_quality_region_fragment, and every bind
 * overload ends in ViewDataBinding.bind with the same id. The data-binding mapper therefore
 * decides which concrete subclass comes back. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), which is null unless a default was set. The fields are
 * filled once in the constructor and never reassigned.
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
 * Base of the bindings of layout/air_quality_region_fragment (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class AirQualityRegionFragmentBinding extends ViewDataBinding {
    @NonNull
    public final View adShadow;

    @NonNull
    public final View airQuaDivider;

    /**
     * A Compose host inside this view layout; nothing in this class sets its content.
     */
    @NonNull
    public final androidx.compose.ui.platform.ComposeView rvAirQuaRegions;

    @NonNull
    public final es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar airQuaToolbar;

    @NonNull
    public final es.zenritec.core.presentation.ads.AdManagerAdViewLayout adView;

    /**
     * Root comes first and component last here, an order that differs between the bases in this
     * package. A subclass call must match it. The 0 tells ViewDataBinding that no observable
     * fields are tracked.
     */
    protected AirQualityRegionFragmentBinding(View _root, View adShadow, View airQuaDivider, androidx.compose.ui.platform.ComposeView rvAirQuaRegions, es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar airQuaToolbar, es.zenritec.core.presentation.ads.AdManagerAdViewLayout adView, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.adShadow = adShadow;
        this.airQuaDivider = airQuaDivider;
        this.rvAirQuaRegions = rvAirQuaRegions;
        this.airQuaToolbar = airQuaToolbar;
        this.adView = adView;
    }

    @NonNull
    public static AirQualityRegionFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component; the deprecated overload does the inflating.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AirQualityRegionFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AirQualityRegionFragmentBinding>inflateInternal(inflater, R.layout.air_quality_region_fragment, root, attachToRoot, component);
    }

    /**
     * With no parent, the inflated root gets no parent-based layout params and is not attached
     * anywhere.
     */
    @NonNull
    public static AirQualityRegionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AirQualityRegionFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AirQualityRegionFragmentBinding>inflateInternal(inflater, R.layout.air_quality_region_fragment, null, false, component);
    }

    /**
     * Wraps an already-inflated view of this layout instead of inflating a new one.
     */
    public static AirQualityRegionFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AirQualityRegionFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (AirQualityRegionFragmentBinding) bind(component, view, R.layout.air_quality_region_fragment);
    }
}
