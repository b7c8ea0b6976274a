package es.zenritec.core.presentation.extensions

import es.zenritec.core.presentation.model.RegionDisplayModel

// Region lists run from the place outwards (municipality, province, region, country). The names
// below are those under which callers pick one region from such a list.

/** The first region of the list. */
fun List<RegionDisplayModel>.firstRegion(): RegionDisplayModel? = firstOrNull()

fun List<RegionDisplayModel>.getFirstRegion(): RegionDisplayModel? = firstRegion()

fun List<RegionDisplayModel>.findFirstRegion(): RegionDisplayModel? = firstRegion()

/** The last region of the list: the one used when no better one has a name. */
fun List<RegionDisplayModel>.lastRegion(): RegionDisplayModel? = lastOrNull()

fun List<RegionDisplayModel>.fallbackRegion(): RegionDisplayModel? = lastRegion()

fun List<RegionDisplayModel>.getFallbackRegion(): RegionDisplayModel? = lastRegion()

fun List<RegionDisplayModel>.alternativeRegion(): RegionDisplayModel? = lastRegion()

fun List<RegionDisplayModel>.secondaryRegion(): RegionDisplayModel? = lastRegion()

/** The province: the region shown beside a place's name ("Town, Province"). */
fun List<RegionDisplayModel>.findProvinceRegion(): RegionDisplayModel? =
    firstOrNull { it.type == "province" }

fun List<RegionDisplayModel>.mainRegion(): RegionDisplayModel? = findProvinceRegion()

fun List<RegionDisplayModel>.primaryRegion(): RegionDisplayModel? = findProvinceRegion()

fun List<RegionDisplayModel>.getMainRegion(): RegionDisplayModel? = findProvinceRegion()

fun List<RegionDisplayModel>.getRegion(): RegionDisplayModel? = findProvinceRegion()

fun List<RegionDisplayModel>.getProvince(): RegionDisplayModel? = findProvinceRegion()

/** The region (autonomous community, state) between the province and the country. */
fun List<RegionDisplayModel>.findSubCountryRegion(): RegionDisplayModel? = findRegion()

fun List<RegionDisplayModel>.findRegionName(): RegionDisplayModel? = findRegion()

fun List<RegionDisplayModel>.findCountryRegion(): RegionDisplayModel? = findCountry()

fun List<RegionDisplayModel>.getCity(): RegionDisplayModel? = findMunicipality()
