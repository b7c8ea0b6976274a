/*
 * Hilt entry point, installed in the singleton component, through which that component fills the
 * injected fields of an AppUpgradeReceiver passed to its one method.
 */
package es.zenritec.weatherapp.presentation.receiver;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AppUpgradeReceiver.class
)
@InstallIn(SingletonComponent.class)
@GeneratedEntryPoint
public interface AppUpgradeReceiver_GeneratedInjector {
    void injectAppUpgradeReceiver(AppUpgradeReceiver appUpgradeReceiver);
}
