package es.zenritec.core.data.model

import com.google.gson.annotations.SerializedName

/**
 * The app settings answer: bottom-bar buttons, the "more" page structure (kept as parsed JSON, to
 * be stored as such), key/value configurations and sponsorships.
 */
data class SettingsEntity(
    @SerializedName("buttons")
    val buttons: List<ButtonEntity>,
    @SerializedName("structures")
    val structures: List<Any>,
    @SerializedName("configurations")
    val configurations: List<KeyValueEntity>,
    @SerializedName("sponsors")
    val sponsors: List<SponsorEntity>
)
