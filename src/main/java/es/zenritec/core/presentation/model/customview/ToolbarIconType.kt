/*
 * Describes the icons a toolbar can show, each pairing a drawable or a text label with an optional
 * click callback and, for some, an analytics event to track. Consumers read iconRes, titleRes,
 * action and analyticsAction from the common base type. Each data subclass fixes which drawable or
 * label it uses and takes only the values that vary per screen.
 */
package es.zenritec.core.presentation.model.customview

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.clima.weatherapp.R
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel

/**
 * iconRes and titleRes are both nullable, and a case may supply an icon, a text label or neither,
 * so readers must handle null for each.
 */
sealed class ToolbarIconType(
    @DrawableRes val iconRes: Int?,
    open val action: (() -> Unit)?,
    open val analyticsAction: EventTrackDisplayModel? = null,
    @StringRes val titleRes: Int? = null
) {

    /**
     * As data classes, two instances compare equal only when their action lambdas are equal, which
     * for lambdas usually means the same instance.
     */
    data class Back(
        override val action: (() -> Unit)?
    ) : ToolbarIconType(R.drawable.ic_arrow_back, action)

    data class LightBack(
        override val action: (() -> Unit)?
    ) : ToolbarIconType(R.drawable.ic_light_arrow_back, action)

    data class Read(
        override val action: (() -> Unit)?
    ) : ToolbarIconType(R.drawable.ic_eye, action)

    data class Unread(
        override val action: (() -> Unit)?
    ) : ToolbarIconType(R.drawable.ic_eye_hide, action)

    data class DeleteItem(
        override val action: (() -> Unit)?
    ) : ToolbarIconType(R.drawable.ic_trash, action)

    /**
     * Unlike the icon cases, Delete passes no drawable and uses the delete string as its label,
     * alongside its analytics event.
     */
    data class Delete(
        override val analyticsAction: EventTrackDisplayModel?,
        override val action: (() -> Unit)?
    ) : ToolbarIconType(null, action, analyticsAction, R.string.delete)

    data class Filter(
        override val action: (() -> Unit)?
    ) : ToolbarIconType(R.drawable.ic_tab_filter, action)

    data class Info(
        override val analyticsAction: EventTrackDisplayModel?,
        override val action: (() -> Unit)?
    ) : ToolbarIconType(R.drawable.icon_line_info, action, analyticsAction)

    data class Share(
        override val analyticsAction: EventTrackDisplayModel?,
        override val action: (() -> Unit)?
    ) : ToolbarIconType(R.drawable.icon_line_share, action, analyticsAction)

    data class Close(
        override val action: (() -> Unit)?
    ) : ToolbarIconType(R.drawable.icon_line_close, action)

    /**
     * List and Map carry neither icon nor label, and their action defaults to null, so they can be
     * built with no arguments.
     */
    data class List(
        override val action: (() -> Unit)? = null
    ) : ToolbarIconType(null, action)

    data class Map(
        override val action: (() -> Unit)? = null
    ) : ToolbarIconType(null, action)
}
