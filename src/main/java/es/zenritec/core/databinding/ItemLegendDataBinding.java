/*
 * Holds the two text views of item_legend_data, with no variables and no observed fields. Callers
 * get an instance by inflating item_legend_data or by binding a view already inflated from it.
 * Forms without a component use DataBindingUtil's default.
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
 * Base of the bindings of layout/item_legend_data (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class ItemLegendDataBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView descLegendTextview;

    @NonNull
    public final android.widget.TextView typeLegendTextview;

    /**
     * The 0 passed up means no fields are observed; the text views are kept as fields for direct
     * access.
     */
    protected ItemLegendDataBinding(Object _bindingComponent, View _root, android.widget.TextView descLegendTextview, android.widget.TextView typeLegendTextview) {
        super(_bindingComponent, _root, 0);
        this.descLegendTextview = descLegendTextview;
        this.typeLegendTextview = typeLegendTextview;
    }

    @NonNull
    public static ItemLegendDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLegendDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Resolves the layout by item_legend_data's id; attachToRoot false leaves the view
        // detached and uses root at most for layout params.
        return ViewDataBinding.<ItemLegendDataBinding>inflateInternal(inflater, R.layout.item_legend_data, root, attachToRoot, component);
    }

    @NonNull
    public static ItemLegendDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLegendDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent at all, so no parent layout params apply.
        return ViewDataBinding.<ItemLegendDataBinding>inflateInternal(inflater, R.layout.item_legend_data, null, false, component);
    }

    public static ItemLegendDataBinding bind(@NonNull View view) {
        // Delegates with DataBindingUtil's default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLegendDataBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding, so one of another type fails with ClassCastException.
        return (ItemLegendDataBinding) bind(component, view, R.layout.item_legend_data);
    }
}
