/*
 * Wraps the views of days_box_holder_layout in final fields and supplies static factories that
 * build the binding either by inflating the layout or from a view that already holds it. Each
 * overload lacking a component argument delegates with DataBindingUtil.getDefaultComponent(), so
 * every path reaches ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.days_box_holder_layout. A subclass fills the fields once through the protected
 * constructor.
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
 * Base of the bindings of layout/days_box_holder_layout (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class DaysBoxHolderLayoutBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView daysList;

    @NonNull
    public final es.zenritec.coretemp.presentation.tab.view.TabLayout daysTabLayout;

    /**
     * errorLayout and titleSection hold bindings of included layouts, so their inner views are
     * reached through those bindings' fields.
     */
    @NonNull
    public final es.zenritec.core.databinding.ErrorLayoutHolderBinding errorLayout;

    /**
     * A ComposeView: its content is supplied by composable code set on it, not by child views in
     * the layout.
     */
    @NonNull
    public final androidx.compose.ui.platform.ComposeView loadingLayout;

    @NonNull
    public final es.zenritec.weather.databinding.ItemTitleSectionLayoutBinding titleSection;

    @NonNull
    public final es.zenritec.core.presentation.view.customview.DefaultButton openDaysButton;

    /**
     * The views must come in this parameter order; the 0 passed to super declares no observed
     * local fields, so data changes never trigger a rebind by themselves.
     */
    protected DaysBoxHolderLayoutBinding(Object _bindingComponent, View _root, androidx.recyclerview.widget.RecyclerView daysList, es.zenritec.coretemp.presentation.tab.view.TabLayout daysTabLayout, es.zenritec.core.databinding.ErrorLayoutHolderBinding errorLayout, androidx.compose.ui.platform.ComposeView loadingLayout, es.zenritec.weather.databinding.ItemTitleSectionLayoutBinding titleSection, es.zenritec.core.presentation.view.customview.DefaultButton openDaysButton) {
        super(_bindingComponent, _root, 0);
        this.daysList = daysList;
        this.daysTabLayout = daysTabLayout;
        this.errorLayout = errorLayout;
        this.loadingLayout = loadingLayout;
        this.titleSection = titleSection;
        this.openDaysButton = openDaysButton;
    }

    @NonNull
    public static DaysBoxHolderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Example: inflate(inflater, parent, true) inflates and adds the root to parent in one
        // step; the same call with a null parent throws in LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DaysBoxHolderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DaysBoxHolderLayoutBinding>inflateInternal(inflater, R.layout.days_box_holder_layout, root, attachToRoot, component);
    }

    @NonNull
    public static DaysBoxHolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DaysBoxHolderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null root with attachToRoot false leaves the inflated root without layout params
        // from a parent.
        return ViewDataBinding.<DaysBoxHolderLayoutBinding>inflateInternal(inflater, R.layout.days_box_holder_layout, null, false, component);
    }

    public static DaysBoxHolderLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DaysBoxHolderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Fetches the binding for R.layout.days_box_holder_layout from the view and casts it to
        // this type, which only fits when the view is that layout's root.
        return (DaysBoxHolderLayoutBinding) bind(component, view, R.layout.days_box_holder_layout);
    }
}
