// Stand-in for the Nimbus ads SDK (com.adsbynimbus.android, not served on Maven Central): the error an auction ends with.
package com.adsbynimbus

class NimbusError(val errorType: ErrorType, message: String?, cause: Throwable?) : Exception(message, cause) {
    enum class ErrorType { NO_BID, NETWORK_ERROR, RENDERER_ERROR, CONTROLLER_ERROR, NOT_INITIALIZED }
}
