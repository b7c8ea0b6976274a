/*
 * Gives typed access to the views of the beach more-info layout: a RecyclerView, its title
 * TextView and the ConstraintLayout around them. Callers get an instance in one of two ways.
 * Inflate builds a new view tree from beach_more_info_layout and wraps it. Bind wraps a tree that
 * was already inflated from that layout. Every public overload without a component argument
 * forwards to its deprecated twin with DataBindingUtil's default component. The three view
 * references are final, set once in the constructor and never reassigned.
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
 * Base of the bindings of layout/beach_more_info_layout (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class BeachMoreInfoLayoutBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView moreInfoList;

    @NonNull
    public final android.widget.TextView moreInfoTitle;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout moreInfoContainer;

    protected BeachMoreInfoLayoutBinding(Object _bindingComponent, View _root, androidx.recyclerview.widget.RecyclerView moreInfoList, android.widget.TextView moreInfoTitle, androidx.constraintlayout.widget.ConstraintLayout moreInfoContainer) {
        // Passes a local field count of 0, so the binding watches no observable objects and no
        // data change can trigger a rebind.
        super(_bindingComponent, _root, 0);
        this.moreInfoList = moreInfoList;
        this.moreInfoTitle = moreInfoTitle;
        this.moreInfoContainer = moreInfoContainer;
    }

    @NonNull
    public static BeachMoreInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the app-wide default component so that ordinary callers need none. When
        // attachToRoot is false, root only provides layout parameters and the new view is not
        // added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BeachMoreInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by its resource id and builds the binding for that
        // id in a single step.
        return ViewDataBinding.<BeachMoreInfoLayoutBinding>inflateInternal(inflater, R.layout.beach_more_info_layout, root, attachToRoot, component);
    }

    @NonNull
    public static BeachMoreInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BeachMoreInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the new root gets no layout parameters from a
        // container and the caller must add it to a view tree itself.
        return ViewDataBinding.<BeachMoreInfoLayoutBinding>inflateInternal(inflater, R.layout.beach_more_info_layout, null, false, component);
    }

    public static BeachMoreInfoLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BeachMoreInfoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view being the root of a tree inflated from
        // beach_more_info_layout, so that the lookup by layout id yields this binding type.
        return (BeachMoreInfoLayoutBinding) bind(component, view, R.layout.beach_more_info_layout);
    }
}
