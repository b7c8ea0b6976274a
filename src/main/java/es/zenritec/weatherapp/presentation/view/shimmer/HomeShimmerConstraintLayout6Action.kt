/*
 * A no-argument function whose invocation always throws NullPointerException.
 */
package es.zenritec.weatherapp.presentation.view.shimmer

internal class HomeShimmerConstraintLayout6Action : Function0<Unit> {

    override fun invoke() {
        throw NullPointerException()
    }
}
