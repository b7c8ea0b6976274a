/*
 * Abstract data-binding base for the pollen_region_item layout: an arrow image and two text views,
 * the level and the region name. Its inflate and bind overloads follow the same chain as the
 * fragment binding. Overloads without a component use DataBindingUtil.getDefaultComponent(), and
 * all of them end in inflateInternal or bind with R.layout.pollen_region_item, so the mapper for
 * that id builds the concrete subclass.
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
 * Base of the bindings of layout/pollen_region_item (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class PollenRegionItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView pollenHolderArrow;

    @NonNull
    public final android.widget.TextView tvPollenLevel;

    @NonNull
    public final android.widget.TextView tvPollenRegionName;

    /**
     * The 0 passed to super tells ViewDataBinding there are no observable local fields for this
     * row to watch.
     */
    protected PollenRegionItemBinding(View _root, android.widget.ImageView pollenHolderArrow, android.widget.TextView tvPollenLevel, android.widget.TextView tvPollenRegionName, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.pollenHolderArrow = pollenHolderArrow;
        this.tvPollenLevel = tvPollenLevel;
        this.tvPollenRegionName = tvPollenRegionName;
    }

    @NonNull
    public static PollenRegionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PollenRegionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a non-null root and attachToRoot false, the row gets layout params from root but is
        // not added to it. The caller or its container adds it later.
        return ViewDataBinding.<PollenRegionItemBinding>inflateInternal(inflater, R.layout.pollen_region_item, root, attachToRoot, component);
    }

    @NonNull
    public static PollenRegionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PollenRegionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the row view has no layout params until something adds it to a
        // container.
        return ViewDataBinding.<PollenRegionItemBinding>inflateInternal(inflater, R.layout.pollen_region_item, null, false, component);
    }

    public static PollenRegionItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PollenRegionItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the mapper returning this layout's binding for
        // R.layout.pollen_region_item.
        return (PollenRegionItemBinding) bind(component, view, R.layout.pollen_region_item);
    }
}
