/*
 * Declares the views and models of a weather-point row that compares temperatures across day
 * columns. The constructor supplies three included temperature cells, four day containers, a title
 * and a top divider, and these fields stay fixed. Three DayOrHourDisplayModel variables (hour,
 * next day, day) are written by abstract setters and read back through plain getters. The cells
 * are ItemTemperatureCellBinding objects rather than plain views, so each keeps its own variables
 * and dirty flags and changes through that binding's setters. The inflate and bind methods tie the
 * class to R.layout.item_temperature_weather_poi.
 */
package es.zenritec.compare.databinding;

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
 * Base of the bindings of layout/item_temperature_weather_poi (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class ItemTemperatureWeatherPoiBinding extends ViewDataBinding {
    /**
     * A child binding of the included cell layout, not a view; the values set on it decide what it
     * shows.
     */
    @NonNull
    public final es.zenritec.compare.databinding.ItemTemperatureCellBinding cellTemperatureFirstDayWeatherPoi;

    @NonNull
    public final es.zenritec.compare.databinding.ItemTemperatureCellBinding cellTemperatureSecondDayWeatherPoi;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout containerFirstDayWeatherPoi;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout containerSecondDayWeatherPoi;

    /**
     * Declared after the first two containers, but it is the third cell binding and is set from
     * the fifth constructor argument.
     */
    @NonNull
    public final es.zenritec.compare.databinding.ItemTemperatureCellBinding cellTemperatureThirdDayWeatherPoi;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout containerThirdDayWeatherPoi;

    /**
     * Unlike the first three containers, this one has no cell binding field alongside it.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout containerFourthDayWeatherPoi;

    @NonNull
    public final android.widget.TextView tvTitleWeatherPoi;

    @NonNull
    public final View topDivider;

    /**
     * The three model fields share one type, are set independently and may each be null.
     */
    @Bindable
    protected es.zenritec.compare.presentation.model.DayOrHourDisplayModel mHourModel;

    @Bindable
    protected es.zenritec.compare.presentation.model.DayOrHourDisplayModel mNextDayModel;

    @Bindable
    protected es.zenritec.compare.presentation.model.DayOrHourDisplayModel mDayModel;

    /**
     * Passes 0 observable local fields to ViewDataBinding, whatever the subclass needs, so no
     * model is registered here for field changes. The argument order differs from the declaration
     * order: the third cell comes after the second container.
     */
    protected ItemTemperatureWeatherPoiBinding(Object _bindingComponent, View _root, es.zenritec.compare.databinding.ItemTemperatureCellBinding cellTemperatureFirstDayWeatherPoi, es.zenritec.compare.databinding.ItemTemperatureCellBinding cellTemperatureSecondDayWeatherPoi, androidx.constraintlayout.widget.ConstraintLayout containerFirstDayWeatherPoi, androidx.constraintlayout.widget.ConstraintLayout containerSecondDayWeatherPoi, es.zenritec.compare.databinding.ItemTemperatureCellBinding cellTemperatureThirdDayWeatherPoi, androidx.constraintlayout.widget.ConstraintLayout containerThirdDayWeatherPoi, androidx.constraintlayout.widget.ConstraintLayout containerFourthDayWeatherPoi, android.widget.TextView tvTitleWeatherPoi, View topDivider) {
        super(_bindingComponent, _root, 0);
        this.cellTemperatureFirstDayWeatherPoi = cellTemperatureFirstDayWeatherPoi;
        this.cellTemperatureSecondDayWeatherPoi = cellTemperatureSecondDayWeatherPoi;
        this.containerFirstDayWeatherPoi = containerFirstDayWeatherPoi;
        this.containerSecondDayWeatherPoi = containerSecondDayWeatherPoi;
        this.cellTemperatureThirdDayWeatherPoi = cellTemperatureThirdDayWeatherPoi;
        this.containerThirdDayWeatherPoi = containerThirdDayWeatherPoi;
        this.containerFourthDayWeatherPoi = containerFourthDayWeatherPoi;
        this.tvTitleWeatherPoi = tvTitleWeatherPoi;
        this.topDivider = topDivider;
    }

    /**
     * getHourModel reads mHourModel, so an implementation has to store the value there for the
     * getter to see it.
     */
    public abstract void setHourModel(@Nullable es.zenritec.compare.presentation.model.DayOrHourDisplayModel hourModel);

    @Nullable
    public es.zenritec.compare.presentation.model.DayOrHourDisplayModel getHourModel() {
        return mHourModel;
    }

    public abstract void setNextDayModel(@Nullable es.zenritec.compare.presentation.model.DayOrHourDisplayModel nextDayModel);

    @Nullable
    public es.zenritec.compare.presentation.model.DayOrHourDisplayModel getNextDayModel() {
        return mNextDayModel;
    }

    /**
     * Same contract as the other two setters: store into mDayModel and leave the rebinding to the
     * implementation.
     */
    public abstract void setDayModel(@Nullable es.zenritec.compare.presentation.model.DayOrHourDisplayModel dayModel);

    @Nullable
    public es.zenritec.compare.presentation.model.DayOrHourDisplayModel getDayModel() {
        return mDayModel;
    }

    @NonNull
    public static ItemTemperatureWeatherPoiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fetches the default component and forwards to the four-argument overload, which inflates
        // R.layout.item_temperature_weather_poi.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTemperatureWeatherPoiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemTemperatureWeatherPoiBinding>inflateInternal(inflater, R.layout.item_temperature_weather_poi, root, attachToRoot, component);
    }

    @NonNull
    public static ItemTemperatureWeatherPoiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTemperatureWeatherPoiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the row is inflated standalone, and the
        // caller must add the root to a container.
        return ViewDataBinding.<ItemTemperatureWeatherPoiBinding>inflateInternal(inflater, R.layout.item_temperature_weather_poi, null, false, component);
    }

    public static ItemTemperatureWeatherPoiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTemperatureWeatherPoiBinding bind(@NonNull View view, @Nullable Object component) {
        // The three-argument call is ViewDataBinding's static bind, not this method, so it does
        // not recurse. The cast holds only when the view's binding has this type.
        return (ItemTemperatureWeatherPoiBinding) bind(component, view, R.layout.item_temperature_weather_poi);
    }
}
