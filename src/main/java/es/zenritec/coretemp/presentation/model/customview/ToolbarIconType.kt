/*
 * Sealed set of toolbar button kinds, where each subtype fixes its drawable (or, for Delete, a
 * string label) and carries the click callback plus an optional analytics event. Subtypes
 * redeclare the base properties, often as non-null, and pass the same values to the base
 * constructor, so code holding a plain ToolbarIconType reads identical data. Callers can branch
 * exhaustively with when over the subtypes.
 */
package es.zenritec.coretemp.presentation.model.customview

import com.clima.weatherapp.R
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel

/**
 * A null icon means no drawable is set; only Delete supplies titleRes as its visible label, while
 * Map and List have neither.
 */
sealed class ToolbarIconType(
    open val icon: Int?,
    open val action: (() -> Unit)?,
    open val analyticsAction: EventTrackDisplayModel? = null,
    open val titleRes: Int? = null
) {

    /**
     * Share is the only icon subtype whose analytics event is required (non-null), so sharing is
     * always paired with a tracked event.
     */
    data class Share(
        override val analyticsAction: EventTrackDisplayModel,
        override val action: () -> Unit
    ) : ToolbarIconType(
        icon = R.drawable.icon_line_share,
        action = action,
        analyticsAction = analyticsAction
    )

    data class LightBack(
        override val action: () -> Unit
    ) : ToolbarIconType(
        R.drawable.ic_light_arrow_back,
        action
    )

    data class Unread(
        override val action: () -> Unit
    ) : ToolbarIconType(
        R.drawable.ic_eye_hide,
        action
    )

    data class Read(
        override val action: () -> Unit
    ) : ToolbarIconType(
        R.drawable.ic_eye,
        action
    )

    data class DeleteItem(
        override val action: () -> Unit
    ) : ToolbarIconType(
        R.drawable.ic_trash,
        action
    )

    /**
     * Info, Back and Close accept a nullable action, so they can be built with no click handler,
     * unlike Read, Unread, DeleteItem, LightBack and Filter.
     */
    data class Info(
        override val analyticsAction: EventTrackDisplayModel?,
        override val action: (() -> Unit)?
    ) : ToolbarIconType(
        R.drawable.icon_line_info,
        action,
        analyticsAction = analyticsAction
    )

    data class Back(
        override val action: (() -> Unit)?
    ) : ToolbarIconType(
        R.drawable.ic_arrow_back,
        action
    )

    data class Close(
        override val action: (() -> Unit)?
    ) : ToolbarIconType(
        R.drawable.icon_line_close,
        action
    )

    /**
     * Map passes null as the icon, and its action defaults to null when omitted.
     */
    data class Map protected constructor(
        override val action: (() -> Unit)? = null
    ) : ToolbarIconType(
        null,
        action
    )

    /**
     * List, like Map, has no drawable and no title, so any visual must come from wherever it is
     * rendered.
     */
    data class List protected constructor(
        override val action: (() -> Unit)? = null
    ) : ToolbarIconType(
        null,
        action
    )

    /**
     * Delete shows text instead of an icon by passing R.string.delete as titleRes, and it requires
     * an analytics event.
     */
    data class Delete(
        override val analyticsAction: EventTrackDisplayModel,
        override val action: () -> Unit
    ) : ToolbarIconType(
        null,
        action,
        analyticsAction,
        R.string.delete
    )

    data class Filter(
        override val action: () -> Unit
    ) : ToolbarIconType(
        R.drawable.ic_tab_filter,
        action
    )
}
