/*
 * Exposes three views of the menu_item_view_layout layout: two icons and a name TextView. The
 * inflate overloads build a new tree from R.layout.menu_item_view_layout, while bind wraps a tree
 * already inflated. The data-binding runtime creates the binding in both cases, and the protected
 * constructor stores the views in fixed order.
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
 * Base of the bindings of layout/menu_item_view_layout (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class MenuItemViewLayoutBinding extends ViewDataBinding {
    /**
     * Typed as plain View, so a caller needing a subtype's methods must cast it first; the same
     * holds for menuItemIcon.
     */
    @NonNull
    public final View homeItemIcon;

    @NonNull
    public final View menuItemIcon;

    @NonNull
    public final android.widget.TextView menuItemName;

    /**
     * homeItemIcon and menuItemIcon share the View type, so swapping those two arguments would
     * still compile but leave each field pointing at the other icon.
     */
    protected MenuItemViewLayoutBinding(Object _bindingComponent, View _root, View homeItemIcon, View menuItemIcon, android.widget.TextView menuItemName) {
        super(_bindingComponent, _root, 0);
        this.homeItemIcon = homeItemIcon;
        this.menuItemIcon = menuItemIcon;
        this.menuItemName = menuItemName;
    }

    @NonNull
    public static MenuItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MenuItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Uses R.layout.menu_item_view_layout; attachToRoot decides whether the new tree joins
        // root.
        return ViewDataBinding.<MenuItemViewLayoutBinding>inflateInternal(inflater, R.layout.menu_item_view_layout, root, attachToRoot, component);
    }

    @NonNull
    public static MenuItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MenuItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means no layout params are built for the inflated root.
        return ViewDataBinding.<MenuItemViewLayoutBinding>inflateInternal(inflater, R.layout.menu_item_view_layout, null, false, component);
    }

    public static MenuItemViewLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MenuItemViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The runtime chooses the binding from the layout id, and the cast returns it as this
        // type.
        return (MenuItemViewLayoutBinding) bind(component, view, R.layout.menu_item_view_layout);
    }
}
