/*
 * Exposes the language settings screen's toolbar and Compose host on a ViewDataBinding base but
 * resolves them itself, as a plain view binding would. inflate loads settings_language_fragment,
 * optionally adds it to the parent, and hands the root to bind, which checks the toolbar and then
 * the Compose host and builds the instance through the private constructor. The protected
 * constructor lets a subclass build from a root by id lookups instead, and the overridden
 * binding-loop methods do nothing, so no rebinding happens.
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
 * View binding of layout/settings_language_fragment as its Compose screen uses it (written after the form that the
 * view-binding compiler generates, like the tree's other view bindings): settingsLanguageToolbar, settingsView.
 */
public class SettingsLanguageFragmentBinding extends ViewDataBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BaseToolbar settingsLanguageToolbar;

    @NonNull
    public final ComposeView settingsView;

    private SettingsLanguageFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull BaseToolbar settingsLanguageToolbar, @NonNull ComposeView settingsView) {
        // Passing a null component and zero observed fields leaves the base with nothing to
        // observe or rebind.
        super((Object) null, rootView, 0);
        this.rootView = rootView;
        this.settingsLanguageToolbar = settingsLanguageToolbar;
        this.settingsView = settingsView;
    }

    /** The data-binding Impl's base: the views it maps are found again under their ids. */
    protected SettingsLanguageFragmentBinding(Object bindingComponent, View root, View... boundViews) {
        super(bindingComponent, root, 0);
        // The cast fails with ClassCastException for a root that is not a ConstraintLayout; the
        // lookups that follow go unchecked, so an absent id leaves a null field.
        this.rootView = (ConstraintLayout) root;
        this.settingsLanguageToolbar = root.findViewById(R.id.settings_language_toolbar);
        this.settingsView = root.findViewById(R.id.settings_view);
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
    public static SettingsLanguageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and no attaching: the root gets no parent layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsLanguageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.settings_language_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsLanguageFragmentBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.settings_language_toolbar;
        BaseToolbar settingsLanguageToolbar = ViewBindings.findChildViewById(rootView, id);
        if (settingsLanguageToolbar == null) {
            // Throws at the first missing view, so settings_view is only checked once the toolbar
            // is found.
            throw missing(rootView, id);
        }
        id = R.id.settings_view;
        ComposeView settingsView = ViewBindings.findChildViewById(rootView, id);
        if (settingsView == null) {
            throw missing(rootView, id);
        }
        return new SettingsLanguageFragmentBinding((ConstraintLayout) rootView, settingsLanguageToolbar, settingsView);
    }

    private static NullPointerException missing(View rootView, int id) {
        // getResourceName converts the id to its package:type/entry name for the message; an id
        // unknown to these resources raises Resources.NotFoundException instead.
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
