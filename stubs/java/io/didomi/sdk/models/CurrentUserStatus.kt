// Stand-in for the Didomi consent SDK (io.didomi.sdk:android, not served on Maven Central): the user's consent status, by purpose and by vendor.
package io.didomi.sdk.models

class CurrentUserStatus(
    val purposes: Map<String, PurposeStatus>,
    val vendors: Map<String, VendorStatus>,
    val userId: String,
) {
    data class PurposeStatus(val id: String, val enabled: Boolean)

    data class VendorStatus(val id: String, val enabled: Boolean)
}
