/*
 * Gives typed access to the seventeen views of the notifications home screen and the data-binding
 * factories that create or attach this binding. The views fall into per-type groups, each with a
 * container and an enabled text: air quality, pollen, precipitation and warnings. The other views
 * are the history row, a settings container with a counter and a has-new description, a toolbar
 * and a follow-me switch. Short factory overloads add DataBindingUtil's default component and
 * forward to deprecated overloads, which pass the notifications_home_fragment layout id to
 * inflateInternal or bind. A concrete subclass supplies the views through the constructor.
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
 * Base of the bindings of layout/notifications_home_fragment (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class NotificationsHomeFragmentBinding extends ViewDataBinding {
    /**
     * Air quality, pollen and warnings each have a container, an enabled text and an info layout.
     * Precipitation has only a container and an enabled text.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout notificationAirQualityContainer;

    /**
     * The enabled texts are plain TextViews; this binding sets nothing on them, so their content
     * comes from the code that owns the binding.
     */
    @NonNull
    public final android.widget.TextView notificationAirQualityEnabled;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout notificationAirQualityInfo;

    /**
     * The history row's container is separate from the settings container below.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout notificationHistoryContainer;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout notificationPollenContainer;

    @NonNull
    public final android.widget.TextView notificationPollenEnabled;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout notificationPollenInfo;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout notificationPrecipitationContainer;

    @NonNull
    public final android.widget.TextView notificationPrecipitationEnabled;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout notificationWarningsContainer;

    @NonNull
    public final android.widget.TextView notificationWarningsEnabled;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout notificationWarningsInfo;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout settingsNotificationsContainer;

    /**
     * The counter is a TextView like the enabled labels; any number shown in it is set from
     * outside this binding.
     */
    @NonNull
    public final android.widget.TextView settingsNotificationsCounter;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout settingsNotificationsHasNewDesc;

    /**
     * The toolbar and switch types come from other project modules and are fixed here, so callers
     * reach their members without casting.
     */
    @NonNull
    public final es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar settingsNotificationsHomeToolbar;

    @NonNull
    public final es.zenritec.core.presentation.view.customview.CustomSwitchView switchFollowMeNotif;

    /**
     * Parameters follow the component and the root in field order, seventeen views in all, and
     * each one is stored in its final field.
     */
    protected NotificationsHomeFragmentBinding(Object _bindingComponent, View _root, androidx.constraintlayout.widget.ConstraintLayout notificationAirQualityContainer, android.widget.TextView notificationAirQualityEnabled, androidx.constraintlayout.widget.ConstraintLayout notificationAirQualityInfo, androidx.constraintlayout.widget.ConstraintLayout notificationHistoryContainer, androidx.constraintlayout.widget.ConstraintLayout notificationPollenContainer, android.widget.TextView notificationPollenEnabled, androidx.constraintlayout.widget.ConstraintLayout notificationPollenInfo, androidx.constraintlayout.widget.ConstraintLayout notificationPrecipitationContainer, android.widget.TextView notificationPrecipitationEnabled, androidx.constraintlayout.widget.ConstraintLayout notificationWarningsContainer, android.widget.TextView notificationWarningsEnabled, androidx.constraintlayout.widget.ConstraintLayout notificationWarningsInfo, androidx.constraintlayout.widget.ConstraintLayout settingsNotificationsContainer, android.widget.TextView settingsNotificationsCounter, androidx.constraintlayout.widget.ConstraintLayout settingsNotificationsHasNewDesc, es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar settingsNotificationsHomeToolbar, es.zenritec.core.presentation.view.customview.CustomSwitchView switchFollowMeNotif) {
        // The 0 tells ViewDataBinding that no observable local fields need listeners.
        super(_bindingComponent, _root, 0);
        this.notificationAirQualityContainer = notificationAirQualityContainer;
        this.notificationAirQualityEnabled = notificationAirQualityEnabled;
        this.notificationAirQualityInfo = notificationAirQualityInfo;
        this.notificationHistoryContainer = notificationHistoryContainer;
        this.notificationPollenContainer = notificationPollenContainer;
        this.notificationPollenEnabled = notificationPollenEnabled;
        this.notificationPollenInfo = notificationPollenInfo;
        this.notificationPrecipitationContainer = notificationPrecipitationContainer;
        this.notificationPrecipitationEnabled = notificationPrecipitationEnabled;
        this.notificationWarningsContainer = notificationWarningsContainer;
        this.notificationWarningsEnabled = notificationWarningsEnabled;
        this.notificationWarningsInfo = notificationWarningsInfo;
        this.settingsNotificationsContainer = settingsNotificationsContainer;
        this.settingsNotificationsCounter = settingsNotificationsCounter;
        this.settingsNotificationsHasNewDesc = settingsNotificationsHasNewDesc;
        this.settingsNotificationsHomeToolbar = settingsNotificationsHomeToolbar;
        this.switchFollowMeNotif = switchFollowMeNotif;
    }

    @NonNull
    public static NotificationsHomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. If root is null, the view is returned detached even when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NotificationsHomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout under the given id and returns its binding typed as
        // this class.
        return ViewDataBinding.<NotificationsHomeFragmentBinding>inflateInternal(inflater, R.layout.notifications_home_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static NotificationsHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and no attachment, using the default
        // component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NotificationsHomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, the root's layout params are not generated from a parent, and the
        // caller attaches the view later.
        return ViewDataBinding.<NotificationsHomeFragmentBinding>inflateInternal(inflater, R.layout.notifications_home_fragment, null, false, component);
    }

    public static NotificationsHomeFragmentBinding bind(@NonNull View view) {
        // For a view tree already inflated from this layout; nothing is inflated again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NotificationsHomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind is typed as ViewDataBinding, so the result is cast to this class.
        return (NotificationsHomeFragmentBinding) bind(component, view, R.layout.notifications_home_fragment);
    }
}
