/*
 * Describes each kind of error or info screen as a fixed set of string and drawable resource ids
 * plus caller-supplied button callbacks, and turns any of them into an
 * ActionImageInfoDisplayModel. Each subclass passes its own ids to the sealed base constructor and
 * overrides the screen name and actions, so one buildDisplayModel serves them all. Strings are
 * resolved through the Context given at build time. Toolbar and back-button flags come from the
 * ScreenFlowStatus error info, not from the type.
 */
package es.zenritec.coretemp.presentation.model.customview

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.clima.weatherapp.R
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus

/**
 * Subclasses redeclare screenName, firstAction and secondAction as overrides, so reads of them
 * here, including inside buildDisplayModel, return the subclass values. Buttons map by position:
 * firstButtonResId labels the button that runs firstAction, and secondButtonResId the one that
 * runs secondAction.
 */
sealed class ActionInfoType(
    open val screenName: String?,
    @DrawableRes val iconResId: Int,
    @StringRes val titleResId: Int,
    @StringRes val subtitleResId: Int? = null,
    @StringRes val descriptionResId: Int? = null,
    @StringRes val firstButtonResId: Int?,
    @StringRes val secondButtonResId: Int? = null,
    open val firstAction: (() -> Unit)?,
    open val secondAction: (() -> Unit)? = null
) {
    /**
     * Maps this error type to the display model of the error screen; missing texts become empty
     * and a button is only added when its label is set.
     */
    fun buildDisplayModel(
        screenFlowStatus: ScreenFlowStatus.ErrorFlow.ErrorInfo,
        context: Context
    ) = ActionImageInfoDisplayModel(
        screenName = screenName,
        imageInfoDisplayModel = ImageInfoDisplayModel(
            title = context.getString(titleResId),
            subtitle = subtitleResId?.run { context.getString(this) }.orEmpty(),
            description = descriptionResId?.run { context.getString(this) }.orEmpty(),
            image = iconResId,
            sideMargin = R.dimen.image_info_layout_x_max_side_margin,
        ),
        dualButtonDisplayModel = Pair(
            first = firstButtonResId?.let {
                // The click handler reads firstAction when tapped and uses a safe call. A labelled
                // button whose action is null therefore still renders and does nothing; for
                // example, MapError built with a null action gives a Retry button of that kind.
                DefaultButtonDisplayModel(
                    text = context.getString(it),
                    action = { firstAction?.invoke() }
                )
            },
            second = secondButtonResId?.let {
                // The second slot follows the same pattern. For single-button types such as
                // ConnectionError, secondButtonResId is null, so the pair's second element is
                // null.
                DefaultButtonDisplayModel(
                    text = context.getString(it),
                    action = { secondAction?.invoke() }
                )
            }
        ),
        hasToolbar = screenFlowStatus.hasToolbar,
        showBack = screenFlowStatus.showBack
    )

    /**
     * Passes null or 0 positionally for every base argument. The screen name and first action it
     * carries live only in the overriding properties, and both default to null.
     */
    data class LocationPermissionInfo(
        override val screenName: String? = null,
        override val firstAction: (() -> Unit)? = null
    ) : ActionInfoType(
        null,
        0,
        0,
        null,
        null,
        null,
        null,
        null,
        null
    )

    /**
     * Gives one Retry button and no subtitle; the screen name is required, but the action may be
     * null.
     */
    data class MapError(
        override val screenName: String,
        override val firstAction: (() -> Unit)?
    ) : ActionInfoType(
        screenName = screenName,
        iconResId = R.drawable.error_maps_icon,
        titleResId = R.string.error_info_maps_title,
        subtitleResId = null,
        descriptionResId = R.string.error_info_maps_description,
        firstButtonResId = R.string.retry,
        secondButtonResId = null,
        firstAction = firstAction,
        secondAction = null
    )

    /**
     * The only type whose screen name defaults to a non-null value, "home", and the only one whose
     * actions are non-nullable, so both buttons always invoke a caller function.
     */
    data class LocationPermissionError(
        override val screenName: String = "home",
        override val firstAction: () -> Unit,
        override val secondAction: () -> Unit
    ) : ActionInfoType(
        screenName = screenName,
        iconResId = R.drawable.error_location_icon,
        titleResId = R.string.errors_status_access_location_title,
        subtitleResId = null,
        descriptionResId = R.string.errors_status_access_location_caption,
        firstButtonResId = R.string.error_status_enable_location_btn,
        secondButtonResId = R.string.error_status_search_location_btn,
        firstAction = firstAction,
        secondAction = secondAction
    )

    /**
     * Uses the same icon and button labels as LocationPermissionError but its own title and
     * description, and both actions may be null.
     */
    data class GpsError(
        override val screenName: String,
        override val firstAction: (() -> Unit)?,
        override val secondAction: (() -> Unit)?
    ) : ActionInfoType(
        screenName = screenName,
        iconResId = R.drawable.error_location_icon,
        titleResId = R.string.error_gps_title,
        subtitleResId = null,
        descriptionResId = R.string.error_gps_description,
        firstButtonResId = R.string.error_status_enable_location_btn,
        secondButtonResId = R.string.error_status_search_location_btn,
        firstAction = firstAction,
        secondAction = secondAction
    )

    /**
     * Has the same Retry-only layout as MapError, differing only in icon and texts.
     */
    data class ConnectionError(
        override val screenName: String,
        override val firstAction: (() -> Unit)?
    ) : ActionInfoType(
        screenName = screenName,
        iconResId = R.drawable.icon_error_connection,
        titleResId = R.string.errors_status_data_title,
        subtitleResId = null,
        descriptionResId = R.string.errors_status_network_caption,
        firstButtonResId = R.string.retry,
        secondButtonResId = null,
        firstAction = firstAction,
        secondAction = null
    )

    /**
     * Its description id is null, so buildDisplayModel produces an empty description; the two
     * buttons run the caller's actions in order.
     */
    data class GpsWeakError(
        override val screenName: String,
        override val firstAction: (() -> Unit)?,
        override val secondAction: (() -> Unit)?
    ) : ActionInfoType(
        screenName = screenName,
        iconResId = R.drawable.icon_error_connection,
        titleResId = R.string.gps_weak_error_title,
        subtitleResId = null,
        descriptionResId = null,
        firstButtonResId = R.string.go_to_search_title,
        secondButtonResId = R.string.go_to_favs_title,
        firstAction = firstAction,
        secondAction = secondAction
    )

    /**
     * The only type that sets a subtitle, so all three text fields are filled.
     */
    data class ForecastError(
        override val screenName: String,
        override val firstAction: (() -> Unit)?
    ) : ActionInfoType(
        screenName = screenName,
        iconResId = R.drawable.ic_warnings_empty,
        titleResId = R.string.map_layer_dialog_title,
        subtitleResId = R.string.forecast_detail_error_subtitle,
        descriptionResId = R.string.forecast_detail_error_desc,
        firstButtonResId = R.string.go_to_home,
        secondButtonResId = null,
        firstAction = firstAction,
        secondAction = null
    )

    /**
     * Shares its title string with ConnectionError but uses the warnings icon and a default
     * description.
     */
    data class DefaultError(
        override val screenName: String,
        override val firstAction: (() -> Unit)?
    ) : ActionInfoType(
        screenName = screenName,
        iconResId = R.drawable.ic_warnings_empty,
        titleResId = R.string.errors_status_data_title,
        subtitleResId = null,
        descriptionResId = R.string.error_default_description,
        firstButtonResId = R.string.retry,
        secondButtonResId = null,
        firstAction = firstAction,
        secondAction = null
    )
}
