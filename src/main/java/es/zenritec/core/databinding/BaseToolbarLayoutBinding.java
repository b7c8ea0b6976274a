/*
 * Binding base for base_toolbar_layout that keeps thirteen views, grouped by name into root, left,
 * right, title and sponsor views, with no bindable variables. inflate and bind add
 * DataBindingUtil's default component when the caller gives none and pass the layout id to
 * ViewDataBinding. mapBindings and setRootTag are widened to public and only delegate.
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
 * Base of the bindings of layout/base_toolbar_layout (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class BaseToolbarLayoutBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final android.widget.ImageView statusBarSponsor;

    @NonNull
    public final android.widget.TextView sponsorText;

    @NonNull
    public final android.widget.ImageView sponsorLogo;

    @NonNull
    public final android.widget.TextView baseToolbarLeftText;

    @NonNull
    public final android.widget.ImageView baseToolbarLeftIcon;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout baseToolbarLeftContainer;

    /**
     * Typed as a plain View, so callers get no container-specific methods from it.
     */
    @NonNull
    public final View sponsorLogoContainer;

    @NonNull
    public final android.widget.ImageView baseToolbarOneRightIcon;

    @NonNull
    public final android.widget.ImageView baseToolbarTwoRightIcon;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout baseToolbarRightContainer;

    @NonNull
    public final View sponsorContainer;

    @NonNull
    public final android.widget.TextView baseToolbarTitle;

    /**
     * The thirteen views arrive in field order. Five are ImageViews, three ConstraintLayouts,
     * three TextViews and two plain Views, so a swapped pair of one type still compiles and only
     * position keeps each field on its view. The local field count is fixed at 0.
     */
    protected BaseToolbarLayoutBinding(Object _bindingComponent, View _root, androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.ImageView statusBarSponsor, android.widget.TextView sponsorText, android.widget.ImageView sponsorLogo, android.widget.TextView baseToolbarLeftText, android.widget.ImageView baseToolbarLeftIcon, androidx.constraintlayout.widget.ConstraintLayout baseToolbarLeftContainer, View sponsorLogoContainer, android.widget.ImageView baseToolbarOneRightIcon, android.widget.ImageView baseToolbarTwoRightIcon, androidx.constraintlayout.widget.ConstraintLayout baseToolbarRightContainer, View sponsorContainer, android.widget.TextView baseToolbarTitle) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.statusBarSponsor = statusBarSponsor;
        this.sponsorText = sponsorText;
        this.sponsorLogo = sponsorLogo;
        this.baseToolbarLeftText = baseToolbarLeftText;
        this.baseToolbarLeftIcon = baseToolbarLeftIcon;
        this.baseToolbarLeftContainer = baseToolbarLeftContainer;
        this.sponsorLogoContainer = sponsorLogoContainer;
        this.baseToolbarOneRightIcon = baseToolbarOneRightIcon;
        this.baseToolbarTwoRightIcon = baseToolbarTwoRightIcon;
        this.baseToolbarRightContainer = baseToolbarRightContainer;
        this.sponsorContainer = sponsorContainer;
        this.baseToolbarTitle = baseToolbarTitle;
    }

    /** Public for the module's DataBinderMapperImpl, which maps this layout's views before building the binding. */
    public static Object[] mapBindings(androidx.databinding.DataBindingComponent bindingComponent, View root, int numBindings,
            ViewDataBinding.IncludedLayouts includes, android.util.SparseIntArray viewsWithIds) {
        // Forwards its arguments unchanged and returns the array from ViewDataBinding.mapBindings.
        return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
    }

    /** Public for the module's DataBinderMapperImpl, which builds this binding from the views that it maps. */
    @Override
    public void setRootTag(View view) {
        // Adds only public access; the tagging stays with ViewDataBinding.
        super.setRootTag(view);
    }

    @NonNull
    public static BaseToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Default component, then the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BaseToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates base_toolbar_layout into root and attaches it only when
        // attachToRoot is true.
        return ViewDataBinding.<BaseToolbarLayoutBinding>inflateInternal(inflater, R.layout.base_toolbar_layout, root, attachToRoot, component);
    }

    @NonNull
    public static BaseToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BaseToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent and left detached.
        return ViewDataBinding.<BaseToolbarLayoutBinding>inflateInternal(inflater, R.layout.base_toolbar_layout, null, false, component);
    }

    public static BaseToolbarLayoutBinding bind(@NonNull View view) {
        // Resolves the default component before binding.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BaseToolbarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from base_toolbar_layout.
        return (BaseToolbarLayoutBinding) bind(component, view, R.layout.base_toolbar_layout);
    }
}
