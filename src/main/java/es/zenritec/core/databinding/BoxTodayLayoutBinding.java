/*
 * Exposes the views of box_today_layout: a card container, an info button image, a RecyclerView
 * list and a title text, with no data variable. Besides the usual inflate and bind entry points,
 * it opens two base-class hooks to outside callers. mapBindings collects the views of a root into
 * an array, and setRootTag tags a root with a binding. A builder outside this package that
 * constructs the binding from mapped views therefore needs both hooks.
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
 * Base of the bindings of layout/box_today_layout (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class BoxTodayLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView boxTodayButtonInfo;

    @NonNull
    public final com.google.android.material.card.MaterialCardView boxTodayContainer;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView boxTodayList;

    @NonNull
    public final android.widget.TextView title;

    /**
     * The component comes first, then the root, then the views in field declaration order.
     */
    protected BoxTodayLayoutBinding(Object _bindingComponent, View _root, android.widget.ImageView boxTodayButtonInfo, com.google.android.material.card.MaterialCardView boxTodayContainer, androidx.recyclerview.widget.RecyclerView boxTodayList, android.widget.TextView title) {
        // Zero observable local fields, so nothing here triggers a rebind on its own.
        super(_bindingComponent, _root, 0);
        this.boxTodayButtonInfo = boxTodayButtonInfo;
        this.boxTodayContainer = boxTodayContainer;
        this.boxTodayList = boxTodayList;
        this.title = title;
    }

    /** Public for the module's DataBinderMapperImpl, which maps this layout's views before building the binding. */
    public static Object[] mapBindings(androidx.databinding.DataBindingComponent bindingComponent, View root, int numBindings,
            ViewDataBinding.IncludedLayouts includes, android.util.SparseIntArray viewsWithIds) {
        // Forwards every argument unchanged. The library walks root and returns an array of
        // numBindings slots, placing views at the indexes given by their tags or by the
        // viewsWithIds map.
        return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
    }

    /** Public for the module's DataBinderMapperImpl, which builds this binding from the views that it maps. */
    @Override
    public void setRootTag(View view) {
        // Only calls the protected base method, which stores this binding as a tag on the root
        // view, so that a later lookup on that view can find it.
        super.setRootTag(view);
    }

    @NonNull
    public static BoxTodayLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload with the default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BoxTodayLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is false, root only lends layout params and the inflated card stays
        // detached.
        return ViewDataBinding.<BoxTodayLayoutBinding>inflateInternal(inflater, R.layout.box_today_layout, root, attachToRoot, component);
    }

    @NonNull
    public static BoxTodayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // The form without a parent, delegating to the two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BoxTodayLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false return a detached tree with no container layout params.
        return ViewDataBinding.<BoxTodayLayoutBinding>inflateInternal(inflater, R.layout.box_today_layout, null, false, component);
    }

    public static BoxTodayLayoutBinding bind(@NonNull View view) {
        // Wraps a root that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BoxTodayLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The library finds the binding by layout id, and the cast holds only for a view inflated
        // from box_today_layout.
        return (BoxTodayLayoutBinding) bind(component, view, R.layout.box_today_layout);
    }
}
