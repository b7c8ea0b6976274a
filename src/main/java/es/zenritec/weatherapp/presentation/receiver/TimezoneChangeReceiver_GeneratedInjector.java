/*
 * Hilt entry point, installed in the singleton component, through which that component fills the
 * injected fields of a TimezoneChangeReceiver passed to its one method.
 */
package es.zenritec.weatherapp.presentation.receiver;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TimezoneChangeReceiver.class
)
@InstallIn(SingletonComponent.class)
@GeneratedEntryPoint
public interface TimezoneChangeReceiver_GeneratedInjector {
    void injectTimezoneChangeReceiver(TimezoneChangeReceiver timezoneChangeReceiver);
}
