/*
 * Holds the four views of item_linkout_layout (an image view, two text views and a constraint
 * container), plus one Boolean variable set through an abstract setter. getMarginEnabled only
 * reads the protected field, so it is null until something assigns it. The static inflate and bind
 * entry points resolve the binding by item_linkout_layout's id and fill in DataBindingUtil's
 * default component where none is passed.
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
 * Base of the bindings of layout/item_linkout_layout (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class ItemLinkoutLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView itemLinkoutIcon;

    @NonNull
    public final android.widget.TextView itemLinkoutDescription;

    @NonNull
    public final android.widget.TextView itemLinkoutTitle;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout ctaContainer;

    @Bindable
    protected java.lang.Boolean mMarginEnabled;

    /**
     * Like ImageInfoLayoutBinding, this takes the root first and the component last, so callers
     * must keep that order; the 0 passed up means no fields are observed.
     */
    protected ItemLinkoutLayoutBinding(View _root, android.widget.ImageView itemLinkoutIcon, android.widget.TextView itemLinkoutDescription, android.widget.TextView itemLinkoutTitle, androidx.constraintlayout.widget.ConstraintLayout ctaContainer, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.itemLinkoutIcon = itemLinkoutIcon;
        this.itemLinkoutDescription = itemLinkoutDescription;
        this.itemLinkoutTitle = itemLinkoutTitle;
        this.ctaContainer = ctaContainer;
    }

    /**
     * Takes a boxed Boolean, so null is accepted besides true and false; how the value reaches the
     * views is up to the subclass.
     */
    public abstract void setMarginEnabled(@Nullable java.lang.Boolean marginEnabled);

    @Nullable
    public java.lang.Boolean getMarginEnabled() {
        return mMarginEnabled;
    }

    @NonNull
    public static ItemLinkoutLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLinkoutLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the view is not added to
        // it.
        return ViewDataBinding.<ItemLinkoutLayoutBinding>inflateInternal(inflater, R.layout.item_linkout_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ItemLinkoutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLinkoutLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent.
        return ViewDataBinding.<ItemLinkoutLayoutBinding>inflateInternal(inflater, R.layout.item_linkout_layout, null, false, component);
    }

    public static ItemLinkoutLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLinkoutLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // A binding of another type fails the cast with ClassCastException.
        return (ItemLinkoutLayoutBinding) bind(component, view, R.layout.item_linkout_layout);
    }
}
