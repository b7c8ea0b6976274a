/*
 * Gives typed access to the views of layout view_floating_action_button: a card, its button
 * layout, start and end icons, a divider and a frame for content. It has the usual inflate and
 * bind entry points, which fetch DataBindingUtil's default component when none is given and pass
 * the layout id to ViewDataBinding. It also exposes two protected ViewDataBinding members as
 * public. mapBindings collects the layout's views, and setRootTag links a root view to the
 * binding.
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
 * Base of the bindings of layout/view_floating_action_button (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class ViewFloatingActionButtonBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout buttonLayout;

    @NonNull
    public final com.google.android.material.card.MaterialCardView cardView;

    @NonNull
    public final android.widget.FrameLayout content;

    @NonNull
    public final View divider;

    @NonNull
    public final android.widget.ImageView endIcon;

    @NonNull
    public final android.widget.ImageView startIcon;

    protected ViewFloatingActionButtonBinding(Object _bindingComponent, View _root, androidx.constraintlayout.widget.ConstraintLayout buttonLayout, com.google.android.material.card.MaterialCardView cardView, android.widget.FrameLayout content, View divider, android.widget.ImageView endIcon, android.widget.ImageView startIcon) {
        // The six views become final fields. The 0 passed up means the base class watches no
        // observable fields.
        super(_bindingComponent, _root, 0);
        this.buttonLayout = buttonLayout;
        this.cardView = cardView;
        this.content = content;
        this.divider = divider;
        this.endIcon = endIcon;
        this.startIcon = startIcon;
    }

    /** Public for the module's DataBinderMapperImpl, which maps this layout's views before building the binding. */
    public static Object[] mapBindings(androidx.databinding.DataBindingComponent bindingComponent, View root, int numBindings,
            ViewDataBinding.IncludedLayouts includes, android.util.SparseIntArray viewsWithIds) {
        // Delegates to the protected static method with the same signature. The returned array has
        // numBindings slots, filled with the views found from root. includes and viewsWithIds tell
        // it about included layouts and about views found by id.
        return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
    }

    /** Public for the module's DataBinderMapperImpl, which builds this binding from the views that it maps. */
    @Override
    public void setRootTag(View view) {
        // Stores this binding in the tag of view. A later bind or DataBindingUtil.getBinding on
        // that view finds this binding there instead of making another.
        super.setRootTag(view);
    }

    @NonNull
    public static ViewFloatingActionButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewFloatingActionButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewFloatingActionButtonBinding>inflateInternal(inflater, R.layout.view_floating_action_button, root, attachToRoot, component);
    }

    @NonNull
    public static ViewFloatingActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewFloatingActionButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the root view comes back unattached and without parent layout
        // parameters.
        return ViewDataBinding.<ViewFloatingActionButtonBinding>inflateInternal(inflater, R.layout.view_floating_action_button, null, false, component);
    }

    public static ViewFloatingActionButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewFloatingActionButtonBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewFloatingActionButtonBinding) bind(component, view, R.layout.view_floating_action_button);
    }
}
