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
 * Base of the bindings of layout/notifications_history_fragment (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class NotificationsHistoryFragmentBinding extends ViewDataBinding {
    @NonNull
    public final es.zenritec.core.presentation.view.customview.DefaultButton actionButton;

    @NonNull
    public final es.zenritec.coretemp.presentation.view.customview.ImageInfoLayout notificationInfoLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView notificationsHistoryList;

    @NonNull
    public final es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar notificationsHistoryToolbar;

    protected NotificationsHistoryFragmentBinding(Object _bindingComponent, View _root, es.zenritec.core.presentation.view.customview.DefaultButton actionButton, es.zenritec.coretemp.presentation.view.customview.ImageInfoLayout notificationInfoLayout, androidx.recyclerview.widget.RecyclerView notificationsHistoryList, es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar notificationsHistoryToolbar) {
        super(_bindingComponent, _root, 0);
        this.actionButton = actionButton;
        this.notificationInfoLayout = notificationInfoLayout;
        this.notificationsHistoryList = notificationsHistoryList;
        this.notificationsHistoryToolbar = notificationsHistoryToolbar;
    }

    @NonNull
    public static NotificationsHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NotificationsHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<NotificationsHistoryFragmentBinding>inflateInternal(inflater, R.layout.notifications_history_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static NotificationsHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NotificationsHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<NotificationsHistoryFragmentBinding>inflateInternal(inflater, R.layout.notifications_history_fragment, null, false, component);
    }

    public static NotificationsHistoryFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NotificationsHistoryFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (NotificationsHistoryFragmentBinding) bind(component, view, R.layout.notifications_history_fragment);
    }
}
