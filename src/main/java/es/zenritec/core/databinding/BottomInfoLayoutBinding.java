/*
 * Binding base for bottom_info_layout, holding three TextViews, two of them named as buttons, and
 * no variables. inflate and bind add DataBindingUtil's default component when none is given and
 * pass the layout id to ViewDataBinding.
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
 * Base of the bindings of layout/bottom_info_layout (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class BottomInfoLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView bottomInfoText;

    @NonNull
    public final android.widget.TextView buttonBottom;

    @NonNull
    public final android.widget.TextView buttonEnd;

    /**
     * All three parameters are TextViews, so swapping bottomInfoText, buttonBottom or buttonEnd
     * still compiles; only their position keeps each field on the right view. The 0 means no
     * observable local fields are watched.
     */
    protected BottomInfoLayoutBinding(Object _bindingComponent, View _root, android.widget.TextView bottomInfoText, android.widget.TextView buttonBottom, android.widget.TextView buttonEnd) {
        super(_bindingComponent, _root, 0);
        this.bottomInfoText = bottomInfoText;
        this.buttonBottom = buttonBottom;
        this.buttonEnd = buttonEnd;
    }

    @NonNull
    public static BottomInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Default component, then the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BottomInfoLayoutBinding>inflateInternal(inflater, R.layout.bottom_info_layout, root, attachToRoot, component);
    }

    @NonNull
    public static BottomInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent, so the view stays detached.
        return ViewDataBinding.<BottomInfoLayoutBinding>inflateInternal(inflater, R.layout.bottom_info_layout, null, false, component);
    }

    public static BottomInfoLayoutBinding bind(@NonNull View view) {
        // Resolves the default component before binding.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomInfoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view of bottom_info_layout.
        return (BottomInfoLayoutBinding) bind(component, view, R.layout.bottom_info_layout);
    }
}
