/*
 * Gives typed access to the box_brand_layout view tree: two footer text views and no data
 * variable. A caller gets an instance in one of two ways. It can inflate the layout through an
 * inflate overload, and every overload ends in the library's inflateInternal keyed by
 * R.layout.box_brand_layout. Or it can wrap a root that was already inflated by calling bind,
 * which asks the library for the binding of that same layout id.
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
 * Base of the bindings of layout/box_brand_layout (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class BoxBrandLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView brandFooterCopyright;

    @NonNull
    public final android.widget.TextView brandFooterCopyrightVersion;

    /**
     * The root comes first and the binding component last here, while the super call wants the
     * component first, so a subclass must pass its arguments in exactly this order.
     */
    protected BoxBrandLayoutBinding(View _root, android.widget.TextView brandFooterCopyright, android.widget.TextView brandFooterCopyrightVersion, Object _bindingComponent) {
        // Zero is the number of observable local fields, so the base class tracks nothing that
        // could schedule a rebind on its own.
        super(_bindingComponent, _root, 0);
        this.brandFooterCopyright = brandFooterCopyright;
        this.brandFooterCopyrightVersion = brandFooterCopyrightVersion;
    }

    @NonNull
    public static BoxBrandLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever was installed on DataBindingUtil, and it may be null
        // when none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BoxBrandLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Given a parent and attachToRoot false, the parent only supplies layout params to the
        // inflated root.
        return ViewDataBinding.<BoxBrandLayoutBinding>inflateInternal(inflater, R.layout.box_brand_layout, root, attachToRoot, component);
    }

    @NonNull
    public static BoxBrandLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BoxBrandLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root gets no layout params until it is added to a container.
        return ViewDataBinding.<BoxBrandLayoutBinding>inflateInternal(inflater, R.layout.box_brand_layout, null, false, component);
    }

    public static BoxBrandLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BoxBrandLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the library returns this layout's binding, so the view should
        // be a root inflated from box_brand_layout.
        return (BoxBrandLayoutBinding) bind(component, view, R.layout.box_brand_layout);
    }
}
