/*
 * Base type of the meteogram_legend_layout binding, which exposes no views. Its constructor passes
 * the count of local observable fields up to ViewDataBinding rather than fixing it at 0. The
 * inflate and bind overloads hand R.layout.meteogram_legend_layout to the data-binding runtime and
 * cast its result.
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
 * Base of the bindings of layout/meteogram_legend_layout (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class MeteogramLegendLayoutBinding extends ViewDataBinding {
    /**
     * _localFieldCount goes straight to ViewDataBinding; MeteogramLegendLayoutBindingImpl passes 0
     * because it observes nothing.
     */
    protected MeteogramLegendLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static MeteogramLegendLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MeteogramLegendLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated tree to root; with false, root only supplies layout
        // params.
        return ViewDataBinding.<MeteogramLegendLayoutBinding>inflateInternal(inflater, R.layout.meteogram_legend_layout, root, attachToRoot, component);
    }

    @NonNull
    public static MeteogramLegendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MeteogramLegendLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MeteogramLegendLayoutBinding>inflateInternal(inflater, R.layout.meteogram_legend_layout, null, false, component);
    }

    public static MeteogramLegendLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MeteogramLegendLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds when the runtime builds a MeteogramLegendLayoutBindingImpl for this
        // layout id.
        return (MeteogramLegendLayoutBinding) bind(component, view, R.layout.meteogram_legend_layout);
    }
}
