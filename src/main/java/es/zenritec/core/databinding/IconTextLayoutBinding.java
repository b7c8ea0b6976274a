/*
 * Base type for layout/icon_text_layout. It declares no view fields and no variable, which leaves
 * only creation: inflate builds the tree and the binding, and bind attaches to a tree inflated
 * earlier. Every entry point gives R.layout.icon_text_layout to ViewDataBinding, and those without
 * a component argument use DataBindingUtil's default.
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
 * Base of the bindings of layout/icon_text_layout (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class IconTextLayoutBinding extends ViewDataBinding {
    /**
     * Passes the subclass's observed-field count straight to the base. With no fields declared
     * here, nothing else needs storing.
     */
    protected IconTextLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static IconTextLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IconTextLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<IconTextLayoutBinding>inflateInternal(inflater, R.layout.icon_text_layout, root, attachToRoot, component);
    }

    @NonNull
    public static IconTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached from any parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IconTextLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // This deprecated form takes an explicit component. It uses a null root and attachToRoot
        // false.
        return ViewDataBinding.<IconTextLayoutBinding>inflateInternal(inflater, R.layout.icon_text_layout, null, false, component);
    }

    public static IconTextLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IconTextLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for this layout id on the view and casts the result to this type.
        return (IconTextLayoutBinding) bind(component, view, R.layout.icon_text_layout);
    }
}
