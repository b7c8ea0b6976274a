/*
 * Exposes the left and right TextViews and the plain divider view of dual_header_layout. A binding
 * is built either by inflating that layout or by binding a view that already shows it. Overloads
 * without a component pass the default one on.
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
 * Base of the bindings of layout/dual_header_layout (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class DualHeaderLayoutBinding extends ViewDataBinding {
    /**
     * Typed as a plain View, so only generic View methods such as visibility work on it without a
     * cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final android.widget.TextView leftText;

    @NonNull
    public final android.widget.TextView rightText;

    /**
     * Root first and component last, unlike the super call and most bindings here; leftText and
     * rightText share a type, so swapping them still compiles.
     */
    protected DualHeaderLayoutBinding(View _root, View divider, android.widget.TextView leftText, android.widget.TextView rightText, Object _bindingComponent) {
        // Zero local fields: no observed variables.
        super(_bindingComponent, _root, 0);
        this.divider = divider;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    @NonNull
    public static DualHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DualHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, a non-null root only supplies layout parameters.
        return ViewDataBinding.<DualHeaderLayoutBinding>inflateInternal(inflater, R.layout.dual_header_layout, root, attachToRoot, component);
    }

    @NonNull
    public static DualHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DualHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with a null parent, so the layout's layout_ attributes have no parent to
        // resolve against.
        return ViewDataBinding.<DualHeaderLayoutBinding>inflateInternal(inflater, R.layout.dual_header_layout, null, false, component);
    }

    public static DualHeaderLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DualHeaderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Not marked NonNull; the cast fails if the binding found belongs to another class.
        return (DualHeaderLayoutBinding) bind(component, view, R.layout.dual_header_layout);
    }
}
