/*
 * Exposes the home page settings screen's views: a toolbar, a group showing the selected location,
 * a selectNewLocation container, three radio options each with an image and a container, and a
 * Compose list. Static factories inflate settings_home_page_fragment or bind a view inflated from
 * it; the short forms add DataBindingUtil's default component and forward to the long forms, which
 * call the ViewDataBinding helpers with the layout id. Thirteen views arrive through the protected
 * constructor, while the Compose list is found by id under the root once the base constructor
 * returns.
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
 * Base of the bindings of layout/settings_home_page_fragment (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class SettingsHomePageFragmentBinding extends ViewDataBinding {
    /**
     * Held separately from selectedLocationContainer, so code using the binding can show, hide or
     * listen to each on its own.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout selectNewLocation;

    @NonNull
    public final android.widget.TextView selectedLocationChange;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout selectedLocationContainer;

    /**
     * The selected location is drawn by an icon and two text views, one for the name and one for
     * the region, each reachable on its own.
     */
    @NonNull
    public final android.widget.ImageView selectedLocationIcon;

    @NonNull
    public final android.widget.TextView selectedLocationName;

    @NonNull
    public final android.widget.TextView selectedLocationRegion;

    /**
     * Each radio option, always, in use and manual, is split into an ImageView and the
     * ConstraintLayout container named after it, and both are exposed.
     */
    @NonNull
    public final android.widget.ImageView settingsHomeRadioAlways;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout settingsHomeRadioAlwaysContainer;

    @NonNull
    public final android.widget.ImageView settingsHomeRadioInUse;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout settingsHomeRadioInUseContainer;

    @NonNull
    public final android.widget.ImageView settingsHomeRadioManual;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout settingsHomeRadioManualContainer;

    @NonNull
    public final es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar settingsHomeToolbar;

    /** The Compose list of the home settings screen (the layout's settings_list). */
    @NonNull
    public final androidx.compose.ui.platform.ComposeView settingsList;

    /**
     * Takes the thirteen views in field order; several share a type, such as the five
     * ConstraintLayouts, so swapping two arguments still compiles but binds the wrong view.
     */
    protected SettingsHomePageFragmentBinding(Object _bindingComponent, View _root, androidx.constraintlayout.widget.ConstraintLayout selectNewLocation, android.widget.TextView selectedLocationChange, androidx.constraintlayout.widget.ConstraintLayout selectedLocationContainer, android.widget.ImageView selectedLocationIcon, android.widget.TextView selectedLocationName, android.widget.TextView selectedLocationRegion, android.widget.ImageView settingsHomeRadioAlways, androidx.constraintlayout.widget.ConstraintLayout settingsHomeRadioAlwaysContainer, android.widget.ImageView settingsHomeRadioInUse, androidx.constraintlayout.widget.ConstraintLayout settingsHomeRadioInUseContainer, android.widget.ImageView settingsHomeRadioManual, androidx.constraintlayout.widget.ConstraintLayout settingsHomeRadioManualContainer, es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar settingsHomeToolbar) {
        super(_bindingComponent, _root, 0);
        this.selectNewLocation = selectNewLocation;
        this.selectedLocationChange = selectedLocationChange;
        this.selectedLocationContainer = selectedLocationContainer;
        this.selectedLocationIcon = selectedLocationIcon;
        this.selectedLocationName = selectedLocationName;
        this.selectedLocationRegion = selectedLocationRegion;
        this.settingsHomeRadioAlways = settingsHomeRadioAlways;
        this.settingsHomeRadioAlwaysContainer = settingsHomeRadioAlwaysContainer;
        this.settingsHomeRadioInUse = settingsHomeRadioInUse;
        this.settingsHomeRadioInUseContainer = settingsHomeRadioInUseContainer;
        this.settingsHomeRadioManual = settingsHomeRadioManual;
        this.settingsHomeRadioManualContainer = settingsHomeRadioManualContainer;
        this.settingsHomeToolbar = settingsHomeToolbar;
        // Found by searching _root after the base constructor has run; if no descendant has
        // R.id.settings_list, null is stored in the field.
        this.settingsList = _root.findViewById(R.id.settings_list);
    }

    @NonNull
    public static SettingsHomePageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SettingsHomePageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only lends layout parameters and the new view is returned
        // unattached.
        return ViewDataBinding.<SettingsHomePageFragmentBinding>inflateInternal(inflater, R.layout.settings_home_page_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static SettingsHomePageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SettingsHomePageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<SettingsHomePageFragmentBinding>inflateInternal(inflater, R.layout.settings_home_page_fragment, null, false, component);
    }

    public static SettingsHomePageFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SettingsHomePageFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast needs a view inflated from settings_home_page_fragment, for which the lookup
        // yields this class's concrete subclass.
        return (SettingsHomePageFragmentBinding) bind(component, view, R.layout.settings_home_page_fragment);
    }
}
