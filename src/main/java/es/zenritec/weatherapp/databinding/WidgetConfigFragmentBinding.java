/*
 * Holds the views of the widget_config_fragment layout: a toolbar, a tab layout, the preview card
 * and its container, and the location and appearance containers. It also holds three nested
 * bindings for the location, appearance and loading layouts. The nested fields are bindings, not
 * views, so their inner views are reached through them, e.g. appearanceLayout.switchClock. Twelve
 * views and bindings come in through the constructor, and four more are looked up under the root
 * by id. Instances come from ViewDataBinding's lookup by layout id, through the inflate and bind
 * overloads.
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
 * Base of the bindings of layout/widget_config_fragment (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class WidgetConfigFragmentBinding extends ViewDataBinding {
    /**
     * A nested binding of the widget_appearance_config layout; its switches and data-choice
     * containers are reached as fields of this object.
     */
    @NonNull
    public final es.zenritec.weatherapp.databinding.WidgetAppearanceConfigBinding appearanceLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout appearanceContainer;

    @NonNull
    public final android.widget.TextView infoTitle;

    @NonNull
    public final android.widget.LinearLayout linearLayoutWidgetPreviewContainer;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutContent;

    /**
     * Binding type from the es.zenritec.core.databinding package rather than this app's, so its
     * fields are defined there.
     */
    @NonNull
    public final es.zenritec.core.databinding.LoadingLayoutHolderBinding loadingLayout;

    @NonNull
    public final es.zenritec.weatherapp.databinding.WidgetLocationConfigBinding locationLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout locationContainer;

    @NonNull
    public final es.zenritec.coretemp.presentation.tab.view.TabLayout widgetConfigTabLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout widgetNoLocationContainer;

    @NonNull
    public final com.google.android.material.card.MaterialCardView widgetPreviewContainer;

    @NonNull
    public final es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar widgetToolbar;

    // Views of the Compose-based screen that WidgetConfigFragment uses; looked up by id, as they
    // take no part in the binding
    @NonNull
    public final View spacePhysicalBottoms;

    @NonNull
    public final View loadingContainer;

    @NonNull
    public final androidx.compose.ui.platform.ComposeView locationConfigLayoutView;

    @NonNull
    public final androidx.compose.ui.platform.ComposeView appearanceConfigLayoutView;

    /**
     * Twelve arguments are positional, and four share the ConstraintLayout type, so reordering
     * them compiles yet swaps which container each field names.
     */
    protected WidgetConfigFragmentBinding(Object _bindingComponent, View _root, es.zenritec.weatherapp.databinding.WidgetAppearanceConfigBinding appearanceLayout, androidx.constraintlayout.widget.ConstraintLayout appearanceContainer, android.widget.TextView infoTitle, android.widget.LinearLayout linearLayoutWidgetPreviewContainer, androidx.constraintlayout.widget.ConstraintLayout layoutContent, es.zenritec.core.databinding.LoadingLayoutHolderBinding loadingLayout, es.zenritec.weatherapp.databinding.WidgetLocationConfigBinding locationLayout, androidx.constraintlayout.widget.ConstraintLayout locationContainer, es.zenritec.coretemp.presentation.tab.view.TabLayout widgetConfigTabLayout, androidx.constraintlayout.widget.ConstraintLayout widgetNoLocationContainer, com.google.android.material.card.MaterialCardView widgetPreviewContainer, es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar widgetToolbar) {
        // The 0 means ViewDataBinding tracks no observable fields for this binding.
        super(_bindingComponent, _root, 0);
        this.appearanceLayout = appearanceLayout;
        this.appearanceContainer = appearanceContainer;
        this.infoTitle = infoTitle;
        this.linearLayoutWidgetPreviewContainer = linearLayoutWidgetPreviewContainer;
        this.layoutContent = layoutContent;
        this.loadingLayout = loadingLayout;
        this.locationLayout = locationLayout;
        this.locationContainer = locationContainer;
        this.widgetConfigTabLayout = widgetConfigTabLayout;
        this.widgetNoLocationContainer = widgetNoLocationContainer;
        this.widgetPreviewContainer = widgetPreviewContainer;
        this.widgetToolbar = widgetToolbar;
        // These lookups run after super() and search _root and all its descendants; findViewById
        // gives null when no view carries the id. If the view under location_config_layout_view or
        // appearance_config_layout_view isn't a ComposeView, the implicit cast throws
        // ClassCastException during construction.
        this.spacePhysicalBottoms = _root.findViewById(R.id.space_physical_bottoms);
        this.loadingContainer = _root.findViewById(R.id.loading_container);
        this.locationConfigLayoutView = _root.findViewById(R.id.location_config_layout_view);
        this.appearanceConfigLayoutView = _root.findViewById(R.id.appearance_config_layout_view);
    }

    @NonNull
    public static WidgetConfigFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WidgetConfigFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot go straight to inflateInternal; with attachToRoot false the
        // inflated view is returned detached, so the caller must add it to a parent.
        return ViewDataBinding.<WidgetConfigFragmentBinding>inflateInternal(inflater, R.layout.widget_config_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static WidgetConfigFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WidgetConfigFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<WidgetConfigFragmentBinding>inflateInternal(inflater, R.layout.widget_config_fragment, null, false, component);
    }

    public static WidgetConfigFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WidgetConfigFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the base ViewDataBinding that the lookup returns for the widget_config_fragment
        // layout id.
        return (WidgetConfigFragmentBinding) bind(component, view, R.layout.widget_config_fragment);
    }
}
