/*
 * Exposes the RecyclerView of the layout_tab layout and the static entry points for its binding.
 * inflate creates the layout and its binding together, and bind attaches a binding to a view
 * inflated from this layout earlier. The plain overloads pass DataBindingUtil's default component
 * to the deprecated ones, which give the layout id to ViewDataBinding.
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
 * Base of the bindings of layout/layout_tab (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class LayoutTabBinding extends ViewDataBinding {
    /**
     * Final, so the same RecyclerView instance stays in place for the binding's lifetime.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView tabLayoutTabs;

    protected LayoutTabBinding(Object _bindingComponent, View _root, androidx.recyclerview.widget.RecyclerView tabLayoutTabs) {
        // Zero local fields: the binding observes no observable variables.
        super(_bindingComponent, _root, 0);
        this.tabLayoutTabs = tabLayoutTabs;
    }

    @NonNull
    public static LayoutTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view joins root; otherwise root, if not null, only
        // provides layout params.
        return ViewDataBinding.<LayoutTabBinding>inflateInternal(inflater, R.layout.layout_tab, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent given, the returned root must be added to a view tree by the caller.
        return ViewDataBinding.<LayoutTabBinding>inflateInternal(inflater, R.layout.layout_tab, null, false, component);
    }

    public static LayoutTabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutTabBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the mapper's binding for layout_tab, cast to this type.
        return (LayoutTabBinding) bind(component, view, R.layout.layout_tab);
    }
}
