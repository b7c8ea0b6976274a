/*
 * Abstract data-binding base for the pollen_region_fragment layout. It holds the five views that
 * layout binds and offers static entry points that either inflate the layout or bind a view that
 * is already inflated. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() on to the deprecated overload that takes one. Those
 * overloads call ViewDataBinding.inflateInternal or bind with R.layout.pollen_region_fragment, so
 * the data-binding mapper registered for that layout id supplies the concrete subclass.
 */
package es.zenritec.pollen.databinding;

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
 * Base of the bindings of layout/pollen_region_fragment (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class PollenRegionFragmentBinding extends ViewDataBinding {
    @NonNull
    public final View adShadow;

    @NonNull
    public final View pollenDivider;

    @NonNull
    public final androidx.compose.ui.platform.ComposeView rvPollenRegions;

    @NonNull
    public final es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar pollenToolbar;

    @NonNull
    public final es.zenritec.core.presentation.ads.AdManagerAdViewLayout adView;

    /**
     * The subclass finds the views and passes them in. The 0 given to super is the number of
     * observable local fields to track, and this layout observes none.
     */
    protected PollenRegionFragmentBinding(View _root, View adShadow, View pollenDivider, androidx.compose.ui.platform.ComposeView rvPollenRegions, es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar pollenToolbar, es.zenritec.core.presentation.ads.AdManagerAdViewLayout adView, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.adShadow = adShadow;
        this.pollenDivider = pollenDivider;
        this.rvPollenRegions = rvPollenRegions;
        this.pollenToolbar = pollenToolbar;
        this.adView = adView;
    }

    @NonNull
    public static PollenRegionFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null. When attachToRoot is true the inflated tree is added to root. When
        // root is non-null it also supplies the layout params of the inflated root view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PollenRegionFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PollenRegionFragmentBinding>inflateInternal(inflater, R.layout.pollen_region_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static PollenRegionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PollenRegionFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the inflated root gets no layout params
        // from a container until something adds it to one.
        return ViewDataBinding.<PollenRegionFragmentBinding>inflateInternal(inflater, R.layout.pollen_region_fragment, null, false, component);
    }

    public static PollenRegionFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PollenRegionFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a plain ViewDataBinding chosen by layout id. The cast holds only
        // because the mapper maps R.layout.pollen_region_item's sibling id
        // R.layout.pollen_region_fragment to a subclass of this type.
        return (PollenRegionFragmentBinding) bind(component, view, R.layout.pollen_region_fragment);
    }
}
