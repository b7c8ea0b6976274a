/*
 * Builds a live, correctly sized preview of a home-screen weather widget inside the configuration
 * fragment from the widget data held in the UI state. invoke chooses a layout through getLayoutId,
 * which uses the saved radio and tab indexes and the type of the hosting activity. It sizes that
 * layout in pixels through updateLayoutParams, from the dp values of getLayoutWidth and
 * getLayoutHeight, and swaps it into the container. It then fills labels, the warnings badge, the
 * background, current conditions, today and up to three following days, and calls back into the
 * fragment for location and today visibility. The widget data is read from the injected state
 * flow, while the display options are read from fragment.viewModel.uiState, so both must reflect
 * the same selection when invoke runs.
 */
package es.zenritec.weatherapp.presentation.view.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.clima.weatherapp.R
import es.zenritec.core.domain.helper.DateHelper
import es.zenritec.core.presentation.extensions.screenDensity
import es.zenritec.coretemp.presentation.extensions.loadDrawableResource
import es.zenritec.coretemp.presentation.extensions.loadUrl
import es.zenritec.coretemp.presentation.extensions.makeVisible
import es.zenritec.coretemp.presentation.extensions.setBackgroundDrawable
import es.zenritec.coretemp.presentation.extensions.setGone
import es.zenritec.coretemp.presentation.extensions.setInvisible
import es.zenritec.weatherapp.databinding.WidgetConfigFragmentBinding
import es.zenritec.weatherapp.presentation.model.WarningWidgetWeatherDisplayModel
import es.zenritec.weatherapp.presentation.viewmodel.WidgetConfigViewModel
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.StateFlow

/**
 * Renders a preview of the widget into binding.linearLayoutWidgetPreviewContainer from the current UI state. Each call rebuilds the
 * preview from scratch. All lookups go through findViewById with ?. because each layout variant
 * holds only some of these ids, and absent views are skipped.
 */
internal class WidgetConfigFragmentUiUpdate(
    private val state: StateFlow<WidgetConfigViewModel.WidgetConfigUiState>,
    private val fragment: WidgetConfigFragment
) {

    /**
     * Operator, so the owner renders by calling the instance like a function. Each step below
     * writes into the view added at the start, so it must run on the main thread after the
     * fragment's binding exists.
     */
    operator fun invoke() {
        // With no widget data the method returns before touching the container, so the previous
        // preview, if any, stays on screen.
        val widget = state.value.widgetWeather ?: return
        // Unchecked cast: a binding of any other type throws ClassCastException here, before
        // anything is drawn.
        val binding = fragment.binding as WidgetConfigFragmentBinding
        val layoutId = getLayoutId()
        // Inflated against the container for its parameter type but not attached, so it can be
        // resized before it becomes the only child.
        val view = fragment.layoutInflater.inflate(layoutId, binding.linearLayoutWidgetPreviewContainer, false)
        updateLayoutParams(view, binding.linearLayoutWidgetPreviewContainer.context)
        // Clearing first keeps the container at exactly one child; without it every render would
        // stack another preview below the old one.
        binding.linearLayoutWidgetPreviewContainer.removeAllViews()
        binding.linearLayoutWidgetPreviewContainer.addView(view)

        // Static captions are set in code for every id any layout might have; several ids share a
        // string (now, today and feels-like each appear twice or more) because different layouts
        // name the same caption differently.
        listOf<Pair<Int, String>>(
            R.id.text_view_current to binding.linearLayoutWidgetPreviewContainer.context.getString(R.string.now),
            R.id.text_view_now_today_title to binding.linearLayoutWidgetPreviewContainer.context.getString(R.string.today),
            R.id.text_view_now_sens_title to binding.linearLayoutWidgetPreviewContainer.context.getString(R.string.forecast_detail_feels_like_short),
            R.id.text_view_weather_warnings_title to binding.linearLayoutWidgetPreviewContainer.context.getString(R.string.widget_alerts),
            R.id.text_view_map_title to binding.linearLayoutWidgetPreviewContainer.context.getString(R.string.widget_maps),
            R.id.text_view_today_current to binding.linearLayoutWidgetPreviewContainer.context.getString(R.string.now),
            R.id.text_view_today to binding.linearLayoutWidgetPreviewContainer.context.getString(R.string.today),
            R.id.text_view_today_today_title to binding.linearLayoutWidgetPreviewContainer.context.getString(R.string.today),
            R.id.text_view_today_now_sens_title to binding.linearLayoutWidgetPreviewContainer.context.getString(R.string.forecast_detail_feels_like_short)
        ).forEach { (id, text) ->
            binding.linearLayoutWidgetPreviewContainer.findViewById<TextView>(id)?.text = text
        }

        // Called on every render with true, after the new preview has been added to the container.
        fragment.updateLocationVisibility(true)

        val warningModel: WarningWidgetWeatherDisplayModel = widget.warning
        val showWarnings = widget.showWarnings
        // With warnings enabled the alert icon depends on the count: it is shown only when there
        // is at least one warning, otherwise it is removed. With warnings disabled both the icon
        // and the whole warnings container are removed.
        if (showWarnings) {
            if (warningModel.warningsCount > 0) {
                binding.linearLayoutWidgetPreviewContainer.findViewById<View>(R.id.image_view_widget_alert_icon)?.makeVisible()
                // Only the first and third components are taken here; the second, used further
                // down as a colour resource, is skipped.
                val (borderBitmap, _, levelIcon) = WidgetHelper.getAlertStyle(
                    binding.linearLayoutWidgetPreviewContainer.context,
                    warningModel.warningSeverity
                )
                binding.linearLayoutWidgetPreviewContainer.findViewById<ImageView>(R.id.warning_icon_level)
                    ?.setImageBitmap(borderBitmap)
                binding.linearLayoutWidgetPreviewContainer.findViewById<ImageView>(R.id.warning_icon_level_att)
                    ?.setImageResource(levelIcon)
            } else {
                binding.linearLayoutWidgetPreviewContainer.findViewById<View>(R.id.image_view_widget_alert_icon)?.setGone()
            }
        } else {
            binding.linearLayoutWidgetPreviewContainer.findViewById<View>(R.id.image_view_widget_alert_icon)?.setGone()
            binding.linearLayoutWidgetPreviewContainer.findViewById<View>(R.id.warnings_container)?.setGone()
        }

        // The selected info option is read from the view model's state flow, not from the injected
        // state.
        fragment.updateTodayVisibility(fragment.viewModel.uiState.value.selectedWeatherInfoRadioButton)

        // Unlike every other lookup this one uses !!, so each layout getLayoutId can return must
        // contain widgetBackground, or the render throws NullPointerException.
        val widgetBackground = binding.linearLayoutWidgetPreviewContainer.findViewById<ImageView>(R.id.widgetBackground)!!
        val isTransparent = fragment.viewModel.uiState.value.backgroundTypeTransparent
        val currentWeather = widget.current

        // Transparent mode uses one fixed colour resource; otherwise the background is drawn from
        // the current weather's top and bottom colours.
        if (isTransparent)
            widgetBackground.setBackgroundColor(
                ContextCompat.getColor(widgetBackground.context, R.color.I_500_with_alpha)
            )
        else
            widgetBackground.setBackgroundDrawable(
                currentWeather.topColor,
                currentWeather.bottomColor
            )

        // Both date labels come from the device clock in the system default zone, not from the
        // weather data.
        binding.linearLayoutWidgetPreviewContainer.findViewById<TextView>(R.id.text_view_date)?.text =
            DateHelper.formatFullDayDate(ZonedDateTime.now())

        binding.linearLayoutWidgetPreviewContainer.findViewById<TextView>(R.id.text_view_short_date)?.text =
            DateHelper.formatShortDayDate(ZonedDateTime.now())


        // The same current temperature goes to three ids, one per layout family; only those
        // present in the inflated layout are written.
        binding.linearLayoutWidgetPreviewContainer.findViewById<TextView>(R.id.text_view_current_temp)?.text =
            currentWeather.temperature
        binding.linearLayoutWidgetPreviewContainer.findViewById<TextView>(R.id.text_view_now_temp)?.text =
            currentWeather.temperature
        binding.linearLayoutWidgetPreviewContainer.findViewById<TextView>(R.id.text_view_today_now_temp)?.text =
            currentWeather.temperature
        binding.linearLayoutWidgetPreviewContainer.findViewById<TextView>(R.id.text_view_meteo_sens)?.text =
            currentWeather.feelsLikeTitle

        val minimum = currentWeather.minTemperature
        val maximum = currentWeather.maxTemperature

        // Min and max are joined with a slash and no spaces, so a minimum of 12 and a maximum of
        // 20 read "12/20".
        binding.linearLayoutWidgetPreviewContainer.findViewById<TextView>(R.id.text_view_min_max_value)?.text = "$minimum/$maximum"

        // Feels-like is kept only when it differs from the temperature (compared with equals):
        // temperature 20 with feels-like 20 yields null and hides the row, while 20 with 18 shows
        // 18.
        val feelsLike = currentWeather.feelsLike.takeIf {
            currentWeather.feelsLike != currentWeather.temperature
        }

        // The let block ends in an assignment and so returns Unit, never null; the run branch
        // therefore runs only when feelsLike is null.
        feelsLike?.let {
            binding.linearLayoutWidgetPreviewContainer.findViewById<TextView>(R.id.text_view_now_sens_value)?.text =
                it
            binding.linearLayoutWidgetPreviewContainer.findViewById<TextView>(R.id.text_view_today_now_sens_value)?.text =
                it
            binding.linearLayoutWidgetPreviewContainer.findViewById<LinearLayout>(R.id.sens_data_now_container)?.visibility =
                View.VISIBLE
            binding.linearLayoutWidgetPreviewContainer.findViewById<LinearLayout>(R.id.sens_data_today_container)?.visibility =
                View.VISIBLE
        } ?: run {
            // Tab index 5 collapses the feels-like containers, the others keep their space
            val visibility = if (fragment.viewModel.savedTabIndex == 5) View.GONE else View.INVISIBLE

            binding.linearLayoutWidgetPreviewContainer.findViewById<LinearLayout>(R.id.sens_data_now_container)?.visibility =
                visibility
            binding.linearLayoutWidgetPreviewContainer.findViewById<LinearLayout>(R.id.sens_data_today_container)?.visibility =
                visibility
        }

        // Both current icons load the same URL with the same error drawable, the one named
        // ic_weather_error.
        binding.linearLayoutWidgetPreviewContainer.findViewById<ImageView>(R.id.image_view_now)?.loadUrl(
            url = currentWeather.icon,
            drawableRes = R.drawable.ic_weather_error
        )

        binding.linearLayoutWidgetPreviewContainer.findViewById<ImageView>(R.id.image_view_today_now)?.loadUrl(
            url = currentWeather.icon,
            drawableRes = R.drawable.ic_weather_error
        )

        // Rain probability is written to three ids, one per layout family.
        binding.linearLayoutWidgetPreviewContainer.findViewById<TextView>(R.id.text_view_now_precip_value)?.text =
            currentWeather.rainProb
        binding.linearLayoutWidgetPreviewContainer.findViewById<TextView>(R.id.text_view_today_now_precip_value)?.text =
            currentWeather.rainProb
        binding.linearLayoutWidgetPreviewContainer.findViewById<TextView>(R.id.text_view_precip_value)?.text =
            currentWeather.rainProb

        // Wind speed goes to one id but its units to two, whose ids differ only by the doubled
        // now_now.
        binding.linearLayoutWidgetPreviewContainer.findViewById<TextView>(R.id.text_view_now_wind_value)?.text =
            currentWeather.wind
        binding.linearLayoutWidgetPreviewContainer.findViewById<TextView>(R.id.text_view_now_wind_value_units)?.text =
            currentWeather.windUnits
        binding.linearLayoutWidgetPreviewContainer.findViewById<TextView>(R.id.text_view_now_now_wind_value_units)?.text =
            currentWeather.windUnits


        // Everything in this block, including the place name, current precipitation and the
        // current wind direction icon, is written only when today's forecast exists; without it
        // those views keep the values and visibility they have in the layout file.
        widget.today?.let { today ->
            binding.linearLayoutWidgetPreviewContainer.findViewById<TextView>(R.id.text_view_widget_poi_name)?.text =
                currentWeather.poiName
            binding.linearLayoutWidgetPreviewContainer.findViewById<TextView>(R.id.text_view_max_value)?.text =
                today.maxTemperature
            binding.linearLayoutWidgetPreviewContainer.findViewById<TextView>(R.id.text_view_now_today_info_max_value)?.text =
                today.maxTemperature
            binding.linearLayoutWidgetPreviewContainer.findViewById<TextView>(R.id.text_view_today_today_max_value)?.text =
                today.maxTemperature
            binding.linearLayoutWidgetPreviewContainer.findViewById<TextView>(R.id.text_view_min_value)?.text =
                today.minTemperature
            binding.linearLayoutWidgetPreviewContainer.findViewById<TextView>(R.id.text_view_now_today_info_min_value)?.text =
                today.minTemperature
            binding.linearLayoutWidgetPreviewContainer.findViewById<TextView>(R.id.text_view_today_today_min_value)?.text =
                today.minTemperature

            // Current precipitation drives both the now and today precipitation rows, but the
            // quantity text is written only to the now row.
            currentWeather.precipitation?.let {
                binding.linearLayoutWidgetPreviewContainer.findViewById<TextView>(R.id.text_view_now_quantity_value)?.text = it
                binding.linearLayoutWidgetPreviewContainer.findViewById<LinearLayout>(R.id.now_precipitation_info)?.visibility =
                    View.VISIBLE
                binding.linearLayoutWidgetPreviewContainer.findViewById<LinearLayout>(R.id.today_precipitation_info)?.visibility =
                    View.VISIBLE
            } ?: run {
                // No precipitation makes both rows INVISIBLE, so they keep their space whatever
                // the tab, unlike the feels-like rows, which collapse on tab 5.
                binding.linearLayoutWidgetPreviewContainer.findViewById<LinearLayout>(R.id.now_precipitation_info)?.visibility =
                    View.INVISIBLE
                binding.linearLayoutWidgetPreviewContainer.findViewById<LinearLayout>(R.id.today_precipitation_info)?.visibility =
                    View.INVISIBLE
            }

            binding.linearLayoutWidgetPreviewContainer.findViewById<TextView>(R.id.text_view_wind_value)?.text =
                today.wind
            binding.linearLayoutWidgetPreviewContainer.findViewById<TextView>(R.id.text_view_now_today_info_wind_value)?.text =
                today.wind
            binding.linearLayoutWidgetPreviewContainer.findViewById<TextView>(R.id.text_view_today_today_wind_value)?.text =
                today.wind
            binding.linearLayoutWidgetPreviewContainer.findViewById<TextView>(R.id.text_view_wind_value_units)?.text =
                currentWeather.windUnits
            binding.linearLayoutWidgetPreviewContainer.findViewById<TextView>(R.id.text_view_today_wind_value_units)?.text =
                currentWeather.windUnits

            // The direction icon comes from the current weather; icon.icon is passed as a drawable
            // resource, and the view is made visible before loading. A missing icon leaves an
            // invisible gap.
            currentWeather.windIcon?.let { icon ->
                binding.linearLayoutWidgetPreviewContainer.findViewById<ImageView>(R.id.nowWindIconDir)?.makeVisible()
                binding.linearLayoutWidgetPreviewContainer.findViewById<ImageView>(R.id.nowWindIconDir)?.loadDrawableResource(icon.icon)
            } ?: run {
                binding.linearLayoutWidgetPreviewContainer.findViewById<ImageView>(R.id.nowWindIconDir)?.setInvisible()
            }
            // Today's direction icon feeds two image views through two separate checks of the same
            // value, so both show or both hide together.
            today.windIcon?.let { icon ->
                binding.linearLayoutWidgetPreviewContainer.findViewById<ImageView>(R.id.todayWindIconDir)?.makeVisible()
                binding.linearLayoutWidgetPreviewContainer.findViewById<ImageView>(R.id.todayWindIconDir)?.loadDrawableResource(icon.icon)
            } ?: run {
                binding.linearLayoutWidgetPreviewContainer.findViewById<ImageView>(R.id.todayWindIconDir)?.setInvisible()
            }
            today.windIcon?.let { icon ->
                binding.linearLayoutWidgetPreviewContainer.findViewById<ImageView>(R.id.todayTodayWindIconDir)?.makeVisible()
                binding.linearLayoutWidgetPreviewContainer.findViewById<ImageView>(R.id.todayTodayWindIconDir)
                    ?.loadDrawableResource(icon.icon)
            } ?: run {
                binding.linearLayoutWidgetPreviewContainer.findViewById<ImageView>(R.id.todayTodayWindIconDir)?.setInvisible()
            }
            // Today's precipitation, sunrise and sunset are written with no null check, as they
            // are assigned directly to the text.
            binding.linearLayoutWidgetPreviewContainer.findViewById<TextView>(R.id.text_view_now_today_info_rain_value)?.text =
                today.precipitation

            binding.linearLayoutWidgetPreviewContainer.findViewById<TextView>(R.id.text_view_today_today_rain_value)?.text =
                today.precipitation
            binding.linearLayoutWidgetPreviewContainer.findViewById<TextView>(R.id.text_view_today_today_dawn_value)?.text =
                today.sunriseTime
            binding.linearLayoutWidgetPreviewContainer.findViewById<TextView>(R.id.text_view_today_today_sunset_value)?.text =
                today.sunsetTime
        }

        // The day label is derived once from dayTime and reused for all three layout families;
        // also and let behave the same here because the result is discarded.
        widget.tomorrow?.also { tomorrowForecast ->
            val dayOfWeek = DateHelper.dayOfWeekFromString(tomorrowForecast.dayTime)

            // Tomorrow's weekday name goes to three ids, one per layout family.
            binding.linearLayoutWidgetPreviewContainer.findViewById<TextView>(R.id.text_view_tomorrow)?.text =
                dayOfWeek
            binding.linearLayoutWidgetPreviewContainer.findViewById<TextView>(R.id.text_view_now_tomorrow)?.text =
                dayOfWeek
            binding.linearLayoutWidgetPreviewContainer.findViewById<TextView>(R.id.text_view_today_tomorrow)?.text =
                dayOfWeek

            // Both tomorrow icons load the same URL with the same error drawable.
            binding.linearLayoutWidgetPreviewContainer.findViewById<ImageView>(R.id.image_view_tomorrow)?.loadUrl(
                url = tomorrowForecast.icon,
                drawableRes = R.drawable.ic_weather_error
            )
            binding.linearLayoutWidgetPreviewContainer.findViewById<ImageView>(R.id.image_view_today_tomorrow)?.loadUrl(
                url = tomorrowForecast.icon,
                drawableRes = R.drawable.ic_weather_error
            )

            // Tomorrow's maximum and minimum are each written to three ids.
            binding.linearLayoutWidgetPreviewContainer.findViewById<TextView>(R.id.text_view_tomorrow_max_value)?.text =
                tomorrowForecast.maxTemperature
            binding.linearLayoutWidgetPreviewContainer.findViewById<TextView>(R.id.text_view_now_tomorrow_max_value)?.text =
                tomorrowForecast.maxTemperature
            binding.linearLayoutWidgetPreviewContainer.findViewById<TextView>(R.id.text_view_today_tomorrow_max_value)?.text =
                tomorrowForecast.maxTemperature
            binding.linearLayoutWidgetPreviewContainer.findViewById<TextView>(R.id.text_view_tomorrow_min_value)?.text =
                tomorrowForecast.minTemperature
            binding.linearLayoutWidgetPreviewContainer.findViewById<TextView>(R.id.text_view_now_tomorrow_min_value)?.text =
                tomorrowForecast.minTemperature
            binding.linearLayoutWidgetPreviewContainer.findViewById<TextView>(R.id.text_view_today_tomorrow_min_value)?.text =
                tomorrowForecast.minTemperature
        }

        // Same pattern as tomorrow, for the following day, with its own set of ids.
        widget.afterTomorrow?.let { afterTomorrowForecast ->
            val dayOfWeek = DateHelper.dayOfWeekFromString(afterTomorrowForecast.dayTime)

            // The weekday name is written to three ids, the third of which ends in _title.
            binding.linearLayoutWidgetPreviewContainer.findViewById<TextView>(R.id.text_view_past_tomorrow)?.text = dayOfWeek
            binding.linearLayoutWidgetPreviewContainer.findViewById<TextView>(R.id.text_view_now_past_tomorrow)?.text = dayOfWeek
            binding.linearLayoutWidgetPreviewContainer.findViewById<TextView>(R.id.text_view_today_past_tomorrow_title)?.text =
                dayOfWeek

            // Both icons for this day load the same URL with the same error drawable.
            binding.linearLayoutWidgetPreviewContainer.findViewById<ImageView>(R.id.image_view_past_tomorrow)?.loadUrl(
                url = afterTomorrowForecast.icon,
                drawableRes = R.drawable.ic_weather_error
            )
            binding.linearLayoutWidgetPreviewContainer.findViewById<ImageView>(R.id.image_view_today_past_tomorrow)?.loadUrl(
                url = afterTomorrowForecast.icon,
                drawableRes = R.drawable.ic_weather_error
            )

            // This day's maximum and minimum are each written to three ids.
            binding.linearLayoutWidgetPreviewContainer.findViewById<TextView>(R.id.text_view_past_tomorrow_max_value)?.text =
                afterTomorrowForecast.maxTemperature
            binding.linearLayoutWidgetPreviewContainer.findViewById<TextView>(R.id.text_view_now_past_tomorrow_max_value)?.text =
                afterTomorrowForecast.maxTemperature
            binding.linearLayoutWidgetPreviewContainer.findViewById<TextView>(R.id.text_view_today_past_tomorrow_max_value)?.text =
                afterTomorrowForecast.maxTemperature
            binding.linearLayoutWidgetPreviewContainer.findViewById<TextView>(R.id.text_view_past_tomorrow_min_value)?.text =
                afterTomorrowForecast.minTemperature
            binding.linearLayoutWidgetPreviewContainer.findViewById<TextView>(R.id.text_view_now_past_tomorrow_min_value)?.text =
                afterTomorrowForecast.minTemperature
            binding.linearLayoutWidgetPreviewContainer.findViewById<TextView>(R.id.text_view_today_past_tomorrow_min_value)?.text =
                afterTomorrowForecast.minTemperature
        }

        // The fourth day is written only to today-prefixed ids, so it appears only in layouts that
        // contain them.
        widget.twoDaysAfterTomorrow?.let { twodAysAfterTomorrowForecast ->
            val dayOfWeek = DateHelper.dayOfWeekFromString(twodAysAfterTomorrowForecast.dayTime)

            // Its weekday name goes to a single _title id.
            binding.linearLayoutWidgetPreviewContainer.findViewById<TextView>(R.id.text_view_today_next_past_tomorrow_title)?.text =
                dayOfWeek

            // Only one image view takes this day's icon.
            binding.linearLayoutWidgetPreviewContainer.findViewById<ImageView>(R.id.image_view_today_next_past_tomorrow)?.loadUrl(
                url = twodAysAfterTomorrowForecast.icon,
                drawableRes = R.drawable.ic_weather_error
            )

            // Maximum and minimum each go to a single id.
            binding.linearLayoutWidgetPreviewContainer.findViewById<TextView>(R.id.text_view_today_next_past_tomorrow_max_value)?.text =
                twodAysAfterTomorrowForecast.maxTemperature
            binding.linearLayoutWidgetPreviewContainer.findViewById<TextView>(R.id.text_view_today_next_past_tomorrow_min_value)?.text =
                twodAysAfterTomorrowForecast.minTemperature
        }

        // This runs whatever showWarnings is. It takes the first two parts of the alert style,
        // while the block above uses the first and third.
        val (borderBitmap, textColorId) = WidgetHelper.getAlertStyle(
            binding.linearLayoutWidgetPreviewContainer.context,
            warningModel.warningSeverity
        )

        // A null border bitmap leaves the counter background as the layout defines it.
        borderBitmap?.also {
            binding.linearLayoutWidgetPreviewContainer.findViewById<ImageView>(R.id.warning_counter_container)
                ?.setImageBitmap(it)
        }
        // The colour is resolved only while the fragment has a context; if it is detached the
        // count text is still set below, but in the layout's colour. textColorId is passed to
        // ContextCompat.getColor, so it must be a colour resource id.
        fragment.context?.also {
            binding.linearLayoutWidgetPreviewContainer.findViewById<TextView>(R.id.text_view_warnings_count)
                ?.setTextColor(
                    ContextCompat.getColor(
                        it, textColorId
                    )
                )
        }
        // The count is written as a plain decimal even when warnings are disabled or the count is
        // zero, for example 0 becomes "0".
        binding.linearLayoutWidgetPreviewContainer.findViewById<TextView>(R.id.text_view_warnings_count)?.text =
            warningModel.warningsCount.toString()
        // The clock view is removed when the clock is off (GONE, not INVISIBLE), so it takes no
        // space in the preview.
        binding.linearLayoutWidgetPreviewContainer.findViewById<View>(R.id.widget_clock)?.visibility =
            if (fragment.viewModel.uiState.value.showClock) View.VISIBLE else View.GONE
    }

    /**
     * Converts the dp size to pixels by multiplying by density and truncating. For example, tab 4
     * with radio 1 at density 2.75 gives 268 × 2.75 = 737 and 90 × 2.75 = 247.5, truncated to 247.
     */
    private fun updateLayoutParams(view: View, context: Context) {
        val density = context.screenDensity()
        view.layoutParams = ViewGroup.LayoutParams(
            (getLayoutWidth() * density).toInt(),
            (getLayoutHeight() * density).toInt()
        )
    }

    // Radio index 1 selects the one-row widgets, 2 the two-row widgets
    private fun getLayoutId(): Int {
        // Any index other than 1 or 2, for example 0, falls back to widget52.
        return when (fragment.viewModel.savedRadioIndex) {
            1 -> getHorizontalLayoutId()
            2 -> getVerticalLayoutId()
            else -> R.layout.widget52
        }
    }

    private fun getHorizontalLayoutId(): Int {
        // Traces: tab 4 in WidgetConfigFourByOneActivity gives widget41, any other tab in
        // WidgetConfigFiveByOneActivity gives widget51, and tab 4 in WidgetConfigFiveByOneActivity
        // gives widget41_connection_error. Both branches share that fallback.
        return when (fragment.viewModel.savedTabIndex) {
            // The hosting activity type picks the layout. Any other activity gets the
            // connection-error layout.
            4 -> if (fragment.activity is WidgetConfigFourByOneActivity) R.layout.widget41
            else if (fragment.activity is Widget41ClockConfigActivity) {
                // Clock variant of the four-wide layout, chosen only when the clock activity hosts
                // tab 4.
                R.layout.widget_clock_41
            } else R.layout.widget41_connection_error

            else -> if (fragment.activity is WidgetConfigFiveByOneActivity) R.layout.widget51
            else if (fragment.activity is Widget51ClockConfigActivity) {
                // Clock variant of the five-wide layout, chosen only when the clock activity hosts
                // a tab other than 4.
                R.layout.widget_clock_51
            } else R.layout.widget41_connection_error
        }
    }

    private fun getVerticalLayoutId(): Int {
        // Tab 5 gives widget52 whatever the hosting activity is; every other tab depends on the
        // activity type.
        return when (fragment.viewModel.savedTabIndex) {
            5 -> R.layout.widget52

            else -> if (fragment.activity is WidgetConfigFourByTwoActivity) R.layout.widget42
            else if (fragment.activity is WidgetV3MiniConfigActivity) {
                // A mini activity gets widget_mini_22; any activity other than these two gets
                // widget42_connection_error.
                R.layout.widget_mini_22
            } else R.layout.widget42_connection_error
        }
    }

    // Preview width in dp for the selected tab
    private fun getLayoutWidth(): Float {
        // Width depends only on the tab and height only on the radio. For example, radio 2 with
        // tab 5 gives widget52 at 335 × 197 dp, and radio 2 with tab 3 in
        // WidgetConfigFourByTwoActivity gives widget42 at 197 × 197 dp.
        return when (fragment.viewModel.savedTabIndex) {
            4 -> 268f
            5 -> 335f
            else -> 197f
        }
    }

    // Preview height in dp: two-row widgets are taller
    private fun getLayoutHeight(): Float {
        // Every radio index other than 2 gets 90 dp, including the widget52 fallback that
        // getLayoutId uses for index 0.
        return if (fragment.viewModel.savedRadioIndex == 2) 197f else 90f
    }
}
