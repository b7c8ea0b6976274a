package es.zenritec.coretemp.data.model

import com.google.gson.annotations.SerializedName

import es.zenritec.core.data.model.RegionEntity

/**
 * Gson-filled wrapper for a results list of RegionEntity. Equality, hashing and toString all
 * delegate to that list.
 */
class MunicipalitiesResponseEntity {
    /**
     * Lateinit: a response without a results key leaves this unset, and any access, even hashCode,
     * then throws.
     */
    @SerializedName("results")
    lateinit var results: List<RegionEntity>
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MunicipalitiesResponseEntity) return false

        if (results != other.results) return false

        return true
    }

    override fun hashCode(): Int {
        return results.hashCode()
    }

    override fun toString(): String {
        return "MunicipalitiesResponseEntity(results=$results)"
    }

}
