/*
 * Exposes the title and the tabs RecyclerView of layout/flexbox_bar. The binding is created by
 * inflating that layout or by binding a view already inflated from it. Every route reaches
 * ViewDataBinding with R.layout.flexbox_bar, and the shorter overloads supply the default
 * component.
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
 * Base of the bindings of layout/flexbox_bar (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class FlexboxBarBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView filterFlexboxTitle;

    /**
     * The tab row is a RecyclerView, so its entries are items supplied by an adapter rather than
     * Tab objects.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView tabs;

    /**
     * Unlike the other bindings in this package, this constructor takes the root first and the
     * binding component last, and a subclass must pass its arguments in that order. The base still
     * receives the component, the root and zero observed fields, in that order.
     */
    protected FlexboxBarBinding(View _root, android.widget.TextView filterFlexboxTitle, androidx.recyclerview.widget.RecyclerView tabs, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.filterFlexboxTitle = filterFlexboxTitle;
        this.tabs = tabs;
    }

    @NonNull
    public static FlexboxBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FlexboxBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FlexboxBarBinding>inflateInternal(inflater, R.layout.flexbox_bar, root, attachToRoot, component);
    }

    @NonNull
    public static FlexboxBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FlexboxBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // This deprecated form takes an explicit component. It inflates with no parent and does
        // not attach the result.
        return ViewDataBinding.<FlexboxBarBinding>inflateInternal(inflater, R.layout.flexbox_bar, null, false, component);
    }

    public static FlexboxBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FlexboxBarBinding bind(@NonNull View view, @Nullable Object component) {
        return (FlexboxBarBinding) bind(component, view, R.layout.flexbox_bar);
    }
}
