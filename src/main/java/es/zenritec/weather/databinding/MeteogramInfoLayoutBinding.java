/*
 * Gives typed access to the meteogram info layout's divider, list and toolbar. The binding is
 * created from R.layout.meteogram_info_layout, either by inflation or by attaching to an existing
 * view. Entry points without a component read DataBindingUtil's default component and delegate to
 * the deprecated overloads that take it. The class declares no bindable variables, so nothing on
 * this binding supplies data, and the caller works on the view fields directly.
 */
package es.zenritec.weather.databinding;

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
 * Base of the bindings of layout/meteogram_info_layout (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class MeteogramInfoLayoutBinding extends ViewDataBinding {
    @NonNull
    public final View defaultMeteogramDivider;

    /**
     * The class holds no data for this list, and a RecyclerView shows no rows until an adapter is
     * set on it by the code that owns the binding.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView meteogramList;

    @NonNull
    public final es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar meteogramToolbar;

    protected MeteogramInfoLayoutBinding(Object _bindingComponent, View _root, View defaultMeteogramDivider, androidx.recyclerview.widget.RecyclerView meteogramList, es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar meteogramToolbar) {
        // The local field count is zero because, with no bindable variables, the binding has
        // nothing to track.
        super(_bindingComponent, _root, 0);
        this.defaultMeteogramDivider = defaultMeteogramDivider;
        this.meteogramList = meteogramList;
        this.meteogramToolbar = meteogramToolbar;
    }

    @NonNull
    public static MeteogramInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MeteogramInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MeteogramInfoLayoutBinding>inflateInternal(inflater, R.layout.meteogram_info_layout, root, attachToRoot, component);
    }

    @NonNull
    public static MeteogramInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MeteogramInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MeteogramInfoLayoutBinding>inflateInternal(inflater, R.layout.meteogram_info_layout, null, false, component);
    }

    public static MeteogramInfoLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MeteogramInfoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (MeteogramInfoLayoutBinding) bind(component, view, R.layout.meteogram_info_layout);
    }
}
