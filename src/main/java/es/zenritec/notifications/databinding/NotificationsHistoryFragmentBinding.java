/*
 * Binds the inbox screen's layout to two required views, a BaseToolbar and a ComposeView, and
 * exposes the root as a ConstraintLayout. Although it extends ViewDataBinding, it does its own
 * lookups. inflate inflates the layout detached, attaches it to the parent if asked, then hands
 * the root to bind. bind checks the toolbar and then the ComposeView, and throws with the id of
 * the first one it cannot find. The overridden binding hooks do no work, so the data-binding
 * runtime never has anything pending for this binding.
 */
package es.zenritec.notifications.databinding;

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
 * View binding of layout/notifications_history_fragment as the Compose inbox screen uses it
 * (written after the form that the view-binding compiler generates, like the tree's other view
 * bindings): the toolbar and the ComposeView that holds the list.
 */
public class NotificationsHistoryFragmentBinding extends ViewDataBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BaseToolbar notificationsHistoryToolbar;

    @NonNull
    public final ComposeView notificationsHistoryView;

    private NotificationsHistoryFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull BaseToolbar notificationsHistoryToolbar, @NonNull ComposeView notificationsHistoryView) {
        // The cast gives null a type for the base constructor's first parameter; there is no
        // binding component and 0 observed fields.
        super((Object) null, rootView, 0);
        this.rootView = rootView;
        this.notificationsHistoryToolbar = notificationsHistoryToolbar;
        this.notificationsHistoryView = notificationsHistoryView;
    }

    /** The data-binding Impl's base: the views it maps are found again under their ids. */
    protected NotificationsHistoryFragmentBinding(Object bindingComponent, View root, View... boundViews) {
        // boundViews is not read; only root is used.
        super(bindingComponent, root, 0);
        // The root has to be a ConstraintLayout, or this cast throws.
        this.rootView = (ConstraintLayout) root;
        // The views are looked up by id under the root with findViewById, not through the checked
        // lookup in bind.
        this.notificationsHistoryToolbar = root.findViewById(R.id.notifications_history_toolbar);
        this.notificationsHistoryView = root.findViewById(R.id.notifications_history_view);
    }

    /** The layout binds no variables or expressions. */
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    /**
     * Returns true for any variable id while storing nothing.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return true; }
    @Override protected void executeBindings() { }
    @Override public void invalidateAll() { }
    /**
     * Returning false means executePendingBindings has nothing to run for this binding.
     */
    @Override public boolean hasPendingBindings() { return false; }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationsHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationsHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the layout's root, not the
        // parent. Attachment is done afterwards by hand, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.notifications_history_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationsHistoryFragmentBinding bind(@NonNull View rootView) {
        // id always holds the id last checked, so the message names the lookup that failed. For
        // example, if the toolbar is found but the ComposeView is not, id has become
        // notifications_history_view by the time the exception is built.
        int id = R.id.notifications_history_toolbar;
        BaseToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            id = R.id.notifications_history_view;
            ComposeView view = ViewBindings.findChildViewById(rootView, id);
            if (view != null) {
                // Reached only when both views exist; the root must be a ConstraintLayout for the
                // cast.
                return new NotificationsHistoryFragmentBinding((ConstraintLayout) rootView, toolbar, view);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
