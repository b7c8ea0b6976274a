/*
 * Gives typed access to the single custom button view in the default_button_layout_holder layout.
 * A binding is obtained either by inflating that layout or by binding a view that already shows
 * it. Each overload without a component argument fills in DataBindingUtil.getDefaultComponent()
 * and forwards to the overload that takes one, so every entry style reaches the base class through
 * one call. The constructor only stores the view it is handed; finding that view in the tree is
 * the caller's job.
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
 * Base of the bindings of layout/default_button_layout_holder (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class DefaultButtonLayoutHolderBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor and final, so it names the same view for the whole life of
     * the binding.
     */
    @NonNull
    public final es.zenritec.core.presentation.view.customview.DefaultButton defaultButton;

    protected DefaultButtonLayoutHolderBinding(Object _bindingComponent, View _root, es.zenritec.core.presentation.view.customview.DefaultButton defaultButton) {
        // Passing zero tells the base class that this binding observes no local fields, so it
        // registers no change listeners.
        super(_bindingComponent, _root, 0);
        this.defaultButton = defaultButton;
    }

    @NonNull
    public static DefaultButtonLayoutHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DefaultButtonLayoutHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, a non-null root only supplies layout parameters for the
        // inflated view; with true, the view is also added to root.
        return ViewDataBinding.<DefaultButtonLayoutHolderBinding>inflateInternal(inflater, R.layout.default_button_layout_holder, root, attachToRoot, component);
    }

    @NonNull
    public static DefaultButtonLayoutHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DefaultButtonLayoutHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the layout's own layout_ attributes have no parent to be resolved
        // against when it is inflated this way.
        return ViewDataBinding.<DefaultButtonLayoutHolderBinding>inflateInternal(inflater, R.layout.default_button_layout_holder, null, false, component);
    }

    public static DefaultButtonLayoutHolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DefaultButtonLayoutHolderBinding bind(@NonNull View view, @Nullable Object component) {
        // Unlike inflate, this is not marked NonNull; if the base returns a binding of another
        // class, the cast throws at runtime.
        return (DefaultButtonLayoutHolderBinding) bind(component, view, R.layout.default_button_layout_holder);
    }
}
