/*
 * Models each app flavor as its own subclass wrapping FlavorInfo. Because these are data classes,
 * two flavors are equal only when both class and flavorInfo match.
 */
package es.zenritec.coretemp.presentation.model

abstract class Flavor(
    open val flavorInfo: FlavorInfo
) {
    data class ElTiempo(
        override val flavorInfo: FlavorInfo
    ) : Flavor(flavorInfo)

    data class International(
        override val flavorInfo: FlavorInfo
    ) : Flavor(flavorInfo)

    data class Otempo(
        override val flavorInfo: FlavorInfo
    ) : Flavor(flavorInfo)

    data class Clima(
        override val flavorInfo: FlavorInfo
    ) : Flavor(flavorInfo)
}
