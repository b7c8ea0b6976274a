/*
 * Exposes the more screen's toolbar, divider and Compose host for the item list, and offers static
 * factories that inflate the more_fragment layout or bind a view already inflated from it. Every
 * short form supplies DataBindingUtil's default component and delegates to its long form, which
 * hands the layout id to the ViewDataBinding helpers; the concrete subclass they return sets the
 * three fields through the protected constructor.
 */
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
 * Base of the bindings of layout/more_fragment (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class MoreFragmentBinding extends ViewDataBinding {
    @NonNull
    public final View moreDivider;

    @NonNull
    public final androidx.compose.ui.platform.ComposeView moreItemList;

    @NonNull
    public final es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar moreToolbar;

    protected MoreFragmentBinding(Object _bindingComponent, View _root, View moreDivider, androidx.compose.ui.platform.ComposeView moreItemList, es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar moreToolbar) {
        // No observable local fields are registered with the base, so nothing in this layout
        // triggers automatic rebinding.
        super(_bindingComponent, _root, 0);
        this.moreDivider = moreDivider;
        this.moreItemList = moreItemList;
        this.moreToolbar = moreToolbar;
    }

    @NonNull
    public static MoreFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MoreFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MoreFragmentBinding>inflateInternal(inflater, R.layout.more_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static MoreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MoreFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated without a parent: the root gets no parent layout parameters and stays detached
        // until the caller adds it.
        return ViewDataBinding.<MoreFragmentBinding>inflateInternal(inflater, R.layout.more_fragment, null, false, component);
    }

    public static MoreFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MoreFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (MoreFragmentBinding) bind(component, view, R.layout.more_fragment);
    }
}
