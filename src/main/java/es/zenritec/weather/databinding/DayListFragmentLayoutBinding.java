/*
 * Binds the views of day_list_fragment_layout to final fields and provides the static ways to
 * obtain such a binding: inflating the layout fresh or binding a view that already holds it. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() on to the overloads
 * that take one, and those call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.day_list_fragment_layout. Fields are filled once by the protected constructor of a
 * concrete subclass and are final, so a different view needs a new binding.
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
 * Base of the bindings of layout/day_list_fragment_layout (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class DayListFragmentLayoutBinding extends ViewDataBinding {
    /**
     * Typed as a plain View, so only generic View operations such as visibility or size apply to
     * it without a cast.
     */
    @NonNull
    public final View adShadow;

    @NonNull
    public final es.zenritec.core.presentation.ads.AdManagerAdViewLayout adView;

    /**
     * This field and composeView are both ComposeViews; their content is set from code at runtime,
     * not declared as child views.
     */
    @NonNull
    public final androidx.compose.ui.platform.ComposeView dayList;

    @NonNull
    public final androidx.compose.ui.platform.ComposeView composeView;

    @NonNull
    public final es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar dayToolbar;

    @NonNull
    public final es.zenritec.coretemp.presentation.tab.view.TabLayout daysTabLayout;

    @NonNull
    public final es.zenritec.coretemp.presentation.view.customview.ActionImageInfoLayout infoLayout;

    /**
     * These two ConstraintLayouts are containers, so showing or hiding one of them affects every
     * child laid out inside it.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout infoLayoutContainer;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout loadingContainer;

    /**
     * composeView is the last parameter although it is assigned right after dayList; a caller must
     * follow this parameter order, since both ComposeView arguments share a type and a swap would
     * still compile. The final 0 means no local fields are observed for rebinding.
     */
    protected DayListFragmentLayoutBinding(Object _bindingComponent, View _root, View adShadow, es.zenritec.core.presentation.ads.AdManagerAdViewLayout adView, androidx.compose.ui.platform.ComposeView dayList, es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar dayToolbar, es.zenritec.coretemp.presentation.tab.view.TabLayout daysTabLayout, es.zenritec.coretemp.presentation.view.customview.ActionImageInfoLayout infoLayout, androidx.constraintlayout.widget.ConstraintLayout infoLayoutContainer, androidx.constraintlayout.widget.ConstraintLayout loadingContainer, androidx.compose.ui.platform.ComposeView composeView) {
        super(_bindingComponent, _root, 0);
        this.adShadow = adShadow;
        this.adView = adView;
        this.dayList = dayList;
        this.composeView = composeView;
        this.dayToolbar = dayToolbar;
        this.daysTabLayout = daysTabLayout;
        this.infoLayout = infoLayout;
        this.infoLayoutContainer = infoLayoutContainer;
        this.loadingContainer = loadingContainer;
    }

    @NonNull
    public static DayListFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component; with attachToRoot true the root must be non-null,
        // or LayoutInflater throws.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DayListFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DayListFragmentLayoutBinding>inflateInternal(inflater, R.layout.day_list_fragment_layout, root, attachToRoot, component);
    }

    @NonNull
    public static DayListFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DayListFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null root and false makes LayoutInflater ignore the layout params of the
        // layout's root element until the view is added somewhere.
        return ViewDataBinding.<DayListFragmentLayoutBinding>inflateInternal(inflater, R.layout.day_list_fragment_layout, null, false, component);
    }

    public static DayListFragmentLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DayListFragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for R.layout.day_list_fragment_layout from the given view and casts
        // it, so the view needs to be the root inflated from that layout.
        return (DayListFragmentLayoutBinding) bind(component, view, R.layout.day_list_fragment_layout);
    }
}
