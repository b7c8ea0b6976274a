package es.zenritec.video.presentation

import es.zenritec.core.domain.helper.BaseError

// Type 0 passes the message on, any other type reports an error as an empty message
class ErrorMessageCallback(
    private val onDisplayErrorMessage: ((String) -> Unit)?,
    private val type: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val message = value as String
                // With no callback the message is dropped.
                onDisplayErrorMessage?.invoke(message)
            }

            else -> {
                // The cast only checks the type; a non-BaseError throws before the empty message
                // is sent.
                value as BaseError
                onDisplayErrorMessage?.invoke("")
            }
        }
    }
}
