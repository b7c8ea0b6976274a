/*
 * Hilt entry point, installed in the singleton component, through which that component fills the
 * injected fields of a LocaleChangedReceiver passed to its one method.
 */
package es.zenritec.weatherapp.presentation.receiver;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LocaleChangedReceiver.class
)
@InstallIn(SingletonComponent.class)
@GeneratedEntryPoint
public interface LocaleChangedReceiver_GeneratedInjector {
    void injectLocaleChangedReceiver(LocaleChangedReceiver localeChangedReceiver);
}
