/*
 * Holds the five views of item_cta_layout (two constraint containers, two image views and a text
 * view) and declares no variables. Besides the usual inflate and bind entry points, it makes
 * mapBindings and setRootTag public, so code outside the class can map the layout's views and then
 * tag a root with a binding built from them. Overloads without a component fill in
 * DataBindingUtil's default one.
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
 * Base of the bindings of layout/item_cta_layout (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class ItemCtaLayoutBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout iconContainer;

    @NonNull
    public final android.widget.ImageView iconBackground;

    @NonNull
    public final android.widget.ImageView iconView;

    @NonNull
    public final android.widget.TextView textView;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    /**
     * The 0 passed up declares no observed fields for this layout.
     */
    protected ItemCtaLayoutBinding(Object _bindingComponent, View _root, androidx.constraintlayout.widget.ConstraintLayout iconContainer, android.widget.ImageView iconBackground, android.widget.ImageView iconView, android.widget.TextView textView, androidx.constraintlayout.widget.ConstraintLayout contentLayout) {
        super(_bindingComponent, _root, 0);
        this.iconContainer = iconContainer;
        this.iconBackground = iconBackground;
        this.iconView = iconView;
        this.textView = textView;
        this.contentLayout = contentLayout;
    }

    /** Public for the module's DataBinderMapperImpl, which maps this layout's views before building the binding. */
    public static Object[] mapBindings(androidx.databinding.DataBindingComponent bindingComponent, View root, int numBindings,
            ViewDataBinding.IncludedLayouts includes, android.util.SparseIntArray viewsWithIds) {
        // This static method hides ViewDataBinding.mapBindings, which has the same signature, so
        // the call must name ViewDataBinding; left unqualified, it would call itself and recurse
        // until the stack overflows.
        return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
    }

    /** Public for the module's DataBinderMapperImpl, which builds this binding from the views that it maps. */
    @Override
    public void setRootTag(View view) {
        // Only widens access; the work stays in ViewDataBinding.setRootTag, which stores this
        // binding on the root view.
        super.setRootTag(view);
    }

    @NonNull
    public static ItemCtaLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCtaLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates item_cta_layout by its id and adds the view to root only when
        // attachToRoot is true.
        return ViewDataBinding.<ItemCtaLayoutBinding>inflateInternal(inflater, R.layout.item_cta_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCtaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCtaLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view is returned detached.
        return ViewDataBinding.<ItemCtaLayoutBinding>inflateInternal(inflater, R.layout.item_cta_layout, null, false, component);
    }

    public static ItemCtaLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCtaLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast fails with ClassCastException if the binding is of another type.
        return (ItemCtaLayoutBinding) bind(component, view, R.layout.item_cta_layout);
    }
}
