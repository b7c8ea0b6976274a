package es.zenritec.compare.presentation

import es.zenritec.core.domain.helper.BaseError

/**
 * Every case makes the same call. value must be a BaseError or the cast throws.
 */
class ErrorHandler(
    private val viewModel: CompareByDaysOrHoursViewModel,
    private val label: String,
    private val caseIndex: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val error = value as BaseError
        when (caseIndex) {
            0 -> viewModel.showError(label, error)
            1 -> viewModel.showError(label, error)
            2 -> viewModel.showError(label, error)
            else -> viewModel.showError(label, error)
        }
    }
}
