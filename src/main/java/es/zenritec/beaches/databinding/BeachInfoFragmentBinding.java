/*
 * Data binding for the beach_info_fragment layout: a list and a toolbar of the BaseToolbar view
 * type. The protected constructor keeps both views in final fields. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with the beach_info_fragment id, and every bind overload reaches
 * ViewDataBinding.bind with it. The overloads lacking a component use DataBindingUtil's default.
 * Since the class is abstract, the static methods are the way to get an instance.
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
 * Base of the bindings of layout/beach_info_fragment (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class BeachInfoFragmentBinding extends ViewDataBinding {
    /**
     * The list shown below the toolbar. This binding gives it no adapter or layout manager.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView beachInfoList;

    /**
     * A BaseToolbar view rather than a platform toolbar, so its API is the one that type declares.
     */
    @NonNull
    public final es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar beachInfoToolbar;

    /**
     * Stores the list and the toolbar in field order, with the root and component passed on to
     * ViewDataBinding.
     */
    protected BeachInfoFragmentBinding(Object _bindingComponent, View _root, androidx.recyclerview.widget.RecyclerView beachInfoList, es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar beachInfoToolbar) {
        // 0 observable fields, so no variable of this layout triggers a rebind.
        super(_bindingComponent, _root, 0);
        this.beachInfoList = beachInfoList;
        this.beachInfoToolbar = beachInfoToolbar;
    }

    /**
     * Root is the parent for inflation. attachToRoot true also adds the fragment's view to it.
     */
    @NonNull
    public static BeachInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Explicit-component overload, the one the three-argument form calls with the default.
     */
    @NonNull
    @Deprecated
    public static BeachInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BeachInfoFragmentBinding>inflateInternal(inflater, R.layout.beach_info_fragment, root, attachToRoot, component);
    }

    /**
     * Null parent and no attach: suited to code that adds the returned root itself.
     */
    @NonNull
    public static BeachInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BeachInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<BeachInfoFragmentBinding>inflateInternal(inflater, R.layout.beach_info_fragment, null, false, component);
    }

    /**
     * Binds an existing beach_info_fragment root view using the default component.
     */
    public static BeachInfoFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BeachInfoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result of ViewDataBinding.bind for this layout id.
        return (BeachInfoFragmentBinding) bind(component, view, R.layout.beach_info_fragment);
    }
}
