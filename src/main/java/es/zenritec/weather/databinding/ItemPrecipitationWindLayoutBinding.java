/*
 * Gives typed access to the two icon views and two text views of the precipitation and wind
 * layout. The binding is created by inflating that layout or by attaching to an existing view of
 * it. ItemHoursLayoutBinding also holds this layout as a nested binding, and its constructor
 * receives an instance of this class. The non-deprecated entry points only add DataBindingUtil's
 * default component and delegate to the deprecated overloads, which pass
 * R.layout.item_precipitation_wind_layout to ViewDataBinding.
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
 * Base of the bindings of layout/item_precipitation_wind_layout (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class ItemPrecipitationWindLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView itemPrecipitationIcon;

    @NonNull
    public final android.widget.TextView itemPrecipitationInfo;

    @NonNull
    public final android.widget.ImageView itemWindIcon;

    @NonNull
    public final android.widget.TextView itemWindInfo;

    protected ItemPrecipitationWindLayoutBinding(Object _bindingComponent, View _root, android.widget.ImageView itemPrecipitationIcon, android.widget.TextView itemPrecipitationInfo, android.widget.ImageView itemWindIcon, android.widget.TextView itemWindInfo) {
        super(_bindingComponent, _root, 0);
        this.itemPrecipitationIcon = itemPrecipitationIcon;
        this.itemPrecipitationInfo = itemPrecipitationInfo;
        this.itemWindIcon = itemWindIcon;
        this.itemWindInfo = itemWindInfo;
    }

    @NonNull
    public static ItemPrecipitationWindLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPrecipitationWindLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a non-null root and attachToRoot false, the root is used only to build layout
        // parameters for the inflated view, which comes back detached.
        return ViewDataBinding.<ItemPrecipitationWindLayoutBinding>inflateInternal(inflater, R.layout.item_precipitation_wind_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ItemPrecipitationWindLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPrecipitationWindLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root, LayoutInflater builds no layout parameters from the root element's
        // layout attributes, so those attributes are lost when the view is later added to a
        // parent.
        return ViewDataBinding.<ItemPrecipitationWindLayoutBinding>inflateInternal(inflater, R.layout.item_precipitation_wind_layout, null, false, component);
    }

    public static ItemPrecipitationWindLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPrecipitationWindLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemPrecipitationWindLayoutBinding) bind(component, view, R.layout.item_precipitation_wind_layout);
    }
}
