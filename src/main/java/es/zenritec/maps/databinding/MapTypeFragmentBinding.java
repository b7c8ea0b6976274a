/*
 * Abstract data-binding base for the map type layout that holds seven of its views as final
 * fields, all assigned once by the protected constructor. Every inflate overload without a
 * component passes DataBindingUtil's default component to its twin. That twin hands
 * R.layout.map_type_fragment to ViewDataBinding.inflateInternal. The bind pair works the same way
 * through ViewDataBinding's bind with the same layout id. The data-binding mapper for that layout
 * id builds the binding, so callers use only these static entry points and then read the view
 * fields.
 */
package es.zenritec.maps.databinding;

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
 * Base of the bindings of layout/map_type_fragment (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class MapTypeFragmentBinding extends ViewDataBinding {
    @NonNull
    public final es.zenritec.coretemp.presentation.view.customview.ActionImageInfoLayout infoLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout infoLayoutContainer;

    @NonNull
    public final android.widget.ImageView mapTypeImage;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView mapTypeLoader;

    @NonNull
    public final android.widget.ImageView mapTypePlay;

    @NonNull
    public final android.widget.SeekBar mapTypeSeekBar;

    @NonNull
    public final android.widget.TextView mapTypeTime;

    protected MapTypeFragmentBinding(Object _bindingComponent, View _root, es.zenritec.coretemp.presentation.view.customview.ActionImageInfoLayout infoLayout, androidx.constraintlayout.widget.ConstraintLayout infoLayoutContainer, android.widget.ImageView mapTypeImage, com.airbnb.lottie.LottieAnimationView mapTypeLoader, android.widget.ImageView mapTypePlay, android.widget.SeekBar mapTypeSeekBar, android.widget.TextView mapTypeTime) {
        // The 0 is the count of local observable fields, so ViewDataBinding sets up no field
        // listeners for this binding.
        super(_bindingComponent, _root, 0);
        this.infoLayout = infoLayout;
        this.infoLayoutContainer = infoLayoutContainer;
        this.mapTypeImage = mapTypeImage;
        this.mapTypeLoader = mapTypeLoader;
        this.mapTypePlay = mapTypePlay;
        this.mapTypeSeekBar = mapTypeSeekBar;
        this.mapTypeTime = mapTypeTime;
    }

    @NonNull
    public static MapTypeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default DataBindingComponent so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MapTypeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot go straight to the inflater: root supplies layout params, and
        // attachToRoot decides whether the inflated view is added to root.
        return ViewDataBinding.<MapTypeFragmentBinding>inflateInternal(inflater, R.layout.map_type_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static MapTypeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MapTypeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and no attach, the layout's root gets no parent layout params until the
        // caller adds it somewhere.
        return ViewDataBinding.<MapTypeFragmentBinding>inflateInternal(inflater, R.layout.map_type_fragment, null, false, component);
    }

    public static MapTypeFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MapTypeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The mapper picks the binding by layout id, and the cast holds only while it builds a
        // subtype of this class for that id.
        return (MapTypeFragmentBinding) bind(component, view, R.layout.map_type_fragment);
    }
}
