/*
 * Adapts one Function1 to several callback shapes chosen by kind. Kinds 0 to 2 call a
 * ViewModelCallback with null, 3 passes the value as a Poi to a PoiCallback, 5 calls an
 * ErrorCallback, and 6 stores the value as a nullable String in a Ref.ObjectRef. Kind 4 and any
 * unlisted kind call a CompletionCallback.
 */
package es.zenritec.weatherapp.presentation.viewmodel

import es.zenritec.core.domain.model.Poi
import kotlin.jvm.internal.Ref

class ViewModelCallbackAdapter(
    val callback: Any?,
    val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?): Unit {
        when (kind) {
            0 -> (callback as ViewModelCallback).invoke(null)
            1 -> (callback as ViewModelCallback).invoke(null)
            2 -> (callback as ViewModelCallback).invoke(null)
            3 -> (callback as PoiCallback).invoke(value as Poi)
            4 -> (callback as CompletionCallback).invoke()
            5 -> (callback as ErrorCallback).invoke()
            6 -> (callback as Ref.ObjectRef<String?>).element = value as String?
            else -> (callback as CompletionCallback).invoke()
        }
    }
}
