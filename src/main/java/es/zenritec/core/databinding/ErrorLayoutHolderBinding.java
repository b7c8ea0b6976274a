/*
 * Gives typed access to the views of error_layout_holder: a message text, an action text, a plain
 * reference view and a ConstraintLayout. A binding is built by inflating the layout or by binding
 * a view that already shows it, and overloads without a component forward with the default one. It
 * also makes two base-class routines public. mapBindings finds the bound views in a tree, and
 * setRootTag marks the root with the finished binding, so an outside builder can gather the views,
 * call the constructor, and then register the result.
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
 * Base of the bindings of layout/error_layout_holder (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class ErrorLayoutHolderBinding extends ViewDataBinding {
    /**
     * A plain View, so only generic View methods apply to it without a cast.
     */
    @NonNull
    public final View centerReference;

    @NonNull
    public final android.widget.TextView errorAction;

    @NonNull
    public final android.widget.TextView errorMessage;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Root first and component last, the reverse of the super call; errorAction and errorMessage
     * share a type, so swapping them compiles but wires the texts the wrong way round.
     */
    protected ErrorLayoutHolderBinding(View _root, View centerReference, android.widget.TextView errorAction, android.widget.TextView errorMessage, androidx.constraintlayout.widget.ConstraintLayout rootLayout, Object _bindingComponent) {
        // Zero local fields: the binding observes no variables.
        super(_bindingComponent, _root, 0);
        this.centerReference = centerReference;
        this.errorAction = errorAction;
        this.errorMessage = errorMessage;
        this.rootLayout = rootLayout;
    }

    /** Public for the module's DataBinderMapperImpl, which maps this layout's views before building the binding. */
    public static Object[] mapBindings(androidx.databinding.DataBindingComponent bindingComponent, View root, int numBindings,
            ViewDataBinding.IncludedLayouts includes, android.util.SparseIntArray viewsWithIds) {
        // Arguments pass through unchanged; the result holds numBindings slots, from which the
        // caller takes the views for the constructor.
        return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
    }

    /** Public for the module's DataBinderMapperImpl, which builds this binding from the views that it maps. */
    @Override
    public void setRootTag(View view) {
        // Must run after construction, so that binding the same root again returns this object
        // instead of a new one.
        super.setRootTag(view);
    }

    @NonNull
    public static ErrorLayoutHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ErrorLayoutHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, a non-null root only provides layout parameters.
        return ViewDataBinding.<ErrorLayoutHolderBinding>inflateInternal(inflater, R.layout.error_layout_holder, root, attachToRoot, component);
    }

    @NonNull
    public static ErrorLayoutHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ErrorLayoutHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent leaves the layout's layout_ attributes unresolved.
        return ViewDataBinding.<ErrorLayoutHolderBinding>inflateInternal(inflater, R.layout.error_layout_holder, null, false, component);
    }

    public static ErrorLayoutHolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ErrorLayoutHolderBinding bind(@NonNull View view, @Nullable Object component) {
        // Not marked NonNull; the cast fails if the binding found for the view is of another
        // class.
        return (ErrorLayoutHolderBinding) bind(component, view, R.layout.error_layout_holder);
    }
}
