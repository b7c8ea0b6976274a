/*
 * Gives typed access to the meteogram screen's top-level views and creates that binding from its
 * layout, either by inflating it or by wrapping a view already inflated from it. The screen
 * combines an info layout inside a constraint container with two nested bindings from the core
 * module, one for a loading container and one for a navigation host container. Callers reach those
 * inner views through the nested binding objects. Each overload without a component argument
 * forwards DataBindingUtil's default component to the matching deprecated overload, and those call
 * ViewDataBinding with R.layout.meteogram_activity_layout.
 */
package es.zenritec.weather.databinding;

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
 * Base of the bindings of layout/meteogram_activity_layout (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class MeteogramActivityLayoutBinding extends ViewDataBinding {
    @NonNull
    public final es.zenritec.coretemp.presentation.view.customview.ActionImageInfoLayout infoLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout infoLayoutContainer;

    /**
     * Nested binding of the included loading layout; it has its own type from the core module, so
     * its views are not fields of this class.
     */
    @NonNull
    public final es.zenritec.core.databinding.LoadingContainerBinding loadingContainer;

    @NonNull
    public final es.zenritec.core.databinding.NavHostContainerBinding navHostContainer;

    protected MeteogramActivityLayoutBinding(Object _bindingComponent, View _root, es.zenritec.coretemp.presentation.view.customview.ActionImageInfoLayout infoLayout, androidx.constraintlayout.widget.ConstraintLayout infoLayoutContainer, es.zenritec.core.databinding.LoadingContainerBinding loadingContainer, es.zenritec.core.databinding.NavHostContainerBinding navHostContainer) {
        super(_bindingComponent, _root, 0);
        this.infoLayout = infoLayout;
        this.infoLayoutContainer = infoLayoutContainer;
        this.loadingContainer = loadingContainer;
        this.navHostContainer = navHostContainer;
    }

    @NonNull
    public static MeteogramActivityLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MeteogramActivityLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MeteogramActivityLayoutBinding>inflateInternal(inflater, R.layout.meteogram_activity_layout, root, attachToRoot, component);
    }

    @NonNull
    public static MeteogramActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MeteogramActivityLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MeteogramActivityLayoutBinding>inflateInternal(inflater, R.layout.meteogram_activity_layout, null, false, component);
    }

    /**
     * Attaches to a view that was already inflated from meteogram_activity_layout; the cast in the
     * overload below narrows the ViewDataBinding that the library returns to this class.
     */
    public static MeteogramActivityLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MeteogramActivityLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (MeteogramActivityLayoutBinding) bind(component, view, R.layout.meteogram_activity_layout);
    }
}
