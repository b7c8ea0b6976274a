/*
 * Defines, per kind of station listing, the fixed set of sort options shown to the user, each
 * pairing a sort key with a string resource for its label. Every set opens with alphabetical order
 * and then a nearest-to-my-position entry, before adding keys specific to the activity. Each set
 * is a singleton object, so its list is built once and shared by every reader of sortTypes.
 */
package es.zenritec.coretemp.presentation.model.display.common

import com.clima.weatherapp.R

/**
 * sortTypes keeps the order of each listOf call, and the keys are plain string literals, so
 * renaming one changes what consumers receive with no compiler error.
 */
sealed class CommonSortDisplayModel(val sortTypes: List<SortTypeDisplayModel>){

    /**
     * Beach adds size-based orders in both directions, four entries in all.
     */
    data object Beach : CommonSortDisplayModel(
        listOf(
            SortTypeDisplayModel.TitleOption(sortType = "alphabetical_order", title = R.string.alphabetical_order),
            SortTypeDisplayModel.ClosestStationsToLocation(title = R.string.near_my_position),
            SortTypeDisplayModel.TitleOption(sortType = "large_to_small", title = R.string.beach_sort_large_to_small),
            SortTypeDisplayModel.TitleOption(sortType = "small_to_large", title = R.string.beach_sort_small_to_large)
        )
    )
    /**
     * Diving shares its two wave-length keys with Surf and adds swell in both directions, six
     * entries, using the near_my_position_male label.
     */
    data object Diving: CommonSortDisplayModel(
        listOf(
            SortTypeDisplayModel.TitleOption(sortType = "alphabetical_order", title = R.string.alphabetical_order),
            SortTypeDisplayModel.ClosestStationsToLocation(title = R.string.near_my_position_male),
            SortTypeDisplayModel.TitleOption(sortType = "waves_strong_to_weak", title = R.string.sea_sports_sort_higher_wave_length),
            SortTypeDisplayModel.TitleOption(sortType = "waves_weak_to_strong", title = R.string.sea_sports_sort_lower_wave_length),
            SortTypeDisplayModel.TitleOption(sortType = "swell_strong_to_weak", title = R.string.sea_sports_sort_higher_swell),
            SortTypeDisplayModel.TitleOption(sortType = "swell_weak_to_strong", title = R.string.sea_sports_sort_lower_swell)
        )
    )

    /**
     * Generic carries only the two options common to every set.
     */
    data object Generic: CommonSortDisplayModel(
        listOf(
            SortTypeDisplayModel.TitleOption(sortType = "alphabetical_order", title = R.string.alphabetical_order),
            SortTypeDisplayModel.ClosestStationsToLocation(title = R.string.near_my_position)
        )
    )


    /**
     * KiteSurf sorts by wind and by gusts, each in both directions, with the near_my_position_male
     * label.
     */
    data object KiteSurf : CommonSortDisplayModel(
        listOf(
            SortTypeDisplayModel.TitleOption(sortType = "alphabetical_order", title = R.string.alphabetical_order),
            SortTypeDisplayModel.ClosestStationsToLocation(title = R.string.near_my_position_male),
            SortTypeDisplayModel.TitleOption(sortType = "wind_strong_to_weak", title = R.string.sea_sports_sort_higher_wind),
            SortTypeDisplayModel.TitleOption(sortType = "wind_weak_to_strong", title = R.string.sea_sports_sort_lower_wind),
            SortTypeDisplayModel.TitleOption(sortType = "gust_strong_to_weak", title = R.string.sea_sports_sort_higher_gusts),
            SortTypeDisplayModel.TitleOption(sortType = "gust_weak_to_strong", title = R.string.sea_sports_sort_lower_gusts)
        )
    )

    /**
     * Ski ranks by the share of kilometres and of lifts open, with the near_my_position label.
     */
    data object Ski : CommonSortDisplayModel(
        listOf(
            SortTypeDisplayModel.TitleOption(sortType = "alphabetical_order", title = R.string.alphabetical_order),
            SortTypeDisplayModel.ClosestStationsToLocation(title = R.string.near_my_position),
            SortTypeDisplayModel.TitleOption(sortType = "km_open_percent", title = R.string.ski_sort_km_opened),
            SortTypeDisplayModel.TitleOption(sortType = "lifts_open_percent", title = R.string.ski_sort_lifts)
        )
    )

    /**
     * Surf reuses the Diving wave keys but swaps swell for wave period in both directions.
     */
    data object Surf : CommonSortDisplayModel(
        listOf(
            SortTypeDisplayModel.TitleOption(sortType = "alphabetical_order", title = R.string.alphabetical_order),
            SortTypeDisplayModel.ClosestStationsToLocation(title = R.string.near_my_position_male),
            SortTypeDisplayModel.TitleOption(sortType = "waves_strong_to_weak", title = R.string.sea_sports_sort_higher_wave_length),
            SortTypeDisplayModel.TitleOption(sortType = "waves_weak_to_strong", title = R.string.sea_sports_sort_lower_wave_length),
            SortTypeDisplayModel.TitleOption(sortType = "period_long_to_short", title = R.string.sea_sports_sort_higher_period),
            SortTypeDisplayModel.TitleOption(sortType = "period_short_to_long", title = R.string.sea_sports_sort_lower_period)
        )
    )
    }
