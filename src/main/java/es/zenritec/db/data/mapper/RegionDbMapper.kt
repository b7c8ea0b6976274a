/*
 * Translates regions between the domain form, where the type is a text name, and the stored form,
 * where it is a small integer code. toRegionDB also records the parent region passed with the
 * region, while toRegion leaves it out. In both directions, any unrecognised value falls back to
 * the global region. As a result, names and codes round-trip only for the six listed types.
 */
package es.zenritec.db.data.mapper

import es.zenritec.core.data.mapper.BaseStorageMapper
import es.zenritec.core.data.model.RegionEntity
import es.zenritec.core.domain.model.Region
import es.zenritec.db.data.model.RegionDB
import javax.inject.Inject

/**
 * Mapper to map the DB [RegionDB] to Domain [Region]
 */
class RegionDbMapper @Inject constructor() :
    BaseStorageMapper<Pair<RegionEntity, String>, Pair<Region, String>, RegionDB>() {
    /**
     * second becomes parentRegion and may be null. Any type text outside the five matched names,
     * such as a new or misspelled type, is stored as 2.
     */
    fun toRegionDB(domainModel: Pair<Region, String?>): RegionDB = with(domainModel) {
        RegionDB(
            regionId = first.id,
            name = first.name,
            urlizedName = first.url,
            parentRegion = second,
            // Stored type codes: 0 continent, 1 country, 2 global region, 3 region, 4 island region, 5 municipality
            type = when (first.type) {
                "municipality" -> 5
                "region" -> 3
                "continent" -> 0
                "country" -> 1
                "island_region" -> 4
                else -> 2
            },
            isCoastal = first.isCoastal,
        )
    }

    /**
     * The stored parentRegion is not carried into the domain Region.
     */
    fun toRegion(storageModel: RegionDB): Region = with(storageModel) {
        Region(
            id = regionId,
            url = urlizedName,
            name = name,
            type = when (type) {
                // Both code 2 and any code outside 0 to 5 read back as "global_region".
                0 -> "continent"
                1 -> "country"
                4 -> "island_region"
                3 -> "region"
                5 -> "municipality"
                else -> "global_region"
            },
            isCoastal = isCoastal,
        )
    }
}
