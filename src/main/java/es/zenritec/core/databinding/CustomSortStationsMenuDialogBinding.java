/*
 * Wraps custom_sort_stations_menu_dialog in typed fields: a close image, a RecyclerView, two
 * dividers and a ComposeView, with no data variable. The constructor takes the first four from its
 * caller and looks up the ComposeView by id under the root. Callers obtain the binding through
 * inflate or bind, and every path ends in the library keyed by
 * R.layout.custom_sort_stations_menu_dialog.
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
 * Base of the bindings of layout/custom_sort_stations_menu_dialog (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class CustomSortStationsMenuDialogBinding extends ViewDataBinding {
    /**
     * Named legendCloseButton, and in this layout it belongs to the sort dialog.
     */
    @NonNull
    public final android.widget.ImageView legendCloseButton;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView sortList;

    @NonNull
    public final View sortStationsDivider;

    @NonNull
    public final View sortStationsDivider2;

    /** The Compose sort list that CustomSortBottomSheetDialog sets; not among the views the Impl binds, so looked up here. */
    @NonNull
    public final androidx.compose.ui.platform.ComposeView sortView;

    /**
     * Four views are passed in, and sortView is not a parameter because the constructor finds it
     * itself.
     */
    protected CustomSortStationsMenuDialogBinding(Object _bindingComponent, View _root, android.widget.ImageView legendCloseButton, androidx.recyclerview.widget.RecyclerView sortList, View sortStationsDivider, View sortStationsDivider2) {
        // Zero local fields, so nothing in this base is observed for changes.
        super(_bindingComponent, _root, 0);
        this.legendCloseButton = legendCloseButton;
        this.sortList = sortList;
        this.sortStationsDivider = sortStationsDivider;
        this.sortStationsDivider2 = sortStationsDivider2;
        // Looked up once under _root. The implicit cast means a view with id sort_view that is not
        // a ComposeView makes construction throw ClassCastException.
        this.sortView = _root.findViewById(R.id.sort_view);
    }

    @NonNull
    public static CustomSortStationsMenuDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CustomSortStationsMenuDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Unless attachToRoot is true, root only provides layout params and the tree stays
        // detached.
        return ViewDataBinding.<CustomSortStationsMenuDialogBinding>inflateInternal(inflater, R.layout.custom_sort_stations_menu_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static CustomSortStationsMenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless form, delegating to the two-argument overload with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CustomSortStationsMenuDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false yield a detached tree without container layout params.
        return ViewDataBinding.<CustomSortStationsMenuDialogBinding>inflateInternal(inflater, R.layout.custom_sort_stations_menu_dialog, null, false, component);
    }

    public static CustomSortStationsMenuDialogBinding bind(@NonNull View view) {
        // Wraps a root that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CustomSortStationsMenuDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the library returns this type for this layout id, so the view must be
        // that layout's root.
        return (CustomSortStationsMenuDialogBinding) bind(component, view, R.layout.custom_sort_stations_menu_dialog);
    }
}
