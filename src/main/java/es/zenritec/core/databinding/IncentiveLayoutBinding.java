/*
 * Holds the five views of incentive_layout, among them a Lottie animation view and a plain
 * reference view, and declares no variables, so the binding keeps no state of its own. Callers
 * either inflate the layout through one of four inflate overloads or wrap an inflated root with
 * bind. The overloads without a component fill in DataBindingUtil's default before calling
 * inflateInternal or bind with incentive_layout's id.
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
 * Base of the bindings of layout/incentive_layout (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class IncentiveLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView defaultDialogClose;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView defaultDialogImage;

    @NonNull
    public final android.widget.TextView defaultDialogSubtitle;

    @NonNull
    public final android.widget.TextView defaultDialogTitle;

    @NonNull
    public final View middleRef;

    /**
     * Takes the component first, then the root, then the views in field order; the 0 passed up
     * means no fields are observed.
     */
    protected IncentiveLayoutBinding(Object _bindingComponent, View _root, android.widget.ImageView defaultDialogClose, com.airbnb.lottie.LottieAnimationView defaultDialogImage, android.widget.TextView defaultDialogSubtitle, android.widget.TextView defaultDialogTitle, View middleRef) {
        super(_bindingComponent, _root, 0);
        this.defaultDialogClose = defaultDialogClose;
        this.defaultDialogImage = defaultDialogImage;
        this.defaultDialogSubtitle = defaultDialogSubtitle;
        this.defaultDialogTitle = defaultDialogTitle;
        this.middleRef = middleRef;
    }

    @NonNull
    public static IncentiveLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncentiveLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout params and may be null.
        return ViewDataBinding.<IncentiveLayoutBinding>inflateInternal(inflater, R.layout.incentive_layout, root, attachToRoot, component);
    }

    @NonNull
    public static IncentiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncentiveLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent, so the root comes back detached.
        return ViewDataBinding.<IncentiveLayoutBinding>inflateInternal(inflater, R.layout.incentive_layout, null, false, component);
    }

    public static IncentiveLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncentiveLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result, so a binding of another type fails with ClassCastException.
        return (IncentiveLayoutBinding) bind(component, view, R.layout.incentive_layout);
    }
}
