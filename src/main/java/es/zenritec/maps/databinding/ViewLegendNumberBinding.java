package es.zenritec.maps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.clima.weatherapp.R;

/**
 * Base of the bindings of layout/view_legend_number (written after the form that the data-binding compiler generates):
 * the views that the code reads from it and the inflate/bind entry points.
 */
public abstract class ViewLegendNumberBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.textview.MaterialTextView legendNumberText;

    protected ViewLegendNumberBinding(Object _bindingComponent, View _root, com.google.android.material.textview.MaterialTextView legendNumberText) {
        super(_bindingComponent, _root, 0);
        this.legendNumberText = legendNumberText;
    }

    /** Public for the module's DataBinderMapperImpl, which maps this layout's views before building the binding. */
    public static Object[] mapBindings(androidx.databinding.DataBindingComponent bindingComponent, View root, int numBindings,
            ViewDataBinding.IncludedLayouts includes, android.util.SparseIntArray viewsWithIds) {
        return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
    }

    /** Public for the module's DataBinderMapperImpl, which builds this binding from the views that it maps. */
    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }

    @NonNull
    public static ViewLegendNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewLegendNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewLegendNumberBinding>inflateInternal(inflater, R.layout.view_legend_number, root, attachToRoot, component);
    }

    @NonNull
    public static ViewLegendNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewLegendNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewLegendNumberBinding>inflateInternal(inflater, R.layout.view_legend_number, null, false, component);
    }

    public static ViewLegendNumberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewLegendNumberBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewLegendNumberBinding) bind(component, view, R.layout.view_legend_number);
    }
}
