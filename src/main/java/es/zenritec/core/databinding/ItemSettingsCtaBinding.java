/*
 * Declares the view fields and the nullable config variable for a settings call-to-action row, and
 * leaves setConfig to a subclass that turns the config into view text. The constructor stores the
 * views it is given. Two static or overridable helpers pass mapping and root tagging through to
 * ViewDataBinding so that code outside the subclass can call them.
 */
package es.zenritec.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import es.zenritec.core.presentation.model.SettingsConfigElement;

public abstract class ItemSettingsCtaBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final View itemDivider;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView counterView;
    @NonNull
    public final ConstraintLayout notificationsContainer;

    /**
     * Holds the last value given to setConfig; the subclass reads it in executeBindings.
     */
    @Nullable
    public SettingsConfigElement config;

    /**
     * The 0 passed to ViewDataBinding is the count of observed local fields, which matches
     * onFieldChange always returning false in the subclass.
     */
    public ItemSettingsCtaBinding(Object _bindingComponent, View _root, ConstraintLayout containerLayout, View itemDivider, ImageView iconView, TextView counterView, ConstraintLayout notificationsContainer, TextView arrowView) {
        super(_bindingComponent, _root, 0);
        this.containerLayout = containerLayout;
        this.itemDivider = itemDivider;
        this.iconView = iconView;
        this.counterView = counterView;
        this.notificationsContainer = notificationsContainer;
    }
    /**
     * Implementations store the value, mark it dirty and request a rebind.
     */
    public abstract void setConfig(@Nullable SettingsConfigElement config);

    /** Public for the module's DataBinderMapperImpl, which maps this layout's views before building the binding. */
    public static Object[] mapBindings(androidx.databinding.DataBindingComponent bindingComponent, View root, int numBindings,
            ViewDataBinding.IncludedLayouts includes, android.util.SparseIntArray viewsWithIds) {
        // Returns an array of numBindings slots holding the views found under root, indexed by
        // viewsWithIds.
        return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
    }

    /** Public for the module's DataBinderMapperImpl, which builds this binding from the views that it maps. */
    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }
}
