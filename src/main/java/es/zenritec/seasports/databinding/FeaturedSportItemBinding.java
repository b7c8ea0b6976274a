/*
 * Exposes the card, animation and title views of the featured sport item layout. Its static
 * inflate and bind methods forward to the data-binding library, using the default component when
 * none is given. Two members widen protected ViewDataBinding members to public: a static
 * pass-through to mapBindings, and a setRootTag override that only calls the superclass. Views are
 * mapped first, and the finished binding is then attached to its root.
 */
package es.zenritec.seasports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.clima.weatherapp.R;

/**
 * Base of the bindings of layout/featured_sport_item (written after the form that the data-binding compiler generates):
 * the views that the code reads from it and the inflate/bind entry points.
 */
public abstract class FeaturedSportItemBinding extends ViewDataBinding {
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView featuredSportAnimation;

    @NonNull
    public final com.google.android.material.card.MaterialCardView featuredSportCard;

    @NonNull
    public final android.widget.TextView featuredSportTitle;

    /**
     * Arguments are stored as given: animation first, then card, then title. Callers must pass
     * them in this order.
     */
    protected FeaturedSportItemBinding(Object _bindingComponent, View _root, com.airbnb.lottie.LottieAnimationView featuredSportAnimation, com.google.android.material.card.MaterialCardView featuredSportCard, android.widget.TextView featuredSportTitle) {
        super(_bindingComponent, _root, 0);
        this.featuredSportAnimation = featuredSportAnimation;
        this.featuredSportCard = featuredSportCard;
        this.featuredSportTitle = featuredSportTitle;
    }

    /** Public for the module's DataBinderMapperImpl, which maps this layout's views before building the binding. */
    public static Object[] mapBindings(androidx.databinding.DataBindingComponent bindingComponent, View root, int numBindings,
            ViewDataBinding.IncludedLayouts includes, android.util.SparseIntArray viewsWithIds) {
        // Returns the library's array unchanged. Its length is numBindings, and viewsWithIds
        // decides which slot each view lands in.
        return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
    }

    /** Public for the module's DataBinderMapperImpl, which builds this binding from the views that it maps. */
    @Override
    public void setRootTag(View view) {
        // Adds no behaviour: the binding is stored on the view exactly as the superclass does it.
        super.setRootTag(view);
    }

    @NonNull
    public static FeaturedSportItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FeaturedSportItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes R.layout.featured_sport_item so that the library builds the binding that belongs
        // to this layout.
        return ViewDataBinding.<FeaturedSportItemBinding>inflateInternal(inflater, R.layout.featured_sport_item, root, attachToRoot, component);
    }

    @NonNull
    public static FeaturedSportItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FeaturedSportItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, so the caller places the returned item view itself.
        return ViewDataBinding.<FeaturedSportItemBinding>inflateInternal(inflater, R.layout.featured_sport_item, null, false, component);
    }

    public static FeaturedSportItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FeaturedSportItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from featured_sport_item for the cast to this type to hold.
        return (FeaturedSportItemBinding) bind(component, view, R.layout.featured_sport_item);
    }
}
