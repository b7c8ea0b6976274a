package es.zenritec.weatherapp.databinding;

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
 * Base of the bindings of layout/subscription_detail_fragment (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class SubscriptionDetailFragmentBinding extends ViewDataBinding {
    @NonNull
    public final es.zenritec.core.presentation.view.customview.DefaultButton subscriptionDetailBuy;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView subscriptionDetailCondictions;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView subscriptionDetailDescription;

    @NonNull
    public final es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar subscriptionDetailToolbar;

    @NonNull
    public final View subscriptionDetailToolbarDivider;

    protected SubscriptionDetailFragmentBinding(Object _bindingComponent, View _root, es.zenritec.core.presentation.view.customview.DefaultButton subscriptionDetailBuy, com.google.android.material.textview.MaterialTextView subscriptionDetailCondictions, com.google.android.material.textview.MaterialTextView subscriptionDetailDescription, es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar subscriptionDetailToolbar, View subscriptionDetailToolbarDivider) {
        super(_bindingComponent, _root, 0);
        this.subscriptionDetailBuy = subscriptionDetailBuy;
        this.subscriptionDetailCondictions = subscriptionDetailCondictions;
        this.subscriptionDetailDescription = subscriptionDetailDescription;
        this.subscriptionDetailToolbar = subscriptionDetailToolbar;
        this.subscriptionDetailToolbarDivider = subscriptionDetailToolbarDivider;
    }

    @NonNull
    public static SubscriptionDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SubscriptionDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SubscriptionDetailFragmentBinding>inflateInternal(inflater, R.layout.subscription_detail_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static SubscriptionDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SubscriptionDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<SubscriptionDetailFragmentBinding>inflateInternal(inflater, R.layout.subscription_detail_fragment, null, false, component);
    }

    public static SubscriptionDetailFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SubscriptionDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (SubscriptionDetailFragmentBinding) bind(component, view, R.layout.subscription_detail_fragment);
    }
}
