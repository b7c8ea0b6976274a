package es.zenritec.seasports.presentation

import es.zenritec.core.domain.helper.BaseError

/** A load that ended with its data (CoastalPointViewModel's located spot). */
class SuccessLiveData(val data: Any)

/** A load that ended without data or with a failure. */
class ErrorLiveData(val error: ErrorModel)

/** The failure, its message and the retry that the posted error offers. */
class ErrorModel(val e: BaseError? = null, val message: String? = null, val callback: (() -> Unit)? = null)
