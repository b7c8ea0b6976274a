/*
 * Groups sort options by listing category: each case is a singleton holding a read-only list of
 * SortTypeDisplayModel entries, built once with listOf. Every list opens with the same two
 * entries, an alphabetical TitleOption and a ClosestStationsToLocation option, and the richer
 * categories append key-based options after them. TitleOption pairs a string key with a string
 * resource id, while the location entry carries only a title.
 */
package es.zenritec.core.presentation.model.display.common

import com.clima.weatherapp.R

/**
 * sortTypes keeps the order given to listOf, and keys are not unique across cases, since every
 * case reuses alphabetical_order, so a key identifies an option only within one category's list.
 */
sealed class CommonSortDisplayModel(val sortTypes: List<SortTypeDisplayModel>) {
    /**
     * Generic has two entries, with no key-based ordering beyond alphabetical.
     */
    object Generic : CommonSortDisplayModel(
        sortTypes = listOf(
            SortTypeDisplayModel.TitleOption(
                key = "alphabetical_order",
                title = R.string.alphabetical_order
            ),
            SortTypeDisplayModel.ClosestStationsToLocation(
                title = R.string.near_my_position
            )
        )
    )

    /**
     * Ski adds two percentage keys, km_open_percent and lifts_open_percent, after the shared pair.
     */
    object Ski : CommonSortDisplayModel(
        sortTypes = listOf(
            SortTypeDisplayModel.TitleOption(key = "alphabetical_order", title = R.string.alphabetical_order),
            SortTypeDisplayModel.ClosestStationsToLocation(title = R.string.near_my_position),
            SortTypeDisplayModel.TitleOption(key = "km_open_percent", title = R.string.ski_sort_km_opened),
            SortTypeDisplayModel.TitleOption(key = "lifts_open_percent", title = R.string.ski_sort_lifts)
        )
    )

    /**
     * Surf, Diving and KiteSurf take the near_my_position_male title instead of near_my_position;
     * Surf lists the wave and period keys once in each direction.
     */
    object Surf : CommonSortDisplayModel(
        sortTypes = listOf(
            SortTypeDisplayModel.TitleOption(key = "alphabetical_order", title = R.string.alphabetical_order),
            SortTypeDisplayModel.ClosestStationsToLocation(title = R.string.near_my_position_male),
            SortTypeDisplayModel.TitleOption(key = "waves_strong_to_weak", title = R.string.sea_sports_sort_higher_wave_length),
            SortTypeDisplayModel.TitleOption(key = "waves_weak_to_strong", title = R.string.sea_sports_sort_lower_wave_length),
            SortTypeDisplayModel.TitleOption(key = "period_long_to_short", title = R.string.sea_sports_sort_higher_period),
            SortTypeDisplayModel.TitleOption(key = "period_short_to_long", title = R.string.sea_sports_sort_lower_period)
        )
    )

    /**
     * Diving keeps Surf's two wave keys but swaps the period pair for swell keys, still six
     * entries.
     */
    object Diving : CommonSortDisplayModel(
        sortTypes = listOf(
            SortTypeDisplayModel.TitleOption(key = "alphabetical_order", title = R.string.alphabetical_order),
            SortTypeDisplayModel.ClosestStationsToLocation(title = R.string.near_my_position_male),
            SortTypeDisplayModel.TitleOption(key = "waves_strong_to_weak", title = R.string.sea_sports_sort_higher_wave_length),
            SortTypeDisplayModel.TitleOption(key = "waves_weak_to_strong", title = R.string.sea_sports_sort_lower_wave_length),
            SortTypeDisplayModel.TitleOption(key = "swell_strong_to_weak", title = R.string.sea_sports_sort_higher_swell),
            SortTypeDisplayModel.TitleOption(key = "swell_weak_to_strong", title = R.string.sea_sports_sort_lower_swell)
        )
    )

    /**
     * KiteSurf replaces the sea-state keys with wind and gust pairs, each direction a separate
     * entry.
     */
    object KiteSurf : CommonSortDisplayModel(
        sortTypes = listOf(
            SortTypeDisplayModel.TitleOption(key = "alphabetical_order", title = R.string.alphabetical_order),
            SortTypeDisplayModel.ClosestStationsToLocation(title = R.string.near_my_position_male),
            SortTypeDisplayModel.TitleOption(key = "wind_strong_to_weak", title = R.string.sea_sports_sort_higher_wind),
            SortTypeDisplayModel.TitleOption(key = "wind_weak_to_strong", title = R.string.sea_sports_sort_lower_wind),
            SortTypeDisplayModel.TitleOption(key = "gust_strong_to_weak", title = R.string.sea_sports_sort_higher_gusts),
            SortTypeDisplayModel.TitleOption(key = "gust_weak_to_strong", title = R.string.sea_sports_sort_lower_gusts)
        )
    )

    /**
     * Beach returns to near_my_position and adds one size pair, large_to_small and small_to_large.
     */
    object Beach : CommonSortDisplayModel(
        sortTypes = listOf(
            SortTypeDisplayModel.TitleOption(key = "alphabetical_order", title = R.string.alphabetical_order),
            SortTypeDisplayModel.ClosestStationsToLocation(title = R.string.near_my_position),
            SortTypeDisplayModel.TitleOption(key = "large_to_small", title = R.string.beach_sort_large_to_small),
            SortTypeDisplayModel.TitleOption(key = "small_to_large", title = R.string.beach_sort_small_to_large)
        )
    )
}
