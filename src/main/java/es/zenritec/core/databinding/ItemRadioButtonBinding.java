/*
 * Holds the one bound divider view of the item_radio_button layout and offers static ways to get a
 * binding for it. inflate builds the view tree and its binding in one step, while bind attaches a
 * binding to a view already inflated from this layout. Each overload without a component passes
 * DataBindingUtil's default component to its deprecated counterpart, and that counterpart hands
 * the layout id to ViewDataBinding.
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
 * Base of the bindings of layout/item_radio_button (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class ItemRadioButtonBinding extends ViewDataBinding {
    /**
     * Final, so it is set once in the constructor from the view the concrete binding found for
     * this layout.
     */
    @NonNull
    public final View sortItemDivider;

    protected ItemRadioButtonBinding(View _root, View sortItemDivider, Object _bindingComponent) {
        // A local field count of 0 means the base class watches no observable objects, so nothing
        // here triggers a rebind by itself.
        super(_bindingComponent, _root, 0);
        this.sortItemDivider = sortItemDivider;
    }

    @NonNull
    public static ItemRadioButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRadioButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new root is added to root; with false it stays detached, and
        // root, if given, only supplies its layout params.
        return ViewDataBinding.<ItemRadioButtonBinding>inflateInternal(inflater, R.layout.item_radio_button, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRadioButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null root and false mean the inflated root gets no parent and no layout params from one.
        return ViewDataBinding.<ItemRadioButtonBinding>inflateInternal(inflater, R.layout.item_radio_button, null, false, component);
    }

    public static ItemRadioButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRadioButtonBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding that the data-binding mapper builds for this layout id, cast down to
        // this type.
        return (ItemRadioButtonBinding) bind(component, view, R.layout.item_radio_button);
    }
}
