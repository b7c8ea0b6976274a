/*
 * Holds typed references to the fourteen views of the activity_splash layout: a permission info
 * layout, logo and bottom images, guide views, and a sponsor area made of a container, three
 * gradient views, a logo and a text. Inflate overloads end in ViewDataBinding.inflateInternal and
 * bind overloads in ViewDataBinding.bind, both with R.layout.activity_splash. A concrete subclass
 * fills the final fields through the protected constructor. Unlike the main activity binding, this
 * class does not override setContainedBinding, because none of its fields is a nested binding.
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
 * Base of the bindings of layout/activity_splash (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
    @NonNull
    public final es.zenritec.core.presentation.view.customview.SplashRequestPermissionInfoLayout infoLayout;

    /**
     * Typed as plain View, like itemGuideSecond and the three sponsor gradient views, so only View
     * methods are available on these five fields without a cast.
     */
    @NonNull
    public final View itemGuideFirst;

    @NonNull
    public final View itemGuideSecond;

    /**
     * middleRef and middleScreenRef share the ConstraintLayout type, so only their names and
     * constructor positions tell them apart.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout middleRef;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout middleScreenRef;

    @NonNull
    public final android.widget.ImageView splashBottomImage;

    @NonNull
    public final android.widget.ImageView splashLogo;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout splashSponsorGradientContainer;

    @NonNull
    public final View splashSponsorGradientFirst;

    @NonNull
    public final View splashSponsorGradientSecond;

    @NonNull
    public final View splashSponsorGradientThird;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout splashSponsorLayout;

    @NonNull
    public final android.widget.ImageView splashSponsorLogo;

    @NonNull
    public final android.widget.TextView splashSponsorText;

    /**
     * The fourteen views are taken by position. Five are plain View, four ConstraintLayout and
     * three ImageView, so misordering arguments inside any of those groups still compiles.
     */
    protected ActivitySplashBinding(Object _bindingComponent, View _root, es.zenritec.core.presentation.view.customview.SplashRequestPermissionInfoLayout infoLayout, View itemGuideFirst, View itemGuideSecond, androidx.constraintlayout.widget.ConstraintLayout middleRef, androidx.constraintlayout.widget.ConstraintLayout middleScreenRef, android.widget.ImageView splashBottomImage, android.widget.ImageView splashLogo, androidx.constraintlayout.widget.ConstraintLayout splashSponsorGradientContainer, View splashSponsorGradientFirst, View splashSponsorGradientSecond, View splashSponsorGradientThird, androidx.constraintlayout.widget.ConstraintLayout splashSponsorLayout, android.widget.ImageView splashSponsorLogo, android.widget.TextView splashSponsorText) {
        // Zero observable-field slots, so nothing in this binding is watched for changes.
        super(_bindingComponent, _root, 0);
        this.infoLayout = infoLayout;
        this.itemGuideFirst = itemGuideFirst;
        this.itemGuideSecond = itemGuideSecond;
        this.middleRef = middleRef;
        this.middleScreenRef = middleScreenRef;
        this.splashBottomImage = splashBottomImage;
        this.splashLogo = splashLogo;
        this.splashSponsorGradientContainer = splashSponsorGradientContainer;
        this.splashSponsorGradientFirst = splashSponsorGradientFirst;
        this.splashSponsorGradientSecond = splashSponsorGradientSecond;
        this.splashSponsorGradientThird = splashSponsorGradientThird;
        this.splashSponsorLayout = splashSponsorLayout;
        this.splashSponsorLogo = splashSponsorLogo;
        this.splashSponsorText = splashSponsorText;
    }

    /** Public for the module's DataBinderMapperImpl, which maps this layout's views before building the binding. */
    public static Object[] mapBindings(androidx.databinding.DataBindingComponent bindingComponent, View root, int numBindings,
            ViewDataBinding.IncludedLayouts includes, android.util.SparseIntArray viewsWithIds) {
        // Forwards unchanged, so the view lookup itself is done entirely by the base method.
        return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
    }

    /** Public for the module's DataBinderMapperImpl, which builds this binding from the views that it maps. */
    @Override
    public void setRootTag(View view) {
        // Only widens access from the base class, and the behaviour is all inherited.
        super.setRootTag(view);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component, so callers never use the deprecated
        // overload directly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the tree is added to root. With a null root, the root element's
        // declared layout params are not applied.
        return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the returned root has no parent layout params until it is
        // placed in a container.
        return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
    }

    public static ActivitySplashBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view being the root of an activity_splash layout, so that the id
        // resolves to a subclass of this type.
        return (ActivitySplashBinding) bind(component, view, R.layout.activity_splash);
    }
}
