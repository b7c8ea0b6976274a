/*
 * Zero-argument action that calls onChange with newValue only when it differs from oldValue. An
 * action built with (5, 5, cb) does nothing, and one built with (5, 7, cb) calls cb with 7. A null
 * callback is skipped, and Unit is returned in every case.
 */
package es.zenritec.airquality.presentation.composable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ValueChangedAction implements Function0 {
    public final int oldValue;
    public final int newValue;
    public final Function1 onChange;

    public ValueChangedAction(int oldValue, int newValue, Function1 onChange) {
        this.oldValue = oldValue;
        this.newValue = newValue;
        this.onChange = onChange;
    }

    @Override
    public Object invoke() {
        int oldV = oldValue;
        int newV = newValue;
        if(oldV != newV){
            Function1 change = onChange;
            if(change != null){
                change.invoke(newV);
            }
        }
        return Unit.INSTANCE;
    }
}
