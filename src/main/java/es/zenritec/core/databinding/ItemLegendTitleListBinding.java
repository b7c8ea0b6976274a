/*
 * Exposes the two text views of item_legend_title_list and declares no variables, so the binding
 * carries no data of its own. The static inflate overloads and bind all end in ViewDataBinding
 * with item_legend_title_list's id. The ones without a component first take DataBindingUtil's
 * default component.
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
 * Base of the bindings of layout/item_legend_title_list (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class ItemLegendTitleListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView keyLegendTextview;

    @NonNull
    public final android.widget.TextView valueLegendTextview;

    /**
     * Passes 0 observed fields up to ViewDataBinding and keeps both text views as fields.
     */
    protected ItemLegendTitleListBinding(Object _bindingComponent, View _root, android.widget.TextView keyLegendTextview, android.widget.TextView valueLegendTextview) {
        super(_bindingComponent, _root, 0);
        this.keyLegendTextview = keyLegendTextview;
        this.valueLegendTextview = valueLegendTextview;
    }

    @NonNull
    public static ItemLegendTitleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Equivalent to the four-argument overload with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLegendTitleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, the inflated view stays outside root, which then only
        // supplies layout params.
        return ViewDataBinding.<ItemLegendTitleListBinding>inflateInternal(inflater, R.layout.item_legend_title_list, root, attachToRoot, component);
    }

    @NonNull
    public static ItemLegendTitleListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLegendTitleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attach, the view comes back detached.
        return ViewDataBinding.<ItemLegendTitleListBinding>inflateInternal(inflater, R.layout.item_legend_title_list, null, false, component);
    }

    public static ItemLegendTitleListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLegendTitleListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast throws ClassCastException if the binding is of another type.
        return (ItemLegendTitleListBinding) bind(component, view, R.layout.item_legend_title_list);
    }
}
