/*
 * Exposes custom_switch_view as typed fields: an outer container, an enabled and a disabled
 * ConstraintLayout, each with its own icon, and no data variable. Alongside inflate and bind, it
 * publishes two base-class hooks. mapBindings gathers a root's views into an array, and setRootTag
 * attaches a binding to a root, which lets a builder outside the package construct this binding
 * from views that were already mapped.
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
 * Base of the bindings of layout/custom_switch_view (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class CustomSwitchViewBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;

    @NonNull
    public final android.widget.ImageView disabledIcon;

    @NonNull
    public final android.widget.ImageView enabledIcon;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout switchDisabled;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout switchEnabled;

    /**
     * Views follow the component and root in alphabetical field order: container, disabledIcon,
     * enabledIcon, switchDisabled, switchEnabled.
     */
    protected CustomSwitchViewBinding(Object _bindingComponent, View _root, androidx.constraintlayout.widget.ConstraintLayout container, android.widget.ImageView disabledIcon, android.widget.ImageView enabledIcon, androidx.constraintlayout.widget.ConstraintLayout switchDisabled, androidx.constraintlayout.widget.ConstraintLayout switchEnabled) {
        // Zero observable local fields, so any visual change between the enabled and disabled
        // views must be made directly by whoever holds the binding.
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.disabledIcon = disabledIcon;
        this.enabledIcon = enabledIcon;
        this.switchDisabled = switchDisabled;
        this.switchEnabled = switchEnabled;
    }

    /** Public for the module's DataBinderMapperImpl, which maps this layout's views before building the binding. */
    public static Object[] mapBindings(androidx.databinding.DataBindingComponent bindingComponent, View root, int numBindings,
            ViewDataBinding.IncludedLayouts includes, android.util.SparseIntArray viewsWithIds) {
        // Passes everything straight to the library, which fills an array of numBindings entries
        // by walking root and matching view tags and the ids in viewsWithIds.
        return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
    }

    /** Public for the module's DataBinderMapperImpl, which builds this binding from the views that it maps. */
    @Override
    public void setRootTag(View view) {
        // Only calls the protected base method. That tags the root with this binding, so later
        // lookups on the view return the same instance.
        super.setRootTag(view);
    }

    @NonNull
    public static CustomSwitchViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which is null when none was installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CustomSwitchViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is false, root contributes only layout params and the switch stays
        // detached.
        return ViewDataBinding.<CustomSwitchViewBinding>inflateInternal(inflater, R.layout.custom_switch_view, root, attachToRoot, component);
    }

    @NonNull
    public static CustomSwitchViewBinding inflate(@NonNull LayoutInflater inflater) {
        // The form without a parent, which forwards to the two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CustomSwitchViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false give a detached tree without container layout params.
        return ViewDataBinding.<CustomSwitchViewBinding>inflateInternal(inflater, R.layout.custom_switch_view, null, false, component);
    }

    public static CustomSwitchViewBinding bind(@NonNull View view) {
        // Wraps an existing root using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CustomSwitchViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the library mapping this layout id to CustomSwitchViewBinding, so the
        // view must be a custom_switch_view root.
        return (CustomSwitchViewBinding) bind(component, view, R.layout.custom_switch_view);
    }
}
