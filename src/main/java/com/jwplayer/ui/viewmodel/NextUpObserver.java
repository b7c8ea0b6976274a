/*
 * Dispatches LiveData changes by the observer type fixed at construction. Types 0 and 1 copy a
 * Boolean into r_2 of an h_2 target. Any other type passes the String value as the next-up text of
 * a views.c target.
 */
package com.jwplayer.ui.viewmodel;

import androidx.lifecycle.Observer;

public final class NextUpObserver implements Observer {
    public final int actionType;
    public final Object target;

    /**
     * The runtime class of the target and the type of the observed values must match observerType,
     * or onChanged throws ClassCastException.
     */
    public NextUpObserver(Object target, int observerType) {
        this.actionType = observerType;
        this.target = target;
    }

    @Override
    public final void onChanged(Object changeValue) {
        switch(this.actionType) {
        case 0: {
            h_2 viewModel = (h_2)this.target;
            Boolean value = (Boolean)changeValue;
            viewModel.r_2.setValue(value);
            break;
        }
        case 1: {
            h_2 viewModel = (h_2)this.target;
            Boolean value = (Boolean)changeValue;
            viewModel.r_2.setValue(value);
            break;
        }
        default:
            com.jwplayer.ui.views.c view = (com.jwplayer.ui.views.c)this.target;
            String message = (String)changeValue;
            view.setNextUpText(message);
        }

    }
}
