/*
 * Exposes one field, the binding of the layout that loading_layout_recycler_holder holds as a
 * LoadingLayoutHolderBinding. Through that field a caller reaches the inner animation view and
 * ConstraintLayout without a separate lookup. Instances come from the inflate and bind overloads,
 * which hand the work to the data-binding runtime with R.layout.loading_layout_recycler_holder and
 * cast its result to this type.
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
 * Base of the bindings of layout/loading_layout_recycler_holder (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class LoadingLayoutRecyclerHolderBinding extends ViewDataBinding {
    @NonNull
    public final es.zenritec.core.databinding.LoadingLayoutHolderBinding loadingLayout;

    /**
     * Takes a binding object rather than a view, so the inner layout's views are reached through
     * loadingLayout's own fields.
     */
    protected LoadingLayoutRecyclerHolderBinding(Object _bindingComponent, View _root, es.zenritec.core.databinding.LoadingLayoutHolderBinding loadingLayout) {
        super(_bindingComponent, _root, 0);
        // The field is final, so the inner binding stays the one set here for this binding's whole
        // life.
        this.loadingLayout = loadingLayout;
    }

    @NonNull
    public static LoadingLayoutRecyclerHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LoadingLayoutRecyclerHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id here is that of the outer layout; the inner binding comes along as part of
        // the same tree.
        return ViewDataBinding.<LoadingLayoutRecyclerHolderBinding>inflateInternal(inflater, R.layout.loading_layout_recycler_holder, root, attachToRoot, component);
    }

    @NonNull
    public static LoadingLayoutRecyclerHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LoadingLayoutRecyclerHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LoadingLayoutRecyclerHolderBinding>inflateInternal(inflater, R.layout.loading_layout_recycler_holder, null, false, component);
    }

    public static LoadingLayoutRecyclerHolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoadingLayoutRecyclerHolderBinding bind(@NonNull View view, @Nullable Object component) {
        // Binding an existing view goes through the same runtime call with the outer layout id,
        // then casts to this type.
        return (LoadingLayoutRecyclerHolderBinding) bind(component, view, R.layout.loading_layout_recycler_holder);
    }
}
