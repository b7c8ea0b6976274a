/*
 * Adapts an optional one-argument callback so it can receive a WeatherPoi.
 */
package es.zenritec.maps.presentation.feature.type;

import es.zenritec.coretemp.domain.model.WeatherPoi;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WeatherPoiCallback implements Function1<WeatherPoi, Unit> {
    public final int action;
    public final Function1 callback;

    public WeatherPoiCallback(Function1 callback, int action) {
        this.action = action;
        this.callback = callback;
    }

    @Override
    public final Unit invoke(WeatherPoi poi) {
        // The action id makes no difference. The poi is forwarded when a callback exists, and with
        // a null callback the call does nothing but still returns Unit.
        switch (this.action) {
            case 0: {
                Function1 callback = this.callback;
                if (callback != null) {
                    callback.invoke(poi);
                }
                return Unit.INSTANCE;
            }
            default: {
                Function1 callback = this.callback;
                if (callback != null) {
                    callback.invoke(poi);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
