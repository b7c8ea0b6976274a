/*
 * Adapts a scheduling callback to Kotlin's one-argument function type. It holds a service, two
 * entry maps and a version helper captured at construction. Each invoke passes them, with the
 * supplied trigger time, to NotificationHelper.scheduleNotification and returns Unit.
 */
package es.zenritec.weatherapp.presentation.helper;

import android.app.Service;

import es.zenritec.coretemp.presentation.helpers.BuildVersionHelper;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NotificationScheduleAction implements Function1 {
    /**
     * Selects the switch branch in invoke; any value other than 0 falls through to the default
     * branch.
     */
    public final int variant;
    public final Map $entries;
    public final LinkedHashMap $orderedEntries;
    public final BuildVersionHelper $versionHelper;
    public final Service $this_startRepeatingAlarm;

    public NotificationScheduleAction(Service $receiver, Map map, LinkedHashMap linkedHashMap, BuildVersionHelper buildVersionHelper, int variant) {
        this.variant = variant;
        this.$this_startRepeatingAlarm = $receiver;
        this.$entries = map;
        this.$orderedEntries = linkedHashMap;
        this.$versionHelper = buildVersionHelper;
    }

    @Override
    public final Object invoke(Object p1) {
        // The argument must be a Long or null; any other type fails here with ClassCastException
        // before anything is scheduled.
        Long triggerTime = (Long) p1;
        // Every variant schedules the notification the same way.
        switch (this.variant) {
            case 0:
                NotificationHelper.scheduleNotification(this.$this_startRepeatingAlarm, this.$entries, this.$orderedEntries, triggerTime, this.$versionHelper);
                return Unit.INSTANCE;
            default:
                NotificationHelper.scheduleNotification(this.$this_startRepeatingAlarm, this.$entries, this.$orderedEntries, triggerTime, this.$versionHelper);
                return Unit.INSTANCE;
        }
    }
}
