/*
 * Abstract data-binding base for map_fragment that keeps the map screen's views: the ad, the
 * slider with its start and end times, the floating buttons, the web container and others. It
 * makes two protected ViewDataBinding helpers, mapBindings and setRootTag, public. This lets
 * outside code collect the views by slot and then tag the root with the built binding. inflate and
 * bind go through ViewDataBinding with DataBindingUtil's default component.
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
 * Base of the bindings of layout/map_fragment (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class MapFragmentBinding extends ViewDataBinding {
    @NonNull
    public final es.zenritec.core.presentation.ads.AdManagerAdViewLayout adView;

    @NonNull
    public final View bottomMapGuideline;

    @NonNull
    public final com.google.android.material.card.MaterialCardView cardView;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView copyright;

    @NonNull
    public final android.widget.FrameLayout dynamicWebview;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView endTime;

    @NonNull
    public final es.zenritec.coretemp.presentation.view.customview.FloatingActionButtonExpandable infoButton;

    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton layerButton;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final es.zenritec.core.presentation.view.customview.CustomSwitchView particlesButton;

    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton playerButton;

    @NonNull
    public final android.widget.ImageView searchBack;

    @NonNull
    public final es.zenritec.coretemp.presentation.view.customview.FloatingActionButtonExpandable searchFloatingActionButton;

    @NonNull
    public final es.zenritec.coretemp.presentation.view.customview.CustomSlider slider;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView startTime;

    @NonNull
    public final View innerView;

    /**
     * Stores the sixteen views as passed, without checks. The 0 means there are no observed
     * variables to track.
     */
    protected MapFragmentBinding(Object _bindingComponent, View _root, es.zenritec.core.presentation.ads.AdManagerAdViewLayout adView, View bottomMapGuideline, com.google.android.material.card.MaterialCardView cardView, com.google.android.material.textview.MaterialTextView copyright, android.widget.FrameLayout dynamicWebview, com.google.android.material.textview.MaterialTextView endTime, es.zenritec.coretemp.presentation.view.customview.FloatingActionButtonExpandable infoButton, com.google.android.material.floatingactionbutton.FloatingActionButton layerButton, androidx.constraintlayout.widget.ConstraintLayout rootLayout, es.zenritec.core.presentation.view.customview.CustomSwitchView particlesButton, com.google.android.material.floatingactionbutton.FloatingActionButton playerButton, android.widget.ImageView searchBack, es.zenritec.coretemp.presentation.view.customview.FloatingActionButtonExpandable searchFloatingActionButton, es.zenritec.coretemp.presentation.view.customview.CustomSlider slider, com.google.android.material.textview.MaterialTextView startTime, View innerView) {
        super(_bindingComponent, _root, 0);
        this.adView = adView;
        this.bottomMapGuideline = bottomMapGuideline;
        this.cardView = cardView;
        this.copyright = copyright;
        this.dynamicWebview = dynamicWebview;
        this.endTime = endTime;
        this.infoButton = infoButton;
        this.layerButton = layerButton;
        this.rootLayout = rootLayout;
        this.particlesButton = particlesButton;
        this.playerButton = playerButton;
        this.searchBack = searchBack;
        this.searchFloatingActionButton = searchFloatingActionButton;
        this.slider = slider;
        this.startTime = startTime;
        this.innerView = innerView;
    }

    /** Public for the module's DataBinderMapperImpl, which maps this layout's views before building the binding. */
    public static Object[] mapBindings(androidx.databinding.DataBindingComponent bindingComponent, View root, int numBindings,
            ViewDataBinding.IncludedLayouts includes, android.util.SparseIntArray viewsWithIds) {
        // Delegates to ViewDataBinding's protected static mapBindings. It walks the tree under
        // root and returns an array of numBindings entries, one per binding slot. viewsWithIds
        // maps view ids to slots, and a slot whose view is not found stays null.
        return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
    }

    /** Public for the module's DataBinderMapperImpl, which builds this binding from the views that it maps. */
    @Override
    public void setRootTag(View view) {
        // This override only widens access. The call tags the root view with this binding, so
        // DataBindingUtil can later find the binding from that view.
        super.setRootTag(view);
    }

    @NonNull
    public static MapFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever default component was set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MapFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates map_fragment under root, attaching it only when attachToRoot is
        // true, and then asks the mapper for this layout's binding.
        return ViewDataBinding.<MapFragmentBinding>inflateInternal(inflater, R.layout.map_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static MapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MapFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller adds the root itself.
        return ViewDataBinding.<MapFragmentBinding>inflateInternal(inflater, R.layout.map_fragment, null, false, component);
    }

    public static MapFragmentBinding bind(@NonNull View view) {
        // Binds an already inflated view, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MapFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding's bind returns the binding registered for this layout id. The cast holds
        // only if the view is an inflated map_fragment.
        return (MapFragmentBinding) bind(component, view, R.layout.map_fragment);
    }
}
