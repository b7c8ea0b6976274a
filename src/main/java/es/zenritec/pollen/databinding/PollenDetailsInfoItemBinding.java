/*
 * Wraps the pollen info item layout, whose single bound view is the tvData text view, with static
 * factories to inflate the layout or bind a view already inflated. Non-deprecated factories fill
 * in DataBindingUtil.getDefaultComponent() and call the deprecated ones, which reach
 * ViewDataBinding with the layout id.
 */
package es.zenritec.pollen.databinding;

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
 * Base of the bindings of layout/pollen_details_info_item (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class PollenDetailsInfoItemBinding extends ViewDataBinding {
    /**
     * Final, assigned once in the constructor.
     */
    @NonNull
    public final android.widget.TextView tvData;

    protected PollenDetailsInfoItemBinding(Object _bindingComponent, View _root, android.widget.TextView tvData) {
        // Zero observable local fields: the binding only holds the view reference.
        super(_bindingComponent, _root, 0);
        this.tvData = tvData;
    }

    @NonNull
    public static PollenDetailsInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root or root only supplies
        // its layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PollenDetailsInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Marked @Deprecated, yet it is the path every inflate overload with a parent argument
        // takes.
        return ViewDataBinding.<PollenDetailsInfoItemBinding>inflateInternal(inflater, R.layout.pollen_details_info_item, root, attachToRoot, component);
    }

    @NonNull
    public static PollenDetailsInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PollenDetailsInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching, so the root element's layout_ attributes are
        // ignored.
        return ViewDataBinding.<PollenDetailsInfoItemBinding>inflateInternal(inflater, R.layout.pollen_details_info_item, null, false, component);
    }

    public static PollenDetailsInfoItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PollenDetailsInfoItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to an existing view of this layout and casts the result to this type; a view of
        // another layout does not yield this binding.
        return (PollenDetailsInfoItemBinding) bind(component, view, R.layout.pollen_details_info_item);
    }
}
