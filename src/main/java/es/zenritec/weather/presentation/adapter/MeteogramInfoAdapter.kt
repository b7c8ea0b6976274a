/*
 * Shows meteogram hour columns in a RecyclerView and supplies a sticky day header through
 * StickyListener. The Triple holds the rows plus two integers that, together with height, decide
 * how far down each column's weather block sits according to its temperature. A row counts as a
 * header when it is the first row or starts a new day. getHeaderPosition finds the header above
 * any position, and setupHeader fills a header view with the day label. Each row is bound by
 * MeteogramDayInfoViewHolder.setHour, which sets texts, icons, the precipitation bar and the
 * vertical offset.
 */
package es.zenritec.weather.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.clima.weatherapp.R
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.coretemp.presentation.extensions.makeVisible
import es.zenritec.coretemp.presentation.extensions.setGone
import es.zenritec.coretemp.presentation.extensions.setInvisible
import es.zenritec.coretemp.presentation.model.customview.PrecipitationBarHeight
import es.zenritec.coretemp.presentation.view.customview.StickyListener
import es.zenritec.weather.databinding.MeteogramItemBinding
import es.zenritec.weather.presentation.model.MeteogramDetailsDisplayModel

class MeteogramInfoAdapter(
    private val dataList: Triple<MutableList<MeteogramDetailsDisplayModel>, Int, Int>,
    private val height: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyListener {

    override fun isSticky(position: Int): Boolean {
        // Position 0 always counts as a header, so every position has one at or above it even when
        // the first row is not flagged isNewDay.
        return position == 0 || dataList.first[position].isNewDay
    }

    override fun getHeaderPosition(position: Int): Int {
        // Scans back to the nearest header; for example, with new days at 0 and 24, position 30
        // returns 24. The final return 0 is reached only for a negative position, since
        // isSticky(0) is always true.
        for (i in position downTo 0) {
            if (isSticky(i)) {
                return i
            }
        }
        return 0
    }

    override fun getHeaderViewType(header: View): Int? {
        return header.findViewById<TextView>(R.id.meteogram_day_title)?.let {
            it.measuredWidth + 16
        } ?: 0
    }

    override fun setupHeader(position: Int, header: View) {
        val day = dataList.first[position].date.first
        // A date.first of 0, 1 or 2 maps to today, tomorrow or the day after tomorrow; any other
        // value shows only date.second.
        val dayRes = when (day) {
            0 -> R.string.today
            1 -> R.string.tomorrow
            2 -> R.string.day_after_tomorrow
            else -> null
        }
        val headerText = if (dayRes == null) {
            dataList.first[position].date.second?.toString()
        } else {
            header.context.getString(dayRes) + ", " + dataList.first[position].date.second
        }
        header.findViewById<TextView>(R.id.meteogram_day_title).text = headerText
        // The header reuses the full item layout, so the hour content and both dividers are
        // hidden, leaving only the day title.
        header.findViewById<ConstraintLayout>(R.id.item_meteogram_content)?.setGone()
        header.findViewById<View>(R.id.default_meteogram_divider)?.setGone()
        header.findViewById<View>(R.id.new_day_meteogram_divider)?.setGone()
    }

    override fun getHeaderCount(): Int {
        return R.layout.meteogram_item
    }

    override fun getItemCount(): Int {
        return dataList.first.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as MeteogramDayInfoViewHolder
        holder.setHour(dataList.first[holder.absoluteAdapterPosition], dataList.second, dataList.third, height)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MeteogramDayInfoViewHolder(
            MeteogramItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    class MeteogramDayInfoViewHolder(private val binding: MeteogramItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Views are recycled, so the new-day branch and the precipitation branch each set both the
         * shown and the hidden state; this stops a previous row's look from carrying over.
         */
        fun setHour(
            meteogramData: MeteogramDetailsDisplayModel,
            maxSecondEscalation: Int,
            minSecondEscalation: Int,
            height: Int
        ) {
            // the item layout binds its hour, temperature and wind from this variable (its pending bind cleared them)
            binding.setMeteogramDetails(meteogramData)
            binding.meteogramWindSpeed.text = meteogramData.wind.title
            binding.meteogramWindUnit.text = meteogramData.wind.units
            binding.meteogramHour.text = meteogramData.hour
            binding.meteogramTemperature.text = meteogramData.temperature
            val windIcon = meteogramData.wind.direction?.icon
            // A missing or non-positive resource id leaves whatever drawable the view already had.
            if (windIcon != null && windIcon > 0) {
                binding.meteogramWindDirection.apply {
                    setImageDrawable(ContextCompat.getDrawable(context, windIcon))
                }
            }

            val day = meteogramData.date.first
            val dayRes = when (day) {
                0 -> R.string.today
                1 -> R.string.tomorrow
                2 -> R.string.day_after_tomorrow
                else -> null
            }
            val dayLabel = dayRes?.let {
                binding.meteogramDayTitle.context.getString(it) + ", " + meteogramData.date.second
            } ?: meteogramData.date.second?.toString()

            // On a row that does not start a new day, the title is made invisible rather than
            // gone, so it keeps its space in the layout.
            if (meteogramData.isNewDay) {
                binding.meteogramDayTitle.text = dayLabel

                binding.meteogramDayTitle.makeVisible()
                binding.defaultMeteogramDivider.setGone()
                binding.newDayMeteogramDivider.makeVisible()
            } else {
                binding.meteogramDayTitle.setInvisible()
                binding.defaultMeteogramDivider.makeVisible()
                binding.newDayMeteogramDivider.setGone()
            }
            binding.meteogramTemperatureIcon.run {
                meteogramData.iconInfo?.let {
                    // The listener is set first: a load that fails at once reaches Lottie's default one, which throws.
                    background = null
                    setFailureListener(MeteogramErrorListener(binding))
                    setAnimationFromUrl(it.url)
                    contentDescription = it.altText
                } ?: run {
                    background = ContextCompat.getDrawable(context, R.drawable.ic_weather_error)
                }
            }

            with(meteogramData.precipitation) {
                val precipitationIntensity = this.intensity
                binding.meteogramPrecipitationContainer.run {
                    // NONE hides the whole container; any other intensity takes the bar height
                    // from its dimension resource and the bar drawable from the precipitation
                    // type.
                    if (precipitationIntensity == PrecipitationBarHeight.NONE) {
                        setGone()
                    } else {
                        makeVisible()

                        // Keeps the first word of the text and swaps the decimal point; for
                        // example, "1.5 mm" becomes "1,5".
                        val precipitationValue = this@with.text.split(" ")[0].replace(".", ",")
                        binding.precipitationValue.text = precipitationValue

                        binding.precipitationBar.run {
                            background = ContextCompat.getDrawable(context, this@with.type.iconRes)
                            val p = layoutParams
                            p.height = context.resources.getDimension(precipitationIntensity.dimenRes).toInt()
                            layoutParams = p
                        }
                    }
                }
            }

            // The pixel offset is height divided by the range between the two escalation values,
            // in integer division, times how far the temperature lies below the maximum. For
            // example, height 300 with max 30 and min 20 gives 30 per degree, so 25 degrees gives
            // 150, while height 250 gives 12 per degree. A zero range throws on the division and,
            // like any exception here, is recorded to Crashlytics with an offset of 0.
            val topMargin = try {
                val escalation = (height / (maxSecondEscalation - minSecondEscalation))
                escalation * (maxSecondEscalation - meteogramData.temperature.toInt())
            } catch (e: Exception) {
                Firebase.crashlytics.recordException(e)
                0
            }

            binding.meteogramWeatherContainer.apply {
                // The offset is applied as top padding, so warmer hours sit higher in the column.
                setPadding(0, topMargin, 0, 0)
                requestLayout()
            }
        }
    }
}
