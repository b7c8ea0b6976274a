/*
 * Exposes the animation view and ConstraintLayout of the loading_layout_holder layout, and
 * re-declares mapBindings and setRootTag as public, as LayoutTabItemBinding does. These are two
 * steps a binding's constructor runs, in this order: mapBindings first gathers the bound views of
 * the root into an array, then setRootTag marks the root with the finished binding.
 * LoadingLayoutRecyclerHolderBinding holds a binding of this type as its field, and the inflate
 * and bind overloads work like those of the other bindings here.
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
 * Base of the bindings of layout/loading_layout_holder (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class LoadingLayoutHolderBinding extends ViewDataBinding {
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView loadingAnim;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layout;

    /**
     * Stores the two views as handed in; the 0 passed up means no observable fields are tracked.
     */
    protected LoadingLayoutHolderBinding(Object _bindingComponent, View _root, com.airbnb.lottie.LottieAnimationView loadingAnim, androidx.constraintlayout.widget.ConstraintLayout layout) {
        super(_bindingComponent, _root, 0);
        this.loadingAnim = loadingAnim;
        this.layout = layout;
    }

    /** Public for the module's DataBinderMapperImpl, which maps this layout's views before building the binding. */
    public static Object[] mapBindings(androidx.databinding.DataBindingComponent bindingComponent, View root, int numBindings,
            ViewDataBinding.IncludedLayouts includes, android.util.SparseIntArray viewsWithIds) {
        // ViewDataBinding.mapBindings is protected, so this static method with the same signature
        // hides it with public access and passes every argument through unchanged. numBindings
        // sets the size of the returned array, one slot per bound view, as in
        // MeteogramLegendLayoutBindingImpl, where 1 gives the root at index 0.
        return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
    }

    /** Public for the module's DataBinderMapperImpl, which builds this binding from the views that it maps. */
    @Override
    public void setRootTag(View view) {
        // Only the access is widened; the call still stores this binding on view so that it can
        // later be found from that view.
        super.setRootTag(view);
    }

    @NonNull
    public static LoadingLayoutHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LoadingLayoutHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.loading_layout_holder under the given parent, attaching it only when
        // attachToRoot is true.
        return ViewDataBinding.<LoadingLayoutHolderBinding>inflateInternal(inflater, R.layout.loading_layout_holder, root, attachToRoot, component);
    }

    @NonNull
    public static LoadingLayoutHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LoadingLayoutHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means no layout params are built for the root view.
        return ViewDataBinding.<LoadingLayoutHolderBinding>inflateInternal(inflater, R.layout.loading_layout_holder, null, false, component);
    }

    public static LoadingLayoutHolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoadingLayoutHolderBinding bind(@NonNull View view, @Nullable Object component) {
        return (LoadingLayoutHolderBinding) bind(component, view, R.layout.loading_layout_holder);
    }
}
