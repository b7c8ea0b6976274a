/*
 * Holds typed references to the seven views of the home_fragment layout: an info layout and its
 * container, an app bar, a pull-to-refresh layout, a RecyclerView, and a toolbar icon and title.
 * There is no model variable and no nested binding, so the class is just the view fields plus the
 * entry points. Inflate overloads end in ViewDataBinding.inflateInternal and bind overloads in
 * ViewDataBinding.bind, both with R.layout.home_fragment.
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
 * Base of the bindings of layout/home_fragment (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class HomeFragmentBinding extends ViewDataBinding {
    @NonNull
    public final es.zenritec.coretemp.presentation.view.customview.ActionImageInfoLayout infoLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout infoLayoutContainer;

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout layoutAppbar;

    @NonNull
    public final com.belmevan.refresh.SSPullToRefreshLayout pullToRefresh;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvBox;

    @NonNull
    public final android.widget.ImageView toolbarLocationIcon;

    @NonNull
    public final android.widget.TextView toolbarTitle;

    /**
     * All seven parameter types differ, so passing views in the wrong order is caught at compile
     * time, unlike in the bindings with repeated types.
     */
    protected HomeFragmentBinding(Object _bindingComponent, View _root, es.zenritec.coretemp.presentation.view.customview.ActionImageInfoLayout infoLayout, androidx.constraintlayout.widget.ConstraintLayout infoLayoutContainer, com.google.android.material.appbar.AppBarLayout layoutAppbar, com.belmevan.refresh.SSPullToRefreshLayout pullToRefresh, androidx.recyclerview.widget.RecyclerView rvBox, android.widget.ImageView toolbarLocationIcon, android.widget.TextView toolbarTitle) {
        // Zero observable-field slots; nothing here is watched.
        super(_bindingComponent, _root, 0);
        this.infoLayout = infoLayout;
        this.infoLayoutContainer = infoLayoutContainer;
        this.layoutAppbar = layoutAppbar;
        this.pullToRefresh = pullToRefresh;
        this.rvBox = rvBox;
        this.toolbarLocationIcon = toolbarLocationIcon;
        this.toolbarTitle = toolbarTitle;
    }

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the tree is added to root. A null root leaves the root element's
        // declared layout params unapplied.
        return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the returned view gets layout params only once it is added
        // to a container.
        return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, null, false, component);
    }

    public static HomeFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of a home_fragment layout.
        return (HomeFragmentBinding) bind(component, view, R.layout.home_fragment);
    }
}
