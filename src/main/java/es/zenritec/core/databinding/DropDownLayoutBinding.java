/*
 * Holds typed references to the six views of drop_down_layout: three texts, an icon, and two
 * ConstraintLayouts, one named for an enabled state and one for a disabled state. Callers get an
 * instance by inflating the layout or by binding a view that already contains it, and overloads
 * without a component fill in the default component and forward. The class switches nothing
 * between the two containers; any showing or hiding is left to whoever holds the binding.
 * FilterDropDownLayoutBinding reuses this same type for two nested parts.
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
 * Base of the bindings of layout/drop_down_layout (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class DropDownLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView dropDownEnabledDesc;

    @NonNull
    public final android.widget.ImageView dropDownEnabledIcon;

    @NonNull
    public final android.widget.TextView dropDownEnabledTitle;

    @NonNull
    public final android.widget.TextView dropDownTitle;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout filterItemDisabledContainer;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout filterItemEnabledContainer;

    /**
     * Fields are assigned by position, so swapping two arguments of the same type, such as two of
     * the TextViews or the two containers, still compiles but wires each field to the wrong view.
     */
    protected DropDownLayoutBinding(Object _bindingComponent, View _root, android.widget.TextView dropDownEnabledDesc, android.widget.ImageView dropDownEnabledIcon, android.widget.TextView dropDownEnabledTitle, android.widget.TextView dropDownTitle, androidx.constraintlayout.widget.ConstraintLayout filterItemDisabledContainer, androidx.constraintlayout.widget.ConstraintLayout filterItemEnabledContainer) {
        // Zero local fields: the binding observes nothing, and these views change only when a
        // caller edits them.
        super(_bindingComponent, _root, 0);
        this.dropDownEnabledDesc = dropDownEnabledDesc;
        this.dropDownEnabledIcon = dropDownEnabledIcon;
        this.dropDownEnabledTitle = dropDownEnabledTitle;
        this.dropDownTitle = dropDownTitle;
        this.filterItemDisabledContainer = filterItemDisabledContainer;
        this.filterItemEnabledContainer = filterItemEnabledContainer;
    }

    @NonNull
    public static DropDownLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DropDownLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root with attachToRoot false only supplies layout parameters; with true, the
        // view is also added to root.
        return ViewDataBinding.<DropDownLayoutBinding>inflateInternal(inflater, R.layout.drop_down_layout, root, attachToRoot, component);
    }

    @NonNull
    public static DropDownLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DropDownLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout's layout_ attributes are not resolved when it is inflated
        // this way.
        return ViewDataBinding.<DropDownLayoutBinding>inflateInternal(inflater, R.layout.drop_down_layout, null, false, component);
    }

    public static DropDownLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DropDownLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Not marked NonNull; the cast throws at runtime if the bound object is not a
        // DropDownLayoutBinding.
        return (DropDownLayoutBinding) bind(component, view, R.layout.drop_down_layout);
    }
}
