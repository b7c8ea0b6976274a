/*
 * Binding base for animated_tab_bar_layout. It keeps the tab indicator view, the tab RecyclerView
 * and one bindable Integer variable, mTabIndex. inflate and bind supply DataBindingUtil's default
 * component when none is given and pass the layout id to ViewDataBinding. setTabIndex is abstract,
 * so a subclass decides what a new index does.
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
 * Base of the bindings of layout/animated_tab_bar_layout (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class AnimatedTabBarLayoutBinding extends ViewDataBinding {
    @NonNull
    public final View tabIndicator;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView tabRecyclerView;

    /**
     * A boxed Integer, so it can be null, which is also its value until set; getTabIndex returns
     * it without unboxing.
     */
    @Bindable
    protected java.lang.Integer mTabIndex;

    /**
     * Fixes the local field count at 0 and stores the two views in the order given.
     */
    protected AnimatedTabBarLayoutBinding(Object _bindingComponent, View _root, View tabIndicator, androidx.recyclerview.widget.RecyclerView tabRecyclerView) {
        super(_bindingComponent, _root, 0);
        this.tabIndicator = tabIndicator;
        this.tabRecyclerView = tabRecyclerView;
    }

    /**
     * Accepts null as well as any index; no range check is made at this level.
     */
    public abstract void setTabIndex(@Nullable java.lang.Integer tabIndex);

    @Nullable
    public java.lang.Integer getTabIndex() {
        return mTabIndex;
    }

    @NonNull
    public static AnimatedTabBarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AnimatedTabBarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot go straight to inflateInternal along with the layout id.
        return ViewDataBinding.<AnimatedTabBarLayoutBinding>inflateInternal(inflater, R.layout.animated_tab_bar_layout, root, attachToRoot, component);
    }

    @NonNull
    public static AnimatedTabBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AnimatedTabBarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AnimatedTabBarLayoutBinding>inflateInternal(inflater, R.layout.animated_tab_bar_layout, null, false, component);
    }

    public static AnimatedTabBarLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AnimatedTabBarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (AnimatedTabBarLayoutBinding) bind(component, view, R.layout.animated_tab_bar_layout);
    }
}
