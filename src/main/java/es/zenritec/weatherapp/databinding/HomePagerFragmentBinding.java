/*
 * Holds typed references to the two views of the home_pager_fragment layout, a ViewPager2 and a
 * plain View used for a tooltip. Inflate overloads end in ViewDataBinding.inflateInternal and bind
 * overloads in ViewDataBinding.bind, both with R.layout.home_pager_fragment. A concrete subclass
 * fills the fields through the protected constructor.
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
 * Base of the bindings of layout/home_pager_fragment (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class HomePagerFragmentBinding extends ViewDataBinding {
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 homePager;

    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View viewTooltip;

    /**
     * ViewPager2 is itself a View, so passing homePager in the viewTooltip slot would compile; the
     * reverse would not.
     */
    protected HomePagerFragmentBinding(Object _bindingComponent, View _root, androidx.viewpager2.widget.ViewPager2 homePager, View viewTooltip) {
        super(_bindingComponent, _root, 0);
        this.homePager = homePager;
        this.viewTooltip = viewTooltip;
    }

    @NonNull
    public static HomePagerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomePagerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the tree is added to root; a null root leaves the root element's
        // declared layout params unapplied.
        return ViewDataBinding.<HomePagerFragmentBinding>inflateInternal(inflater, R.layout.home_pager_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static HomePagerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomePagerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<HomePagerFragmentBinding>inflateInternal(inflater, R.layout.home_pager_fragment, null, false, component);
    }

    public static HomePagerFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomePagerFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of a home_pager_fragment layout.
        return (HomePagerFragmentBinding) bind(component, view, R.layout.home_pager_fragment);
    }
}
