/*
 * Base type for layout/home_custom_error, which declares no view fields and no variable here, so
 * only the entry points remain. inflate creates the view tree and its binding, and bind wraps a
 * tree that is already inflated. Both hand R.layout.home_custom_error to ViewDataBinding, and the
 * overloads without a component use DataBindingUtil's default.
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
 * Base of the bindings of layout/home_custom_error (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class HomeCustomErrorBinding extends ViewDataBinding {
    /**
     * The subclass supplies the count of observed fields, which goes to the base unchanged.
     */
    protected HomeCustomErrorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static HomeCustomErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeCustomErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root, if given, still supplies layout params for the inflated
        // root.
        return ViewDataBinding.<HomeCustomErrorBinding>inflateInternal(inflater, R.layout.home_custom_error, root, attachToRoot, component);
    }

    @NonNull
    public static HomeCustomErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeCustomErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<HomeCustomErrorBinding>inflateInternal(inflater, R.layout.home_custom_error, null, false, component);
    }

    public static HomeCustomErrorBinding bind(@NonNull View view) {
        // Shorthand for the deprecated two-argument bind with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeCustomErrorBinding bind(@NonNull View view, @Nullable Object component) {
        return (HomeCustomErrorBinding) bind(component, view, R.layout.home_custom_error);
    }
}
