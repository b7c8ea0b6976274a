/*
 * Holds the icon, title and description views of layout weather_detail_item_layout and makes
 * bindings for it. Inflating goes through ViewDataBinding.inflateInternal with the layout id, and
 * bind works on a view already inflated from the layout. The overloads that take no component use
 * DataBindingUtil's default one.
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
 * Base of the bindings of layout/weather_detail_item_layout (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class WeatherDetailItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView weatherDetailIcon;

    @NonNull
    public final android.widget.TextView weatherDetailDescription;

    @NonNull
    public final android.widget.TextView weatherDetailTitle;

    /**
     * Takes the root view first and the binding component last, an order that among these bindings
     * only TideDetailItemLayoutBinding shares, so match it when calling. The super call still
     * receives the component first and 0 observed fields.
     */
    protected WeatherDetailItemLayoutBinding(View _root, android.widget.ImageView weatherDetailIcon, android.widget.TextView weatherDetailDescription, android.widget.TextView weatherDetailTitle, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.weatherDetailIcon = weatherDetailIcon;
        this.weatherDetailDescription = weatherDetailDescription;
        this.weatherDetailTitle = weatherDetailTitle;
    }

    @NonNull
    public static WeatherDetailItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WeatherDetailItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated view to root; false only uses root, if given, for
        // layout parameters.
        return ViewDataBinding.<WeatherDetailItemLayoutBinding>inflateInternal(inflater, R.layout.weather_detail_item_layout, root, attachToRoot, component);
    }

    @NonNull
    public static WeatherDetailItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WeatherDetailItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the returned root is not in any hierarchy.
        return ViewDataBinding.<WeatherDetailItemLayoutBinding>inflateInternal(inflater, R.layout.weather_detail_item_layout, null, false, component);
    }

    public static WeatherDetailItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WeatherDetailItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the library's result for weather_detail_item_layout to this type.
        return (WeatherDetailItemLayoutBinding) bind(component, view, R.layout.weather_detail_item_layout);
    }
}
