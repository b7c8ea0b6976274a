/*
 * Exposes the two tab layouts of the units settings item, one for temperature and one for wind,
 * and provides static factories that either inflate the item's layout or attach to a view already
 * inflated from it. The short inflate and bind forms fill in DataBindingUtil's default component
 * and forward to the long forms, which pass R.layout.item_settings_units to the ViewDataBinding
 * helpers. Since the class is abstract, the object those helpers return is a concrete subclass
 * that sets both fields through the protected constructor.
 */
package es.zenritec.weatherapp.databinding;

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
 * Base of the bindings of layout/item_settings_units (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class ItemSettingsUnitsBinding extends ViewDataBinding {
    @NonNull
    public final es.zenritec.coretemp.presentation.tab.view.TabLayout settingsTemperatureTabLayout;

    @NonNull
    public final es.zenritec.coretemp.presentation.tab.view.TabLayout settingsWindTabLayout;

    protected ItemSettingsUnitsBinding(Object _bindingComponent, View _root, es.zenritec.coretemp.presentation.tab.view.TabLayout settingsTemperatureTabLayout, es.zenritec.coretemp.presentation.tab.view.TabLayout settingsWindTabLayout) {
        // The zero tells the base class there are no observable local fields, so no observable
        // value can schedule a rebind of this item.
        super(_bindingComponent, _root, 0);
        this.settingsTemperatureTabLayout = settingsTemperatureTabLayout;
        this.settingsWindTabLayout = settingsWindTabLayout;
    }

    @NonNull
    public static ItemSettingsUnitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSettingsUnitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only provides layout parameters and the returned root
        // view is left unattached.
        return ViewDataBinding.<ItemSettingsUnitsBinding>inflateInternal(inflater, R.layout.item_settings_units, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSettingsUnitsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSettingsUnitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemSettingsUnitsBinding>inflateInternal(inflater, R.layout.item_settings_units, null, false, component);
    }

    public static ItemSettingsUnitsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSettingsUnitsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from item_settings_units, since the binding looked up for that layout
        // id is what the cast expects.
        return (ItemSettingsUnitsBinding) bind(component, view, R.layout.item_settings_units);
    }
}
