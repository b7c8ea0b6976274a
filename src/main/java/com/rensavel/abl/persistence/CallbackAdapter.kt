/*
 * One adapter class implements several callback interfaces and routes each call to the object in
 * target, cast to the type that callback expects. The Completable path saves a breadcrumb, and the
 * Flowable path installs a new adapter around its emitter. call() chooses its target type by mode,
 * and the activity result path forwards a permission map. A target of the wrong type makes the
 * cast throw ClassCastException.
 */
package com.rensavel.abl.persistence

import androidx.activity.result.ActivityResultCallback

import com.google.android.datatransport.Event
import com.google.android.datatransport.Transport
import com.google.firebase.inappmessaging.FirebaseInAppMessagingImpressionListener
import com.google.firebase.inappmessaging.internal.MetricsLoggerClient
import com.google.firebase.inappmessaging.internal.ProgramaticContextualTriggers
import com.google.firebase.inappmessaging.internal.injection.modules.ProgrammaticContextualTriggerFlowableModule

import es.zenritec.core.presentation.didomi.DidomiManager
import es.zenritec.coretemp.presentation.helpers.PermissionRequester

import io.didomi.sdk.exceptions.DidomiNotReadyException
import io.didomi.sdk.functionalinterfaces.DidomiCallable
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe

import okhttp3.EventListener

import timber.log.Timber

class CallbackAdapter(private val target: Any?, private val mode: Int) :
    CompletableOnSubscribe,
    FlowableOnSubscribe<Any>,
    ProgramaticContextualTriggers.Listener,
    MetricsLoggerClient.EngagementMetricsLoggerInterface,
    EventListener.Factory,
    FirebaseInAppMessagingImpressionListener,
    DidomiCallable, ActivityResultCallback<Any> {

    override fun subscribe(emitter: CompletableEmitter) = (target as Breadcrumb).let {
            Timber.d("Saving breadcrumb %s", it)
            // The breadcrumb is queued in memory before the database insert, so the queue holds it
            // even if the insert throws. Completion is signalled only after the insert returns.
            BreadcrumbRepository.breadcrumbQueue.add(it)
            BreadcrumbRepository.breadcrumbDao.insert(it)
            emitter.onComplete()
    }

    override fun subscribe(emitter: FlowableEmitter<Any>?) {
        // Registers a trigger listener bound to this emitter
        (target as ProgrammaticContextualTriggerFlowableModule).a.a = CallbackAdapter(emitter, 6)
    }

    @Throws(DidomiNotReadyException::class)
    override fun call() {
        when(mode) {
            3 -> {
                target.let {
                    // applyConsent runs only when didomi reports that user status should not be
                    // collected.
                    if (!(it as DidomiManager).didomi.shouldUserStatusBeCollected()) it.applyConsent()
                }
            }
            else -> (target as androidx.navigation.e).invoke()
        }
    }

    override fun onActivityResult(result: Any?) {
        (target as PermissionRequester).resultCallback.invoke(result as Map<String, Boolean>)
    }

    override fun b(bytes: ByteArray?) {
        Event.g(bytes).also {  (target as Transport).b(it) }
    }
}
