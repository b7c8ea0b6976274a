/*
 * Describes beach features as a closed set of display items, each pairing a fixed string resource
 * and drawable resource with a flag for whether the beach has that feature. Each subclass
 * hardwires its two resources into the base constructor, so a caller supplies only isActive and
 * reads titleRes, iconRes and isActive through the base type. Judged by their string resource
 * names, the entries fall into services, accesses and environment groups.
 */
package es.zenritec.beaches.presentation.model

import com.clima.weatherapp.R

/**
 * isActive is open so each data class can redeclare it as its own constructor property. That puts
 * it in the generated equals, hashCode, toString and copy, while titleRes and iconRes stay outside
 * them. Because the class is sealed, a when over this type can be exhaustive.
 */
sealed class BeachActiveDetailDisplayModel(
    val titleRes: Int,
    val iconRes: Int,
    open val isActive: Boolean
) {
    /**
     * Equality includes the concrete class, so Baths(true) and Bar(true) differ while two
     * Baths(true) instances are equal. copy(isActive = false) keeps the same title and icon,
     * because both are fixed per subclass.
     */
    data class Baths(
        override val isActive: Boolean
    ) : BeachActiveDetailDisplayModel(R.string.beach_info_serv_toilets, R.drawable.ic_wc, isActive)

    data class Bar(
        override val isActive: Boolean
    ) : BeachActiveDetailDisplayModel(R.string.beach_info_serv_beach_bars, R.drawable.ic_beer, isActive)

    data class FootBaths(
        override val isActive: Boolean
    ) : BeachActiveDetailDisplayModel(R.string.beach_info_serv_foot_baths, R.drawable.ic_flipflop, isActive)

    data class Showers(
        override val isActive: Boolean
    ) : BeachActiveDetailDisplayModel(R.string.beach_info_serv_showers, R.drawable.ic_shower, isActive)

    data class LittersBins(
        override val isActive: Boolean
    ) : BeachActiveDetailDisplayModel(R.string.beach_info_serv_litter_bins, R.drawable.ic_trash, isActive)

    data class NauticalRental(
        override val isActive: Boolean
    ) : BeachActiveDetailDisplayModel(R.string.beach_info_serv_nauticals_rental, R.drawable.ic_boat, isActive)

    data class NauticalClub(
        override val isActive: Boolean
    ) : BeachActiveDetailDisplayModel(R.string.beach_info_serv_nautical_club, R.drawable.ic_anchor, isActive)

    data class Restaurants(
        override val isActive: Boolean
    ) : BeachActiveDetailDisplayModel(R.string.beach_info_serv_restaurants, R.drawable.ic_dishes, isActive)

    data class HammocksRental(
        override val isActive: Boolean
    ) : BeachActiveDetailDisplayModel(R.string.beach_info_serv_hammocks_rental, R.drawable.ic_hammock, isActive)

    data class UmbrellasRental(
        override val isActive: Boolean
    ) : BeachActiveDetailDisplayModel(R.string.beach_info_serv_umbrellas_rental, R.drawable.ic_beach_umbrella, isActive)

    data class CleaningService(
        override val isActive: Boolean
    ) : BeachActiveDetailDisplayModel(R.string.beach_info_serv_cleaning, R.drawable.ic_cleaning, isActive)

    data class ScubaArea(
        override val isActive: Boolean
    ) : BeachActiveDetailDisplayModel(R.string.beach_info_serv_scuba_area, R.drawable.ic_snorkel, isActive)

    data class Telephone(
        override val isActive: Boolean
    ) : BeachActiveDetailDisplayModel(R.string.beach_info_serv_telephone_booths, R.drawable.ic_phone, isActive)

    /**
     * Access entries start here and use the beach_info_accesses strings.
     */
    data class ByFoot(
        override val isActive: Boolean
    ) : BeachActiveDetailDisplayModel(R.string.beach_info_accesses_walking, R.drawable.ic_wc, isActive)

    data class ByCar(
        override val isActive: Boolean
    ) : BeachActiveDetailDisplayModel(R.string.beach_info_accesses_car, R.drawable.ic_car, isActive)

    data class Signposted(
        override val isActive: Boolean
    ) : BeachActiveDetailDisplayModel(R.string.beach_info_accesses_signposted, R.drawable.ic_directions, isActive)

    data class Handicapped(
        override val isActive: Boolean
    ) : BeachActiveDetailDisplayModel(R.string.beach_info_accesses_handicapped, R.drawable.ic_handicapped, isActive)

    /**
     * Environment entries start here and use the beach_info_env strings.
     */
    data class BlueFlag(
        override val isActive: Boolean
    ) : BeachActiveDetailDisplayModel(R.string.beach_info_env_blue_flag, R.drawable.ic_blue_flag, isActive)

    data class Vegetation(
        override val isActive: Boolean
    ) : BeachActiveDetailDisplayModel(R.string.beach_info_env_vegetation, R.drawable.ic_trees, isActive)

    /**
     * A new feature needs its own subclass in this block, and any exhaustive when over the type
     * then needs a branch for it.
     */
    data class ProtectedArea(
        override val isActive: Boolean
    ) : BeachActiveDetailDisplayModel(R.string.beach_info_env_protected_area, R.drawable.ic_shield, isActive)
}
