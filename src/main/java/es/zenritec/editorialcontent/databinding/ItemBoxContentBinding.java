/*
 * Binding base of one content item layout. It holds seven views, including the image, the share
 * area and the sponsor image, title, background and container; each view is passed in once by the
 * concrete binding's constructor. The inflate overloads hand R.layout.item_box_content to
 * ViewDataBinding.inflateInternal. bind maps a view that is already inflated. The class declares
 * no variables.
 */
package es.zenritec.editorialcontent.databinding;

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
 * Base of the bindings of layout/item_box_content (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class ItemBoxContentBinding extends ViewDataBinding {
    /**
     * Each view is final and non-null, assigned once in the constructor and never replaced.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout itemContent;

    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView itemContentImage;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout itemContentShare;

    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView itemContentSponsorBackground;

    @NonNull
    public final android.widget.LinearLayout itemContentSponsorContainer;

    @NonNull
    public final android.widget.ImageView itemContentSponsorImage;

    @NonNull
    public final android.widget.TextView itemContentSponsorTitle;

    protected ItemBoxContentBinding(Object _bindingComponent, View _root, androidx.constraintlayout.widget.ConstraintLayout itemContent, com.google.android.material.imageview.ShapeableImageView itemContentImage, androidx.constraintlayout.widget.ConstraintLayout itemContentShare, com.google.android.material.imageview.ShapeableImageView itemContentSponsorBackground, android.widget.LinearLayout itemContentSponsorContainer, android.widget.ImageView itemContentSponsorImage, android.widget.TextView itemContentSponsorTitle) {
        // No variables are declared, so the binding observes 0 fields and registers no change
        // listener.
        super(_bindingComponent, _root, 0);
        this.itemContent = itemContent;
        this.itemContentImage = itemContentImage;
        this.itemContentShare = itemContentShare;
        this.itemContentSponsorBackground = itemContentSponsorBackground;
        this.itemContentSponsorContainer = itemContentSponsorContainer;
        this.itemContentSponsorImage = itemContentSponsorImage;
        this.itemContentSponsorTitle = itemContentSponsorTitle;
    }

    @NonNull
    public static ItemBoxContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component from DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBoxContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root gives the layout params and, when attachToRoot is true, becomes the parent of the
        // item.
        return ViewDataBinding.<ItemBoxContentBinding>inflateInternal(inflater, R.layout.item_box_content, root, attachToRoot, component);
    }

    @NonNull
    public static ItemBoxContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBoxContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the item view is neither sized by nor attached to a
        // container.
        return ViewDataBinding.<ItemBoxContentBinding>inflateInternal(inflater, R.layout.item_box_content, null, false, component);
    }

    public static ItemBoxContentBinding bind(@NonNull View view) {
        // For an item view already inflated from R.layout.item_box_content.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBoxContentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects the mapper to build a binding of this class for
        // R.layout.item_box_content.
        return (ItemBoxContentBinding) bind(component, view, R.layout.item_box_content);
    }
}
