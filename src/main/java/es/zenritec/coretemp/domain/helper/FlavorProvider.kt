package es.zenritec.coretemp.domain.helper

import es.zenritec.coretemp.presentation.model.Flavor

/**
 * Gives the brand (logos, names, loader) that the configured country uses.
 */
interface FlavorProvider {
    fun setCountryId(newCountryId: String)
    fun getFlavor(): Flavor
}
