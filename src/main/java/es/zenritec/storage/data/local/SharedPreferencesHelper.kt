package es.zenritec.storage.data.local

import android.content.Context
import android.content.SharedPreferences
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import es.zenritec.coretemp.di.qualifier.ApiDomain
import es.zenritec.coretemp.di.qualifier.BaseUrl
import es.zenritec.storage.data.model.entity.ConfigurationEntity
import javax.inject.Inject

/** A helper class to manage SharedPreferences for the application.*/
class SharedPreferencesHelper @Inject constructor(
    val sharedPreferences: SharedPreferences,
    val gson: Gson,
    @ApiDomain val defaultOldApiEndpoint: String,
    @BaseUrl val defaultNewApiEndpoint: String,
    @ApplicationContext val context: Context
) {

    /**
     * Retrieves a long value from SharedPreferences based on the specified key.
     *
     * This function attempts to fetch a long value associated with the given key from
     * SharedPreferences. If the key is not found, it returns 0L as the default value.
     *
     */
    fun getLong(key: String): Long {
        // A missing key and a stored 0 both read as 0L.
        return sharedPreferences.getLong(key, 0L)
    }

    /**
     * Retrieves a boolean value from SharedPreferences based on the specified key.
     *
     * If the stored value cannot be read as a boolean, the exception is recorded in
     * Crashlytics and the value is read as an integer instead, where 1 means true.
     * If the key is not found, the provided default value is returned.
     *
     */
    fun getBoolean(key: String, default: Boolean): Boolean {
        return try {
            // Android throws ClassCastException when the key holds another type, such as an Int
            // that putValue wrote for "1".
            sharedPreferences.getBoolean(key, default)
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(e)
            return if (sharedPreferences.contains(key)) {
                // Only a stored 1 reads as true; 0 and any other int read as false. A value that
                // is neither boolean nor int makes getInt throw out of this method.
                sharedPreferences.getInt(key, 0) == 1
            } else {
                default
            }
        }
    }

    /**
     * Retrieves the app configuration settings from SharedPreferences.
     *
     * This function fetches the configuration settings stored in SharedPreferences under the
     * key "configurationSettings" and deserializes them into a ConfigurationEntity object.
     *
     */
    fun getConfiguration(): ConfigurationEntity? {
        // Null when the key was never stored.
        val configurationString = sharedPreferences.getString("configurationSettings", null)
        val configuration = gson.fromJson(configurationString, ConfigurationEntity::class.java)

        return configuration
    }

    /**
     * Retrieves an integer value from SharedPreferences.
     *
     * This function fetches an integer associated with the specified key from
     * SharedPreferences. If the key does not exist, it returns the provided
     * default value.
     *
     */
    fun getInt(default: Int, key: String): Int {
        // The default comes before the key here, the reverse of getString and getBoolean.
        return sharedPreferences.getInt(key, default)
    }

    /**
     * Retrieves a string value from SharedPreferences based on the provided key.
     *
     * This function attempts to fetch a string value associated with the given key
     * from SharedPreferences. If the retrieved value is null, it returns the
     * provided default value instead.
     *
     */
    fun getString(key: String, defValue: String): String {
        // getString is a platform call typed String?; the elvis keeps this method's return
        // non-null.
        val string = sharedPreferences.getString(key, defValue) ?: defValue

        return string
    }

    /**
     * Stores a value in SharedPreferences based on the specified key.
     *
     * This function saves a given value to SharedPreferences using the
     * provided key. The value is converted to the appropriate type
     * (Boolean, String, or Int) before storing it in SharedPreferences.
     *
     */
    fun putValue(key: String?, value: String?) {
        val editor = sharedPreferences.edit()
        // Whole numbers in Int range become Int; anything else stays a String. Example: "42" is
        // stored with putInt, but "3000000000" overflows toIntOrNull and is stored with putString.
        val intValue = value?.toIntOrNull() ?: value

        // A null value matches no branch, so nothing is written for the key.
        when (intValue) {
            is String -> {
                // Only lowercase "true" and "false" become booleans; "TRUE" is stored as a String.
                if (intValue.isNotEmpty() && intValue in listOf("true", "false")) {
                    intValue.toBoolean().let { editor.putBoolean(key, it) }
                } else {
                    editor.putString(key, intValue)
                }
            }
            is Int -> editor.putInt(key, intValue)
        }

        // apply updates the in-memory values at once, and the disk write finishes asynchronously.
        editor.apply()
    }

    /**
     * Stores a boolean value in SharedPreferences.
     *
     * This function saves a boolean value associated with the given key
     * in SharedPreferences. It creates an editor instance, adds the
     * boolean value, and then applies the changes asynchronously.
     *
     */
    fun putBoolean(key: String, value: Boolean) {
        val editor = sharedPreferences.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    /**
     * Stores a string value in SharedPreferences.
     *
     * This function saves a given string value to SharedPreferences
     * using the specified key. It handles the necessary steps to
     * ensure the value is persisted.
     *
     */
    fun putString(key: String, value: String) {
        val editor = sharedPreferences.edit()
        editor.putString(key, value)
        editor.apply()
    }
}
