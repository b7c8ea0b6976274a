/*
 * Gives typed access to the content of dual_option_dialog_layout: two custom buttons, a close
 * image, a main icon, and title, subtitle and description texts. A binding is created by inflating
 * the layout or by binding a view that already shows it, and overloads without a component forward
 * with the default one. The binding sets no text and attaches no listeners; the code holding it
 * fills and wires these views.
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
 * Base of the bindings of layout/dual_option_dialog_layout (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class DualOptionDialogLayoutBinding extends ViewDataBinding {
    /**
     * Same type as topButton; the constructor takes bottomButton first and topButton last, so the
     * order of those two arguments decides which field gets which view.
     */
    @NonNull
    public final es.zenritec.core.presentation.view.customview.DefaultButton bottomButton;

    @NonNull
    public final android.widget.ImageView defaultDialogClose;

    @NonNull
    public final android.widget.TextView defaultDialogDescription;

    @NonNull
    public final android.widget.ImageView defaultDialogIcon;

    @NonNull
    public final android.widget.TextView defaultDialogSubtitle;

    @NonNull
    public final android.widget.TextView defaultDialogTitle;

    @NonNull
    public final es.zenritec.core.presentation.view.customview.DefaultButton topButton;

    /**
     * Positional assignment: the four TextView and two ImageView arguments are interchangeable to
     * the compiler, so any swap compiles and binds the wrong view to a field.
     */
    protected DualOptionDialogLayoutBinding(Object _bindingComponent, View _root, es.zenritec.core.presentation.view.customview.DefaultButton bottomButton, android.widget.ImageView defaultDialogClose, android.widget.TextView defaultDialogDescription, android.widget.ImageView defaultDialogIcon, android.widget.TextView defaultDialogSubtitle, android.widget.TextView defaultDialogTitle, es.zenritec.core.presentation.view.customview.DefaultButton topButton) {
        // Zero local fields, so no variable of this dialog layout is observed for changes.
        super(_bindingComponent, _root, 0);
        this.bottomButton = bottomButton;
        this.defaultDialogClose = defaultDialogClose;
        this.defaultDialogDescription = defaultDialogDescription;
        this.defaultDialogIcon = defaultDialogIcon;
        this.defaultDialogSubtitle = defaultDialogSubtitle;
        this.defaultDialogTitle = defaultDialogTitle;
        this.topButton = topButton;
    }

    @NonNull
    public static DualOptionDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DualOptionDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, a non-null root only lends layout parameters to the inflated
        // view.
        return ViewDataBinding.<DualOptionDialogLayoutBinding>inflateInternal(inflater, R.layout.dual_option_dialog_layout, root, attachToRoot, component);
    }

    @NonNull
    public static DualOptionDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DualOptionDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflating with no parent leaves the layout's layout_ attributes unresolved against a
        // parent, which matters when the view is later placed inside a dialog window.
        return ViewDataBinding.<DualOptionDialogLayoutBinding>inflateInternal(inflater, R.layout.dual_option_dialog_layout, null, false, component);
    }

    public static DualOptionDialogLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DualOptionDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Not marked NonNull; the cast fails if the object bound to the view is of another class.
        return (DualOptionDialogLayoutBinding) bind(component, view, R.layout.dual_option_dialog_layout);
    }
}
