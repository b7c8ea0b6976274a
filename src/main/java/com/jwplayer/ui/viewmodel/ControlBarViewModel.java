/*
 * Holds a control bar reference on top of the UI view model and sets it to null in B0, after the
 * superclass step.
 */
package com.jwplayer.ui.viewmodel;

public abstract class ControlBarViewModel extends UiViewModel {
    public com.jwplayer.ui.b.c controlBar;

    public ControlBarViewModel(com.longtailvideo.jwplayer.f.a.a.f eventBus, com.jwplayer.ui.g uiHost) {
        super(eventBus, uiHost);
    }

    @Override
    public void B0() {
        super.B0();
        this.controlBar = null;
    }
}
