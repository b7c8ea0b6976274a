/*
 * Implements a composer function whose invocation always throws NullPointerException without
 * touching its arguments.
 */
package es.zenritec.weatherapp.presentation.view.shimmer

import androidx.compose.runtime.Composer

internal class HomeShimmerConstraintLayout6 : Function2<Composer?, Int, Unit> {

    override fun invoke(composer: Composer?, changed: Int) {
        throw NullPointerException()
    }

}
