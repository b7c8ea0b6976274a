package com.rensavel.data.sdk.location.breadcrumbs.profiles

/**
 * The named profiles the app chose: location, uploader, visit and config. Each name is one of the
 * Basic preset names of its kind ("OFF" turns that part off).
 */
class Profile private constructor(
    val locationProfile: String,
    val uploaderProfile: String,
    val visitProfile: String,
    val configProfile: String,
) {
    override fun toString() =
        "Profile(location=$locationProfile, uploader=$uploaderProfile, visit=$visitProfile, config=$configProfile)"

    class Builder {
        private var locationProfile = "DEFAULT"
        private var uploaderProfile = "DEFAULT"
        private var visitProfile = "OFF"
        private var configProfile = "OFF"

        fun setLocationProfile(name: String) = apply { locationProfile = name }

        fun setUploaderProfile(name: String) = apply { uploaderProfile = name }

        fun setVisitProfile(name: String) = apply { visitProfile = name }

        fun setConfigProfile(name: String) = apply { configProfile = name }

        fun build() = Profile(locationProfile, uploaderProfile, visitProfile, configProfile)
    }
}
