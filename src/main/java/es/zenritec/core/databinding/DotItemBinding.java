/*
 * Wraps the one ImageView of dot_item as a typed field, created by inflating the layout or by
 * binding a view that already holds it. Overloads without a component use the default one and
 * forward to those that take it.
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
 * Base of the bindings of layout/dot_item (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class DotItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView dotItem;

    protected DotItemBinding(Object _bindingComponent, View _root, android.widget.ImageView dotItem) {
        // Zero local fields, so no variable of this layout is observed.
        super(_bindingComponent, _root, 0);
        // Final, so the reference cannot be changed to another view after construction.
        this.dotItem = dotItem;
    }

    @NonNull
    public static DotItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DotItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, a non-null root only provides layout parameters.
        return ViewDataBinding.<DotItemBinding>inflateInternal(inflater, R.layout.dot_item, root, attachToRoot, component);
    }

    @NonNull
    public static DotItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DotItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent, so the layout's own layout_ attributes have nothing to resolve
        // against.
        return ViewDataBinding.<DotItemBinding>inflateInternal(inflater, R.layout.dot_item, null, false, component);
    }

    public static DotItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DotItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Not marked NonNull, unlike inflate; the cast fails if the bound object is of another
        // class.
        return (DotItemBinding) bind(component, view, R.layout.dot_item);
    }
}
