/*
 * Gson request body describing this device. Six values come from the caller. Three more are filled
 * in at construction: the OS release plus fixed environment and type strings. Equality, hashing
 * and toString cover all nine fields. Two instances built from the same caller values on different
 * OS releases are therefore unequal.
 */
package es.zenritec.coretemp.data.model

import android.os.Build

import com.google.gson.annotations.SerializedName

class DeviceEntity(
    @SerializedName("device_id") private val deviceId: String,
    @SerializedName("device_token") private val deviceToken: String,
    @SerializedName("locale") private val locale: String,
    @SerializedName("platform") private val platform: String,
    @SerializedName("app_version") private val appVersion: String,
    @SerializedName("gmt_offset") private val gmtOffset: String
) {
    /**
     * Read from Build.VERSION.RELEASE once, when the instance is built, and serialized as
     * os_version.
     */
    @SerializedName("os_version")
    private val osVersion = Build.VERSION.RELEASE

    /**
     * Fixed for every instance and not settable through the constructor. The same holds for type
     * below.
     */
    @SerializedName("environment")
    private val environment = "production"

    @SerializedName("type")
    private val type = "phone"

    /**
     * Folds all nine fields with the usual 31 multiplier. It must compare the same fields as
     * equals so that equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = deviceId.hashCode()
        result = 31 * result + deviceToken.hashCode()
        result = 31 * result + locale.hashCode()
        result = 31 * result + platform.hashCode()
        result = 31 * result + osVersion.hashCode()
        result = 31 * result + appVersion.hashCode()
        result = 31 * result + environment.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + gmtOffset.hashCode()
        return result
    }

    override fun toString(): String {
        return "DeviceEntity(" +
            "deviceId=$deviceId, " +
            "deviceToken=$deviceToken, " +
            "locale=$locale, " +
            "platform=$platform, " +
            "osVersion=$osVersion, " +
            "appVersion=$appVersion, " +
            "environment=$environment, " +
            "type=$type, " +
            "gmtOffset=$gmtOffset" +
            ")"
    }

    /**
     * Compares field by field. Any serialized field added later must be added here and in hashCode
     * to keep the two in step.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceEntity) return false

        if (deviceId != other.deviceId) return false
        if (deviceToken != other.deviceToken) return false
        if (locale != other.locale) return false
        if (platform != other.platform) return false
        if (osVersion != other.osVersion) return false
        if (appVersion != other.appVersion) return false
        if (environment != other.environment) return false
        if (type != other.type) return false
        if (gmtOffset != other.gmtOffset) return false

        return true
    }
}
