/*
 * An OkHttp interceptor that copies each outgoing request and sets three headers before passing it
 * on: a language header, a key header, and a JSON header that describes the platform, OS release,
 * app version and environment.
 */
package network.headers

import android.app.Application
import android.os.Build
import com.clima.weatherapp.R
import com.google.gson.Gson
import es.zenritec.storage.data.local.SharedPreferencesHelper
import okhttp3.Interceptor
import okhttp3.Response
import org.norvevik.g.utils.GlobalEnvSetting

class HeaderInterceptor(private val preferences: SharedPreferencesHelper, private val application: Application) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val requestBuilder = original.newBuilder()
        val localeDefault = application.getString(R.string.locale)
        // The locale saved under "locale_selected" wins, and the string resource is used only when
        // nothing has been saved.
        val localeStored = preferences.getString("locale_selected", localeDefault)
        requestBuilder.header("Accept-Language", localeStored)
        requestBuilder.header("x-api-key", "YOUR_API_KEY")
        val payloadEnvInfo = mutableMapOf<String, String>().apply {
            // This is "huawei" when GlobalEnvSetting.isHms() is true and "android" otherwise.
            put("platform", if (!GlobalEnvSetting.isHms()) "android" else "huawei")
            put("os_version", Build.VERSION.RELEASE)
            put("app_version", "3.14.2".replace("-beta", ""))
            put("environment", "production")
        }
        val payloadJson = Gson().toJson(payloadEnvInfo)
        requestBuilder.header("X-Env-Info", payloadJson)
        return chain.proceed(requestBuilder.build())
    }
}
