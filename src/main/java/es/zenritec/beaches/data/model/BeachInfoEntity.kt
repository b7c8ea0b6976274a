/*
 * Gson models for a single beach's detailed information, read through the `@SerializedName` keys.
 * BeachInfoEntity pairs the place, a BeachEntity shared with the list model, with an optional
 * information object. That object nests one optional section per topic: characteristics, services,
 * accesses, environmental flags, bus, parking, hospital and municipality, plus photo strings and a
 * source. Below the top level every field is nullable, so a key missing from the JSON leaves null
 * rather than a default.
 */
package es.zenritec.beaches.data.model

import com.google.gson.annotations.SerializedName

/**
 * A beach's detailed information: the place (beach) and its sections (entities).
 */
data class BeachInfoEntity(
    @SerializedName("beach")
    val beach: BeachEntity,
    @SerializedName("information")
    val entities: BeachInfoEntitiesEntity?
)

/**
 * The information object. Any section may be null, so code that reads it checks each section
 * before touching its fields. Photos are plain strings, as the JSON sends them.
 */
data class BeachInfoEntitiesEntity(
    @SerializedName("characteristics")
    val characteristics: BeachFullCharacteristicsEntity?,
    @SerializedName("services")
    val services: BeachServicesEntity?,
    @SerializedName("accesses")
    val accesses: BeachAccessesEntity?,
    @SerializedName("environmental")
    val environmental: BeachInfoEnvironmentalEntity?,
    @SerializedName("bus")
    val bus: BeachBusEntity?,
    @SerializedName("parking")
    val parking: BeachParkingEntity?,
    @SerializedName("hospital")
    val hospital: BeachHospitalEntity?,
    @SerializedName("municipality")
    val municipality: BeachMunicipalityEntity?,
    @SerializedName("photos")
    val photos: List<String>?,
    @SerializedName("source")
    val source: String?
)

/**
 * Sizes and levels are kept as the raw strings from the JSON and are not parsed into numbers here.
 * Each Boolean? has three states: true, false, or null when the key is absent.
 */
data class BeachFullCharacteristicsEntity(
    @SerializedName("description") val description: String?,
    @SerializedName("length") val length: String?,
    @SerializedName("width") val width: String?,
    @SerializedName("occupation_level") val occupationLevel: String?,
    @SerializedName("urbanization_level") val urbanizationLevel: String?,
    @SerializedName("composition") val composition: String?,
    @SerializedName("sand_type") val sandType: String?,
    @SerializedName("nudist") val nudist: Boolean?,
    @SerializedName("bath_conditions") val bathConditions: String?,
    @SerializedName("anchoring_area") val anchoringArea: Boolean?,
    @SerializedName("scuba_area") val scubaArea: Boolean?
)

/**
 * Every service is a nullable flag. Null means the JSON gave no value, which is not the same as
 * false.
 */
data class BeachServicesEntity(
    @SerializedName("toilets") val toilets: Boolean?,
    @SerializedName("showers") val showers: Boolean?,
    @SerializedName("foot_baths") val footBaths: Boolean?,
    @SerializedName("umbrellas_rental") val umbrellasRental: Boolean?,
    @SerializedName("hammocks_rental") val hammocksRental: Boolean?,
    @SerializedName("nauticals_rental") val nauticalsRental: Boolean?,
    @SerializedName("nautical_club") val nauticalClub: Boolean?,
    @SerializedName("restaurants") val restaurants: Boolean?,
    @SerializedName("beach_bars") val beachBars: Boolean?,
    @SerializedName("cleaning") val cleaning: Boolean?,
    @SerializedName("litter_bins") val litterBins: Boolean?,
    @SerializedName("telephone_booths") val telephoneBooths: Boolean?
)

/**
 * Ways to reach the beach, each a nullable flag read from the accesses object.
 */
data class BeachAccessesEntity(
    @SerializedName("car") val car: Boolean?,
    @SerializedName("foot") val foot: Boolean?,
    @SerializedName("handicapped") val handicapped: Boolean?,
    @SerializedName("signposted") val signposted: Boolean?
)

/**
 * Environmental flags, read from the environmental object. Null means the key was absent.
 */
data class BeachInfoEnvironmentalEntity(
    @SerializedName("blue_flag") val blueFlag: Boolean?,
    @SerializedName("protected_area") val protectedArea: Boolean?,
    @SerializedName("vegetation") val vegetation: Boolean?
)

/**
 * The bus line is text, and available says whether a bus serves the beach. Either one may be null
 * on its own.
 */
data class BeachBusEntity(
    @SerializedName("line") val line: String?,
    @SerializedName("available") val available: Boolean?
)

/**
 * The parking size stays a string as sent. Available is a separate nullable flag.
 */
data class BeachParkingEntity(
    @SerializedName("size") val size: String?,
    @SerializedName("available") val available: Boolean?
)

/**
 * Nearest hospital contact details. Distance is text, so any unit in it is part of the string.
 */
data class BeachHospitalEntity(
    @SerializedName("name") val name: String?,
    @SerializedName("address") val address: String?,
    @SerializedName("telephone") val telephone: String?,
    @SerializedName("distance") val distance: String?
)

/**
 * Municipality details, all optional strings, with urlized and web kept exactly as the JSON gives
 * them.
 */
data class BeachMunicipalityEntity(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("urlized") val urlized: String?,
    @SerializedName("web") val web: String?,
    @SerializedName("sports_port") val sportsPort: String?
)
