/*
 * Adds a UI host reference to the base view model. refreshView calls the host's b() and must not
 * be used after B0 has cleared the host.
 */
package com.jwplayer.ui.viewmodel;

public abstract class UiViewModel extends c {
    public com.jwplayer.ui.g uiHost;

    public UiViewModel(com.longtailvideo.jwplayer.f.a.a.f eventBus, com.jwplayer.ui.g uiHost) {
        super(eventBus);
        this.uiHost = uiHost;
    }

    @Override
    public void B0() {
        super.B0();
        this.uiHost = null;
    }

    public final void refreshView() {
        this.uiHost.b();
    }
}
