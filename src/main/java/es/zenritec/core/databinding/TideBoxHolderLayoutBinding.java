/*
 * Gives typed handles to the views of layout tide_box_holder_layout: a card container, a button
 * row, a divider, a recycler list and an icon button. It also holds the bindings of its two
 * included layouts for error and loading states. A binding comes from inflate, which inflates the
 * layout by id, or from bind, which wraps a view already inflated from it. The overloads without a
 * component take DataBindingUtil's default component and delegate to the deprecated ones.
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
 * Base of the bindings of layout/tide_box_holder_layout (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class TideBoxHolderLayoutBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.card.MaterialCardView boxTidesContainer;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout buttonContainer;

    @NonNull
    public final View detailsDivider;

    /**
     * This field and loadingLayoutHolder hold bindings of included layouts, not views. Reach their
     * views through their own fields, or their root through getRoot.
     */
    @NonNull
    public final es.zenritec.core.databinding.ErrorLayoutHolderBinding errorLayoutHolder;

    @NonNull
    public final es.zenritec.core.databinding.LoadingLayoutHolderBinding loadingLayoutHolder;

    @NonNull
    public final es.zenritec.core.presentation.view.customview.DefaultIconButton openMoreDetailsButton;

    /**
     * No adapter or layout manager is set in this class, so whoever uses the binding has to supply
     * them before the list shows rows.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView tideList;

    protected TideBoxHolderLayoutBinding(Object _bindingComponent, View _root, com.google.android.material.card.MaterialCardView boxTidesContainer, androidx.constraintlayout.widget.ConstraintLayout buttonContainer, View detailsDivider, es.zenritec.core.databinding.ErrorLayoutHolderBinding errorLayoutHolder, es.zenritec.core.databinding.LoadingLayoutHolderBinding loadingLayoutHolder, es.zenritec.core.presentation.view.customview.DefaultIconButton openMoreDetailsButton, androidx.recyclerview.widget.RecyclerView tideList) {
        // The seven views and bindings are stored as final fields in the order of the parameters.
        // The 0 tells the base class that no observable fields are watched.
        super(_bindingComponent, _root, 0);
        this.boxTidesContainer = boxTidesContainer;
        this.buttonContainer = buttonContainer;
        this.detailsDivider = detailsDivider;
        this.errorLayoutHolder = errorLayoutHolder;
        this.loadingLayoutHolder = loadingLayoutHolder;
        this.openMoreDetailsButton = openMoreDetailsButton;
        this.tideList = tideList;
    }

    @NonNull
    public static TideBoxHolderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TideBoxHolderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null. attachToRoot true adds the result to root; false leaves adding it to
        // the caller.
        return ViewDataBinding.<TideBoxHolderLayoutBinding>inflateInternal(inflater, R.layout.tide_box_holder_layout, root, attachToRoot, component);
    }

    @NonNull
    public static TideBoxHolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TideBoxHolderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<TideBoxHolderLayoutBinding>inflateInternal(inflater, R.layout.tide_box_holder_layout, null, false, component);
    }

    public static TideBoxHolderLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TideBoxHolderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (TideBoxHolderLayoutBinding) bind(component, view, R.layout.tide_box_holder_layout);
    }
}
