package es.zenritec.weatherapp.presentation.view.shimmer

/**
 * Callback that always fails when invoked.
 */
class HomeShimmerHeaderThrowingAction protected constructor() : () -> Unit {
    /**
     * Raises NullPointerException on every call, whatever the caller's state.
     */
    override fun invoke(): Unit = throw NullPointerException()
}
