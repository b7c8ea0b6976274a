/*
 * Finds the first region typed "country", or null when none is.
 */
package es.zenritec.core.data.extensions

import es.zenritec.core.data.model.RegionEntity

fun List<RegionEntity>.findCountryRegion() = find { region -> region.type == "country" }
