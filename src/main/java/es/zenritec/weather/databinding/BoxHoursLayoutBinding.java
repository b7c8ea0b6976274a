/*
 * Exposes the views of box_hours_layout as final fields and offers static entry points that either
 * inflate that layout or attach to a view already inflated from it. Every overload without a
 * component argument forwards to its twin, passing DataBindingUtil.getDefaultComponent(), so all
 * inflate paths end in ViewDataBinding.inflateInternal and all bind paths end in
 * ViewDataBinding.bind, both with R.layout.box_hours_layout. A concrete subclass hands the views
 * to the protected constructor, which sets each field once; nothing here reassigns them
 * afterwards.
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
 * Base of the bindings of layout/box_hours_layout (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class BoxHoursLayoutBinding extends ViewDataBinding {
    /**
     * Holds the binding of an included layout, not a view; the views inside that include are
     * reached through its own fields.
     */
    @NonNull
    public final es.zenritec.core.databinding.ErrorLayoutHolderBinding errorLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView hoursList;

    @NonNull
    public final es.zenritec.coretemp.presentation.tab.view.TabLayout hoursTabLayout;

    @NonNull
    public final es.zenritec.weather.databinding.ItemTitleSectionLayoutBinding titleSection;

    /**
     * A ComposeView, so what it shows comes from composable content set on it at runtime rather
     * than from child views in the layout.
     */
    @NonNull
    public final androidx.compose.ui.platform.ComposeView loadingLayout;

    @NonNull
    public final es.zenritec.core.presentation.view.customview.DefaultButton openHourListButton;

    @NonNull
    public final es.zenritec.core.presentation.view.customview.DefaultButton openMeteogramButton;

    /**
     * Only a subclass can call this, and it must pass the views in this parameter order; the final
     * 0 tells ViewDataBinding that the binding observes no local fields, so no observable or
     * LiveData change schedules a rebind.
     */
    protected BoxHoursLayoutBinding(Object _bindingComponent, View _root, es.zenritec.core.databinding.ErrorLayoutHolderBinding errorLayout, androidx.recyclerview.widget.RecyclerView hoursList, es.zenritec.coretemp.presentation.tab.view.TabLayout hoursTabLayout, es.zenritec.weather.databinding.ItemTitleSectionLayoutBinding titleSection, androidx.compose.ui.platform.ComposeView loadingLayout, es.zenritec.core.presentation.view.customview.DefaultButton openHourListButton, es.zenritec.core.presentation.view.customview.DefaultButton openMeteogramButton) {
        super(_bindingComponent, _root, 0);
        this.errorLayout = errorLayout;
        this.hoursList = hoursList;
        this.hoursTabLayout = hoursTabLayout;
        this.titleSection = titleSection;
        this.loadingLayout = loadingLayout;
        this.openHourListButton = openHourListButton;
        this.openMeteogramButton = openMeteogramButton;
    }

    @NonNull
    public static BoxHoursLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Example: inflate(inflater, parent, false) returns a binding whose root gets layout
        // params from parent without being added to it, while passing true with a null root makes
        // LayoutInflater throw.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BoxHoursLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BoxHoursLayoutBinding>inflateInternal(inflater, R.layout.box_hours_layout, root, attachToRoot, component);
    }

    @NonNull
    public static BoxHoursLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BoxHoursLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and attachToRoot false, LayoutInflater drops the layout params declared
        // on the layout's root element, so whoever adds this view to a parent supplies them.
        return ViewDataBinding.<BoxHoursLayoutBinding>inflateInternal(inflater, R.layout.box_hours_layout, null, false, component);
    }

    public static BoxHoursLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BoxHoursLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the lookup for R.layout.box_hours_layout returning this binding type,
        // so the view passed in is expected to be the root of that layout.
        return (BoxHoursLayoutBinding) bind(component, view, R.layout.box_hours_layout);
    }
}
