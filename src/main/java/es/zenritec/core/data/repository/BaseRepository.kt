/*
 * Turns thrown errors and raw values into DataResponse results for repositories. Throwables are
 * recorded to Crashlytics and mapped to an error kind. Values become success responses unless they
 * fail the isNotNull check, or unless a list is empty; those cases give EmptyError. The
 * transforming wrappers run the caller's function only on the success path.
 */
package es.zenritec.core.data.repository

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.domain.helper.BaseError
import es.zenritec.core.domain.helper.DataResponse
import java.net.UnknownHostException

abstract class BaseRepository {

    companion object {
        @JvmStatic
        fun toErrorResponse(throwable: Throwable): DataResponse.ErrorResponse {
            // UnknownHostException maps to NoConnectionError and anything else to DefaultError.
            // Both carry the throwable's message, which may be null.
            val error = when (throwable) {
                is UnknownHostException -> BaseError.NoConnectionError(throwable.message)
                else -> BaseError.DefaultError(throwable.message)
            }
            // Every throwable is recorded before returning, including plain no-connection
            // failures.
            Firebase.crashlytics.recordException(throwable)
            return DataResponse.ErrorResponse(error)
        }

        @JvmStatic
        inline fun <In : Any> wrapNonEmpty(data: In): DataResponse<In> =
            if (data.isNotNull()) DataResponse.SuccessResponse(data)
            else DataResponse.ErrorResponse(BaseError.EmptyError)

        /** Receiver forms of [toErrorResponse] and [wrapNonEmpty], as most repositories call them. */
        @JvmStatic
        @JvmName("toErrorResponseOf")
        fun Throwable.toErrorResponse(): DataResponse.ErrorResponse = toErrorResponse(this)

        /**
         * The JvmName keeps this receiver form from sharing a JVM signature with
         * wrapNonEmpty(data).
         */
        @JvmStatic
        @JvmName("wrapNonEmptyOf")
        inline fun <In : Any> In.wrapNonEmpty(): DataResponse<In> = wrapNonEmpty(this)

        /**
         * Unlike wrapNonEmpty, In has no Any bound, so a nullable value may be passed. The
         * transform runs only when the value passes isNotNull, and its result is cast to Any
         * before wrapping.
         */
        @JvmStatic
        inline fun <In, Out> wrapTransformed(
            value: In,
            crossinline transformAction: (In) -> Out
        ): DataResponse<Out> =
            if (value.isNotNull()) DataResponse.SuccessResponse(transformAction(value) as Any)
            else DataResponse.ErrorResponse(BaseError.EmptyError)

        // Función para envolver listas transformadas
        @JvmStatic
        inline fun <In, Out> wrapListTransformed(
            data: List<In>,
            crossinline transformAction: (List<In>) -> Out
        ): DataResponse<Out> {
            // Only list emptiness is checked, and transformAction receives the whole list rather
            // than each element.
            return if (data.isNotEmpty()) {
                DataResponse.SuccessResponse(transformAction(data) as Any)
            } else {
                DataResponse.ErrorResponse(BaseError.EmptyError)
            }
        }
    }
}
