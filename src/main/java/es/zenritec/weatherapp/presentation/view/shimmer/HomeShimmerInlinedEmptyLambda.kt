/*
 * A no-argument function object whose every call throws NullPointerException.
 */
package es.zenritec.weatherapp.presentation.view.shimmer

private class HomeShimmerInlinedEmptyLambda : () -> Unit {
    override fun invoke() = throw NullPointerException()
}
