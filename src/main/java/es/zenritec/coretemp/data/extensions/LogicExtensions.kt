/*
 * Scans a region list in order and returns the first entry whose type is exactly "region".
 */
package es.zenritec.coretemp.data.extensions

import es.zenritec.core.data.model.RegionEntity

internal fun List<RegionEntity>.findRegionEntity(): RegionEntity? {
    forEach { region ->
        if (region.type == "region") {
            return region
        }
    }
    // An empty list, or one with no match, yields null.
    return null
}
