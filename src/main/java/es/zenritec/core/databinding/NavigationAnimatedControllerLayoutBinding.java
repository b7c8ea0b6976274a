/*
 * Exposes the indicator image and the tab container of navigation_animated_controller_layout as
 * typed fields, so callers can change them without searching the view tree. Callers obtain
 * instances through the static inflate overloads, which build a new tree, or the bind overloads,
 * which wrap a view that is already inflated. The short forms add DataBindingUtil's default
 * component and defer to the deprecated long forms. No observable fields are tracked, so these
 * views change only when callers set them.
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
 * Base of the bindings of layout/navigation_animated_controller_layout (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class NavigationAnimatedControllerLayoutBinding extends ViewDataBinding {
    /**
     * Both view fields are final and filled once by the constructor, so they keep pointing at the
     * views of the one tree this binding was built for.
     */
    @NonNull
    public final android.widget.ImageView navigationIndicator;

    @NonNull
    public final android.widget.LinearLayout navigationTabLayout;

    /**
     * Passing 0 tells ViewDataBinding that there are no observable fields to watch, so no change
     * listeners are registered for this layout.
     */
    protected NavigationAnimatedControllerLayoutBinding(Object _bindingComponent, View _root, android.widget.ImageView navigationIndicator, android.widget.LinearLayout navigationTabLayout) {
        super(_bindingComponent, _root, 0);
        this.navigationIndicator = navigationIndicator;
        this.navigationTabLayout = navigationTabLayout;
    }

    @NonNull
    public static NavigationAnimatedControllerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NavigationAnimatedControllerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the binding of the freshly inflated tree; when attachToRoot is true, that tree
        // has also been added to root.
        return ViewDataBinding.<NavigationAnimatedControllerLayoutBinding>inflateInternal(inflater, R.layout.navigation_animated_controller_layout, root, attachToRoot, component);
    }

    @NonNull
    public static NavigationAnimatedControllerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NavigationAnimatedControllerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so a caller that adds the root view later must
        // give it layout parameters.
        return ViewDataBinding.<NavigationAnimatedControllerLayoutBinding>inflateInternal(inflater, R.layout.navigation_animated_controller_layout, null, false, component);
    }

    public static NavigationAnimatedControllerLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NavigationAnimatedControllerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The lookup uses this layout's id, so the cast holds only for a view inflated from
        // navigation_animated_controller_layout.
        return (NavigationAnimatedControllerLayoutBinding) bind(component, view, R.layout.navigation_animated_controller_layout);
    }
}
