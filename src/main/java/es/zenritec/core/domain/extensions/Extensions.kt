/*
 * Provides number formatting with a comma decimal separator taken from Locale.GERMAN, a Compose
 * Color to RGB hex converter, and Gson-based JSON serialising and parsing into a string map.
 */
package es.zenritec.core.domain.extensions

import androidx.compose.ui.graphics.Color
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.Locale
import kotlin.math.pow

/* ---------------------------- Formato corto 1 decimal ---------------------------- */
fun Float.formatOneDecimal(): String {
    val intValue = toInt()
    // Whole values skip formatting: 3.0f gives "3", while 3.14f gives "3,1".
    return if ((this - intValue) == 0f) {
        intValue.toString()
    } else {
        // Rounding can still produce a trailing ",0", e.g. 2.96f becomes "3,0", which the replace
        // trims to "3".
        String.format(Locale.GERMAN, "%.1f", this)
            .let { if (it.endsWith(",0")) it.replace(",0", "") else it }
    }
}

/* ---------------------------- Formato con signo (2 decimales) ---------------------------- */
fun Float.formatSignedTwoDecimals(): String = when {
    // Zero prints as "0" with no sign; 1.5f gives "+1,50" and -1.5f gives "-1,50".
    this == 0f -> this.toInt().toString()
    this > 0f -> String.format(Locale.GERMAN, "+%.2f", this)
    else -> String.format(Locale.GERMAN, "%.2f", this)
}

fun Any?.isNotNull(): Boolean = this != null

// Divide entre 1000 con un decimal y quita los ceros y la coma sobrantes
fun Int.formatPercent(): String {
    // Rounds at hundredths, then divides by 10: 1234 gives 12.34 times 10 = 123.4, rint 123, then
    // 12.3 and 1.23, while 2000 gives exactly 2.0.
    val value = (this / 100f * 10.0.pow(1.0)).let { Math.rint(it) / 10.0.pow(1.0) / 10f }
    val intVal = value.toInt()
    
    // Whole results print bare ("2"); others use one decimal and trim zeros and a dangling comma,
    // so 1.23 prints "1,2".
    return if ((value - intVal) == 0.0) {
        intVal.toString()
    } else {
        String.format(Locale.GERMAN, "%.1f", value)
            .trimEnd('0')
            .trimEnd(',')
    }
}

/* ---------------------------- Color a HEX ---------------------------- */
fun Color.colorToHex(): String {
    val alpha = this.alpha
    // Channels are 0..1 floats scaled to 0..255 and truncated, e.g. 0.5 gives 127.
    val red = (this.red * 255).toInt()
    val green = (this.green * 255).toInt()
    val blue = (this.blue * 255).toInt()

  return  "#%02X%02X%02X".format( red, green, blue)

}

fun Any.toJson2(): String = Gson().toJson(this)

fun String.toStringMap(): Map<String, Any> {
    // The TypeToken keeps the generic Map<String, Any> type for Gson; with Gson's defaults, JSON
    // numbers come back as Double.
    val listType: Type = object : TypeToken<Map<String, Any>>() {}.type
    return Gson().fromJson(this, listType)
}
