/*
 * Adapts WidgetConfigActivity actions into a Kotlin no-argument function whose behavior is picked
 * by caseIndex; invoke runs the chosen activity call and returns Unit.
 */
package es.zenritec.weatherapp.presentation.view.widget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WidgetConfigActivityLambda implements Function0 {
    public final int caseIndex;
    public final WidgetConfigActivity activity;

    public WidgetConfigActivityLambda(WidgetConfigActivity widgetConfigActivity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = widgetConfigActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        WidgetConfigActivity widgetConfigActivity = this.activity;
        switch (this.caseIndex) {
            case 0:
                widgetConfigActivity.handleBackPress();
                return Unit.INSTANCE;
            default:
                // Any index other than 0 clears the activity's dialog sequence handler by passing
                // null.
                widgetConfigActivity.setDialogSequenceHandler(null);
                return Unit.INSTANCE;
        }
    }
}
