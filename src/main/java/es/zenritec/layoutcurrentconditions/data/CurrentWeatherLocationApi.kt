/*
 * Loads the bundled default home layout: it opens a Spanish or default JSON asset depending on the
 * locale, parses it with Gson into a list of box entities, and drops one excluded module type. Any
 * failure is recorded to Crashlytics and leaves an empty list.
 */
package es.zenritec.layoutcurrentconditions.data

import android.content.Context
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import es.zenritec.core.domain.helper.DateHelper
import es.zenritec.core.data.model.BoxEntity
import java.io.InputStream
import java.lang.reflect.Type
import javax.inject.Inject

class CurrentWeatherLocationApi @Inject constructor(val context: Context, val layoutLocationService: LayoutLocationService) {
    fun getDefaultHomeConfig(): ArrayList<BoxEntity> {
        val context = this.context
        var jsonlist: List<BoxEntity> = ArrayList()
        try {
            val inputStream: InputStream = try {
                // Only the language code is compared, so every Spanish locale, whatever its
                // region, gets the _es asset.
                if (DateHelper.locale.language == "es")
                    context.assets.open("DefaultHome_es.json")
                else
                    context.assets.open("DefaultHome.json")
            } catch (runtime: Exception) {
                // Fall back to the default asset when the localized one can't be opened
                context.assets.open("DefaultHome.json")
            }

            val json = inputStream.bufferedReader().use {
                // Lines are joined with no separator, so the line breaks between JSON tokens are
                // dropped.
                it.readLines().joinToString("")
            }

            // The anonymous TypeToken subclass keeps the generic List<BoxEntity> type, which
            // erasure would otherwise lose.
            val dayListType: Type = object : TypeToken<List<BoxEntity>>() {}.getType()
            jsonlist = Gson().fromJson(json, dayListType)

        } catch (ex: Exception) {
            Firebase.crashlytics.recordException(ex)
        }
        // Returns a fresh ArrayList; after a failure this filters the empty initial list.
        return jsonlist.filterTo(ArrayList()) { it.type != "respiratory_health_with_flu_cta_group_module" }
    }
}
