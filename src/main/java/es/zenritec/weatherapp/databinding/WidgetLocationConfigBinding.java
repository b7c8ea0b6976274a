/*
 * Holds the views of the widget_location_config layout. There are ConstraintLayout containers for
 * following the location, manual selection, selecting a new location and the selected location.
 * ImageViews, named as radios or an icon, go with them, and TextViews hold the selected location's
 * name, region and change label. Each inflate or bind overload resolves to ViewDataBinding's
 * lookup by the R.layout.widget_location_config id, passing DataBindingUtil's default component
 * when none is given. The binding declares no variables, so text and images reach these views only
 * by being set on the fields.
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
 * Base of the bindings of layout/widget_location_config (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class WidgetLocationConfigBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    @NonNull
    public final android.widget.TextView selectedLocationName;

    @NonNull
    public final android.widget.TextView selectedLocationRegion;

    @NonNull
    public final android.widget.ImageView widgetConfigCurrentLocationRadio;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout widgetConfigLocationFollowMe;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout widgetConfigManualSelectContainer;

    @NonNull
    public final android.widget.ImageView widgetConfigManualSelectContainerRadio;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout widgetConfigSelectNewLocation;

    @NonNull
    public final android.widget.TextView widgetConfigSelectedLocationChange;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout widgetConfigSelectedLocationContainer;

    @NonNull
    public final android.widget.ImageView widgetConfigSelectedLocationIcon;

    /**
     * Eleven views arrive positionally and are stored in that order. Four ConstraintLayouts, three
     * TextViews and three ImageViews share types, so a reordered call still compiles but swaps,
     * for example, the name and region fields.
     */
    protected WidgetLocationConfigBinding(Object _bindingComponent, View _root, android.widget.LinearLayout mboundView0, android.widget.TextView selectedLocationName, android.widget.TextView selectedLocationRegion, android.widget.ImageView widgetConfigCurrentLocationRadio, androidx.constraintlayout.widget.ConstraintLayout widgetConfigLocationFollowMe, androidx.constraintlayout.widget.ConstraintLayout widgetConfigManualSelectContainer, android.widget.ImageView widgetConfigManualSelectContainerRadio, androidx.constraintlayout.widget.ConstraintLayout widgetConfigSelectNewLocation, android.widget.TextView widgetConfigSelectedLocationChange, androidx.constraintlayout.widget.ConstraintLayout widgetConfigSelectedLocationContainer, android.widget.ImageView widgetConfigSelectedLocationIcon) {
        // 0 observable fields: ViewDataBinding has nothing to watch, so no field change schedules
        // a rebind.
        super(_bindingComponent, _root, 0);
        this.mboundView0 = mboundView0;
        this.selectedLocationName = selectedLocationName;
        this.selectedLocationRegion = selectedLocationRegion;
        this.widgetConfigCurrentLocationRadio = widgetConfigCurrentLocationRadio;
        this.widgetConfigLocationFollowMe = widgetConfigLocationFollowMe;
        this.widgetConfigManualSelectContainer = widgetConfigManualSelectContainer;
        this.widgetConfigManualSelectContainerRadio = widgetConfigManualSelectContainerRadio;
        this.widgetConfigSelectNewLocation = widgetConfigSelectNewLocation;
        this.widgetConfigSelectedLocationChange = widgetConfigSelectedLocationChange;
        this.widgetConfigSelectedLocationContainer = widgetConfigSelectedLocationContainer;
        this.widgetConfigSelectedLocationIcon = widgetConfigSelectedLocationIcon;
    }

    @NonNull
    public static WidgetLocationConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Both deprecated overloads take a component that replaces DataBindingUtil's default; the
     * non-deprecated ones exist to supply that default.
     */
    @NonNull
    @Deprecated
    public static WidgetLocationConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WidgetLocationConfigBinding>inflateInternal(inflater, R.layout.widget_location_config, root, attachToRoot, component);
    }

    @NonNull
    public static WidgetLocationConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WidgetLocationConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<WidgetLocationConfigBinding>inflateInternal(inflater, R.layout.widget_location_config, null, false, component);
    }

    public static WidgetLocationConfigBinding bind(@NonNull View view) {
        // bind(view) wraps a view tree that was already inflated from this layout, without
        // inflating anything.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WidgetLocationConfigBinding bind(@NonNull View view, @Nullable Object component) {
        // The lookup is keyed by R.layout.widget_location_config, and its base-type result is cast
        // to this binding.
        return (WidgetLocationConfigBinding) bind(component, view, R.layout.widget_location_config);
    }
}
