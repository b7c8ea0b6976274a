/*
 * Exposes the favourites personalization screen's toolbar, RecyclerView and Compose host, with
 * static factories that inflate personalize_favorites_fragment or bind a view already inflated
 * from it. The toolbar and RecyclerView come in through the constructor, but the Compose host is
 * found by searching the root's subtree for its id during construction. The short factories add
 * DataBindingUtil's default component and forward to the long ones, which call the ViewDataBinding
 * helpers with the layout id.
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
 * Base of the bindings of layout/personalize_favorites_fragment (written after the form that the data-binding compiler generates):
 * the views that the layout binds, the variables and the inflate/bind entry points.
 */
public abstract class PersonalizeFavoritesFragmentBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView favoriteRecyclerView;

    @NonNull
    public final es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar personalizeFavoritesToolbar;

    /** The Compose list of favourites (the layout's favorite_view). */
    @NonNull
    public final androidx.compose.ui.platform.ComposeView favoriteView;

    protected PersonalizeFavoritesFragmentBinding(Object _bindingComponent, View _root, androidx.recyclerview.widget.RecyclerView favoriteRecyclerView, es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar personalizeFavoritesToolbar) {
        super(_bindingComponent, _root, 0);
        this.favoriteRecyclerView = favoriteRecyclerView;
        this.personalizeFavoritesToolbar = personalizeFavoritesToolbar;
        // The lookup runs after the base constructor has stored the root; if no view under _root
        // carries R.id.favorite_view, findViewById returns null and that null is what this field
        // holds.
        this.favoriteView = _root.findViewById(R.id.favorite_view);
    }

    @NonNull
    public static PersonalizeFavoritesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PersonalizeFavoritesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root, when given, provides layout parameters for the inflated view and becomes its
        // parent only when attachToRoot is true.
        return ViewDataBinding.<PersonalizeFavoritesFragmentBinding>inflateInternal(inflater, R.layout.personalize_favorites_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static PersonalizeFavoritesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PersonalizeFavoritesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<PersonalizeFavoritesFragmentBinding>inflateInternal(inflater, R.layout.personalize_favorites_fragment, null, false, component);
    }

    public static PersonalizeFavoritesFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PersonalizeFavoritesFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view instead of inflating; the view should be the root inflated from
        // personalize_favorites_fragment for the cast to succeed.
        return (PersonalizeFavoritesFragmentBinding) bind(component, view, R.layout.personalize_favorites_fragment);
    }
}
