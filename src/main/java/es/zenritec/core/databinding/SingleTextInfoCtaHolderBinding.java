/*
 * Binds the instructions card and the info text of single_text_info_cta_holder as typed fields.
 * Binding can be created in two ways. The mapping path collects views through mapBindings, passes
 * them to the constructor, and records the binding on the root through setRootTag. Callers obtain
 * it through the static inflate overloads, which build a new tree, or the bind overloads, which
 * wrap an inflated one, with the short forms adding DataBindingUtil's default component. No
 * observable fields are tracked, so the text changes only when a caller sets it.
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
 * Base of the bindings of layout/single_text_info_cta_holder (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class SingleTextInfoCtaHolderBinding extends ViewDataBinding {
    /**
     * Typed as a ConstraintLayout, so constraint-specific calls on the card need no cast.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardInstructions;

    /**
     * A MaterialTextView, so it accepts the usual TextView calls as well as Material text styling.
     */
    @NonNull
    public final com.google.android.material.textview.MaterialTextView infoTextView;

    /**
     * Unlike SingleTextCtaHolderBinding, the component comes first and the root second here,
     * matching ViewDataBinding's own order; the views follow as cardInstructions, then
     * infoTextView.
     */
    protected SingleTextInfoCtaHolderBinding(Object _bindingComponent, View _root, androidx.constraintlayout.widget.ConstraintLayout cardInstructions, com.google.android.material.textview.MaterialTextView infoTextView) {
        // A count of 0 means no observable fields are watched for this layout.
        super(_bindingComponent, _root, 0);
        this.cardInstructions = cardInstructions;
        this.infoTextView = infoTextView;
    }

    /** Public for the module's DataBinderMapperImpl, which maps this layout's views before building the binding. */
    public static Object[] mapBindings(androidx.databinding.DataBindingComponent bindingComponent, View root, int numBindings,
            ViewDataBinding.IncludedLayouts includes, android.util.SparseIntArray viewsWithIds) {
        // Returns an array with numBindings slots, with the views found by tag or by the ids in
        // viewsWithIds placed in their slots and any unmatched slot left null.
        return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
    }

    /** Public for the module's DataBinderMapperImpl, which builds this binding from the views that it maps. */
    @Override
    public void setRootTag(View view) {
        // Stores this binding on the view's tag, so a later bind or getBinding on that view
        // returns this instance.
        super.setRootTag(view);
    }

    @NonNull
    public static SingleTextInfoCtaHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SingleTextInfoCtaHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated tree is added to root as well as receiving
        // layout parameters from it.
        return ViewDataBinding.<SingleTextInfoCtaHolderBinding>inflateInternal(inflater, R.layout.single_text_info_cta_holder, root, attachToRoot, component);
    }

    @NonNull
    public static SingleTextInfoCtaHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SingleTextInfoCtaHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root view is built without container layout parameters.
        return ViewDataBinding.<SingleTextInfoCtaHolderBinding>inflateInternal(inflater, R.layout.single_text_info_cta_holder, null, false, component);
    }

    public static SingleTextInfoCtaHolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SingleTextInfoCtaHolderBinding bind(@NonNull View view, @Nullable Object component) {
        // The binding is looked up by single_text_info_cta_holder's id, so the cast assumes the
        // view was inflated from that layout.
        return (SingleTextInfoCtaHolderBinding) bind(component, view, R.layout.single_text_info_cta_holder);
    }
}
