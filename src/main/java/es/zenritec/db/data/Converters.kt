package es.zenritec.db.data

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import es.zenritec.core.domain.model.IconData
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
        // The lists stored through these converters are the icon lists of the forecast rows, so
        // their elements come back as IconData, the class they were written from. A null string
        // returns null.
        val listType = object : TypeToken<List<IconData>>() {}.type
        return Gson().fromJson(string, listType)
    }

    @TypeConverter
    fun parseDateTime(value: String): ZonedDateTime = ZonedDateTime.parse(value)

    @TypeConverter
    fun formatDateTime(zonedDateTime: ZonedDateTime): String = zonedDateTime.toString()
}
