/*
 * Exposes the POI details screen's views, a toolbar, a RecyclerView of boxes, a pull-to-refresh
 * layout and a Compose host, and offers static factories that inflate poi_details_fragment or bind
 * a view inflated from it. All four views reach the fields through the protected constructor,
 * which the concrete subclass returned by the ViewDataBinding helpers calls. Short factories add
 * DataBindingUtil's default component and delegate to the long forms, which supply the layout id.
 */
package es.zenritec.weatherapp.databinding;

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
 * Base of the bindings of layout/poi_details_fragment (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class PoiDetailsFragmentBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView poiDetailsBoxList;

    @NonNull
    public final es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar poiDetailsToolbar;

    /**
     * Held as the pull-to-refresh library's own layout type, so its refresh API is reachable
     * without a cast.
     */
    @NonNull
    public final com.belmevan.refresh.SSPullToRefreshLayout pullToRefresh;

    @NonNull
    public final androidx.compose.ui.platform.ComposeView composeView;

    protected PoiDetailsFragmentBinding(Object _bindingComponent, View _root, androidx.recyclerview.widget.RecyclerView poiDetailsBoxList, es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar poiDetailsToolbar, com.belmevan.refresh.SSPullToRefreshLayout pullToRefresh, androidx.compose.ui.platform.ComposeView composeView) {
        // Zero observable local fields: no value bound into this layout is watched for changes.
        super(_bindingComponent, _root, 0);
        this.poiDetailsBoxList = poiDetailsBoxList;
        this.poiDetailsToolbar = poiDetailsToolbar;
        this.pullToRefresh = pullToRefresh;
        this.composeView = composeView;
    }

    @NonNull
    public static PoiDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Reads the default component at each call, so a later change to DataBindingUtil's default
        // affects bindings created afterwards.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PoiDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PoiDetailsFragmentBinding>inflateInternal(inflater, R.layout.poi_details_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static PoiDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PoiDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<PoiDetailsFragmentBinding>inflateInternal(inflater, R.layout.poi_details_fragment, null, false, component);
    }

    public static PoiDetailsFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PoiDetailsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for an existing view; the cast expects the view to come from
        // poi_details_fragment.
        return (PoiDetailsFragmentBinding) bind(component, view, R.layout.poi_details_fragment);
    }
}
