/*
 * Gives typed access to the weather detail section's views: a tab layout for heights, a title, an
 * animated icon and a RecyclerView inside a constraint container. The binding is created from
 * R.layout.weather_detail_layout. Overloads without a component read DataBindingUtil's default
 * component and delegate to the deprecated overloads, which call ViewDataBinding's inflation or
 * binding with that resource id. No bindable variable is declared, so all content is set on the
 * view fields by the code that holds the binding.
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
 * Base of the bindings of layout/weather_detail_layout (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class WeatherDetailLayoutBinding extends ViewDataBinding {
    /**
     * This TabLayout comes from the coretemp tab package, not the Material library, so the methods
     * available on it are that project class's own.
     */
    @NonNull
    public final es.zenritec.coretemp.presentation.tab.view.TabLayout heightsTabLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout weatherDetailContainer;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView weatherDetailIcon;

    /**
     * Unlike the detail fragment, whose similarly named field is a ComposeView, this is a real
     * RecyclerView and needs an adapter to show rows.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView weatherDetailRv;

    @NonNull
    public final android.widget.TextView weatherDetailTitle;

    protected WeatherDetailLayoutBinding(Object _bindingComponent, View _root, es.zenritec.coretemp.presentation.tab.view.TabLayout heightsTabLayout, androidx.constraintlayout.widget.ConstraintLayout weatherDetailContainer, com.airbnb.lottie.LottieAnimationView weatherDetailIcon, androidx.recyclerview.widget.RecyclerView weatherDetailRv, android.widget.TextView weatherDetailTitle) {
        super(_bindingComponent, _root, 0);
        this.heightsTabLayout = heightsTabLayout;
        this.weatherDetailContainer = weatherDetailContainer;
        this.weatherDetailIcon = weatherDetailIcon;
        this.weatherDetailRv = weatherDetailRv;
        this.weatherDetailTitle = weatherDetailTitle;
    }

    @NonNull
    public static WeatherDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WeatherDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WeatherDetailLayoutBinding>inflateInternal(inflater, R.layout.weather_detail_layout, root, attachToRoot, component);
    }

    @NonNull
    public static WeatherDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WeatherDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the view comes back unattached and without layout
        // parameters from its root element.
        return ViewDataBinding.<WeatherDetailLayoutBinding>inflateInternal(inflater, R.layout.weather_detail_layout, null, false, component);
    }

    public static WeatherDetailLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WeatherDetailLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (WeatherDetailLayoutBinding) bind(component, view, R.layout.weather_detail_layout);
    }
}
