/*
 * Exposes the sea sports screen's four views: an ad shadow, an ad view, a toolbar and a Compose
 * host view. It also offers static methods that inflate that layout or bind a view that already
 * exists. Overloads without a component argument use the default binding component and delegate to
 * those that take one. Those overloads give the layout id to the data-binding library, which
 * builds the concrete binding.
 */
package es.zenritec.seasports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.clima.weatherapp.R;

/**
 * Base of the bindings of layout/sea_sports_fragment (written after the form that the data-binding compiler generates):
 * the views that the code reads from it and the inflate/bind entry points.
 */
public abstract class SeaSportsFragmentBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View adShadow;

    @NonNull
    public final es.zenritec.core.presentation.ads.AdManagerAdViewLayout adView;

    @NonNull
    public final es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar seaSportsToolbar;

    @NonNull
    public final androidx.compose.ui.platform.ComposeView seaSportsView;

    protected SeaSportsFragmentBinding(Object _bindingComponent, View _root, android.view.View adShadow, es.zenritec.core.presentation.ads.AdManagerAdViewLayout adView, es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar seaSportsToolbar, androidx.compose.ui.platform.ComposeView seaSportsView) {
        // Zero observable fields are tracked, so nothing in this binding triggers a rebind when
        // data changes.
        super(_bindingComponent, _root, 0);
        this.adShadow = adShadow;
        this.adView = adView;
        this.seaSportsToolbar = seaSportsToolbar;
        this.seaSportsView = seaSportsView;
    }

    @NonNull
    public static SeaSportsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SeaSportsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the screen view takes root's layout parameters but is not added
        // to root.
        return ViewDataBinding.<SeaSportsFragmentBinding>inflateInternal(inflater, R.layout.sea_sports_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static SeaSportsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SeaSportsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent, so the view is returned unattached.
        return ViewDataBinding.<SeaSportsFragmentBinding>inflateInternal(inflater, R.layout.sea_sports_fragment, null, false, component);
    }

    public static SeaSportsFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SeaSportsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Works only for a view inflated from sea_sports_fragment, since the result is cast to
        // this type.
        return (SeaSportsFragmentBinding) bind(component, view, R.layout.sea_sports_fragment);
    }
}
