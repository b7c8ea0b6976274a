/*
 * Holds the five views of the coastal point screen layout as fields, and offers static methods
 * that inflate that layout or attach to a view that is already inflated. Each inflate or bind call
 * without a component argument fills in the default binding component and forwards to the overload
 * that takes one. That overload hands the layout id to the data-binding library, which builds the
 * layout's concrete binding and passes the five views to the protected constructor.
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
 * Base of the bindings of layout/coastal_point_fragment (written after the form that the data-binding compiler generates):
 * the views that the code reads from it and the inflate/bind entry points.
 */
public abstract class CoastalPointFragmentBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View adShadow;

    @NonNull
    public final es.zenritec.core.presentation.ads.AdManagerAdViewLayout adView;

    @NonNull
    public final es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar coastalPointToolbar;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 coastalPointViewPager;

    @NonNull
    public final es.zenritec.coretemp.presentation.view.customview.AnimatedTabBar tabRow;

    protected CoastalPointFragmentBinding(Object _bindingComponent, View _root, android.view.View adShadow, es.zenritec.core.presentation.ads.AdManagerAdViewLayout adView, es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar coastalPointToolbar, androidx.viewpager2.widget.ViewPager2 coastalPointViewPager, es.zenritec.coretemp.presentation.view.customview.AnimatedTabBar tabRow) {
        // The final 0 tells the base class that this binding tracks no observable fields, which is
        // why the subclass ignores field changes.
        super(_bindingComponent, _root, 0);
        this.adShadow = adShadow;
        this.adView = adView;
        this.coastalPointToolbar = coastalPointToolbar;
        this.coastalPointViewPager = coastalPointViewPager;
        this.tabRow = tabRow;
    }

    @NonNull
    public static CoastalPointFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CoastalPointFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates under root. With attachToRoot false, root only supplies layout parameters and
        // the caller adds the view itself.
        return ViewDataBinding.<CoastalPointFragmentBinding>inflateInternal(inflater, R.layout.coastal_point_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static CoastalPointFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CoastalPointFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the view comes back detached and without a parent's layout parameters.
        return ViewDataBinding.<CoastalPointFragmentBinding>inflateInternal(inflater, R.layout.coastal_point_fragment, null, false, component);
    }

    public static CoastalPointFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CoastalPointFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from coastal_point_fragment. The cast assumes the library
        // returns the binding for that same layout.
        return (CoastalPointFragmentBinding) bind(component, view, R.layout.coastal_point_fragment);
    }
}
