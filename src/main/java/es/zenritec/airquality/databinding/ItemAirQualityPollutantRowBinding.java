/*
 * Base binding of item_air_quality_pollutant_row, exposing a circle image and the title, level and
 * description texts of one pollutant row. The constructor registers no observable fields, so
 * nothing here updates the views when data changes; callers write to the fields directly. Inflate
 * and bind overloads route to ViewDataBinding.inflateInternal and ViewDataBinding.bind with
 * R.layout.item_air_quality_pollutant_row. When no component is given, they fill in
 * DataBindingUtil.getDefaultComponent().
 */
package es.zenritec.airquality.databinding;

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
 * Base of the bindings of layout/item_air_quality_pollutant_row (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class ItemAirQualityPollutantRowBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView pollutantCircle;

    @NonNull
    public final android.widget.TextView pollutantDescription;

    @NonNull
    public final android.widget.TextView pollutantLevel;

    @NonNull
    public final android.widget.TextView pollutantTitle;

    /**
     * Component first, then the image and the three texts in alphabetical field order. The 0
     * allocates no observable-field slots.
     */
    protected ItemAirQualityPollutantRowBinding(Object _bindingComponent, View _root, android.widget.ImageView pollutantCircle, android.widget.TextView pollutantDescription, android.widget.TextView pollutantLevel, android.widget.TextView pollutantTitle) {
        super(_bindingComponent, _root, 0);
        this.pollutantCircle = pollutantCircle;
        this.pollutantDescription = pollutantDescription;
        this.pollutantLevel = pollutantLevel;
        this.pollutantTitle = pollutantTitle;
    }

    @NonNull
    public static ItemAirQualityPollutantRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAirQualityPollutantRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes the explicit component through to inflateInternal; the annotation allows it to be
        // null.
        return ViewDataBinding.<ItemAirQualityPollutantRowBinding>inflateInternal(inflater, R.layout.item_air_quality_pollutant_row, root, attachToRoot, component);
    }

    @NonNull
    public static ItemAirQualityPollutantRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAirQualityPollutantRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and attach false: the root is neither sized by a parent nor added to one.
        return ViewDataBinding.<ItemAirQualityPollutantRowBinding>inflateInternal(inflater, R.layout.item_air_quality_pollutant_row, null, false, component);
    }

    public static ItemAirQualityPollutantRowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAirQualityPollutantRowBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the untyped result; a binding of another type for this id throws
        // ClassCastException.
        return (ItemAirQualityPollutantRowBinding) bind(component, view, R.layout.item_air_quality_pollutant_row);
    }
}
