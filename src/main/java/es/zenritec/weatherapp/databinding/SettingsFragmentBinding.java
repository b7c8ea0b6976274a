/*
 * Exposes the settings screen's toolbar and Compose list on a ViewDataBinding base, while finding
 * both views itself the way a plain view binding does. inflate loads settings_fragment, adds it to
 * the parent on request, and passes the root to bind, which checks each child in turn and builds
 * the instance through the private constructor. The protected constructor is a second path that
 * resolves both views by id from the root, and the overridden binding-loop methods do nothing.
 */
package es.zenritec.weatherapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import com.clima.weatherapp.R;
import es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar;

/**
 * View binding of layout/settings_fragment as its Compose screen uses it (written after the form that the
 * view-binding compiler generates, like the tree's other view bindings): settingsToolbar, settingsList.
 */
public class SettingsFragmentBinding extends ViewDataBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BaseToolbar settingsToolbar;

    @NonNull
    public final ComposeView settingsList;

    private SettingsFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull BaseToolbar settingsToolbar, @NonNull ComposeView settingsList) {
        // No binding component and zero observable fields are handed to the base, which has
        // nothing to watch here.
        super((Object) null, rootView, 0);
        this.rootView = rootView;
        this.settingsToolbar = settingsToolbar;
        this.settingsList = settingsList;
    }

    /** The data-binding Impl's base: the views it maps are found again under their ids. */
    protected SettingsFragmentBinding(Object bindingComponent, View root, View... boundViews) {
        super(bindingComponent, root, 0);
        // Unlike bind, these lookups are not checked, so an absent id leaves its field null; a
        // root that is not a ConstraintLayout throws ClassCastException on this cast.
        this.rootView = (ConstraintLayout) root;
        this.settingsToolbar = root.findViewById(R.id.settings_toolbar);
        this.settingsList = root.findViewById(R.id.settings_list);
    }

    /** The layout binds no variables or expressions. */
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override public boolean setVariable(int variableId, Object variable) { return true; }
    @Override protected void executeBindings() { }
    @Override public void invalidateAll() { }
    @Override public boolean hasPendingBindings() { return false; }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so parent lends only layout parameters; the addView below
        // attaches, and fails on a null parent.
        View root = inflater.inflate(R.layout.settings_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsFragmentBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.settings_toolbar;
        BaseToolbar settingsToolbar = ViewBindings.findChildViewById(rootView, id);
        if (settingsToolbar == null) {
            // Throws before settings_list is checked, so when both views are missing only the
            // toolbar's id is named.
            throw missing(rootView, id);
        }
        id = R.id.settings_list;
        ComposeView settingsList = ViewBindings.findChildViewById(rootView, id);
        if (settingsList == null) {
            throw missing(rootView, id);
        }
        return new SettingsFragmentBinding((ConstraintLayout) rootView, settingsToolbar, settingsList);
    }

    private static NullPointerException missing(View rootView, int id) {
        // The id is rendered through getResourceName as package:type/entry, so the message names
        // the view in the layout.
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
