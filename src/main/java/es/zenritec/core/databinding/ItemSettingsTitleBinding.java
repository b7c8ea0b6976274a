/*
 * Gives typed access to the one title TextView of the item_settings_title layout, along with the
 * static entry points that produce a binding for it. Callers either inflate the layout and receive
 * the view tree and its binding together, or bind a view inflated earlier. The short overloads
 * fill in DataBindingUtil's default component and forward to the deprecated overloads, which pass
 * the layout id to ViewDataBinding.
 */
package es.zenritec.core.databinding;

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
 * Base of the bindings of layout/item_settings_title (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class ItemSettingsTitleBinding extends ViewDataBinding {
    /**
     * Assigned only in the constructor; the concrete binding supplies the TextView it located in
     * the inflated tree.
     */
    @NonNull
    public final android.widget.TextView settingsTitle;

    protected ItemSettingsTitleBinding(Object _bindingComponent, View _root, android.widget.TextView settingsTitle) {
        // Passing 0 as the local field count keeps the base from registering listeners for
        // observable variables.
        super(_bindingComponent, _root, 0);
        this.settingsTitle = settingsTitle;
    }

    @NonNull
    public static ItemSettingsTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSettingsTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true makes root the parent of the new view; false leaves it unattached and
        // uses root, when not null, just for layout params.
        return ViewDataBinding.<ItemSettingsTitleBinding>inflateInternal(inflater, R.layout.item_settings_title, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSettingsTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSettingsTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the caller must add the returned root to a view tree
        // itself.
        return ViewDataBinding.<ItemSettingsTitleBinding>inflateInternal(inflater, R.layout.item_settings_title, null, false, component);
    }

    public static ItemSettingsTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSettingsTitleBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the mapper returning a subclass of this type for item_settings_title.
        return (ItemSettingsTitleBinding) bind(component, view, R.layout.item_settings_title);
    }
}
