package es.zenritec.tide.presentation.chart

import com.github.mikephil.charting.formatter.ValueFormatter
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date

/**
 * Formatter that renders the x-value (an epoch in **seconds**) as an "HH:mm"
 * time expressed in [timeZone].
 *
 * The cadence logic:
 * - Every 6th label is blanked (empty string) and the counter is reset.
 * - At 00:00: if the anchor is armed, a new cycle starts and 00:00 is shown.
 *   Otherwise the label is blanked, the counter reset and the anchor armed again.
 */
class DateValueFormatter(val timeZone: ZoneId) : ValueFormatter() {

    /**
     * Counter of how many labels were formatted since the last reset.
     */
    var labelCounter = 0

    /**
     * Whether the next 00:00 may start a new cycle. It is armed after a reset
     * and disarmed when a 00:00 label is shown.
     */
    var midnightArmed = true

    /**
     * Transforms epoch seconds to an "HH:mm" label in [timeZone].
     */
    override fun getFormattedValue(value: Float): String {
        // Epoch (s) to milliseconds → Date → ZonedDateTime in [timeZone].
        val zdt = Date(value.toLong() * 1000).toInstant().atZone(timeZone)
        // Labels are compared with the literal "00:00", so this pattern must stay "HH:mm".
        val label = zdt.format(DateTimeFormatter.ofPattern("HH:mm"))

        // The counter and anchor persist across calls, so the same value can give different labels
        // depending on what was formatted before.
        labelCounter++
        return when {
            // Within the cycle: fewer than 6 labels since the last reset.
            labelCounter < 6 -> when {
                // 00:00 with it armed -> start a new cycle and display 00:00.
                label == "00:00" && midnightArmed -> {
                    // The counter becomes 1 because this midnight label is the first of the new
                    // cycle.
                    midnightArmed = false; labelCounter = 1; label
                }
                // 00:00 with it already used -> omit it and re-arm.
                label == "00:00" -> {
                    midnightArmed = true; labelCounter = 0; ""
                }
                // Any other time: show it without resetting.
                else -> label
            }
            // 6th label: blank it, reset the counter and re-arm the anchor.
            else -> {
                // Without midnights, calls 1 to 5 show their time, call 6 is blank and the cycle
                // restarts.
                midnightArmed = true; labelCounter = 0; ""
            }
        }
    }
}
