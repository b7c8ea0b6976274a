/*
 * Collects the views of hour_list_fragment_layout into final fields and provides static factories
 * that inflate the layout or attach to a view already inflated from it. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to their twins, which end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.hour_list_fragment_layout.
 * The protected constructor of a concrete subclass assigns every field exactly once, and since
 * they are final a binding stays tied to the views it was built with.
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
 * Base of the bindings of layout/hour_list_fragment_layout (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class HourListFragmentLayoutBinding extends ViewDataBinding {
    /**
     * Declared as a plain View, so only View members apply to it without a cast.
     */
    @NonNull
    public final View adShadow;

    @NonNull
    public final es.zenritec.core.presentation.ads.AdManagerAdViewLayout adView;

    /**
     * hourList and composeView are both ComposeViews whose content is set from code at runtime.
     */
    @NonNull
    public final androidx.compose.ui.platform.ComposeView hourList;

    @NonNull
    public final androidx.compose.ui.platform.ComposeView composeView;

    @NonNull
    public final es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar hourToolbar;

    @NonNull
    public final es.zenritec.coretemp.presentation.tab.view.TabLayout hoursTabLayout;

    @NonNull
    public final es.zenritec.coretemp.presentation.view.customview.ActionImageInfoLayout infoLayout;

    /**
     * infoLayoutContainer, layoutAppbar and loadingContainer are ConstraintLayouts that act as
     * containers; hiding one also hides everything placed inside it.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout infoLayoutContainer;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutAppbar;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout loadingContainer;

    /**
     * A plain TextView, so its text is set directly on this field.
     */
    @NonNull
    public final android.widget.TextView toolbarTitle;

    /**
     * composeView comes last among the parameters though it is stored right after hourList;
     * callers must follow this parameter order, as three ConstraintLayout and two ComposeView
     * arguments share types and a swap still compiles. The 0 means no local fields are observed
     * for rebinding.
     */
    protected HourListFragmentLayoutBinding(Object _bindingComponent, View _root, View adShadow, es.zenritec.core.presentation.ads.AdManagerAdViewLayout adView, androidx.compose.ui.platform.ComposeView hourList, es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar hourToolbar, es.zenritec.coretemp.presentation.tab.view.TabLayout hoursTabLayout, es.zenritec.coretemp.presentation.view.customview.ActionImageInfoLayout infoLayout, androidx.constraintlayout.widget.ConstraintLayout infoLayoutContainer, androidx.constraintlayout.widget.ConstraintLayout layoutAppbar, androidx.constraintlayout.widget.ConstraintLayout loadingContainer, android.widget.TextView toolbarTitle, androidx.compose.ui.platform.ComposeView composeView) {
        super(_bindingComponent, _root, 0);
        this.adShadow = adShadow;
        this.adView = adView;
        this.hourList = hourList;
        this.composeView = composeView;
        this.hourToolbar = hourToolbar;
        this.hoursTabLayout = hoursTabLayout;
        this.infoLayout = infoLayout;
        this.infoLayoutContainer = infoLayoutContainer;
        this.layoutAppbar = layoutAppbar;
        this.loadingContainer = loadingContainer;
        this.toolbarTitle = toolbarTitle;
    }

    @NonNull
    public static HourListFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; attachToRoot true with a null root makes LayoutInflater
        // throw.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HourListFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HourListFragmentLayoutBinding>inflateInternal(inflater, R.layout.hour_list_fragment_layout, root, attachToRoot, component);
    }

    @NonNull
    public static HourListFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HourListFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflating with no root and no attach leaves the layout params of the layout's root
        // element unapplied until the view is added to a parent.
        return ViewDataBinding.<HourListFragmentLayoutBinding>inflateInternal(inflater, R.layout.hour_list_fragment_layout, null, false, component);
    }

    public static HourListFragmentLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HourListFragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding found for R.layout.hour_list_fragment_layout on the view, cast to
        // this type; the view is expected to be that layout's root.
        return (HourListFragmentLayoutBinding) bind(component, view, R.layout.hour_list_fragment_layout);
    }
}
