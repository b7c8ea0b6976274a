/*
 * Loads Firebase Remote Config in four steps: it initializes the Firebase app, parses the bundled
 * defaults XML into a string map, registers that map as the defaults and then starts a fetch. The
 * fetch task gets a RemoteConfigCompleteListener that holds the config and the callback, so the
 * callback only sees values after the fetch completes. Problems while parsing are only logged and
 * never stop the fetch. In that case, any entries read before the error are still registered as
 * defaults.
 */
package es.zenritec.remoteconfig.firebase

import android.content.Context
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.util.Log

import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp

import app.remoteconfig.RemoteConfigCompleteListener

import es.zenritec.remoteconfig.RemoteConfigCallback
import es.zenritec.remoteconfig.RemoteConfigInterface

import org.xmlpull.v1.XmlPullParserException

import java.io.IOException
import java.util.HashMap

class FirebaseRemoteConfig(val context: Context) : RemoteConfigInterface {

    companion object {}

    override fun fetch(callback: RemoteConfigCallback) {
        FirebaseApp.initializeApp(context)
        val remoteConfig = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance()

         // ----- DEFAULTS CONFIG -----
        val map = HashMap<String, String>()
        try {

            val resources: Resources? = context.resources

            if (resources == null) {
                Log.e(
                    "FirebaseRemoteConfig",
                    "Could not find the resources of the current context while trying to set defaults from an XML."
                )
            } else {
                // Collect the key/value pairs of every <entry> in the defaults XML
                val xml: XmlResourceParser = resources.getXml(com.clima.weatherapp.R.xml.fb_default_config)
                // The inner finally closes the parser even when parsing throws, and the outer
                // catch blocks then log the error.
                try {
                var eventType: Int = xml.getEventType()
                // token holds the name of the tag currently open and is cleared at every end tag,
                // so text that is outside a key or value tag is not stored.
                var token: String? = null
                var configKey: String? = null
                var defaultValue: String? = null
                // The event codes are XmlPullParser's constants: 1 END_DOCUMENT, 2 START_TAG, 3
                // END_TAG and 4 TEXT.
                while (eventType != 1) {
                    if (eventType == 2) {
                        token = xml.getName()
                    } else if (eventType == 3) {
                        if (xml.getName() == "entry") {
                            // An entry is stored only when both parts were seen. For example,
                            // <entry><key>a</key><value>b</value></entry> puts a → b, but an entry
                            // without <value> is skipped with a warning. A later entry with the
                            // same key overwrites the earlier one.
                            if (configKey != null && defaultValue != null) {
                                map.put(configKey, defaultValue)
                            } else {
                                Log.w(
                                    "FirebaseRemoteConfig",
                                    "An entry in the defaults XML has an invalid key and/or value tag."
                                )
                            }
                            // Resetting after each entry stops a key from one entry pairing with a
                            // value from the next entry.
                            configKey = null
                            defaultValue = null
                        }
                        token = null
                    } else if (eventType == 4 && token != null) {
                        when (token!!) {
                            "key" -> configKey = xml.getText()
                            "value" -> defaultValue = xml.getText()
                            else -> Log.w(
                                "FirebaseRemoteConfig",
                                "Encountered an unexpected tag while parsing the defaults XML."
                            )
                        }
                    }
                    eventType = xml.next()
                }
                } finally {
                    xml.close()
                }
            }
        } catch (e2: XmlPullParserException) {
            Log.e(
                "FirebaseRemoteConfig",
                "Encountered an error while parsing the defaults XML file.",
                e2
            )
        } catch (e3: IOException) {
            Log.e(
                "FirebaseRemoteConfig",
                "Encountered an error while parsing the defaults XML file.",
                e3
            )
        }

        // Store the parsed defaults in the config's defaults cache
        remoteConfig.setDefaultsAsync(map as Map<String, Any>)

        // The fetch runs whether or not defaults were stored; fetched values older than 60 s are
        // fetched again.
        @Suppress("UNCHECKED_CAST")
        val fetchTask = remoteConfig.fetch(60L) as Task<Any?>

        // Adding the listener is the last step, and all further handling of the fetch result
        // happens in that listener, not in this method.
        fetchTask.addOnCompleteListener(
            RemoteConfigCompleteListener(remoteConfig, callback, 0))
    }
}
