/*
 * Exposes seventeen bound views of the item_value_cta_layout layout and three nullable Boolean
 * variables: sponsored, featured and rounded. The setters for those variables are abstract, so the
 * concrete binding chosen for the inflated variant stores the values and applies them. Callers
 * obtain an instance through inflate or bind, which fill in DataBindingUtil's default component
 * where none is given and pass the layout id to ViewDataBinding. They then call the setters. Each
 * getter returns the value last stored, or null before any set.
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
 * Base of the bindings of layout/item_value_cta_layout (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class ItemValueCtaLayoutBinding extends ViewDataBinding {
    /**
     * Like every view field here, it is final and assigned once in the constructor from the view
     * the subclass located.
     */
    @NonNull
    public final View ctaContainer;

    @NonNull
    public final View sponsorTopDivider;

    @NonNull
    public final View sponsorBottomDivider;

    @NonNull
    public final View defaultSeparator;

    @NonNull
    public final android.widget.TextView itemValueCtaDescription;

    @NonNull
    public final android.widget.TextView itemValueCtaTitle;

    @NonNull
    public final android.widget.TextView itemValueCtaValue;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout sponsorContainer;

    @NonNull
    public final View sponsorBackground;

    @NonNull
    public final android.widget.ImageView sponsorImageTest;

    @NonNull
    public final android.widget.ImageView sponsorLogo;

    @NonNull
    public final android.widget.ImageView sponsorOverlay;

    @NonNull
    public final View sponsorOverlayExtended;

    @NonNull
    public final View sponsorFrame;

    @NonNull
    public final android.widget.TextView sponsorText;

    @NonNull
    public final View sponsorVerticalRef;

    @NonNull
    public final android.widget.Space featuredSpace;

    @Bindable
    protected Boolean mSponsored;

    /**
     * Null until setFeatured stores a value.
     */
    @Bindable
    protected Boolean mFeatured;

    /**
     * Null until setRounded stores a value.
     */
    @Bindable
    protected Boolean mRounded;

    /**
     * Each view argument is stored in the field of the same name, so the subclass must pass them
     * in exactly this order.
     */
    protected ItemValueCtaLayoutBinding(Object _bindingComponent, View _root, View ctaContainer, View sponsorTopDivider, View sponsorBottomDivider, View defaultSeparator, android.widget.TextView itemValueCtaDescription, android.widget.TextView itemValueCtaTitle, android.widget.TextView itemValueCtaValue, androidx.constraintlayout.widget.ConstraintLayout sponsorContainer, View sponsorBackground, android.widget.ImageView sponsorImageTest, android.widget.ImageView sponsorLogo, android.widget.ImageView sponsorOverlay, View sponsorOverlayExtended, View sponsorFrame, android.widget.TextView sponsorText, View sponsorVerticalRef, android.widget.Space featuredSpace) {
        // The local field count is 0 because the three variables are plain Booleans, not
        // observables, so they reach the views only through the setters.
        super(_bindingComponent, _root, 0);
        this.ctaContainer = ctaContainer;
        this.sponsorTopDivider = sponsorTopDivider;
        this.sponsorBottomDivider = sponsorBottomDivider;
        this.defaultSeparator = defaultSeparator;
        this.itemValueCtaDescription = itemValueCtaDescription;
        this.itemValueCtaTitle = itemValueCtaTitle;
        this.itemValueCtaValue = itemValueCtaValue;
        this.sponsorContainer = sponsorContainer;
        this.sponsorBackground = sponsorBackground;
        this.sponsorImageTest = sponsorImageTest;
        this.sponsorLogo = sponsorLogo;
        this.sponsorOverlay = sponsorOverlay;
        this.sponsorOverlayExtended = sponsorOverlayExtended;
        this.sponsorFrame = sponsorFrame;
        this.sponsorText = sponsorText;
        this.sponsorVerticalRef = sponsorVerticalRef;
        this.featuredSpace = featuredSpace;
    }

    /**
     * Implemented by the concrete binding; null is accepted.
     */
    public abstract void setSponsored(@Nullable Boolean sponsored);

    @Nullable
    public Boolean getSponsored() {
        // Returns what the last setSponsored call stored, or null if it was never called.
        return mSponsored;
    }

    public abstract void setFeatured(@Nullable Boolean featured);

    @Nullable
    public Boolean getFeatured() {
        // Returns the stored featured value, which may be null.
        return mFeatured;
    }

    public abstract void setRounded(@Nullable Boolean rounded);

    @Nullable
    public Boolean getRounded() {
        // Returns the stored rounded value, which may be null.
        return mRounded;
    }

    @NonNull
    public static ItemValueCtaLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemValueCtaLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the new view to root; false only uses root, if given, for layout
        // params.
        return ViewDataBinding.<ItemValueCtaLayoutBinding>inflateInternal(inflater, R.layout.item_value_cta_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ItemValueCtaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemValueCtaLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching.
        return ViewDataBinding.<ItemValueCtaLayoutBinding>inflateInternal(inflater, R.layout.item_value_cta_layout, null, false, component);
    }

    public static ItemValueCtaLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemValueCtaLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the mapper returning a subclass of this type for
        // item_value_cta_layout.
        return (ItemValueCtaLayoutBinding) bind(component, view, R.layout.item_value_cta_layout);
    }
}
