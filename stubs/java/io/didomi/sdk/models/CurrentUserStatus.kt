// Stand-in for the Didomi consent SDK (io.didomi.sdk:android, not served on Maven Central): the user's consent status, by purpose and by vendor.
package io.didomi.sdk.models

class CurrentUserStatus @JvmOverloads constructor(
    val purposes: Map<String, PurposeStatus>,
    val vendors: Map<String, VendorStatus>,
    val userId: String,
    /** The IAB TCF consent string; empty here, as no TCF vendor list is known to the stand-in. */
    val consentString: String = "",
    /** Google's additional consent string; empty here for the same reason. */
    val additionalConsent: String = "",
) {
    data class PurposeStatus(val id: String, val enabled: Boolean)

    data class VendorStatus(val id: String, val enabled: Boolean)
}
