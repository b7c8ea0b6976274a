package es.zenritec.weatherapp.presentation.receiver;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement
@InstallIn
@GeneratedEntryPoint
public interface TimezoneChangeReceiver_GeneratedInjector {
    void injectTimezoneChangeReceiver(TimezoneChangeReceiver timezoneChangeReceiver);
}
