/*
 * Binding base for action_image_info_layout. It holds nine views of the inflated layout as final
 * fields and one bindable variable, mModel. The static inflate and bind methods fill in
 * DataBindingUtil's default component when the caller gives none, then hand the layout id to
 * ViewDataBinding. setModel is left abstract, while getModel only reads mModel.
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
 * Base of the bindings of layout/action_image_info_layout (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class ActionImageInfoLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView back;

    @NonNull
    public final es.zenritec.core.presentation.view.customview.DefaultButton bottomButton;

    @NonNull
    public final android.widget.TextView infoDescription;

    @NonNull
    public final android.widget.ImageView infoImage;

    @NonNull
    public final android.widget.TextView infoSubtitle;

    @NonNull
    public final android.widget.TextView infoTitle;

    @NonNull
    public final View middleRef;

    @NonNull
    public final android.widget.Space spaceView;

    @NonNull
    public final es.zenritec.core.presentation.view.customview.DefaultButton topButton;

    /**
     * Null until a value is stored; getModel returns it as it stands.
     */
    @Bindable
    protected es.zenritec.coretemp.presentation.model.customview.ImageInfoDisplayModel mModel;

    /**
     * The views arrive in field order. Two are DefaultButtons, three TextViews and two ImageViews,
     * so swapped arguments of one type still compile and only position keeps each field on its
     * view. The 0 passed up means the binding watches no observable local fields.
     */
    protected ActionImageInfoLayoutBinding(Object _bindingComponent, View _root, android.widget.ImageView back, es.zenritec.core.presentation.view.customview.DefaultButton bottomButton, android.widget.TextView infoDescription, android.widget.ImageView infoImage, android.widget.TextView infoSubtitle, android.widget.TextView infoTitle, View middleRef, android.widget.Space spaceView, es.zenritec.core.presentation.view.customview.DefaultButton topButton) {
        super(_bindingComponent, _root, 0);
        this.back = back;
        this.bottomButton = bottomButton;
        this.infoDescription = infoDescription;
        this.infoImage = infoImage;
        this.infoSubtitle = infoSubtitle;
        this.infoTitle = infoTitle;
        this.middleRef = middleRef;
        this.spaceView = spaceView;
        this.topButton = topButton;
    }

    /**
     * Abstract here, so what setting the model does is defined only by the subclass.
     */
    public abstract void setModel(@Nullable es.zenritec.coretemp.presentation.model.customview.ImageInfoDisplayModel model);

    @Nullable
    public es.zenritec.coretemp.presentation.model.customview.ImageInfoDisplayModel getModel() {
        return mModel;
    }

    @NonNull
    public static ActionImageInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActionImageInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by its id into root, attaching it only when
        // attachToRoot is true.
        return ViewDataBinding.<ActionImageInfoLayoutBinding>inflateInternal(inflater, R.layout.action_image_info_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ActionImageInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActionImageInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, the root view is inflated without parent layout params and stays
        // detached.
        return ViewDataBinding.<ActionImageInfoLayoutBinding>inflateInternal(inflater, R.layout.action_image_info_layout, null, false, component);
    }

    public static ActionImageInfoLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActionImageInfoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from action_image_info_layout.
        return (ActionImageInfoLayoutBinding) bind(component, view, R.layout.action_image_info_layout);
    }
}
