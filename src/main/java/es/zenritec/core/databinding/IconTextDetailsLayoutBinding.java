/*
 * Binds layout/icon_text_details_layout and exposes four views: two ImageViews, plus a title and a
 * subtitle TextView. It also holds a displayModel variable, which is set through an abstract
 * setter that a subclass implements and read back through getDisplayModel. Instances come from
 * inflate or bind, both of which pass R.layout.icon_text_details_layout to ViewDataBinding. The
 * forms without a component use DataBindingUtil's default.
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
 * Base of the bindings of layout/icon_text_details_layout (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class IconTextDetailsLayoutBinding extends ViewDataBinding {
    /**
     * Typed as an ImageView, so only ImageView calls apply to it.
     */
    @NonNull
    public final android.widget.ImageView contentLayout;

    @NonNull
    public final android.widget.ImageView todaySmalliconImage;

    @NonNull
    public final android.widget.TextView todaySubtitle;

    @NonNull
    public final android.widget.TextView todayTitle;

    @Bindable
    protected es.zenritec.coretemp.presentation.model.customview.IconTextDetailsDisplayModel displayModel;

    protected IconTextDetailsLayoutBinding(Object _bindingComponent, View _root, android.widget.ImageView contentLayout, android.widget.ImageView todaySmalliconImage, android.widget.TextView todaySubtitle, android.widget.TextView todayTitle) {
        super(_bindingComponent, _root, 0);
        this.contentLayout = contentLayout;
        this.todaySmalliconImage = todaySmalliconImage;
        this.todaySubtitle = todaySubtitle;
        this.todayTitle = todayTitle;
    }

    /**
     * The argument may be null. getDisplayModel returns whatever the implementation stored.
     */
    public abstract void setDisplayModel(@Nullable es.zenritec.coretemp.presentation.model.customview.IconTextDetailsDisplayModel displayModel);

    @Nullable
    public es.zenritec.coretemp.presentation.model.customview.IconTextDetailsDisplayModel getDisplayModel() {
        // Returns null until a subclass assigns the field.
        return displayModel;
    }

    @NonNull
    public static IconTextDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IconTextDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null. When it is non-null, attachToRoot decides whether the inflated tree is
        // added to it.
        return ViewDataBinding.<IconTextDetailsLayoutBinding>inflateInternal(inflater, R.layout.icon_text_details_layout, root, attachToRoot, component);
    }

    @NonNull
    public static IconTextDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IconTextDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<IconTextDetailsLayoutBinding>inflateInternal(inflater, R.layout.icon_text_details_layout, null, false, component);
    }

    public static IconTextDetailsLayoutBinding bind(@NonNull View view) {
        // The given view must be the root of an inflated icon_text_details_layout, because the
        // lookup is by this layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IconTextDetailsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (IconTextDetailsLayoutBinding) bind(component, view, R.layout.icon_text_details_layout);
    }
}
