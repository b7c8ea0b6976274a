package es.zenritec.airquality.presentation.composable

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.atMost

/**
 * Constraint blocks of the air-quality rows and the station header card, written from their
 * callers in ItemAirQualityRegion and ItemAirQualityHeaderStation.
 */

/** Centered in the parent, filling it up to [maxWidth]. */
internal fun ConstrainScope.constraintWidthWithMargin(maxWidth: Dp) {
    centerHorizontallyTo(parent)
    width = Dimension.fillToConstraints.atMost(maxWidth)
}

/** The card's inner layout: [margin] from the parent's top and sides, at most [maxWidth] wide. */
internal fun headerConstraints(margin: Dp, maxWidth: Dp): ConstrainScope.() -> Unit = {
    top.linkTo(parent.top, margin)
    start.linkTo(parent.start, margin)
    end.linkTo(parent.end, margin)
    width = Dimension.fillToConstraints.atMost(maxWidth)
}

/** The station name, centered below the "main station" title. */
internal fun nameConstraints(title: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    top.linkTo(title.bottom)
    centerHorizontallyTo(parent)
}

/** The level's semicircle icon, centered [margin] below the station name. */
internal fun iconConstraints(name: ConstrainedLayoutReference, margin: Dp): ConstrainScope.() -> Unit = {
    top.linkTo(name.bottom, margin)
    centerHorizontallyTo(parent)
}

/** The index value, centered inside the semicircle icon. */
internal fun valueConstraints(icon: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    centerTo(icon)
}

/** The (empty) unit text, after the value on its baseline. */
internal fun emptyConstraints(value: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    start.linkTo(value.end)
    baseline.linkTo(value.baseline)
}

/** The divider under the icon, across the card. */
internal fun dividerConstraints(icon: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    top.linkTo(icon.bottom)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
    width = Dimension.fillToConstraints
}

/** The level label, centered [margin] below the divider. */
internal fun labelConstraints(divider: ConstrainedLayoutReference, margin: Dp): ConstrainScope.() -> Unit = {
    top.linkTo(divider.bottom, margin)
    centerHorizontallyTo(parent)
}

/** The pollutants box, [margin] below the label, filling the card up to [maxWidth]. */
internal fun boxConstraints(label: ConstrainedLayoutReference, margin: Dp, maxWidth: Dp): ConstrainScope.() -> Unit = {
    top.linkTo(label.bottom, margin)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
    width = Dimension.fillToConstraints.atMost(maxWidth)
}

/** The last-update line, [top] below the pollutant rows and [start] from the box's start. */
internal fun lastUpdateConstraints(rows: ConstrainedLayoutReference, start: Dp, top: Dp): ConstrainScope.() -> Unit = {
    this.top.linkTo(rows.bottom, top)
    this.start.linkTo(parent.start, start)
}
