/*
 * Holds typed references to the eight views of the notification history row and offers static
 * factories that inflate that layout or wrap an already inflated view through the data-binding
 * runtime. Each factory without a component argument forwards to its deprecated overload, passing
 * DataBindingUtil's default component. That overload then calls ViewDataBinding.inflateInternal or
 * bind with the layout id. Because the class is abstract, the runtime hands back a concrete
 * subclass, whose constructor fills the final view fields once.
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
 * Base of the bindings of layout/item_notification_history (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class ItemNotificationHistoryBinding extends ViewDataBinding {
    /**
     * The view fields are final and set once by the constructor, from views that the subclass has
     * already found in the inflated layout.
     */
    @NonNull
    public final android.widget.TextView notificationDate;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout notificationHistoryContainer;

    @NonNull
    public final View notificationHistoryDivider;

    @NonNull
    public final android.widget.ImageView notificationIcon;

    @NonNull
    public final android.widget.TextView notificationTitle;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout notificationWarningIconContainer;

    /**
     * Two separate image views sit under the warning icon container; which one shows is left to
     * the code that uses the binding.
     */
    @NonNull
    public final android.widget.ImageView warningIconLevel;

    @NonNull
    public final android.widget.ImageView warningIconLevelAtt;

    protected ItemNotificationHistoryBinding(Object _bindingComponent, View _root, android.widget.TextView notificationDate, androidx.constraintlayout.widget.ConstraintLayout notificationHistoryContainer, View notificationHistoryDivider, android.widget.ImageView notificationIcon, android.widget.TextView notificationTitle, androidx.constraintlayout.widget.ConstraintLayout notificationWarningIconContainer, android.widget.ImageView warningIconLevel, android.widget.ImageView warningIconLevelAtt) {
        // The 0 tells the base class that this binding observes no local fields, so no change
        // listeners are registered for it.
        super(_bindingComponent, _root, 0);
        this.notificationDate = notificationDate;
        this.notificationHistoryContainer = notificationHistoryContainer;
        this.notificationHistoryDivider = notificationHistoryDivider;
        this.notificationIcon = notificationIcon;
        this.notificationTitle = notificationTitle;
        this.notificationWarningIconContainer = notificationWarningIconContainer;
        this.warningIconLevel = warningIconLevel;
        this.warningIconLevelAtt = warningIconLevelAtt;
    }

    @NonNull
    public static ItemNotificationHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The result is the same as the four-argument form with the default component. With a null
        // root, attachToRoot has no parent to attach to.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNotificationHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemNotificationHistoryBinding>inflateInternal(inflater, R.layout.item_notification_history, root, attachToRoot, component);
    }

    @NonNull
    public static ItemNotificationHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNotificationHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached root whose layout params are
        // not generated from any parent.
        return ViewDataBinding.<ItemNotificationHistoryBinding>inflateInternal(inflater, R.layout.item_notification_history, null, false, component);
    }

    public static ItemNotificationHistoryBinding bind(@NonNull View view) {
        // The view must be the root of an inflated item_notification_history layout; bind wraps it
        // without inflating anything.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemNotificationHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        // The runtime returns a plain ViewDataBinding for the layout id, hence the cast to this
        // class.
        return (ItemNotificationHistoryBinding) bind(component, view, R.layout.item_notification_history);
    }
}
