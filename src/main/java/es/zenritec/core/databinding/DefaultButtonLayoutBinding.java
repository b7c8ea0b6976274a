/*
 * Binds default_button_layout to a typed object with a container, a title text and an icon image,
 * and no data variable. It publishes the base class's mapBindings and setRootTag so that code
 * outside the package can map a root's views and tag the root with the finished binding. The usual
 * inflate and bind overloads end in the library keyed by R.layout.default_button_layout.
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
 * Base of the bindings of layout/default_button_layout (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class DefaultButtonLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView buttonTitle;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout buttonContainer;

    @NonNull
    public final android.widget.ImageView icon;

    /**
     * Takes the root first and the component last, while the super call reverses them. The views
     * come as buttonTitle, buttonContainer, icon, so subclasses must pass them in this order.
     */
    protected DefaultButtonLayoutBinding(View _root, android.widget.TextView buttonTitle, androidx.constraintlayout.widget.ConstraintLayout buttonContainer, android.widget.ImageView icon, Object _bindingComponent) {
        // Zero local fields, so no observable value triggers a rebind through this base.
        super(_bindingComponent, _root, 0);
        this.buttonTitle = buttonTitle;
        this.buttonContainer = buttonContainer;
        this.icon = icon;
    }

    /** Public for the module's DataBinderMapperImpl, which maps this layout's views before building the binding. */
    public static Object[] mapBindings(androidx.databinding.DataBindingComponent bindingComponent, View root, int numBindings,
            ViewDataBinding.IncludedLayouts includes, android.util.SparseIntArray viewsWithIds) {
        // Forwards unchanged. The library returns numBindings slots, filled by walking root and
        // matching tags and the ids listed in viewsWithIds.
        return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
    }

    /** Public for the module's DataBinderMapperImpl, which builds this binding from the views that it maps. */
    @Override
    public void setRootTag(View view) {
        // Calls only the protected base method, which stores this binding on the root view so that
        // it can be found from that view again.
        super.setRootTag(view);
    }

    @NonNull
    public static DefaultButtonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DefaultButtonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params to the inflated button.
        return ViewDataBinding.<DefaultButtonLayoutBinding>inflateInternal(inflater, R.layout.default_button_layout, root, attachToRoot, component);
    }

    @NonNull
    public static DefaultButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless form, delegating to the two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DefaultButtonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false leave the button detached and without container layout params.
        return ViewDataBinding.<DefaultButtonLayoutBinding>inflateInternal(inflater, R.layout.default_button_layout, null, false, component);
    }

    public static DefaultButtonLayoutBinding bind(@NonNull View view) {
        // Wraps an existing root using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DefaultButtonLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The library picks the binding by layout id, so the cast holds only for a root inflated
        // from default_button_layout.
        return (DefaultButtonLayoutBinding) bind(component, view, R.layout.default_button_layout);
    }
}
