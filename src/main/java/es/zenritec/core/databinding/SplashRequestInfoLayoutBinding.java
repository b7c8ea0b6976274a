/*
 * Gives typed access to the one bound view of layout splash_request_info_layout, a DefaultButton,
 * and creates bindings for that layout. Each inflate overload without a component argument fetches
 * DataBindingUtil's default component and passes it to the matching deprecated overload. That
 * overload hands the layout id to ViewDataBinding.inflateInternal. bind works the same way for a
 * view already inflated from this layout.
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
 * Base of the bindings of layout/splash_request_info_layout (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class SplashRequestInfoLayoutBinding extends ViewDataBinding {
    @NonNull
    public final es.zenritec.core.presentation.view.customview.DefaultButton topButton;

    /**
     * The class is abstract and this constructor protected, so instances come only from inflate or
     * bind. The 0 passed up tells ViewDataBinding that the binding watches no observable fields.
     */
    protected SplashRequestInfoLayoutBinding(Object _bindingComponent, View _root, es.zenritec.core.presentation.view.customview.DefaultButton topButton) {
        super(_bindingComponent, _root, 0);
        this.topButton = topButton;
    }

    @NonNull
    public static SplashRequestInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SplashRequestInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root, if given,
        // only shapes its layout parameters.
        return ViewDataBinding.<SplashRequestInfoLayoutBinding>inflateInternal(inflater, R.layout.splash_request_info_layout, root, attachToRoot, component);
    }

    @NonNull
    public static SplashRequestInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SplashRequestInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<SplashRequestInfoLayoutBinding>inflateInternal(inflater, R.layout.splash_request_info_layout, null, false, component);
    }

    public static SplashRequestInfoLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SplashRequestInfoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (SplashRequestInfoLayoutBinding) bind(component, view, R.layout.splash_request_info_layout);
    }
}
