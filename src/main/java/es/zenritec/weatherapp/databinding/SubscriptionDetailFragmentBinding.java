/*
 * Exposes the subscription detail screen's toolbar and Compose host on a ViewDataBinding base,
 * resolving both views by its own lookups like a plain view binding. The inflate path loads
 * subscription_detail_fragment, adds it to the parent only when asked, and calls bind, which
 * checks the toolbar, then the Compose host, and creates the instance through the private
 * constructor. A subclass can use the protected constructor instead, which looks both views up by
 * id from a given root; the binding-loop overrides are empty.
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
 * View binding of layout/subscription_detail_fragment as its Compose screen uses it (written after the form that the
 * view-binding compiler generates, like the tree's other view bindings): subscriptionDetailToolbar, subscriptionDetailView.
 */
public class SubscriptionDetailFragmentBinding extends ViewDataBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BaseToolbar subscriptionDetailToolbar;

    @NonNull
    public final ComposeView subscriptionDetailView;

    private SubscriptionDetailFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull BaseToolbar subscriptionDetailToolbar, @NonNull ComposeView subscriptionDetailView) {
        // The base gets a null component and no observable fields, so it never schedules bindings
        // for this instance.
        super((Object) null, rootView, 0);
        this.rootView = rootView;
        this.subscriptionDetailToolbar = subscriptionDetailToolbar;
        this.subscriptionDetailView = subscriptionDetailView;
    }

    /** The data-binding Impl's base: the views it maps are found again under their ids. */
    protected SubscriptionDetailFragmentBinding(Object bindingComponent, View root, View... boundViews) {
        super(bindingComponent, root, 0);
        this.rootView = (ConstraintLayout) root;
        // findViewById is not checked here, unlike in bind, so a missing
        // subscription_detail_toolbar leaves this field null.
        this.subscriptionDetailToolbar = root.findViewById(R.id.subscription_detail_toolbar);
        this.subscriptionDetailView = root.findViewById(R.id.subscription_detail_view);
    }

    /** The layout binds no variables or expressions. */
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override public boolean setVariable(int variableId, Object variable) { return true; }
    @Override protected void executeBindings() { }
    @Override public void invalidateAll() { }
    /**
     * Always false: with nothing bound there is never a pending update.
     */
    @Override public boolean hasPendingBindings() { return false; }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SubscriptionDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubscriptionDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed with attachToRoot false so it only supplies layout parameters;
        // attaching is left to addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.subscription_detail_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubscriptionDetailFragmentBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.subscription_detail_toolbar;
        BaseToolbar subscriptionDetailToolbar = ViewBindings.findChildViewById(rootView, id);
        if (subscriptionDetailToolbar == null) {
            throw missing(rootView, id);
        }
        id = R.id.subscription_detail_view;
        ComposeView subscriptionDetailView = ViewBindings.findChildViewById(rootView, id);
        if (subscriptionDetailView == null) {
            // Reached only after the toolbar was found, so this message always names
            // subscription_detail_view.
            throw missing(rootView, id);
        }
        return new SubscriptionDetailFragmentBinding((ConstraintLayout) rootView, subscriptionDetailToolbar, subscriptionDetailView);
    }

    private static NullPointerException missing(View rootView, int id) {
        // Builds, rather than throws, the exception; the throw at each call site keeps bind's
        // control flow visible at every check.
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
