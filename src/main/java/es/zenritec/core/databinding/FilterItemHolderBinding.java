/*
 * Gives typed access to a title text and a ConstraintLayout named for a disabled state in
 * filter_item_holder. A binding is obtained by inflating the layout or by binding a view that
 * already shows it. Overloads without a component pass DataBindingUtil.getDefaultComponent() on to
 * those that take one.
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
 * Base of the bindings of layout/filter_item_holder (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class FilterItemHolderBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView filterItemTitle;

    /**
     * It shares its name with a field of DropDownLayoutBinding, but it belongs to a different
     * class, so the two fields refer to views in separate bindings.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout filterItemDisabledContainer;

    /**
     * Root first and component last, unlike the super call and the bindings here that take the
     * component first; callers must keep this order.
     */
    protected FilterItemHolderBinding(View _root, android.widget.TextView filterItemTitle, androidx.constraintlayout.widget.ConstraintLayout filterItemDisabledContainer, Object _bindingComponent) {
        // Zero local fields, so nothing in this layout is observed for changes.
        super(_bindingComponent, _root, 0);
        this.filterItemTitle = filterItemTitle;
        this.filterItemDisabledContainer = filterItemDisabledContainer;
    }

    @NonNull
    public static FilterItemHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FilterItemHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, a non-null root only supplies layout parameters; with true, the
        // view becomes its child.
        return ViewDataBinding.<FilterItemHolderBinding>inflateInternal(inflater, R.layout.filter_item_holder, root, attachToRoot, component);
    }

    @NonNull
    public static FilterItemHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FilterItemHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout's own layout_ attributes have nothing to resolve against.
        return ViewDataBinding.<FilterItemHolderBinding>inflateInternal(inflater, R.layout.filter_item_holder, null, false, component);
    }

    public static FilterItemHolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FilterItemHolderBinding bind(@NonNull View view, @Nullable Object component) {
        // Not marked NonNull, unlike inflate; the cast fails if the binding found for the view is
        // of another class.
        return (FilterItemHolderBinding) bind(component, view, R.layout.filter_item_holder);
    }
}
