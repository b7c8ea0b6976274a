/*
 * Gives typed access to the views of dual_icon_holder_layout: a left icon, left and right texts,
 * and two plain views named as separators. A binding is obtained by inflating the layout or by
 * binding a view that already contains it. Overloads without a component fill in the default
 * component and forward to the ones that take it.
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
 * Base of the bindings of layout/dual_icon_holder_layout (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class DualIconHolderLayoutBinding extends ViewDataBinding {
    /**
     * A plain View like sideMarginSeparator, so only generic View methods apply to it without a
     * cast.
     */
    @NonNull
    public final View bottomSeparator;

    @NonNull
    public final android.widget.ImageView leftIcon;

    @NonNull
    public final View sideMarginSeparator;

    @NonNull
    public final android.widget.TextView leftText;

    @NonNull
    public final android.widget.TextView rightText;

    /**
     * Assignment is positional; the two View arguments and the two TextView arguments are each
     * interchangeable to the compiler, so a swap wires fields to the wrong views without any
     * error.
     */
    protected DualIconHolderLayoutBinding(Object _bindingComponent, View _root, View bottomSeparator, android.widget.ImageView leftIcon, View sideMarginSeparator, android.widget.TextView leftText, android.widget.TextView rightText) {
        // Zero local fields, so the base class observes nothing for this layout.
        super(_bindingComponent, _root, 0);
        this.bottomSeparator = bottomSeparator;
        this.leftIcon = leftIcon;
        this.sideMarginSeparator = sideMarginSeparator;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    @NonNull
    public static DualIconHolderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DualIconHolderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is false, root only provides layout parameters; if true, the view is
        // also added to it.
        return ViewDataBinding.<DualIconHolderLayoutBinding>inflateInternal(inflater, R.layout.dual_icon_holder_layout, root, attachToRoot, component);
    }

    @NonNull
    public static DualIconHolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DualIconHolderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the layout's own layout_ attributes are not resolved against any
        // parent.
        return ViewDataBinding.<DualIconHolderLayoutBinding>inflateInternal(inflater, R.layout.dual_icon_holder_layout, null, false, component);
    }

    public static DualIconHolderLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DualIconHolderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Not marked NonNull; the cast throws if the bound object is not this class.
        return (DualIconHolderLayoutBinding) bind(component, view, R.layout.dual_icon_holder_layout);
    }
}
