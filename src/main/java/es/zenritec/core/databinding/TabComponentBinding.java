/*
 * Exposes the icon and title views of layout tab_component and builds bindings for it, either by
 * inflating the layout or by binding a view already inflated from it. The short overloads look up
 * DataBindingUtil's default component and forward to the deprecated ones, which carry the layout
 * id into ViewDataBinding.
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
 * Base of the bindings of layout/tab_component (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class TabComponentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView tabIcon;

    @NonNull
    public final android.widget.TextView title;

    /**
     * Both views are assigned once here and stay final. The 0 given to the super constructor means
     * the binding observes no fields.
     */
    protected TabComponentBinding(Object _bindingComponent, View _root, android.widget.ImageView tabIcon, android.widget.TextView title) {
        super(_bindingComponent, _root, 0);
        this.tabIcon = tabIcon;
        this.title = title;
    }

    @NonNull
    public static TabComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TabComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TabComponentBinding>inflateInternal(inflater, R.layout.tab_component, root, attachToRoot, component);
    }

    @NonNull
    public static TabComponentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TabComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and nothing is attached, so the caller must add the returned
        // binding's root view to a hierarchy itself.
        return ViewDataBinding.<TabComponentBinding>inflateInternal(inflater, R.layout.tab_component, null, false, component);
    }

    public static TabComponentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TabComponentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows what the library returns for tab_component to this type.
        return (TabComponentBinding) bind(component, view, R.layout.tab_component);
    }
}
