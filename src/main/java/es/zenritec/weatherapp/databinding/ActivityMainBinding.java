/*
 * Holds typed references to the ten views of the activity_main layout, one of which is the nested
 * binding of an included loading layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_main, and every bind overload ends in
 * ViewDataBinding.bind with the same id. Both paths return an instance of a concrete subclass,
 * which fills the final fields through the protected constructor. The public mapBindings,
 * setRootTag and setContainedBinding let the module's mapper carry out that construction.
 */
package es.zenritec.weatherapp.databinding;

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
 * Base of the bindings of layout/activity_main (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    /**
     * Each view field here is final and assigned once by the constructor, so a binding cannot be
     * pointed at a different view; a new view tree needs a new binding.
     */
    @NonNull
    public final es.zenritec.coretemp.presentation.view.customview.BottomInfoLayout bottomInfoLayout;

    @NonNull
    public final es.zenritec.coretemp.presentation.view.customview.NavigationAnimatedController btmNavMain;

    @NonNull
    public final es.zenritec.coretemp.presentation.adapter.holder.BaseFeedback feedbackComponent;

    @NonNull
    public final es.zenritec.coretemp.presentation.view.customview.ActionImageInfoLayout infoLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout infoLayoutContainer;

    @NonNull
    public final android.widget.Space infoLayoutToolbarSpace;

    /**
     * This is a binding, not a view; the included layout's own views are reached through it, and
     * the mapper attaches it through setContainedBinding below.
     */
    @NonNull
    public final es.zenritec.core.databinding.LoadingContainerBinding loadingContainer;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mainCoordinator;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 mainPager;

    // The overlay where the activity draws the home shimmer while the first page loads
    @NonNull
    public final androidx.compose.ui.platform.ComposeView composeView;

    /**
     * Views arrive by position. infoLayoutContainer and mainCoordinator are both ConstraintLayout,
     * so swapping those two arguments still compiles and binds each field to the other view.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, es.zenritec.coretemp.presentation.view.customview.BottomInfoLayout bottomInfoLayout, es.zenritec.coretemp.presentation.view.customview.NavigationAnimatedController btmNavMain, es.zenritec.coretemp.presentation.adapter.holder.BaseFeedback feedbackComponent, es.zenritec.coretemp.presentation.view.customview.ActionImageInfoLayout infoLayout, androidx.constraintlayout.widget.ConstraintLayout infoLayoutContainer, android.widget.Space infoLayoutToolbarSpace, es.zenritec.core.databinding.LoadingContainerBinding loadingContainer, androidx.constraintlayout.widget.ConstraintLayout mainCoordinator, androidx.viewpager2.widget.ViewPager2 mainPager, androidx.compose.ui.platform.ComposeView composeView) {
        // The 0 makes the base class reserve no slots for watched observable fields, so nothing in
        // this binding registers change listeners.
        super(_bindingComponent, _root, 0);
        this.bottomInfoLayout = bottomInfoLayout;
        this.btmNavMain = btmNavMain;
        this.feedbackComponent = feedbackComponent;
        this.infoLayout = infoLayout;
        this.infoLayoutContainer = infoLayoutContainer;
        this.infoLayoutToolbarSpace = infoLayoutToolbarSpace;
        this.loadingContainer = loadingContainer;
        this.mainCoordinator = mainCoordinator;
        this.mainPager = mainPager;
        this.composeView = composeView;
    }

    /** Public for the module's DataBinderMapperImpl, which maps this layout's views before building the binding. */
    public static Object[] mapBindings(androidx.databinding.DataBindingComponent bindingComponent, View root, int numBindings,
            ViewDataBinding.IncludedLayouts includes, android.util.SparseIntArray viewsWithIds) {
        // Forwards its arguments unchanged, so any change in how views are looked up belongs in
        // ViewDataBinding, not here.
        return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
    }

    /** Public for the module's DataBinderMapperImpl, which builds this binding from the views that it maps. */
    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }

    /** Public for the module's DataBinderMapperImpl, which registers the included layout's binding. */
    @Override
    public void setContainedBinding(ViewDataBinding binding) {
        super.setContainedBinding(binding);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component, so callers of this overload never use the
        // deprecated component parameter themselves.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root. With a null root,
        // LayoutInflater does not apply the layout params declared on the layout's root element.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and never attaches, so the returned root view has no parent
        // layout params until it is added to a container.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }

    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an activity_main layout, so that the layout
        // id resolves to a subclass of this type.
        return (ActivityMainBinding) bind(component, view, R.layout.activity_main);
    }
}
