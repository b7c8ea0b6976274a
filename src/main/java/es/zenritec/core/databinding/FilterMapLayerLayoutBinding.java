/*
 * Gives access to layout/filter_map_layer_layout through two views: an ImageView, and a
 * ComposeView that shares the filterList name with the sibling layouts but is a Compose host, not
 * a RecyclerView. Inflation runs through ViewDataBinding.inflateInternal, and binding an existing
 * view runs through ViewDataBinding.bind, both with R.layout.filter_map_layer_layout. The
 * overloads without a component fill in the default one.
 */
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
 * Base of the bindings of layout/filter_map_layer_layout (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class FilterMapLayerLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView baseToolbarRightIcon;

    /**
     * As a ComposeView it takes its content through ComposeView.setContent and has no adapter.
     */
    @NonNull
    public final androidx.compose.ui.platform.ComposeView filterList;

    protected FilterMapLayerLayoutBinding(Object _bindingComponent, View _root, android.widget.ImageView baseToolbarRightIcon, androidx.compose.ui.platform.ComposeView filterList) {
        super(_bindingComponent, _root, 0);
        this.baseToolbarRightIcon = baseToolbarRightIcon;
        this.filterList = filterList;
    }

    @NonNull
    public static FilterMapLayerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component. Callers that need a specific component use the
        // four-argument form, which is marked deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FilterMapLayerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated tree is added to root. With false, root only
        // supplies layout params for the inflated root.
        return ViewDataBinding.<FilterMapLayerLayoutBinding>inflateInternal(inflater, R.layout.filter_map_layer_layout, root, attachToRoot, component);
    }

    @NonNull
    public static FilterMapLayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FilterMapLayerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FilterMapLayerLayoutBinding>inflateInternal(inflater, R.layout.filter_map_layer_layout, null, false, component);
    }

    public static FilterMapLayerLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FilterMapLayerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view passed in is expected to be the root of an inflated filter_map_layer_layout.
        // The binding found for that layout id is cast to this type.
        return (FilterMapLayerLayoutBinding) bind(component, view, R.layout.filter_map_layer_layout);
    }
}
