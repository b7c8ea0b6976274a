/*
 * Wraps the box_ctagroup_layout tree in a typed object holding a card container, a title, a
 * subtitle, a divider and a RecyclerView. The layout declares no data variable, so callers fill
 * these views themselves after getting the binding. The inflate overloads end in inflateInternal,
 * and the bind overloads end in the library's bind. Both use R.layout.box_ctagroup_layout as the
 * key.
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
 * Base of the bindings of layout/box_ctagroup_layout (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class BoxCtagroupLayoutBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.card.MaterialCardView boxCtagroupContainer;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView ctagroupCtaList;

    @NonNull
    public final View ctagroupDivider;

    @NonNull
    public final android.widget.TextView ctagroupSubtitle;

    @NonNull
    public final android.widget.TextView ctagroupTitle;

    /**
     * Unlike the brand binding, this constructor takes the component first and then the views, in
     * the same alphabetical order as the field declarations.
     */
    protected BoxCtagroupLayoutBinding(Object _bindingComponent, View _root, com.google.android.material.card.MaterialCardView boxCtagroupContainer, androidx.recyclerview.widget.RecyclerView ctagroupCtaList, View ctagroupDivider, android.widget.TextView ctagroupSubtitle, android.widget.TextView ctagroupTitle) {
        // Passing zero as the local field count means no observable property will trigger a rebind
        // of this binding.
        super(_bindingComponent, _root, 0);
        this.boxCtagroupContainer = boxCtagroupContainer;
        this.ctagroupCtaList = ctagroupCtaList;
        this.ctagroupDivider = ctagroupDivider;
        this.ctagroupSubtitle = ctagroupSubtitle;
        this.ctagroupTitle = ctagroupTitle;
    }

    @NonNull
    public static BoxCtagroupLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload with the default component, which is null when
        // none was installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BoxCtagroupLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, the parent is used only for layout params and the inflated
        // view is left unattached.
        return ViewDataBinding.<BoxCtagroupLayoutBinding>inflateInternal(inflater, R.layout.box_ctagroup_layout, root, attachToRoot, component);
    }

    @NonNull
    public static BoxCtagroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the parented overload, but without a parent, through the two-argument form.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BoxCtagroupLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false leaves the root detached and without container
        // layout params.
        return ViewDataBinding.<BoxCtagroupLayoutBinding>inflateInternal(inflater, R.layout.box_ctagroup_layout, null, false, component);
    }

    public static BoxCtagroupLayoutBinding bind(@NonNull View view) {
        // Wraps an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BoxCtagroupLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The library looks the view up by this layout id, and the cast depends on it returning a
        // BoxCtagroupLayoutBinding for that id.
        return (BoxCtagroupLayoutBinding) bind(component, view, R.layout.box_ctagroup_layout);
    }
}
