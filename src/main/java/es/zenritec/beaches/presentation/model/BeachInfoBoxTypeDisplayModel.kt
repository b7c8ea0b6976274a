/*
 * A closed set of box types for a beach information screen. Each subtype passes a fixed title
 * string resource and a distinct section number (0 to 6 here, with -1 as the title of Ad) to the
 * base class, so a box's kind can be read from those shared fields without a type check. Info
 * carries BeachInfoDisplayModel rows. Ad and Info write their own equality, hashing and text form
 * by hand, while ServiceList overrides only hashing and text.
 */
package es.zenritec.beaches.presentation.model

import com.clima.weatherapp.R

sealed class BeachInfoBoxTypeDisplayModel(
  val titleResId: Int,
  val sectionType: Int
) {
  // Constructor order differs from the order used by equals/hashCode/toString
  class Ad(
    val adUnit: String,
    val adPosition: Int,
    val size: List<*>
  ): BeachInfoBoxTypeDisplayModel(-1, 1) {
    /**
     * Only the three constructor properties are compared, because titleResId and sectionType are
     * the same constants for every Ad.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Ad) return false
      return size == other.size && adUnit == other.adUnit && adPosition == other.adPosition
    }

    override fun hashCode(): Int {
      // Fields are folded with the multiplier 31 in the order size, adUnit, adPosition; for
      // example, hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026.
      return (size.hashCode() * 31 + adUnit.hashCode()) * 31 + adPosition.hashCode()
    }

    override fun toString(): String {
      return "Ad(size=$size, adUnit=$adUnit, adPosition=$adPosition)"
    }
  }

  data class DescriptionBox(
    val description: String,
    val image: String?,
    val source: String,
    val hasBlueFlag: Boolean
  ): BeachInfoBoxTypeDisplayModel(R.string.description, 0)

  data class Characteristics(
    val items: ArrayList<*>
  ): BeachInfoBoxTypeDisplayModel(R.string.beach_info_characteristics, 2)

  // The list is never expanded, so toString and hashCode report a fixed isExpanded=false
  data class ServiceList(
    val items: ArrayList<*>
  ): BeachInfoBoxTypeDisplayModel(R.string.beach_info_services, 3) {
    /**
     * The generated equals still compares only items, and the constant term is the same for every
     * instance, so equal lists still give equal hashes. For a list hash h the result is h*31+1237,
     * since false hashes to 1237 on the JVM.
     */
    override fun hashCode(): Int {
      return items.hashCode() * 31 + false.hashCode()
    }

    override fun toString(): String {
      return "ServiceList(items=$items, isExpanded=false)"
    }
  }

  data class AccessesList(
    val items: ArrayList<*>
  ): BeachInfoBoxTypeDisplayModel(R.string.beach_info_accesses, 4)

  data class EnvironmentList(
    val items: ArrayList<*>
  ): BeachInfoBoxTypeDisplayModel(R.string.beach_info_environmental, 5)

  // Constructor order differs from the order used by equals/hashCode/toString
  class Info(
    val municipalityWeb: String?,
    val items: ArrayList<BeachInfoDisplayModel>
  ): BeachInfoBoxTypeDisplayModel(R.string.beach_info_more_info, 6) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Info) return false
      // A null municipalityWeb is equal only to another null.
      return items == other.items && municipalityWeb == other.municipalityWeb
    }

    override fun hashCode(): Int {
      // A null municipalityWeb adds 0, so the hash is then items.hashCode()*31.
      return items.hashCode() * 31 + (municipalityWeb?.hashCode() ?: 0)
    }

    override fun toString(): String {
      return "Info(items=$items, municipalityWeb=$municipalityWeb)"
    }
  }
}
