/*
 * Exposes the eleven views of the notification configuration screen as final typed fields:
 * layouts, a divider, a RecyclerView, texts, images, a project toolbar and a project switch.
 * Static inflate and bind factories go through the data-binding runtime. Each short overload adds
 * DataBindingUtil's default component and forwards to a deprecated overload, which passes the
 * notifications_config_fragment layout id to inflateInternal or bind. The abstract class is
 * realised by a subclass whose constructor receives every view in field order after the component
 * and root.
 */
package es.zenritec.notifications.databinding;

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
 * Base of the bindings of layout/notifications_config_fragment (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class NotificationsConfigFragmentBinding extends ViewDataBinding {
    @NonNull
    public final View divider;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout notificationPoiContainer;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout notificationPoiGeo;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout notificationPoisTitle;

    /**
     * This is the only list view in the binding; the class sets no adapter or layout manager on
     * it.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView notificationsPoiList;

    @NonNull
    public final android.widget.TextView poiGeoNotificationDescription;

    @NonNull
    public final android.widget.ImageView poiGeoNotificationIconType;

    @NonNull
    public final android.widget.ImageView poiGeoNotificationSelector;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout selectNewLocation;

    /**
     * The toolbar and switch are typed as project view classes here, so callers can use their
     * members without casting.
     */
    @NonNull
    public final es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar settingsNotificationsConfigToolbar;

    @NonNull
    public final es.zenritec.core.presentation.view.customview.CustomSwitchView switchNotification;

    /**
     * Parameters come in field order after the component and root, and each one is stored
     * unchanged.
     */
    protected NotificationsConfigFragmentBinding(Object _bindingComponent, View _root, View divider, androidx.constraintlayout.widget.ConstraintLayout notificationPoiContainer, androidx.constraintlayout.widget.ConstraintLayout notificationPoiGeo, androidx.constraintlayout.widget.ConstraintLayout notificationPoisTitle, androidx.recyclerview.widget.RecyclerView notificationsPoiList, android.widget.TextView poiGeoNotificationDescription, android.widget.ImageView poiGeoNotificationIconType, android.widget.ImageView poiGeoNotificationSelector, androidx.constraintlayout.widget.ConstraintLayout selectNewLocation, es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar settingsNotificationsConfigToolbar, es.zenritec.core.presentation.view.customview.CustomSwitchView switchNotification) {
        // The 0 means this binding watches no observable local fields.
        super(_bindingComponent, _root, 0);
        this.divider = divider;
        this.notificationPoiContainer = notificationPoiContainer;
        this.notificationPoiGeo = notificationPoiGeo;
        this.notificationPoisTitle = notificationPoisTitle;
        this.notificationsPoiList = notificationsPoiList;
        this.poiGeoNotificationDescription = poiGeoNotificationDescription;
        this.poiGeoNotificationIconType = poiGeoNotificationIconType;
        this.poiGeoNotificationSelector = poiGeoNotificationSelector;
        this.selectNewLocation = selectNewLocation;
        this.settingsNotificationsConfigToolbar = settingsNotificationsConfigToolbar;
        this.switchNotification = switchNotification;
    }

    @NonNull
    public static NotificationsConfigFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The short form supplies the default component; a null root leaves the inflated view
        // unattached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NotificationsConfigFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Hands the layout id to inflateInternal, which inflates the layout and returns the
        // matching binding typed as this class.
        return ViewDataBinding.<NotificationsConfigFragmentBinding>inflateInternal(inflater, R.layout.notifications_config_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static NotificationsConfigFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NotificationsConfigFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false keeps the new view tree detached, so the caller
        // adds it where needed.
        return ViewDataBinding.<NotificationsConfigFragmentBinding>inflateInternal(inflater, R.layout.notifications_config_fragment, null, false, component);
    }

    public static NotificationsConfigFragmentBinding bind(@NonNull View view) {
        // Binds a view tree already inflated from notifications_config_fragment, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NotificationsConfigFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the base bind's return type is ViewDataBinding.
        return (NotificationsConfigFragmentBinding) bind(component, view, R.layout.notifications_config_fragment);
    }
}
