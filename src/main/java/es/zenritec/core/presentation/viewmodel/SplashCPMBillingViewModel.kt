/*
 * Supplies default splash-screen logic that waits for the Didomi consent SDK before startup
 * continues. baseCheckDidomi either enters the consent branch or runs flowAction, with flowAction1
 * as its fallback. The consent branch reports through splashCallback: true on readiness, and false
 * on error, timeout or exception. setDelay drives the five-second timeout, and model.isDataLoaded,
 * set on every consent outcome, stops that timeout from acting once one has been handled.
 */
package es.zenritec.core.presentation.viewmodel

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

import es.zenritec.core.presentation.billing.BillingProvider
import es.zenritec.core.presentation.didomi.DidomiManager
import es.zenritec.weatherapp.presentation.viewmodel.SplashCallback
import es.zenritec.weatherapp.presentation.viewmodel.SplashFlowAction
import es.zenritec.weatherapp.presentation.viewmodel.SplashViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean

interface SplashCPMBillingViewModel {
    // Each view model on the consent step answers the billing provider's state changes
    fun onBillingStateChanged(billingInfo: Any)

    fun baseCheckDidomi(
        model: SplashViewModel,
        didomiContract: DidomiManager,
        provider: BillingProvider?,
        viewModelScope: CoroutineScope,
        splashCallback: SplashCallback,
        flowAction: SplashFlowAction,
        flowAction1: SplashFlowAction
    ) {
        try {
            // && binds tighter than ||, and the double negation cancels out. The test reads as
            // (not loaded and CMP not ready) or consent should be collected, so loaded=true with
            // collection needed still enters this branch.
            if (!model.isDataLoaded && !model.cmpReady || !didomiContract.didomi.shouldUserStatusBeCollected().not()) {
                // The IO timer sets this flag and the SDK callbacks read it, so ready or error
                // events that arrive after the timeout has reported false are dropped.
                val timedOut = AtomicBoolean(false)
                setDelay(viewModelScope, 5000) {
                    if (model.isDataLoaded.not() && model.cmpReady.not()) {
                        timedOut.set(true)
                        Firebase.crashlytics.log("timeout - Didomi not showed")
                        Firebase.crashlytics.recordException(Exception())
                        splashCallback.invoke(false)
                        model.isDataLoaded = true
                        Timber.tag("didomi").d("didomi not showed")
                    }
                }
                // The timer keeps running here, but setting isDataLoaded makes its check fail, so
                // it does nothing.
                if (didomiContract.didomi.isReady) {
                    splashCallback.invoke(true)
                    provider?.clearSubscriptionStatus()
                    model.isDataLoaded = true
                    return
                } else {
                    didomiContract.whenReady {
                        if (timedOut.get()) return@whenReady
                        splashCallback.invoke(true)
                        provider?.clearSubscriptionStatus()
                        model.isDataLoaded = true
                    }
                    didomiContract.didomi.onError {
                        if (timedOut.get()) return@onError
                        Timber.tag("didomi").e("Didomi error")
                        model.isDataLoaded = true
                        Firebase.crashlytics.recordException(Exception())
                        splashCallback.invoke(false)
                    }
                    return
                }
            }
            try {
                flowAction.invoke()
            } catch (e: Exception) {
                // An exception from flowAction1 escapes this inner catch and reaches the outer
                // one, which reports false.
                flowAction1.invoke()
            }
        } catch (exception: Exception) {
            Timber.tag("didomi").e(exception)
            model.isDataLoaded = true
            Firebase.crashlytics.recordException(exception)
            splashCallback.invoke(false)
        }
    }
    fun setDelay(viewModelScope: CoroutineScope, delayMillis: Long, block: suspend () -> Unit) {
        // The delay and block run on an IO thread within the given scope, so cancelling that scope
        // drops a pending timeout.
        viewModelScope.launch(Dispatchers.IO) {
            delay(delayMillis)
            block()
        }
    }
}
