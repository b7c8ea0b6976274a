/*
 * Data binding for the beach_more_info_item layout, one information row with an icon, a title and
 * a description. The protected constructor stores the three views in final fields. The inflate
 * overloads pass the beach_more_info_item id to ViewDataBinding.inflateInternal, and the bind
 * overloads pass it to ViewDataBinding.bind. Every overload without a component argument fills in
 * DataBindingUtil's default component.
 */
package es.zenritec.beaches.databinding;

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
 * Base of the bindings of layout/beach_more_info_item (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class BeachMoreInfoItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView itemIcon;

    /**
     * Description text of the row, shown alongside itemTitle.
     */
    @NonNull
    public final android.widget.TextView itemDescription;

    @NonNull
    public final android.widget.TextView itemTitle;

    /**
     * Takes the root first and the binding component last, unlike the other bindings here, and
     * hands both to ViewDataBinding in its (component, root) order.
     */
    protected BeachMoreInfoItemBinding(View _root, android.widget.ImageView itemIcon, android.widget.TextView itemDescription, android.widget.TextView itemTitle, Object _bindingComponent) {
        // A count of 0 means no observable fields of this layout are watched.
        super(_bindingComponent, _root, 0);
        this.itemIcon = itemIcon;
        this.itemDescription = itemDescription;
        this.itemTitle = itemTitle;
    }

    /**
     * attachToRoot true adds the row to root. Otherwise root only serves as the parent for
     * inflating.
     */
    @NonNull
    public static BeachMoreInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Explicit-component form, reached from the three-argument overload with the default
     * component.
     */
    @NonNull
    @Deprecated
    public static BeachMoreInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BeachMoreInfoItemBinding>inflateInternal(inflater, R.layout.beach_more_info_item, root, attachToRoot, component);
    }

    /**
     * No parent and no attach, so the row's root view still needs a container.
     */
    @NonNull
    public static BeachMoreInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BeachMoreInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<BeachMoreInfoItemBinding>inflateInternal(inflater, R.layout.beach_more_info_item, null, false, component);
    }

    /**
     * For a view already inflated from beach_more_info_item, bound with the default component.
     */
    public static BeachMoreInfoItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BeachMoreInfoItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds for this layout id and casts the result to this binding type.
        return (BeachMoreInfoItemBinding) bind(component, view, R.layout.beach_more_info_item);
    }
}
