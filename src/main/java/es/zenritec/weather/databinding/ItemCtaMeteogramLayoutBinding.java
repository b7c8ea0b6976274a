/*
 * Binds the views of item_cta_meteogram_layout, a button inside a ConstraintLayout, and offers
 * static inflate and bind factories. The overloads without a component delegate with
 * DataBindingUtil.getDefaultComponent(), so every path ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.item_cta_meteogram_layout. Beyond the other bindings here, it
 * opens ViewDataBinding's protected mapBindings and setRootTag to callers outside the class, so
 * code that builds the binding from already mapped views can run both steps.
 */
package es.zenritec.weather.databinding;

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
 * Base of the bindings of layout/item_cta_meteogram_layout (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class ItemCtaMeteogramLayoutBinding extends ViewDataBinding {
    @NonNull
    public final es.zenritec.core.presentation.view.customview.DefaultButton button;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layout;

    /**
     * Only a subclass can construct this; the 0 passed to super means the binding observes no
     * local fields.
     */
    protected ItemCtaMeteogramLayoutBinding(Object _bindingComponent, View _root, es.zenritec.core.presentation.view.customview.DefaultButton button, androidx.constraintlayout.widget.ConstraintLayout layout) {
        super(_bindingComponent, _root, 0);
        this.button = button;
        this.layout = layout;
    }

    /** Public for the module's DataBinderMapperImpl, which maps this layout's views before building the binding. */
    public static Object[] mapBindings(androidx.databinding.DataBindingComponent bindingComponent, View root, int numBindings,
            ViewDataBinding.IncludedLayouts includes, android.util.SparseIntArray viewsWithIds) {
        // Delegates unchanged; the returned array has one slot per binding index, filled with the
        // views found under root, and includes and viewsWithIds tell it which included layouts and
        // id-tagged views to place at which index.
        return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
    }

    /** Public for the module's DataBinderMapperImpl, which builds this binding from the views that it maps. */
    @Override
    public void setRootTag(View view) {
        // Calls the base behavior unchanged, which tags the view with this binding so a later
        // lookup from that view finds it; it belongs after the views are mapped and the binding
        // built.
        super.setRootTag(view);
    }

    @NonNull
    public static ItemCtaMeteogramLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, root must not be null, or LayoutInflater throws.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCtaMeteogramLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemCtaMeteogramLayoutBinding>inflateInternal(inflater, R.layout.item_cta_meteogram_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCtaMeteogramLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCtaMeteogramLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a root, the layout params on the layout's root element are not applied until the
        // view is added to a parent.
        return ViewDataBinding.<ItemCtaMeteogramLayoutBinding>inflateInternal(inflater, R.layout.item_cta_meteogram_layout, null, false, component);
    }

    public static ItemCtaMeteogramLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCtaMeteogramLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast fits only when the lookup for R.layout.item_cta_meteogram_layout yields this
        // type, so the view should be that layout's root.
        return (ItemCtaMeteogramLayoutBinding) bind(component, view, R.layout.item_cta_meteogram_layout);
    }
}
