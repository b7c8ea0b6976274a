package es.zenritec.db.data

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.time.ZonedDateTime

/**
 * Converters contains functions to convert between
 * any complex object and a string stored in DB for isometric
 * response with model classes.
 */
object Converters {

    @TypeConverter
    fun toJson(objectList: List<*>?): String? {
        val gson = Gson()
        // A null list serializes to the text "null".
        return gson.toJson(objectList)
    }

    @TypeConverter
    fun fromString(string: String?): List<*>? {
        val listType = object : TypeToken<List<*>>() {}.type
        // A null string returns null. Elements come back as Gson's default types, not their
        // original classes.
        return Gson().fromJson(string, listType)
    }

    @TypeConverter
    fun parseDateTime(value: String): ZonedDateTime = ZonedDateTime.parse(value)

    @TypeConverter
    fun formatDateTime(zonedDateTime: ZonedDateTime): String = zonedDateTime.toString()
}
