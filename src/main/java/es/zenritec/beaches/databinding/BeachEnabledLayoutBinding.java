/*
 * Data binding for the beach_enabled_layout layout, a titled list with a gradient view and a
 * show-more control. Its six views are stored in final fields by the protected constructor. The
 * inflate methods hand the beach_enabled_layout id to ViewDataBinding.inflateInternal, and the
 * bind methods hand it to ViewDataBinding.bind. The overloads without a component argument fill in
 * DataBindingUtil's default component.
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
 * Base of the bindings of layout/beach_enabled_layout (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class BeachEnabledLayoutBinding extends ViewDataBinding {
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View enabledGradientView;

    /**
     * This binding sets no adapter or layout manager on the list. Both have to be supplied before
     * it shows items.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView enabledList;

    @NonNull
    public final android.widget.TextView enabledTitle;

    /**
     * Container of the show-more icon and title, which are also exposed directly below.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout showMoreContainer;

    @NonNull
    public final android.widget.ImageView showMoreIcon;

    @NonNull
    public final android.widget.TextView showMoreTitle;

    /**
     * Takes the six views in field order and keeps the same references. Nothing here copies or
     * creates views.
     */
    protected BeachEnabledLayoutBinding(Object _bindingComponent, View _root, View enabledGradientView, androidx.recyclerview.widget.RecyclerView enabledList, android.widget.TextView enabledTitle, androidx.constraintlayout.widget.ConstraintLayout showMoreContainer, android.widget.ImageView showMoreIcon, android.widget.TextView showMoreTitle) {
        // A field count of 0: no observable variable of this layout is tracked.
        super(_bindingComponent, _root, 0);
        this.enabledGradientView = enabledGradientView;
        this.enabledList = enabledList;
        this.enabledTitle = enabledTitle;
        this.showMoreContainer = showMoreContainer;
        this.showMoreIcon = showMoreIcon;
        this.showMoreTitle = showMoreTitle;
    }

    /**
     * attachToRoot true adds the inflated layout to root. With false, root only shapes the
     * inflation.
     */
    @NonNull
    public static BeachEnabledLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Lets the caller choose the binding component that inflateInternal receives.
     */
    @NonNull
    @Deprecated
    public static BeachEnabledLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BeachEnabledLayoutBinding>inflateInternal(inflater, R.layout.beach_enabled_layout, root, attachToRoot, component);
    }

    /**
     * Inflates with null parent and without attaching, so the caller places the root view.
     */
    @NonNull
    public static BeachEnabledLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BeachEnabledLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<BeachEnabledLayoutBinding>inflateInternal(inflater, R.layout.beach_enabled_layout, null, false, component);
    }

    /**
     * For a view already inflated from beach_enabled_layout, bound with the default component.
     */
    public static BeachEnabledLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BeachEnabledLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds for the beach_enabled_layout id and casts the result to this type.
        return (BeachEnabledLayoutBinding) bind(component, view, R.layout.beach_enabled_layout);
    }
}
