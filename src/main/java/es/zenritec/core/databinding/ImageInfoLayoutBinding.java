/*
 * Holds the four views of image_info_layout and a bindable display model, and gives static entry
 * points that either inflate the layout or attach to a view that is already inflated. Overloads
 * without a component pass DataBindingUtil's default one to their deprecated twins, which call
 * inflateInternal or bind with image_info_layout's id. Writing the model is left to a subclass
 * through setDisplayModel, and getDisplayModel only reads the field.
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
 * Base of the bindings of layout/image_info_layout (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class ImageInfoLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView infoImage;

    @NonNull
    public final android.widget.TextView infoSubtitle;

    @NonNull
    public final android.widget.TextView infoTitle;

    @NonNull
    public final es.zenritec.core.presentation.view.customview.DefaultButton topButton;

    @Bindable
    protected es.zenritec.coretemp.presentation.model.customview.ImageInfoDisplayModel displayModel;

    /**
     * Takes the root first and the component last, the reverse of most bindings here; the 0 sent
     * to the super constructor means no fields are observed.
     */
    protected ImageInfoLayoutBinding(View _root, android.widget.ImageView infoImage, android.widget.TextView infoSubtitle, android.widget.TextView infoTitle, es.zenritec.core.presentation.view.customview.DefaultButton topButton, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.infoImage = infoImage;
        this.infoSubtitle = infoSubtitle;
        this.infoTitle = infoTitle;
        this.topButton = topButton;
    }

    public abstract void setDisplayModel(@Nullable es.zenritec.coretemp.presentation.model.customview.ImageInfoDisplayModel displayModel);

    @Nullable
    public es.zenritec.coretemp.presentation.model.customview.ImageInfoDisplayModel getDisplayModel() {
        // Null until something assigns the field, since nothing in this class does.
        return displayModel;
    }

    @NonNull
    public static ImageInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ImageInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by its id and types the binding as this class.
        return ViewDataBinding.<ImageInfoLayoutBinding>inflateInternal(inflater, R.layout.image_info_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ImageInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ImageInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the root comes back detached and gets no layout
        // params from a parent.
        return ViewDataBinding.<ImageInfoLayoutBinding>inflateInternal(inflater, R.layout.image_info_layout, null, false, component);
    }

    public static ImageInfoLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImageInfoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast, so a binding of another type fails with ClassCastException.
        return (ImageInfoLayoutBinding) bind(component, view, R.layout.image_info_layout);
    }
}
