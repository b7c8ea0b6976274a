/*
 * Holds the two views of item_animated_tabbar, an AnimatedTabBar and a divider view, with no
 * variables and no observed fields. The static inflate and bind methods resolve the binding by
 * item_animated_tabbar's id. Overloads that lack a component supply DataBindingUtil's default and
 * defer to their deprecated counterparts.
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
 * Base of the bindings of layout/item_animated_tabbar (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class ItemAnimatedTabbarBinding extends ViewDataBinding {
    @NonNull
    public final es.zenritec.coretemp.presentation.view.customview.AnimatedTabBar tabs;

    @NonNull
    public final View tabsDivider;

    /**
     * The super call receives 0, so the binding tracks no observable fields.
     */
    protected ItemAnimatedTabbarBinding(Object _bindingComponent, View _root, es.zenritec.coretemp.presentation.view.customview.AnimatedTabBar tabs, View tabsDivider) {
        super(_bindingComponent, _root, 0);
        this.tabs = tabs;
        this.tabsDivider = tabsDivider;
    }

    @NonNull
    public static ItemAnimatedTabbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAnimatedTabbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root or only sized by root's
        // layout params.
        return ViewDataBinding.<ItemAnimatedTabbarBinding>inflateInternal(inflater, R.layout.item_animated_tabbar, root, attachToRoot, component);
    }

    @NonNull
    public static ItemAnimatedTabbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAnimatedTabbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the view is detached and gets no parent layout params.
        return ViewDataBinding.<ItemAnimatedTabbarBinding>inflateInternal(inflater, R.layout.item_animated_tabbar, null, false, component);
    }

    public static ItemAnimatedTabbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAnimatedTabbarBinding bind(@NonNull View view, @Nullable Object component) {
        // A binding of another type for this id fails the cast with ClassCastException.
        return (ItemAnimatedTabbarBinding) bind(component, view, R.layout.item_animated_tabbar);
    }
}
