/*
 * Data binding for the beach_description_layout layout, a description block. It exposes a
 * container, a title, a description text, a blue-flag text, a source text and an image, all as
 * final fields set once in the constructor. The static inflate and bind overloads route to
 * ViewDataBinding with the beach_description_layout id. The ones without a component argument use
 * DataBindingUtil's default component. Because the class is abstract, callers obtain instances
 * only from those static methods.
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
 * Base of the bindings of layout/beach_description_layout (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class BeachDescriptionLayoutBinding extends ViewDataBinding {
    /**
     * The ConstraintLayout that holds the block. Its children are also exposed directly in the
     * fields below.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout descriptionContainer;

    @NonNull
    public final android.widget.TextView beachBlueFlagInfo;

    @NonNull
    public final android.widget.TextView beachDescription;

    /**
     * A Material ShapeableImageView, so it can be handled as a plain ImageView as well.
     */
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView beachDescriptionImage;

    @NonNull
    public final android.widget.TextView beachSource;

    @NonNull
    public final android.widget.TextView title;

    /**
     * Receives every bound view in one call, in the same order as the fields, and stores each one
     * unchanged.
     */
    protected BeachDescriptionLayoutBinding(Object _bindingComponent, View _root, androidx.constraintlayout.widget.ConstraintLayout descriptionContainer, android.widget.TextView beachBlueFlagInfo, android.widget.TextView beachDescription, com.google.android.material.imageview.ShapeableImageView beachDescriptionImage, android.widget.TextView beachSource, android.widget.TextView title) {
        // A field count of 0 means ViewDataBinding tracks no observable variables for this layout.
        super(_bindingComponent, _root, 0);
        this.descriptionContainer = descriptionContainer;
        this.beachBlueFlagInfo = beachBlueFlagInfo;
        this.beachDescription = beachDescription;
        this.beachDescriptionImage = beachDescriptionImage;
        this.beachSource = beachSource;
        this.title = title;
    }

    /**
     * With attachToRoot true the inflated view joins root. Otherwise root only serves as the
     * parent it is inflated against.
     */
    @NonNull
    public static BeachDescriptionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Hands the explicit component and the layout id to inflateInternal, which inflates and binds
     * in one step.
     */
    @NonNull
    @Deprecated
    public static BeachDescriptionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BeachDescriptionLayoutBinding>inflateInternal(inflater, R.layout.beach_description_layout, root, attachToRoot, component);
    }

    /**
     * Passes null parent and false, so the caller must add the returned root view to a container
     * itself.
     */
    @NonNull
    public static BeachDescriptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BeachDescriptionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<BeachDescriptionLayoutBinding>inflateInternal(inflater, R.layout.beach_description_layout, null, false, component);
    }

    /**
     * Wraps a view already inflated from beach_description_layout, using the default component.
     */
    public static BeachDescriptionLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BeachDescriptionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The generic bind result is cast to this binding type.
        return (BeachDescriptionLayoutBinding) bind(component, view, R.layout.beach_description_layout);
    }
}
