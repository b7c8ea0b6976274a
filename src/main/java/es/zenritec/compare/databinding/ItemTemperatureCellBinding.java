/*
 * Declares the views and variables of a temperature compare cell, together with its inflate and
 * bind entry points. The subclass constructor hands in the image view and the two text views, and
 * these fields stay fixed. The abstract setters write four bindable fields: noTemperature, icon,
 * secondaryTemperature and temperature. ItemTemperatureCellBindingImpl implements those setters to
 * record dirty bits and request a rebind. The getters read the fields directly, so a new value
 * shows in them at once, while the views follow on the next binding pass.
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
 * Base of the bindings of layout/item_temperature_cell (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class ItemTemperatureCellBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivIconTemperatureCell;

    @NonNull
    public final android.widget.TextView tvSecondaryTemperatureTemperatureCell;

    @NonNull
    public final android.widget.TextView tvTemperatureTemperatureCell;

    /**
     * Boxed, so callers may pass null. Only Boolean.TRUE makes the subclass hide the two text
     * views.
     */
    @Bindable
    protected Boolean mNoTemperature;

    /**
     * The subclass takes its url for the image and its altText for the content description. A null
     * model passes null for both.
     */
    @Bindable
    protected es.zenritec.coretemp.presentation.model.customview.IconDisplayModel mIcon;

    @Bindable
    protected String mSecondaryTemperature;

    @Bindable
    protected String mTemperature;

    /**
     * ItemTemperatureCellBindingImpl passes the mapped views as icon from slot 1, secondary text
     * from slot 3 and temperature text from slot 2, so the argument order does not follow the slot
     * order.
     */
    protected ItemTemperatureCellBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivIconTemperatureCell, android.widget.TextView tvSecondaryTemperatureTemperatureCell, android.widget.TextView tvTemperatureTemperatureCell) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIconTemperatureCell = ivIconTemperatureCell;
        this.tvSecondaryTemperatureTemperatureCell = tvSecondaryTemperatureTemperatureCell;
        this.tvTemperatureTemperatureCell = tvTemperatureTemperatureCell;
    }

    /**
     * getNoTemperature returns mNoTemperature, so an implementation has to store the value there
     * for the getter to reflect it.
     */
    public abstract void setNoTemperature(@Nullable Boolean noTemperature);

    @Nullable
    public Boolean getNoTemperature() {
        return mNoTemperature;
    }

    /**
     * The stored model is what the next binding pass reads for both the image and its content
     * description.
     */
    public abstract void setIcon(@Nullable es.zenritec.coretemp.presentation.model.customview.IconDisplayModel icon);

    @Nullable
    public es.zenritec.coretemp.presentation.model.customview.IconDisplayModel getIcon() {
        return mIcon;
    }

    public abstract void setSecondaryTemperature(@Nullable String secondaryTemperature);

    @Nullable
    public String getSecondaryTemperature() {
        return mSecondaryTemperature;
    }

    /**
     * The string is shown as given; no formatting of the value is done in the binding.
     */
    public abstract void setTemperature(@Nullable String temperature);

    @Nullable
    public String getTemperature() {
        return mTemperature;
    }

    @NonNull
    public static ItemTemperatureCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTemperatureCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.item_temperature_cell with the given component, and
        // the result is typed by the generic argument.
        return ViewDataBinding.<ItemTemperatureCellBinding>inflateInternal(inflater, R.layout.item_temperature_cell, root, attachToRoot, component);
    }

    @NonNull
    public static ItemTemperatureCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTemperatureCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemTemperatureCellBinding>inflateInternal(inflater, R.layout.item_temperature_cell, null, false, component);
    }

    public static ItemTemperatureCellBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTemperatureCellBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves to ViewDataBinding's inherited three-argument bind rather than this overload,
        // so it does not recurse.
        return (ItemTemperatureCellBinding) bind(component, view, R.layout.item_temperature_cell);
    }
}
