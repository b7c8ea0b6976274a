/*
 * Exposes three views of the loading_container layout: a Lottie animation view, a ConstraintLayout
 * and a Space. An inflate overload builds a new tree from R.layout.loading_container, and bind
 * wraps a tree that already exists. Either way the data-binding runtime creates the binding, and
 * the protected constructor stores the three views in fixed order.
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
 * Base of the bindings of layout/loading_container (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class LoadingContainerBinding extends ViewDataBinding {
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView loadingAnim;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout loadingContainer;

    @NonNull
    public final android.widget.Space loadingToolbarSpace;

    /**
     * Argument order must match the fields: animation, container, then space. The 0 passed up
     * means no observable fields are tracked.
     */
    protected LoadingContainerBinding(Object _bindingComponent, View _root, com.airbnb.lottie.LottieAnimationView loadingAnim, androidx.constraintlayout.widget.ConstraintLayout loadingContainer, android.widget.Space loadingToolbarSpace) {
        super(_bindingComponent, _root, 0);
        this.loadingAnim = loadingAnim;
        this.loadingContainer = loadingContainer;
        this.loadingToolbarSpace = loadingToolbarSpace;
    }

    @NonNull
    public static LoadingContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LoadingContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The one-argument-shorter overload lands here with the default component, so both paths
        // inflate the same layout id.
        return ViewDataBinding.<LoadingContainerBinding>inflateInternal(inflater, R.layout.loading_container, root, attachToRoot, component);
    }

    @NonNull
    public static LoadingContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LoadingContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the root comes back unattached and without layout
        // params from a parent.
        return ViewDataBinding.<LoadingContainerBinding>inflateInternal(inflater, R.layout.loading_container, null, false, component);
    }

    public static LoadingContainerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoadingContainerBinding bind(@NonNull View view, @Nullable Object component) {
        // The runtime picks the binding from the layout id; the cast gives callers this type.
        return (LoadingContainerBinding) bind(component, view, R.layout.loading_container);
    }
}
