/*
 * Gives typed access to the views of layout triple_icon_holder_layout: a title, a subtitle, three
 * icons, two icon containers, an item container and two separators. It also holds the
 * TripleIconDisplayModel that the layout's expressions read. A binding comes from inflate, by
 * layout id, or from bind, on a view already inflated from the layout. The overloads lacking a
 * component use DataBindingUtil's default one. The model is stored through the abstract
 * setViewModel and read back with getViewModel.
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
 * Base of the bindings of layout/triple_icon_holder_layout (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class TripleIconHolderLayoutBinding extends ViewDataBinding {
    @NonNull
    public final View bottomSeparator;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout itemContainer;

    @NonNull
    public final android.widget.ImageView leftIcon;

    @NonNull
    public final android.widget.ImageView rightOneIcon;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rightOneIconContainer;

    @NonNull
    public final android.widget.ImageView rightTwoIcon;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rightTwoIconContainer;

    @NonNull
    public final View sideMarginSeparator;

    @NonNull
    public final android.widget.TextView subtitle;

    @NonNull
    public final android.widget.TextView title;

    /**
     * Bindable registers this property for change notification under the name viewModel. It stays
     * null until setViewModel stores a model, and its protected access lets the subclass that
     * implements that setter write it.
     */
    @Bindable
    protected es.zenritec.core.presentation.model.TripleIconDisplayModel viewModel;

    protected TripleIconHolderLayoutBinding(Object _bindingComponent, View _root, View bottomSeparator, androidx.constraintlayout.widget.ConstraintLayout itemContainer, android.widget.ImageView leftIcon, android.widget.ImageView rightOneIcon, androidx.constraintlayout.widget.ConstraintLayout rightOneIconContainer, android.widget.ImageView rightTwoIcon, androidx.constraintlayout.widget.ConstraintLayout rightTwoIconContainer, View sideMarginSeparator, android.widget.TextView subtitle, android.widget.TextView title) {
        // The ten views are kept as final fields. The 0 tells the base class that it watches no
        // observable fields.
        super(_bindingComponent, _root, 0);
        this.bottomSeparator = bottomSeparator;
        this.itemContainer = itemContainer;
        this.leftIcon = leftIcon;
        this.rightOneIcon = rightOneIcon;
        this.rightOneIconContainer = rightOneIconContainer;
        this.rightTwoIcon = rightTwoIcon;
        this.rightTwoIconContainer = rightTwoIconContainer;
        this.sideMarginSeparator = sideMarginSeparator;
        this.subtitle = subtitle;
        this.title = title;
    }

    /**
     * Abstract here, so what happens on a set is up to the concrete subclass. The parameter
     * accepts null.
     */
    public abstract void setViewModel(@Nullable es.zenritec.core.presentation.model.TripleIconDisplayModel viewModel);

    @Nullable
    public es.zenritec.core.presentation.model.TripleIconDisplayModel getViewModel() {
        // Returns whatever the field holds, which is null before any model is set.
        return viewModel;
    }

    @NonNull
    public static TripleIconHolderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TripleIconHolderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // view; with true the view is added at once.
        return ViewDataBinding.<TripleIconHolderLayoutBinding>inflateInternal(inflater, R.layout.triple_icon_holder_layout, root, attachToRoot, component);
    }

    @NonNull
    public static TripleIconHolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TripleIconHolderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<TripleIconHolderLayoutBinding>inflateInternal(inflater, R.layout.triple_icon_holder_layout, null, false, component);
    }

    public static TripleIconHolderLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TripleIconHolderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the library's result for triple_icon_holder_layout to this type.
        return (TripleIconHolderLayoutBinding) bind(component, view, R.layout.triple_icon_holder_layout);
    }
}
