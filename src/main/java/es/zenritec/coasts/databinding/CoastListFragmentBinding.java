/*
 * Gives typed access to the views of the coast list screen: an ad shadow, a divider, a regions
 * RecyclerView, the toolbar, the ad banner layout and a Compose host. Five of these arrive through
 * the constructor. The Compose host is instead looked up by id under the root during construction,
 * so it depends on coast_list_fragment holding a view with id coasts_regions. The inflate and bind
 * overloads all end in inflateInternal or the base bind, called with this layout's resource id.
 * Each overload without a component argument adds the default binding component.
 */
package es.zenritec.coasts.databinding;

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
 * Base of the bindings of layout/coast_list_fragment (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class CoastListFragmentBinding extends ViewDataBinding {
    @NonNull
    public final View adShadow;

    @NonNull
    public final View coastsDivider;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCoastsRegions;

    @NonNull
    public final es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar coastsToolbar;

    @NonNull
    public final es.zenritec.core.presentation.ads.AdManagerAdViewLayout adView;

    /** The compose host of the coast list screen, which the fragment draws into; the Impl maps no view to it. */
    @NonNull
    public final androidx.compose.ui.platform.ComposeView coastsRegions;

    /**
     * The root comes first and the binding component last, the reverse of the base constructor's
     * order, so any subclass must pass its arguments in this order. A local field count of 0 means
     * no observable fields are tracked.
     */
    protected CoastListFragmentBinding(View _root, View adShadow, View coastsDivider, androidx.recyclerview.widget.RecyclerView rvCoastsRegions, es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar coastsToolbar, es.zenritec.core.presentation.ads.AdManagerAdViewLayout adView, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.adShadow = adShadow;
        this.coastsDivider = coastsDivider;
        this.rvCoastsRegions = rvCoastsRegions;
        this.coastsToolbar = coastsToolbar;
        this.adView = adView;
        // findViewById searches the root and all of its descendants, so the Compose host may sit
        // at any depth in the layout.
        this.coastsRegions = _root.findViewById(R.id.coasts_regions);
    }

    @NonNull
    public static CoastListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. When attachToRoot is false, root only provides layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CoastListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CoastListFragmentBinding>inflateInternal(inflater, R.layout.coast_list_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static CoastListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CoastListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller attaches the returned root itself.
        return ViewDataBinding.<CoastListFragmentBinding>inflateInternal(inflater, R.layout.coast_list_fragment, null, false, component);
    }

    public static CoastListFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CoastListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view that is the root of a coast_list_fragment tree.
        return (CoastListFragmentBinding) bind(component, view, R.layout.coast_list_fragment);
    }
}
