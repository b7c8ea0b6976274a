/*
 * Gives typed access to four views of the legend_fragment layout: a frame, a toolbar, a Compose
 * view and a divider. Callers get an instance from an inflate overload, which builds the tree from
 * R.layout.legend_fragment, or from bind on a tree already inflated from it. Both routes hand the
 * work to the data-binding runtime and cast its result to this type. The frame and toolbar come in
 * as constructor arguments, while the other two are found by id under the root, so all four are
 * set before any caller can read them.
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
 * Base of the bindings of layout/legend_fragment (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class LegendFragmentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout legendFrame;

    @NonNull
    public final es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar legendToolbar;

    /** The Compose legend and the divider under the toolbar that LegendFragment uses; not among the views the Impl binds, so looked up here. */
    @NonNull
    public final androidx.compose.ui.platform.ComposeView legendView;

    @NonNull
    public final View legendDivider;

    /**
     * The 0 passed up is the count of observable local fields, so this binding watches no data
     * objects for changes.
     */
    protected LegendFragmentBinding(Object _bindingComponent, View _root, android.widget.FrameLayout legendFrame, es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar legendToolbar) {
        super(_bindingComponent, _root, 0);
        this.legendFrame = legendFrame;
        this.legendToolbar = legendToolbar;
        // findViewById searches the tree under _root once, here; a view put in later under either
        // id is not seen by these final fields.
        this.legendView = _root.findViewById(R.id.legend_view);
        this.legendDivider = _root.findViewById(R.id.legend_divider);
    }

    @NonNull
    public static LegendFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Takes the component registered through DataBindingUtil.setDefaultComponent, which is
        // null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LegendFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LegendFragmentBinding>inflateInternal(inflater, R.layout.legend_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static LegendFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LegendFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and attachToRoot false, the tree comes back detached, and
        // LayoutInflater builds no layout params for its root because there is no parent to build
        // them from.
        return ViewDataBinding.<LegendFragmentBinding>inflateInternal(inflater, R.layout.legend_fragment, null, false, component);
    }

    public static LegendFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LegendFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (LegendFragmentBinding) bind(component, view, R.layout.legend_fragment);
    }
}
