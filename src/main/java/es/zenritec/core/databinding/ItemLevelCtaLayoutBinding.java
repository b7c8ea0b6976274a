/*
 * Holds the six views of item_level_cta_layout, including a Lottie animation view and a Space,
 * plus two Boolean variables set through abstract setters left to a subclass. The getters only
 * read the protected fields, so each returns null until something assigns it. As boxed Booleans,
 * null is a third state besides true and false, and a caller that unboxes a null value gets a
 * NullPointerException. Inflate and bind overloads without a component supply DataBindingUtil's
 * default and end in this layout's id.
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
 * Base of the bindings of layout/item_level_cta_layout (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class ItemLevelCtaLayoutBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout ctaContainer;

    @NonNull
    public final android.widget.TextView itemLevelCtaDescription;

    @NonNull
    public final android.widget.ImageView itemLevelCtaLevelIcon;

    @NonNull
    public final android.widget.TextView itemLevelCtaTitle;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView itemLevelCtaTypeIcon;

    @NonNull
    public final android.widget.Space marginSpace;

    @Bindable
    protected java.lang.Boolean mMarginEnabled;

    @Bindable
    protected java.lang.Boolean mRoundedCorners;

    /**
     * The 0 sent up means no fields are observed.
     */
    protected ItemLevelCtaLayoutBinding(Object _bindingComponent, View _root, androidx.constraintlayout.widget.ConstraintLayout ctaContainer, android.widget.TextView itemLevelCtaDescription, android.widget.ImageView itemLevelCtaLevelIcon, android.widget.TextView itemLevelCtaTitle, com.airbnb.lottie.LottieAnimationView itemLevelCtaTypeIcon, android.widget.Space marginSpace) {
        super(_bindingComponent, _root, 0);
        this.ctaContainer = ctaContainer;
        this.itemLevelCtaDescription = itemLevelCtaDescription;
        this.itemLevelCtaLevelIcon = itemLevelCtaLevelIcon;
        this.itemLevelCtaTitle = itemLevelCtaTitle;
        this.itemLevelCtaTypeIcon = itemLevelCtaTypeIcon;
        this.marginSpace = marginSpace;
    }

    /**
     * Declared here so callers can set the value through this base type; the subclass decides how
     * the value reaches the views.
     */
    public abstract void setMarginEnabled(@Nullable java.lang.Boolean marginEnabled);

    @Nullable
    public java.lang.Boolean getMarginEnabled() {
        // Returns null until the field is assigned, which nothing in this class does.
        return mMarginEnabled;
    }

    public abstract void setRoundedCorners(@Nullable java.lang.Boolean roundedCorners);

    @Nullable
    public java.lang.Boolean getRoundedCorners() {
        // Like getMarginEnabled, this is null until the field is assigned.
        return mRoundedCorners;
    }

    @NonNull
    public static ItemLevelCtaLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLevelCtaLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates by id and attaches to root only when attachToRoot is true.
        return ViewDataBinding.<ItemLevelCtaLayoutBinding>inflateInternal(inflater, R.layout.item_level_cta_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ItemLevelCtaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLevelCtaLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent, so no parent layout params reach the inflated view.
        return ViewDataBinding.<ItemLevelCtaLayoutBinding>inflateInternal(inflater, R.layout.item_level_cta_layout, null, false, component);
    }

    public static ItemLevelCtaLayoutBinding bind(@NonNull View view) {
        // Uses DataBindingUtil's default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLevelCtaLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result; a binding of another type fails with ClassCastException.
        return (ItemLevelCtaLayoutBinding) bind(component, view, R.layout.item_level_cta_layout);
    }
}
