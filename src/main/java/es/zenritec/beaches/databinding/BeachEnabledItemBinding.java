/*
 * Data binding for the beach_enabled_item layout, one entry of a list of enabled features. It
 * holds two image views and a title text, stored once by the protected constructor. Each static
 * inflate overload passes the beach_enabled_item id to ViewDataBinding.inflateInternal, and each
 * bind overload passes it to ViewDataBinding.bind. The overloads without a component use
 * DataBindingUtil's default one.
 */
package es.zenritec.beaches.databinding;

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
 * Base of the bindings of layout/beach_enabled_item (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class BeachEnabledItemBinding extends ViewDataBinding {
    /**
     * A second ImageView, itemIconEnabled, sits beside this one. Which of the two a caller updates
     * is not decided here.
     */
    @NonNull
    public final android.widget.ImageView itemIcon;

    @NonNull
    public final android.widget.ImageView itemIconEnabled;

    @NonNull
    public final android.widget.TextView itemTitle;

    /**
     * Stores the three views in field order. The class is abstract, so this runs only when a
     * binding is built.
     */
    protected BeachEnabledItemBinding(Object _bindingComponent, View _root, android.widget.ImageView itemIcon, android.widget.ImageView itemIconEnabled, android.widget.TextView itemTitle) {
        // Zero observable fields: no variable of this layout is watched for changes.
        super(_bindingComponent, _root, 0);
        this.itemIcon = itemIcon;
        this.itemIconEnabled = itemIconEnabled;
        this.itemTitle = itemTitle;
    }

    /**
     * Root is the parent the item is inflated against. attachToRoot decides whether the item is
     * added to it at once.
     */
    @NonNull
    public static BeachEnabledItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Explicit-component form that the three-argument overload delegates to.
     */
    @NonNull
    @Deprecated
    public static BeachEnabledItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BeachEnabledItemBinding>inflateInternal(inflater, R.layout.beach_enabled_item, root, attachToRoot, component);
    }

    /**
     * Null parent, not attached. The returned item view still needs a container.
     */
    @NonNull
    public static BeachEnabledItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BeachEnabledItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<BeachEnabledItemBinding>inflateInternal(inflater, R.layout.beach_enabled_item, null, false, component);
    }

    /**
     * Binds an existing beach_enabled_item root view with the default component.
     */
    public static BeachEnabledItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BeachEnabledItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The result of ViewDataBinding.bind for this layout id, cast to this binding.
        return (BeachEnabledItemBinding) bind(component, view, R.layout.beach_enabled_item);
    }
}
