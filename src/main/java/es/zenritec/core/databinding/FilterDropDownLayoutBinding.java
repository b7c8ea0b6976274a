/*
 * Groups a container, a title text and two nested DropDownLayoutBinding objects for
 * filter_drop_down_layout. Callers reach the nested views through those objects, for example
 * rootDropDown.dropDownTitle, so this class holds no direct fields for them. A binding comes from
 * inflating the layout or from binding a view that already contains it, and overloads without a
 * component fill in the default one and forward.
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
 * Base of the bindings of layout/filter_drop_down_layout (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class FilterDropDownLayoutBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout dropDownContainer;

    /**
     * A whole nested binding rather than a view: its own fields reach the drop-down views, and it
     * is a separate object from rootDropDown even though both have the same type.
     */
    @NonNull
    public final es.zenritec.core.databinding.DropDownLayoutBinding containerDropDown;

    @NonNull
    public final es.zenritec.core.databinding.DropDownLayoutBinding rootDropDown;

    @NonNull
    public final android.widget.TextView filterItemTitle;

    /**
     * containerDropDown comes before rootDropDown, and both share a type, so swapping them
     * compiles but hands each field the other nested binding.
     */
    protected FilterDropDownLayoutBinding(Object _bindingComponent, View _root, androidx.constraintlayout.widget.ConstraintLayout dropDownContainer, es.zenritec.core.databinding.DropDownLayoutBinding containerDropDown, es.zenritec.core.databinding.DropDownLayoutBinding rootDropDown, android.widget.TextView filterItemTitle) {
        // Zero local fields for this binding; the nested bindings carry their own settings.
        super(_bindingComponent, _root, 0);
        this.dropDownContainer = dropDownContainer;
        this.containerDropDown = containerDropDown;
        this.rootDropDown = rootDropDown;
        this.filterItemTitle = filterItemTitle;
    }

    @NonNull
    public static FilterDropDownLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FilterDropDownLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root with attachToRoot false only lends layout parameters; with true, the
        // inflated view is also added.
        return ViewDataBinding.<FilterDropDownLayoutBinding>inflateInternal(inflater, R.layout.filter_drop_down_layout, root, attachToRoot, component);
    }

    @NonNull
    public static FilterDropDownLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FilterDropDownLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent, so the layout's layout_ attributes are not resolved against any
        // parent.
        return ViewDataBinding.<FilterDropDownLayoutBinding>inflateInternal(inflater, R.layout.filter_drop_down_layout, null, false, component);
    }

    public static FilterDropDownLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FilterDropDownLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Not marked NonNull; the cast throws if the bound object is not this class.
        return (FilterDropDownLayoutBinding) bind(component, view, R.layout.filter_drop_down_layout);
    }
}
