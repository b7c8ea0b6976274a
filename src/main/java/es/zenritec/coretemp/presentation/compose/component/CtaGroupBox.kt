/*
 * Renders a card with an optional title, an optional subtitle, an optional divider and a vertical
 * list of call-to-action rows taken from a CtaGroup display model. CtaGroupBox unpacks the model
 * and wraps the first-action callback, then hands all layout to CtaGroupContent. Inside, a
 * ConstraintLayout positions and caps the card, and a Column stacks the header and the rows. Each
 * row type wires the three callbacks differently: onFirstAction is always the click, onThirdAction
 * is the secondary click, event or long click, and onSecondAction is used only as the ValueCta
 * dismiss.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.atMost
import com.clima.weatherapp.R
import es.zenritec.core.presentation.composable.component.BoxCardContainer
import es.zenritec.core.presentation.composable.component.HorizontalDivider
import es.zenritec.coretemp.presentation.model.boxes.BoxDisplayModel

@Composable
fun CtaGroupBox(
    modifier: Modifier = Modifier,
    boxDisplayModel: BoxDisplayModel.CtaGroup,
    boxEventHandler: (Any) -> Unit,
    onSecondAction: ((weatherLastHour: Any?) -> Unit),
    onThirdAction: ((weatherLastHour: Any?) -> Unit)
) {
    // The first-action lambda passes a value on to boxEventHandler only when it is non-null, so
    // the handler never receives null. toMutableList builds a new list, so the content composable
    // never holds the model's own list.
    CtaGroupContent(
        modifier,
        boxDisplayModel.title,
        boxDisplayModel.subtitle,
        boxDisplayModel.ctaList.toMutableList(),
        onFirstAction = { action -> action?.let(boxEventHandler) },
        onSecondAction = onSecondAction,
        onThirdAction = onThirdAction,
    )
}


/**
 * The shape and padding defaults read dimension resources, so they are resolved during
 * composition. The enabled flag goes only to the card container, and selected only decides whether
 * the header divider is drawn.
 */
@Composable
fun CtaGroupContent(
    modifier: Modifier = Modifier,
    title: String?,
    subtitle: String? = null,
    ctaList: MutableList<BoxDisplayModel>,
    enabled: Boolean = true,
    selected: Boolean = true,
    shape: RoundedCornerShape = RoundedCornerShape(dimensionResource(R.dimen.default_corner_radius)),
    padding: PaddingValues = PaddingValues(dimensionResource(R.dimen.default_x_med_dim)),
    onFirstAction: ((weatherLastHour: Any?) -> Unit),
    onSecondAction: ((weatherLastHour: Any?) -> Unit),
    onThirdAction: ((weatherLastHour: Any?) -> Unit)
) {
    val maxWidth = dimensionResource(R.dimen.max_tablet_width)
    // This one margin sets the start, top and end padding of the title and subtitle, and the top
    // padding of the header divider.
    val internalMargin = dimensionResource(R.dimen.card_internal_margin)

    ConstraintLayout(modifier = modifier.fillMaxWidth()) {
        val card = createRef()

        // Card centred horizontally, never wider than the tablet max width
        BoxCardContainer(
            modifier = Modifier.constrainAs(card) {
                end.linkTo(parent.end)
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                // fillToConstraints makes the card span the whole space between the parent's
                // edges, so on a screen narrower than maxWidth it takes the full parent width.
                width = Dimension.fillToConstraints.atMost(maxWidth)
            },
            padding = padding,
            shape = shape,
            enabled = enabled
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // isNullOrEmpty smart-casts title to a non-null String for Text. An empty string
                // is treated the same as null, so no blank padded line is drawn.
                if (!title.isNullOrEmpty())
                    Text(
                        text = title,
                        style = MaterialTheme.typography.h2,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = internalMargin, top = internalMargin, end = internalMargin)
                    )
                // The subtitle is handled like the title: it is skipped when null or empty, and
                // otherwise gets the same side and top margins but the body1 style.
                if (!subtitle.isNullOrEmpty())
                    Text(
                        text = subtitle,
                        style = MaterialTheme.typography.body1,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = internalMargin, top = internalMargin, end = internalMargin)
                    )
                // The divider depends only on selected, so it is still drawn when both title and
                // subtitle are absent. In the rows below, LevelCta is passed no showDivider
                // argument, unlike SimpleCta and ValueCta. In a list of three rows, lastIndex is
                // 2, so only the rows at index 0 and 1 are given showDivider true.
                if (selected) {
                    HorizontalDivider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = internalMargin),
                        visible = true
                    )
                }
                // Each CTA gets a divider unless it is the last one, judged by its own position in
                // the list.
                // Types other than LevelCta, SimpleCta and ValueCta draw nothing.
                ctaList.forEachIndexed { index, it ->
                    when(it){
                        is BoxDisplayModel.LevelCta -> LevelCta(
                            Modifier.fillMaxWidth(),
                            it,
                            false,
                            onClick = onFirstAction,
                            onSecondaryClick = onThirdAction
                        )
                        is BoxDisplayModel.SimpleCta -> SimpleCta(
                            Modifier.fillMaxWidth(),
                            it,
                            false,
                            showDivider = index != ctaList.lastIndex,
                            onClick = onFirstAction,
                            onEvent = onThirdAction
                        )
                        is BoxDisplayModel.ValueCta -> ValueCta(
                            Modifier.fillMaxWidth(),
                            it,
                            false,
                            showDivider = index != ctaList.lastIndex,
                            fillStart = false,
                            onClick = onFirstAction,
                            onLongClick = onThirdAction,
                            onDismiss = onSecondAction
                        )
                        else -> {}
                    }
                }
            }
        }
    }
}
