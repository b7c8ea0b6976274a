/*
 * Gives typed access to the one bound view of the widget_activity_config layout, bottomInfoLayout,
 * and to the entry points that create that access. Each inflate or bind overload ends in
 * ViewDataBinding's lookup by the layout id, which returns an instance of this abstract type with
 * the field already set. Overloads without a component fill in DataBindingUtil's default one. No
 * variables or observable fields are declared, so the binding only exposes views.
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
 * Base of the bindings of layout/widget_activity_config (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class WidgetActivityConfigBinding extends ViewDataBinding {
    @NonNull
    public final es.zenritec.coretemp.presentation.view.customview.BottomInfoLayout bottomInfoLayout;

    protected WidgetActivityConfigBinding(Object _bindingComponent, View _root, es.zenritec.coretemp.presentation.view.customview.BottomInfoLayout bottomInfoLayout) {
        // The final 0 is the number of observable fields that ViewDataBinding tracks for this
        // binding; none are declared here.
        super(_bindingComponent, _root, 0);
        this.bottomInfoLayout = bottomInfoLayout;
    }

    @NonNull
    public static WidgetActivityConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WidgetActivityConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.widget_activity_config into root when attachToRoot is
        // true; otherwise root only supplies layout parameters for the inflated top view.
        return ViewDataBinding.<WidgetActivityConfigBinding>inflateInternal(inflater, R.layout.widget_activity_config, root, attachToRoot, component);
    }

    @NonNull
    public static WidgetActivityConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WidgetActivityConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<WidgetActivityConfigBinding>inflateInternal(inflater, R.layout.widget_activity_config, null, false, component);
    }

    public static WidgetActivityConfigBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WidgetActivityConfigBinding bind(@NonNull View view, @Nullable Object component) {
        return (WidgetActivityConfigBinding) bind(component, view, R.layout.widget_activity_config);
    }
}
