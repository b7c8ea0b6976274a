/*
 * Abstract data-binding base for map_detail_fragment. It keeps the views a concrete subclass
 * passes in, plus a ComposeView it finds itself. Its static inflate and bind methods go through
 * ViewDataBinding with DataBindingUtil's default component, and ViewDataBinding asks the
 * data-binding mapper for the binding registered for this layout id. Callers then read the view
 * fields from the result.
 */
package es.zenritec.maps.databinding;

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
 * Base of the bindings of layout/map_detail_fragment (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class MapDetailFragmentBinding extends ViewDataBinding {
    @NonNull
    public final View divider;

    @NonNull
    public final es.zenritec.coretemp.presentation.view.customview.AnimatedTabBar mapDetailTabLayout;

    @NonNull
    public final es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar mapDetailToolbar;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 mapDetailViewPager;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mapDetailsOpenCoastal;

    /** The compose content of the screen (the data-binding Impl does not pass it: looked up in the root). */
    public final androidx.compose.ui.platform.ComposeView mapDetailView;

    /**
     * The 0 tells ViewDataBinding there are no observed fields to track. The five views are stored
     * as passed, without checks.
     */
    protected MapDetailFragmentBinding(Object _bindingComponent, View _root, View divider, es.zenritec.coretemp.presentation.view.customview.AnimatedTabBar mapDetailTabLayout, es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar mapDetailToolbar, androidx.viewpager2.widget.ViewPager2 mapDetailViewPager, androidx.constraintlayout.widget.ConstraintLayout mapDetailsOpenCoastal) {
        super(_bindingComponent, _root, 0);
        this.divider = divider;
        this.mapDetailTabLayout = mapDetailTabLayout;
        this.mapDetailToolbar = mapDetailToolbar;
        this.mapDetailViewPager = mapDetailViewPager;
        this.mapDetailsOpenCoastal = mapDetailsOpenCoastal;
        // findViewById searches the whole tree under _root. If no view has the id map_detail_view,
        // the field is null; it is not marked @NonNull.
        this.mapDetailView = _root.findViewById(R.id.map_detail_view);
    }

    @NonNull
    public static MapDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever default component was set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MapDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout under root, attaching it only when attachToRoot is
        // true, and then asks the mapper for this layout's binding.
        return ViewDataBinding.<MapDetailFragmentBinding>inflateInternal(inflater, R.layout.map_detail_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static MapDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MapDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.<MapDetailFragmentBinding>inflateInternal(inflater, R.layout.map_detail_fragment, null, false, component);
    }

    public static MapDetailFragmentBinding bind(@NonNull View view) {
        // Binds an already inflated view, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MapDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding's bind returns the binding registered for this layout id. The cast holds
        // only if the view is an inflated map_detail_fragment.
        return (MapDetailFragmentBinding) bind(component, view, R.layout.map_detail_fragment);
    }
}
