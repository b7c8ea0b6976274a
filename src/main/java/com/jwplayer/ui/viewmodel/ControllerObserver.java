/*
 * Forwards LiveData changes to one l_2 instance and picks the reaction from the action type fixed
 * at construction. Types 0 to 3 only call D0 and ignore the new value. Type 4 stores the value in
 * p as a QualityLevel, and type 6 stores it in q as a String. Types 4 and 6, type 5 and any other
 * type then set o to true and call C0(false).
 */
package com.jwplayer.ui.viewmodel;

import androidx.lifecycle.Observer;

import com.jwplayer.pub.api.media.adaptive.QualityLevel;

public final class ControllerObserver implements Observer {
    public final l_2 controller;
    public final int actionType;

    public ControllerObserver(l_2 menu, int type) {
        this.actionType = type;
        this.controller = menu;
    }

    @Override
    public final void onChanged(Object changeValue) {
        switch(this.actionType) {
        case 0:
            this.controller.D0();
            break;
        case 1:
            this.controller.D0();
            break;
        case 2:
            this.controller.D0();
            break;
        case 3:
            this.controller.D0();
            break;
        case 4:
            l_2 menu = this.controller;
            // A type 4 observer must be attached to QualityLevel data, and a type 6 observer to
            // String data, or the cast throws ClassCastException.
            QualityLevel item = (QualityLevel)changeValue;
            menu.p.setValue(item);
            menu.o.setValue(true);
            menu.C0(false);
            break;
        case 5:
            menu = this.controller;
            menu.o.setValue(true);
            menu.C0(false);
            break;
        case 6:
            menu = this.controller;
            String label = (String)changeValue;
            menu.q.setValue(label);
            menu.o.setValue(true);
            menu.C0(false);
            break;
        default:
            menu = this.controller;
            menu.o.setValue(true);
            menu.C0(false);
        }

    }
}
