/*
 * Gives typed access to custom_legend_dialog: a close button, a RecyclerView, a title and a
 * description, with no data variable. Four views come in through the constructor. The fifth, a
 * ComposeView, is found under the root by id when the binding is built. Callers obtain the binding
 * through inflate or bind, and both paths end in the library keyed by
 * R.layout.custom_legend_dialog.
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
 * Base of the bindings of layout/custom_legend_dialog (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class CustomLegendDialogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView legendCloseButton;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView legendData;

    @NonNull
    public final android.widget.TextView legendDescription;

    @NonNull
    public final android.widget.TextView legendTitle;

    /** The Compose legend that CustomBottomSheetDialog sets; not among the views the Impl binds, so looked up here. */
    @NonNull
    public final androidx.compose.ui.platform.ComposeView legendView;

    /**
     * Takes only four views, since legendView is resolved inside the constructor rather than
     * passed in.
     */
    protected CustomLegendDialogBinding(Object _bindingComponent, View _root, android.widget.ImageView legendCloseButton, androidx.recyclerview.widget.RecyclerView legendData, android.widget.TextView legendDescription, android.widget.TextView legendTitle) {
        // Zero local fields are observed, so the base class never schedules a rebind on its own.
        super(_bindingComponent, _root, 0);
        this.legendCloseButton = legendCloseButton;
        this.legendData = legendData;
        this.legendDescription = legendDescription;
        this.legendTitle = legendTitle;
        // Searched once, only in _root's subtree. The assignment casts implicitly to ComposeView,
        // so a view with this id of another type throws ClassCastException here.
        this.legendView = _root.findViewById(R.id.legend_view);
    }

    @NonNull
    public static CustomLegendDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which is null unless one was installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CustomLegendDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the parent only supplies layout params to the inflated dialog
        // content.
        return ViewDataBinding.<CustomLegendDialogBinding>inflateInternal(inflater, R.layout.custom_legend_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static CustomLegendDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless form, delegating to the two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CustomLegendDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent leaves the tree detached and without container layout params.
        return ViewDataBinding.<CustomLegendDialogBinding>inflateInternal(inflater, R.layout.custom_legend_dialog, null, false, component);
    }

    public static CustomLegendDialogBinding bind(@NonNull View view) {
        // Wraps an existing root using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CustomLegendDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The library resolves by layout id, so the view must be this layout's root for the cast
        // to succeed.
        return (CustomLegendDialogBinding) bind(component, view, R.layout.custom_legend_dialog);
    }
}
