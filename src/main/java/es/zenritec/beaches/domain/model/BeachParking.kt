package es.zenritec.beaches.domain.model

/**
 * Equality is generated over both fields, which the custom hash also combines, so equal values
 * hash alike.
 */
data class BeachParking(
    val size: String?,
    val available: Boolean?
) {
    // Hash and string order list availability first, unlike the constructor
    override fun hashCode(): Int = (available?.hashCode() ?: 0) * 31 + (size?.hashCode() ?: 0)

    override fun toString(): String = "BeachParking(available=$available, size=$size)"
}
