/*
 * Gives typed access to the two text views of the pollen comments item and static factories that
 * inflate that layout or bind an existing view. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with the pollen_details_comments_item layout id;
 * overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package es.zenritec.pollen.databinding;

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
 * Base of the bindings of layout/pollen_details_comments_item (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class PollenDetailsCommentsItemBinding extends ViewDataBinding {
    /**
     * Final and set once by the constructor, so a binding keeps pointing at the same views.
     */
    @NonNull
    public final android.widget.TextView pollenCommentsComments;

    @NonNull
    public final android.widget.TextView pollenCommentsMore;

    protected PollenDetailsCommentsItemBinding(Object _bindingComponent, View _root, android.widget.TextView pollenCommentsComments, android.widget.TextView pollenCommentsMore) {
        // The 0 is the count of observable local fields, so this binding registers none.
        super(_bindingComponent, _root, 0);
        this.pollenCommentsComments = pollenCommentsComments;
        this.pollenCommentsMore = pollenCommentsMore;
    }

    @NonNull
    public static PollenDetailsCommentsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component, which stays null unless one was set on
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PollenDetailsCommentsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by id under root, attaching it only when
        // attachToRoot is true, and returns the binding cast to this type.
        return ViewDataBinding.<PollenDetailsCommentsItemBinding>inflateInternal(inflater, R.layout.pollen_details_comments_item, root, attachToRoot, component);
    }

    @NonNull
    public static PollenDetailsCommentsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PollenDetailsCommentsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout_ attributes of the XML root element are ignored.
        return ViewDataBinding.<PollenDetailsCommentsItemBinding>inflateInternal(inflater, R.layout.pollen_details_comments_item, null, false, component);
    }

    public static PollenDetailsCommentsItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PollenDetailsCommentsItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of this layout, since bind resolves it by this layout id; the
        // result is cast to this type.
        return (PollenDetailsCommentsItemBinding) bind(component, view, R.layout.pollen_details_comments_item);
    }
}
