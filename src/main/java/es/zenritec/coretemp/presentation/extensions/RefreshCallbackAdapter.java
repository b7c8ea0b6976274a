/*
 * Lets one no-argument action serve both as a pull-to-refresh listener and as a Didomi callback.
 * onRefresh and call run it the same way, and a null action makes both do nothing.
 */
package es.zenritec.coretemp.presentation.extensions;

import com.belmevan.refresh.SSPullToRefreshLayout;

import io.didomi.sdk.functionalinterfaces.DidomiCallable;

import kotlin.jvm.functions.Function0;

public final class RefreshCallbackAdapter implements SSPullToRefreshLayout.OnRefreshListener, DidomiCallable {
    public final Function0 action;

    public RefreshCallbackAdapter(Function0 action) {
        this.action = action;
    }

    @Override
    public void onRefresh() {
        if (this.action != null) {
            this.action.invoke();
        }
    }

    @Override
    public void call() {
        if (this.action != null) {
            this.action.invoke();
        }
    }
}
