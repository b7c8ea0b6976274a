/*
 * Exposes a single view of the map_onboarding_layout layout, a DefaultButton named topButton. The
 * inflate overloads build the tree from R.layout.map_onboarding_layout and the bind overloads wrap
 * a tree that already exists. In both cases the data-binding runtime creates the binding, whose
 * protected constructor stores the button.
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
 * Base of the bindings of layout/map_onboarding_layout (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class MapOnboardingLayoutBinding extends ViewDataBinding {
    @NonNull
    public final es.zenritec.core.presentation.view.customview.DefaultButton topButton;

    /**
     * The 0 passed up means this binding tracks no observable fields; only the button reference is
     * kept.
     */
    protected MapOnboardingLayoutBinding(Object _bindingComponent, View _root, es.zenritec.core.presentation.view.customview.DefaultButton topButton) {
        super(_bindingComponent, _root, 0);
        this.topButton = topButton;
    }

    @NonNull
    public static MapOnboardingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MapOnboardingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Builds the tree with the given component; attachToRoot decides whether it is added to
        // root.
        return ViewDataBinding.<MapOnboardingLayoutBinding>inflateInternal(inflater, R.layout.map_onboarding_layout, root, attachToRoot, component);
    }

    @NonNull
    public static MapOnboardingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MapOnboardingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with false returns an unattached tree whose root gets no layout params from
        // a parent.
        return ViewDataBinding.<MapOnboardingLayoutBinding>inflateInternal(inflater, R.layout.map_onboarding_layout, null, false, component);
    }

    public static MapOnboardingLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MapOnboardingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id picks which binding the runtime builds for view, and the cast returns it
        // as this type.
        return (MapOnboardingLayoutBinding) bind(component, view, R.layout.map_onboarding_layout);
    }
}
