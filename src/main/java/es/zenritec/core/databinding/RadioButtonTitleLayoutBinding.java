/*
 * Exposes the icon, image, title and constraint root of radio_button_title_layout as typed fields,
 * so callers can set a radio-style row's content directly. Instances come from the static inflate
 * overloads, which build a new tree, or the bind overloads, which wrap an inflated one. The short
 * forms add DataBindingUtil's default component and forward to the deprecated long forms. No
 * observable fields are tracked, so the views change only through direct calls.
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
 * Base of the bindings of layout/radio_button_title_layout (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class RadioButtonTitleLayoutBinding extends ViewDataBinding {
    /**
     * radioButtonIcon and radioButtonImage are both ImageViews, so only the constructor's argument
     * order tells them apart.
     */
    @NonNull
    public final android.widget.ImageView radioButtonIcon;

    @NonNull
    public final android.widget.ImageView radioButtonImage;

    @NonNull
    public final android.widget.TextView radioButtonTitle;

    /**
     * Typed as a ConstraintLayout, so constraint-specific calls need no cast.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Arguments follow the field order: icon, image, title, rootLayout. Swapping the two ImageView
     * arguments would compile but would bind each field to the other view.
     */
    protected RadioButtonTitleLayoutBinding(Object _bindingComponent, View _root, android.widget.ImageView radioButtonIcon, android.widget.ImageView radioButtonImage, android.widget.TextView radioButtonTitle, androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
        // A count of 0 means ViewDataBinding attaches no listeners for observable fields.
        super(_bindingComponent, _root, 0);
        this.radioButtonIcon = radioButtonIcon;
        this.radioButtonImage = radioButtonImage;
        this.radioButtonTitle = radioButtonTitle;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static RadioButtonTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RadioButtonTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The returned binding wraps the new tree; with attachToRoot true, that tree is also a
        // child of root.
        return ViewDataBinding.<RadioButtonTitleLayoutBinding>inflateInternal(inflater, R.layout.radio_button_title_layout, root, attachToRoot, component);
    }

    @NonNull
    public static RadioButtonTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RadioButtonTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so layout parameters must come from whoever adds
        // the root view later.
        return ViewDataBinding.<RadioButtonTitleLayoutBinding>inflateInternal(inflater, R.layout.radio_button_title_layout, null, false, component);
    }

    public static RadioButtonTitleLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RadioButtonTitleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolved by radio_button_title_layout's id, so the cast holds only for a view inflated
        // from that layout.
        return (RadioButtonTitleLayoutBinding) bind(component, view, R.layout.radio_button_title_layout);
    }
}
