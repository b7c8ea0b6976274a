/*
 * Gives typed access to the compare selector screen: the binding of an included divider layout, a
 * Compose list and the toolbar. All three are supplied by the subclass constructor along with its
 * local field count, and they stay fixed afterwards. The inflate overloads build a new tree from
 * compare_selector_fragment, with or without a parent, and the bind overloads wrap a tree that
 * already exists. Overloads without a component argument forward with DataBindingUtil's default
 * component.
 */
package es.zenritec.compare.databinding;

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
 * Base of the bindings of layout/compare_selector_fragment (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class CompareSelectorFragmentBinding extends ViewDataBinding {
    /**
     * This field holds a binding for the included divider layout rather than a view; the Impl
     * builds it over the divider's root.
     */
    @NonNull
    public final es.zenritec.coretemp.databinding.DividerViewBinding compareSelectorDivider;

    @NonNull
    public final androidx.compose.ui.platform.ComposeView compareSelectorList;

    @NonNull
    public final es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar compareSelectorToolbar;

    /**
     * The local field count passes straight through to ViewDataBinding; the Impl shown sends 0.
     */
    protected CompareSelectorFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, es.zenritec.coretemp.databinding.DividerViewBinding compareSelectorDivider, androidx.compose.ui.platform.ComposeView compareSelectorList, es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar compareSelectorToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.compareSelectorDivider = compareSelectorDivider;
        this.compareSelectorList = compareSelectorList;
        this.compareSelectorToolbar = compareSelectorToolbar;
    }

    @NonNull
    public static CompareSelectorFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. When attachToRoot is false, root only provides layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CompareSelectorFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CompareSelectorFragmentBinding>inflateInternal(inflater, R.layout.compare_selector_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static CompareSelectorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CompareSelectorFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller attaches the returned root.
        return ViewDataBinding.<CompareSelectorFragmentBinding>inflateInternal(inflater, R.layout.compare_selector_fragment, null, false, component);
    }

    public static CompareSelectorFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CompareSelectorFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a compare_selector_fragment tree for the cast to hold.
        return (CompareSelectorFragmentBinding) bind(component, view, R.layout.compare_selector_fragment);
    }
}
