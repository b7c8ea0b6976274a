/*
 * Renders a full-screen information page from an ActionImageInfoDisplayModel: an optional back
 * arrow, an image, a title, a bold subtitle, a description and up to two buttons at the bottom.
 * Everything sits in one scrollable ConstraintLayout whose width is capped and which the outer
 * Column centres horizontally. The whole page fades in once a remembered flag is set after a short
 * delay. Each button first runs its own action from the model and then the shared onClick
 * callback. When a button has no text, a spacer takes its reference, so the vertical chain of
 * constraints keeps its anchors.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import es.zenritec.core.presentation.composable.component.CustomButton
import es.zenritec.core.presentation.extensions.isDarkTheme
import es.zenritec.core.presentation.theme.LabelTextColorDark
import es.zenritec.core.presentation.theme.LabelTextColorLight
import es.zenritec.coretemp.presentation.model.customview.ActionImageInfoDisplayModel
import kotlinx.coroutines.delay
import com.clima.weatherapp.R

/**
 * onClick may be null; when given, it runs after whichever button's own model action fires, so a
 * caller can react to either button in one place.
 */
@Composable
fun ActionImageInfoView(
    model: ActionImageInfoDisplayModel,
    onClick: (() -> Unit)?
) {
    // Kept in remember so that recompositions leave the page visible; it starts false, which keeps
    // AnimatedVisibility hidden until the effect below sets it.
    var isActionInfoViewAnimationStateHappen by remember {
        mutableStateOf(value = false)
    }
    val scrollState = rememberScrollState()
    // The max width keeps the content narrow on wide screens, while the 0.dp minimum lets it
    // shrink freely on phones.
    val constraintLayoutMaxWidth = dimensionResource(id = R.dimen.max_tablet_width)
    val spaceMedium = dimensionResource(id = R.dimen.default_med_dim)
    val spaceVeryLarge = dimensionResource(id = R.dimen.default_large_dim)
    val topSpaceImage = dimensionResource(id = R.dimen.default_x_large_dim)
    val spaceImage = dimensionResource(id = R.dimen.default_x_med_dim)
    val heightSpace = dimensionResource(id = R.dimen.app_card_height)

    // Fade the content in shortly after the first composition
    LaunchedEffect(Unit) {
        // Keyed on Unit, so the effect runs once for as long as this composable stays in the
        // composition; if it leaves and comes back, the remembered flag starts false again and the
        // delay repeats.
        delay(200)
        isActionInfoViewAnimationStateHappen = true
    }
    AnimatedVisibility(
        visible = isActionInfoViewAnimationStateHappen,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // The Column fills the screen and centres the width-capped layout, so on a wide display
        // the page shows as a centred strip.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // fillMaxHeight combined with verticalScroll lets the chain of texts and buttons grow
            // past the screen height and still scroll. The surface background covers only the
            // capped width.
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxHeight()
                    .widthIn(max = constraintLayoutMaxWidth, min = 0.dp)
                    .background(color = MaterialTheme.colors.surface)
                    .verticalScroll(state = scrollState)
            ) {
                // Eight references in all: six for content, placeholder for a fixed-height spacer,
                // and the two button refs. Each button ref is bound either to its button or to the
                // spacer that replaces it.
                val (backRef, titleTextViewRef, imageRef) = createRefs()
                val (infoHeadRef, infoRef, placeholder) = createRefs()
                val (btnDualFirstRef, btnDualSecondRef) = createRefs()
                
                // Comparing with true lets a null showBack hide the arrow just as false does. The
                // icon has no click handling here; it only draws the arrow.
                if (model.showBack == true) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_arrow_back),
                        contentDescription = "back",
                        modifier = Modifier
                            .size(dimensionResource(id = R.dimen.default_icon_size))
                            .constrainAs(backRef) {
                                top.linkTo(anchor = parent.top, margin = topSpaceImage)
                                start.linkTo(anchor = parent.start, margin = spaceMedium)
                            },
                        tint = MaterialTheme.colors.onPrimary
                    )
                }
                // The title is anchored below the image rather than the parent, so its position
                // moves with the image height. A null title is shown as an empty string.
                Text(
                    text = model.imageInfoDisplayModel.title.orEmpty(),
                    modifier = Modifier.constrainAs(titleTextViewRef) {
                        end.linkTo(anchor = parent.end, margin = spaceMedium)
                        start.linkTo(anchor = parent.start, margin = spaceMedium)
                        top.linkTo(anchor = imageRef.bottom, margin = spaceVeryLarge)
                        width = Dimension.fillToConstraints
                    },
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h2
                )
                // The image's top offset is the padding plus the link margin (topSpaceImage +
                // spaceImage), so it sits lower than the back arrow, which uses topSpaceImage
                // alone. The model's image value goes through toInt and is used as a drawable
                // resource id.
                Image(
                    modifier = Modifier
                        .padding(top = topSpaceImage)
                        .constrainAs(imageRef) {
                            top.linkTo(anchor = parent.top, margin = spaceImage)
                            end.linkTo(anchor = parent.end, margin = spaceMedium)
                            start.linkTo(anchor = parent.start, margin = spaceMedium)
                        },
                    painter = model.imageInfoDisplayModel.image.let { painterResource(id = it.toInt()) }
                        ?: painterResource(id = R.drawable.icon_error_connection),
                    contentDescription = ""
                )
                // The subtitle sits between the title and the description: its top links to the
                // title and its bottom to the description's top, so the two texts form a vertical
                // chain.
                Text(
                    text = model.imageInfoDisplayModel.subtitle.orEmpty(),
                    modifier = Modifier.constrainAs(infoHeadRef) {
                        end.linkTo(anchor = parent.end, margin = spaceMedium)
                        start.linkTo(anchor = parent.start, margin = spaceMedium)
                        top.linkTo(anchor = titleTextViewRef.bottom, margin = spaceMedium)
                        bottom.linkTo(anchor = infoRef.top)
                        width = Dimension.fillToConstraints
                    },
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Bold)
                )
                // The description's bottom links to btnDualFirstRef. That ref is bound in both
                // branches below, by a button or by a spacer, so this link always has a target.
                Text(
                    text = model.imageInfoDisplayModel.description.orEmpty(),
                    modifier = Modifier.constrainAs(infoRef) {
                        end.linkTo(anchor = parent.end, margin = spaceMedium)
                        start.linkTo(anchor = parent.start, margin = spaceMedium)
                        top.linkTo(anchor = infoHeadRef.bottom, margin = spaceVeryLarge)
                        bottom.linkTo(anchor = btnDualFirstRef.top)
                        width = Dimension.fillToConstraints
                    },
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Bold)
                )
                // This spacer starts at the subtitle's bottom and has a fixed height. Its bottom
                // is used only when the first button is absent, as the anchor for the spacer that
                // replaces it.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(dimensionResource(id = R.dimen.default_x5_large_dim))
                        .constrainAs(placeholder) {
                            top.linkTo(anchor = infoHeadRef.bottom)
                        }
                )
                // A first button is drawn only when the model supplies its text. Otherwise the run
                // block binds the same ref to a spacer.
                model.dualButtonDisplayModel.first?.text?.let { text ->
                    CustomButton(
                        modifier = Modifier.constrainAs(btnDualFirstRef) {
                            end.linkTo(anchor = parent.end, margin = spaceMedium)
                            start.linkTo(anchor = parent.start, margin = spaceMedium)
                            // The first button hangs from the second: its bottom sits heightSpace
                            // above the second ref's top, so the buttons stack upward from the
                            // layout's bottom.
                            bottom.linkTo(anchor = btnDualSecondRef.top, margin = heightSpace)
                            width = Dimension.fillToConstraints
                        },
                        text = text,
                        onClick = {
                            model.dualButtonDisplayModel.first?.action?.invoke()
                            onClick?.invoke()
                        }
                    )
                }?: kotlin.run {
                    // With no first-button text, this spacer puts btnDualFirstRef at the
                    // placeholder's bottom. That gives the description a bottom anchor one
                    // placeholder height below the subtitle.
                    Spacer(
                        modifier = Modifier
                            .constrainAs(btnDualFirstRef) {
                                end.linkTo(anchor = parent.end)
                                start.linkTo(anchor = parent.start)
                                top.linkTo(anchor = placeholder.bottom)
                                width = Dimension.fillToConstraints
                            }
                    )
                }
                // A second button is drawn only when it has text. Its bottom is pinned to the
                // parent and its top to the first ref plus heightSpace. Its content colour is the
                // light label colour unless the context reports a dark theme, and its background
                // matches the page surface.
                model.dualButtonDisplayModel.second?.text?.let { text ->
                    CustomButton(
                        modifier = Modifier
                            .constrainAs(btnDualSecondRef) {
                                end.linkTo(anchor = parent.end, margin = spaceMedium)
                                start.linkTo(anchor = parent.start, margin = spaceMedium)
                                bottom.linkTo(anchor = parent.bottom)
                                top.linkTo(anchor = btnDualFirstRef.bottom, margin = heightSpace)
                                width = Dimension.fillToConstraints
                            },
                        visible = false,
                        backgroundColor = MaterialTheme.colors.surface,
                        contentColor = if (!LocalContext.current.isDarkTheme()) LabelTextColorLight else LabelTextColorDark,
                        text = text,
                        onClick = {
                            model.dualButtonDisplayModel.second?.action?.invoke()
                            onClick?.invoke()
                        }
                    )
                }?: kotlin.run {
                    // With no second button, this heightSpace-tall spacer holds btnDualSecondRef
                    // at the parent bottom, so the first button still has something to hang from.
                    // For example, a lone first button ends 2 × heightSpace above the bottom: the
                    // link margin plus the spacer height.
                    Spacer(
                        modifier = Modifier
                            .height(height = heightSpace)
                            .constrainAs(btnDualSecondRef) {
                                end.linkTo(anchor = parent.end)
                                start.linkTo(anchor = parent.start)
                                bottom.linkTo(anchor = parent.bottom)
                                width = Dimension.fillToConstraints
                            }
                    )
                }
            }
        }
    }
}
