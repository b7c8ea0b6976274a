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
 * Base of the bindings of layout/poi_weather_fragment (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class PoiWeatherFragmentBinding extends ViewDataBinding {
    /**
     * Typed as the module's own ad layout class, so its members are usable without a cast.
     */
    @NonNull
    public final es.zenritec.core.presentation.ads.AdManagerAdViewLayout adView;

    /**
     * Declared only as View, which is enough for visibility and layout changes; anything more
     * specific needs a cast.
     */
    @NonNull
    public final View bottomDivider;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView copyright;

    /**
     * Unlike the other fields, this one holds a nested binding rather than a view; its views are
     * reached through it, and its own root comes from errorLayout.getRoot().
     */
    @NonNull
    public final es.zenritec.core.databinding.ErrorLayoutHolderBinding errorLayout;

    /**
     * One of three ConstraintLayout fields, together with loadingContainer and
     * loadingMapContainer, all assigned by position in the constructor.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout noDataContainer;

    @NonNull
    public final es.zenritec.coretemp.presentation.view.customview.ActionImageInfoLayout infoLayout;

    /**
     * Declared as a plain View, separate from infoLayout, so the two can be shown or hidden
     * independently.
     */
    @NonNull
    public final View infoLayoutContainer;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout loadingContainer;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout loadingMapContainer;

    /**
     * Each of the three RecyclerViews needs its own adapter and layout manager before it displays
     * any items.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView poiList;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView poiListSelected;

    /**
     * A different class from infoLayout, so the two cannot be used in place of each other without
     * a cast.
     */
    @NonNull
    public final es.zenritec.coretemp.presentation.view.customview.ImageInfoLayout poiWeatherInfoLayout;

    @NonNull
    public final es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar poiWeatherToolbar;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView tabOptions;

    @NonNull
    public final View topDivider;

    /**
     * Declared as a FrameLayout, so content is added to it as child views.
     */
    @NonNull
    public final android.widget.FrameLayout trackMapWebview;

    /**
     * The sixteen views follow the root in field-declaration order. Three RecyclerViews, three
     * ConstraintLayouts and three plain Views share types, so an argument placed in the wrong
     * position still compiles but binds the wrong view.
     */
    protected PoiWeatherFragmentBinding(Object _bindingComponent, View _root, es.zenritec.core.presentation.ads.AdManagerAdViewLayout adView, View bottomDivider, com.google.android.material.textview.MaterialTextView copyright, es.zenritec.core.databinding.ErrorLayoutHolderBinding errorLayout, androidx.constraintlayout.widget.ConstraintLayout noDataContainer, es.zenritec.coretemp.presentation.view.customview.ActionImageInfoLayout infoLayout, View infoLayoutContainer, androidx.constraintlayout.widget.ConstraintLayout loadingContainer, androidx.constraintlayout.widget.ConstraintLayout loadingMapContainer, androidx.recyclerview.widget.RecyclerView poiList, androidx.recyclerview.widget.RecyclerView poiListSelected, es.zenritec.coretemp.presentation.view.customview.ImageInfoLayout poiWeatherInfoLayout, es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar poiWeatherToolbar, androidx.recyclerview.widget.RecyclerView tabOptions, View topDivider, android.widget.FrameLayout trackMapWebview) {
        // A count of 0 registers no observable fields; the nested errorLayout binding is held as a
        // plain final reference.
        super(_bindingComponent, _root, 0);
        this.adView = adView;
        this.bottomDivider = bottomDivider;
        this.copyright = copyright;
        this.errorLayout = errorLayout;
        this.noDataContainer = noDataContainer;
        this.infoLayout = infoLayout;
        this.infoLayoutContainer = infoLayoutContainer;
        this.loadingContainer = loadingContainer;
        this.loadingMapContainer = loadingMapContainer;
        this.poiList = poiList;
        this.poiListSelected = poiListSelected;
        this.poiWeatherInfoLayout = poiWeatherInfoLayout;
        this.poiWeatherToolbar = poiWeatherToolbar;
        this.tabOptions = tabOptions;
        this.topDivider = topDivider;
        this.trackMapWebview = trackMapWebview;
    }

    @NonNull
    public static PoiWeatherFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PoiWeatherFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the fragment tree is added to root as well as inflated
        // against it.
        return ViewDataBinding.<PoiWeatherFragmentBinding>inflateInternal(inflater, R.layout.poi_weather_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static PoiWeatherFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PoiWeatherFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root view gets no container layout parameters until something adds
        // it.
        return ViewDataBinding.<PoiWeatherFragmentBinding>inflateInternal(inflater, R.layout.poi_weather_fragment, null, false, component);
    }

    public static PoiWeatherFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PoiWeatherFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The lookup is keyed on poi_weather_fragment's id, so the cast assumes the view was
        // inflated from that layout.
        return (PoiWeatherFragmentBinding) bind(component, view, R.layout.poi_weather_fragment);
    }
}
