/*
 * Entry-point interface installed in the FragmentComponent; Hilt_SubscriptionDetailFragment calls
 * its inject method from onAttach, once per fragment, to fill a SubscriptionDetailFragment's
 * dependencies.
 */
package es.zenritec.weatherapp.presentation.view.subscription;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SubscriptionDetailFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SubscriptionDetailFragment_GeneratedInjector {
    void inject(SubscriptionDetailFragment subscriptionDetailFragment);
}
