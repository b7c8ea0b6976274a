/*
 * Declares feature flag lookup and update by name, plus a billing availability check.
 */
package es.zenritec.core.domain.contract

interface ConfigurationBillingRepositoryContract {
    fun isFeatureEnabled(name: String): Boolean

    fun setFlag(
        name: String,
        value: Boolean,
    )

    fun isBillingAvailable(): Boolean
}
