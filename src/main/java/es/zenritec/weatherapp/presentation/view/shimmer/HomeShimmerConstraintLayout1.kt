/*
 * Implements a two-argument function over a composer and change flags whose invocation always
 * throws NullPointerException.
 */
package es.zenritec.weatherapp.presentation.view.shimmer

import androidx.compose.runtime.Composer

internal class HomeShimmerConstraintLayout1: Function2<Composer?, Int, Unit> {

    override fun invoke(composer: Composer?, changed: Int) {
        throw NullPointerException()
    }
}
