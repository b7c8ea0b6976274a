/*
 * Binds a fixed list of IconTextDetailsDisplayModel items to rows built from
 * IconTextDetailsLayoutBinding. Each bind works out a title from the item's WeatherItemType, a
 * subtitle from the chance value and the type's subtitle resource, and then places the extra
 * `last` text according to screen density. It then tints or untints the main icon, and shows or
 * hides the small wind-direction icon. A click listener reporting the type's key is attached only
 * when `clickable` is true.
 */
package es.zenritec.coretemp.presentation.adapter

import android.content.res.ColorStateList
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.clima.weatherapp.R
import es.zenritec.core.domain.extensions.isNotNullOrEmpty
import es.zenritec.core.presentation.extensions.getThemeColor
import es.zenritec.core.databinding.IconTextDetailsLayoutBinding
import es.zenritec.coretemp.presentation.adapter.holder.TodayInfoHolder
import es.zenritec.coretemp.presentation.extensions.setGone
import es.zenritec.coretemp.presentation.extensions.setIcon
import es.zenritec.coretemp.presentation.extensions.makeVisible
import es.zenritec.coretemp.presentation.model.customview.IconTextDetailsDisplayModel
import es.zenritec.coretemp.presentation.model.customview.WeatherItemType

class TodayInfoAdapter(
    private val items: List<IconTextDetailsDisplayModel>
) : RecyclerView.Adapter<TodayInfoHolder>() {

    val clickable = false
    val onItemClick: ((String) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TodayInfoHolder {
        val binding = IconTextDetailsLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TodayInfoHolder(binding)
    }

    override fun onBindViewHolder(holder: TodayInfoHolder, position: Int) {
        val item = items[position]
        val onClick = onItemClick

        with(holder) {
            binding.todayIconImage.setIcon(item.weatherItemType.todayIconRes)

            // Ski types map to the opened or closed string. UV maps its number to a band. Any
            // other type uses textTitle, and when that is null or empty it falls back to the
            // yes/no/no-data text from getStatusText.
            val title = if (item.weatherItemType in listOf(WeatherItemType.SkiStationOpened, WeatherItemType.SkiStationClosed)) {
                if (item.weatherItemType == WeatherItemType.SkiStationOpened) itemView.context.getString(R.string.ski_info_opened)
                else itemView.context.getString(R.string.ski_info_closed)
            } else if(item.weatherItemType != WeatherItemType.UV) item.textTitle?.ifEmpty { TodayInfoHolder.getStatusText(item, binding.todayTitle) } ?: TodayInfoHolder.getStatusText(item, binding.todayTitle)
            else {
                // For UV, textTitle must hold an integer string; a null textTitle counts as 0.
                val uv = item.textTitle?.toInt() ?: 0
                // The bands are checked in order, so each uv value lands in the first band it
                // falls under: 2 gives low, 5 gives moderate, 10 gives very high and 11 or more
                // gives extreme.
                val value = when {
                    uv < 3 -> R.string.today_uv_symbol_low
                    uv < 6 -> R.string.today_uv_symbol_moderate
                    uv < 8 -> R.string.today_uv_symbol_high
                    uv < 11 -> R.string.today_uv_symbol_very_high
                    else -> R.string.today_uv_symbol_extreme
                }
                binding.todayTitle.context.getString(value)
            }

            // The subtitle is formatted with the percentage only when chance is set, the type is
            // one of the four precipitation types, and that type has a subtitle resource. In every
            // other case it is the type's plain subtitle string, or null.
            val subtitle = item.chance?.let { percent ->
                val prec = when (item.weatherItemType) {
                    is WeatherItemType.NoPrecipitation,
                    is WeatherItemType.RainPrecipitation,
                    is WeatherItemType.MixedPrecipitation,
                    is WeatherItemType.SnowPrecipitation -> item.weatherItemType
                    else -> null
                }
                val precItext = prec?.textSubtitle
                ( if (prec != null && precItext != null) {
                    // With chance 40, the argument passed to format is "40%". The resource string
                    // therefore needs a format placeholder to show it.
                    itemView.context.getString(precItext).format("$percent%")
                } else {
                    item.weatherItemType.textSubtitle?.let { itemView.context.getString(it) }
                } )
            } ?: item.weatherItemType.textSubtitle?.let { itemView.context.getString(it) }

            // On mdpi or lower screens the extra text goes to the subtitle instead of the title
            with(item) {
                // On higher densities `last` is put directly before the title with no separator,
                // so "Max " and "20°" give "Max 20°". A null `last` leaves the title unchanged.
                if ((last.isNotNullOrEmpty()) && binding.todayTitle.context.resources.displayMetrics.densityDpi <= DisplayMetrics.DENSITY_MEDIUM) {
                    title to "$subtitle - $last"
                } else "${last ?: ""}$title" to subtitle
            }.let { (titleText, subtitleText) ->
                binding.todayTitle.text = titleText
                binding.todaySubtitle.text = subtitleText

                // Mixed precipitation and the two ski types keep their own icon colours. Clearing
                // the filter matters because holders are reused, and a tint from an earlier row
                // would otherwise remain.
                if (item.weatherItemType !is WeatherItemType.MixedPrecipitation && item.weatherItemType !is WeatherItemType.SkiStationOpened && item.weatherItemType !is WeatherItemType.SkiStationClosed) {
                    val color = ContextCompat.getColor(itemView.context, R.color.C_500)
                    binding.todayIconImage.setColorFilter(color)
                } else {
                    binding.todayIconImage.clearColorFilter()
                }
            }

            // The small icon is set to visible or gone on every bind, so a reused holder never
            // shows a stale wind arrow.
            item.windDirectionType?.let {
                binding.todaySmalliconImage.makeVisible()
                binding.todaySmalliconImage.setImageResource(it.questionResId)
                binding.todaySmalliconImage.imageTintList = ColorStateList.valueOf(binding.todaySmalliconImage.context.getThemeColor(com.google.android.material.R.attr.colorOnSurface))
            } ?: run {binding.todaySmalliconImage.setGone() }

            val key = item.weatherItemType.key
            if (clickable) {
                // The listener uses onClick and key as they were read at bind time.
                itemView.setOnClickListener { onClick?.invoke(key) }
            }
        }
    }

    override fun getItemCount() = items.size
}
