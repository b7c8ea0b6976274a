/*
 * Exposes the views of the pollen region details screen: a toolbar, an ad view with its shadow and
 * a ComposeView for the content, plus static factories that inflate the layout or bind an existing
 * view. All factories lead to ViewDataBinding with the pollen_region_details_fragment layout id,
 * the ones without a component using DataBindingUtil.getDefaultComponent().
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
 * Base of the bindings of layout/pollen_region_details_fragment (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class PollenRegionDetailsFragmentBinding extends ViewDataBinding {
    /**
     * Kept as a plain View, so only View members are reachable through this field.
     */
    @NonNull
    public final View adShadow;

    /**
     * Typed as the ad layout class itself, so its own methods need no cast.
     */
    @NonNull
    public final es.zenritec.core.presentation.ads.AdManagerAdViewLayout adView;

    /**
     * Typed as BaseToolbar so it can be handed to code expecting that toolbar type without a cast.
     */
    @NonNull
    public final es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar pollenDetailToolbar;

    /**
     * A ComposeView, so the details content is supplied as composable code rather than as views
     * inflated from XML.
     */
    @NonNull
    public final androidx.compose.ui.platform.ComposeView rvPollenRegionDetails;

    protected PollenRegionDetailsFragmentBinding(Object _bindingComponent, View _root, View adShadow, es.zenritec.core.presentation.ads.AdManagerAdViewLayout adView, es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar pollenDetailToolbar, androidx.compose.ui.platform.ComposeView rvPollenRegionDetails) {
        // No observable local fields; the four views are then stored in the final fields.
        super(_bindingComponent, _root, 0);
        this.adShadow = adShadow;
        this.adView = adView;
        this.pollenDetailToolbar = pollenDetailToolbar;
        this.rvPollenRegionDetails = rvPollenRegionDetails;
    }

    @NonNull
    public static PollenRegionDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component of DataBindingUtil, null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PollenRegionDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The view is attached to root only when attachToRoot is true; otherwise root, if not
        // null, only supplies layout params.
        return ViewDataBinding.<PollenRegionDetailsFragmentBinding>inflateInternal(inflater, R.layout.pollen_region_details_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static PollenRegionDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PollenRegionDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent, so the root element's layout_ attributes are ignored.
        return ViewDataBinding.<PollenRegionDetailsFragmentBinding>inflateInternal(inflater, R.layout.pollen_region_details_fragment, null, false, component);
    }

    public static PollenRegionDetailsFragmentBinding bind(@NonNull View view) {
        // Wraps a view of this layout that was inflated elsewhere, without inflating it again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PollenRegionDetailsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Result of bind for this layout id, cast to this type.
        return (PollenRegionDetailsFragmentBinding) bind(component, view, R.layout.pollen_region_details_fragment);
    }
}
