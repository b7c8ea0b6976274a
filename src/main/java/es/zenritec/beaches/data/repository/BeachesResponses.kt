package es.zenritec.beaches.data.repository

import es.zenritec.core.data.repository.BaseRepository
import es.zenritec.core.domain.helper.BaseError
import es.zenritec.core.domain.helper.DataResponse

/**
 * A value as a success, or EmptyError when it is null.
 */
internal fun <T> T?.toSuccessOrEmpty(): DataResponse<T> =
    if (this != null) DataResponse.SuccessResponse(this as Any)
    else DataResponse.ErrorResponse(BaseError.EmptyError)

/**
 * A failed request as an error response (logged to Crashlytics).
 */
internal fun handleErrors(throwable: Throwable): DataResponse.ErrorResponse =
    BaseRepository.toErrorResponse(throwable)
