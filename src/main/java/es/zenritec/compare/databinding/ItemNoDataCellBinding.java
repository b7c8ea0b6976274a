/*
 * Gives item_no_data_cell its binding entry points. Each inflate overload either resolves the
 * default DataBindingComponent or takes one, then passes R.layout.item_no_data_cell to
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view that is already inflated. The
 * class declares no views or variables of its own, so ItemNoDataCellBindingImpl carries the
 * binding cycle.
 */
package es.zenritec.compare.databinding;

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
 * Base of the bindings of layout/item_no_data_cell (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class ItemNoDataCellBinding extends ViewDataBinding {
    /**
     * Subclasses pass the number of observable local fields; ItemNoDataCellBindingImpl passes 0.
     */
    protected ItemNoDataCellBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemNoDataCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNoDataCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemNoDataCellBinding>inflateInternal(inflater, R.layout.item_no_data_cell, root, attachToRoot, component);
    }

    @NonNull
    public static ItemNoDataCellBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNoDataCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemNoDataCellBinding>inflateInternal(inflater, R.layout.item_no_data_cell, null, false, component);
    }

    public static ItemNoDataCellBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemNoDataCellBinding bind(@NonNull View view, @Nullable Object component) {
        // The three-argument call resolves to ViewDataBinding's inherited static bind, not to this
        // two-argument overload, so it does not recurse. The cast holds only when the binding
        // found for the view is of this type.
        return (ItemNoDataCellBinding) bind(component, view, R.layout.item_no_data_cell);
    }
}
