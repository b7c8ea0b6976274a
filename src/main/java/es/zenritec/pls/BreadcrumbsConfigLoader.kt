/*
 * Answers the breadcrumbs SDK's questions about whether tracking is on and which profiles to use,
 * reading both from the app's private shared preferences. isEnabled looks only at the stored
 * location profile. getCurrentProfile first asks a platform-specific remote config helper to
 * update its cache, then builds the profile from stored keys.
 */
package es.zenritec.pls

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.rensavel.data.sdk.location.breadcrumbs.interfaces.RensavelBreadcrumbsConfig
import com.rensavel.data.sdk.location.breadcrumbs.profiles.Profile
import es.zenritec.remoteconfig.RemoteConfig
import es.zenritec.remoteconfig.RemoteConfigInterface
import es.zenritec.remoteconfig.firebase.FirebaseRemoteConfig
import es.zenritec.remoteconfig.huawei.HuaweiRemoteConfig
import es.zenritec.storage.data.local.SharedPreferencesHelper
import org.norvevik.g.utils.GlobalEnvSetting
import timber.log.Timber

class BreadcrumbsConfigLoader: RensavelBreadcrumbsConfig {
    /**
     * A null context gives null preferences, so the check becomes null != "OFF", which is true.
     * With a context but no stored key, the "OFF" default makes the result false.
     */
    override fun isEnabled(context: Context?): Boolean {
        Timber.tag(BreadcrumbsConfigLoader::class.java.simpleName).d("call isEnabled")
        val sharedPreferences =
            context?.getSharedPreferences("ElTiempoPreferencesHelper", Context.MODE_PRIVATE)
        val locationProfile = sharedPreferences?.getString("locationProfile","OFF")
        return locationProfile != "OFF"
    }

    override fun getCurrentProfile(context: Context?): Profile {
        Timber.tag(BreadcrumbsManager::class.java.simpleName).d("call getCurrentProfile")
        var sharedPreferences: SharedPreferences? = null
        if (context != null) {
            val preferences = context.getSharedPreferences("ElTiempoPreferencesHelper", Context.MODE_PRIVATE)
            val sharedPreferencesHelper = SharedPreferencesHelper(preferences, Gson(), "", "", context)
            // FirebaseRemoteConfig is used unless GlobalEnvSetting.isHms() is true, in which case
            // HuaweiRemoteConfig is used.
            val remoteConfig: RemoteConfigInterface = if(!GlobalEnvSetting.isHms()){
                FirebaseRemoteConfig(context)}
            else {
                HuaweiRemoteConfig(context)
            }
            val remoteConfigHelper = RemoteConfig(remoteConfig, sharedPreferencesHelper)
            remoteConfigHelper.updateRemoteConfigCache()
            sharedPreferences = preferences
        }

        // With a null context, the fallbacks give location "DEFAULT", uploader "DEFAULT" and
        // config "OFF". With a context, a missing key reads as "", which is not null, so those
        // fallbacks do not apply. The visit profile is always "OFF".
        return Profile.Builder()
            .setLocationProfile(sharedPreferences?.getString("locationProfile","") ?: "DEFAULT")
            .setUploaderProfile(sharedPreferences?.getString("uploaderProfile","") ?: "DEFAULT")
            .setVisitProfile("OFF")
            .setConfigProfile(sharedPreferences?.getString("configProfile","") ?: "OFF")
            .build()
    }
}
