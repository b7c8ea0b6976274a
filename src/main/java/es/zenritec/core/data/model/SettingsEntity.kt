package es.zenritec.core.data.model

import com.google.gson.annotations.SerializedName

/**
 * The app's settings: bottom-bar tabs, screen structures, key/value configurations and sponsors.
 */
data class SettingsEntity(
    @SerializedName("buttons")
    val buttons: List<ButtonEntity>,
    @SerializedName("structures")
    val structures: List<BoxEntity>,
    @SerializedName("configurations")
    val configurations: List<KeyValueEntity>,
    @SerializedName("sponsors")
    val sponsors: List<SponsorEntity>
)
