/*
 * Gives typed access to the five views of a POI notification row: two images, two texts and the
 * container. It also provides the usual inflate and bind factories of the data-binding runtime.
 * Overloads without a component pass DataBindingUtil's default component on to the deprecated
 * overloads. Those overloads call inflateInternal or bind with item_poi_notification's layout id,
 * and a concrete subclass fills the final fields through the constructor.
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
 * Base of the bindings of layout/item_poi_notification (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class ItemPoiNotificationBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView poiNotificationIconType;

    @NonNull
    public final android.widget.ImageView poiNotificationSelector;

    @NonNull
    public final android.widget.TextView poiNotificationDescription;

    @NonNull
    public final android.widget.TextView poiNotificationName;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout notificationPoiContainer;

    /**
     * Unlike the sibling bindings here, this constructor takes the root first and the binding
     * component last, so a subclass must pass its arguments in that order. The call to super still
     * gets the component before the root.
     */
    protected ItemPoiNotificationBinding(View _root, android.widget.ImageView poiNotificationIconType, android.widget.ImageView poiNotificationSelector, android.widget.TextView poiNotificationDescription, android.widget.TextView poiNotificationName, androidx.constraintlayout.widget.ConstraintLayout notificationPoiContainer, Object _bindingComponent) {
        // Zero observed local fields, so the base class sets up no field listeners.
        super(_bindingComponent, _root, 0);
        this.poiNotificationIconType = poiNotificationIconType;
        this.poiNotificationSelector = poiNotificationSelector;
        this.poiNotificationDescription = poiNotificationDescription;
        this.poiNotificationName = poiNotificationName;
        this.notificationPoiContainer = notificationPoiContainer;
    }

    @NonNull
    public static ItemPoiNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. When root is null, nothing is attached whatever
        // attachToRoot says.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPoiNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemPoiNotificationBinding>inflateInternal(inflater, R.layout.item_poi_notification, root, attachToRoot, component);
    }

    @NonNull
    public static ItemPoiNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPoiNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false yield a detached view tree, left for the caller to
        // add.
        return ViewDataBinding.<ItemPoiNotificationBinding>inflateInternal(inflater, R.layout.item_poi_notification, null, false, component);
    }

    public static ItemPoiNotificationBinding bind(@NonNull View view) {
        // Wraps a view already inflated from item_poi_notification without inflating again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPoiNotificationBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a ViewDataBinding, so the result is cast to this type.
        return (ItemPoiNotificationBinding) bind(component, view, R.layout.item_poi_notification);
    }
}
