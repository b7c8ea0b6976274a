/*
 * Gives typed access to two plain views of the beaches regions screen, an ad shadow and a divider,
 * as fields that are set once at construction. Callers get an instance in one of two ways. The
 * inflate overloads build a new tree from beaches_regions_fragment, either under a parent or with
 * none. The bind overloads wrap a tree that is already inflated. Each overload without a component
 * forwards to its deprecated twin, passing the default binding component.
 */
package es.zenritec.beaches.databinding;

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
 * Base of the bindings of layout/beaches_regions_fragment (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class BeachesRegionsFragmentBinding extends ViewDataBinding {
    @NonNull
    public final View adShadow;

    @NonNull
    public final View beachDivider;

    /**
     * The root comes first and the binding component last, the reverse of the base constructor's
     * order, so a subclass must pass its arguments in this order. The fixed local field count of 0
     * means no observable fields are tracked.
     */
    protected BeachesRegionsFragmentBinding(View _root, View adShadow, View beachDivider, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.adShadow = adShadow;
        this.beachDivider = beachDivider;
    }

    @NonNull
    public static BeachesRegionsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. When attachToRoot is false, root only lends layout
        // parameters to the inflated view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BeachesRegionsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BeachesRegionsFragmentBinding>inflateInternal(inflater, R.layout.beaches_regions_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static BeachesRegionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BeachesRegionsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false leaves the view detached and without container
        // layout parameters.
        return ViewDataBinding.<BeachesRegionsFragmentBinding>inflateInternal(inflater, R.layout.beaches_regions_fragment, null, false, component);
    }

    public static BeachesRegionsFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BeachesRegionsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a beaches_regions_fragment tree, otherwise the lookup by
        // that layout id does not produce this binding type.
        return (BeachesRegionsFragmentBinding) bind(component, view, R.layout.beaches_regions_fragment);
    }
}
