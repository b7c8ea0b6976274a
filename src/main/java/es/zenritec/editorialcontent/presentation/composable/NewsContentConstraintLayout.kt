/*
 * Lays out one news item inside a ConstraintLayoutScope that the caller owns: a rounded image at
 * the top-start, with title and description stacked to its right, a 20dp spacer at the end and a
 * divider below. Constraint classes from this package place each child, and the refs created here
 * link them. invoke runs in a fixed order: set the trigger, save the helpers hash, reset, create
 * refs, emit the children, then compare hashes.
 */
package es.zenritec.editorialcontent.presentation.composable

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.clima.weatherapp.R
import es.zenritec.core.presentation.composable.component.HorizontalDivider
import es.zenritec.core.presentation.composable.component.ServerImage
import es.zenritec.core.presentation.composable.component.ServerImageWithListener
import es.zenritec.coretemp.presentation.model.display.common.EditorialContentDisplayModel

/**
 * Función composable que define el layout de la vista de las noticias.
 */
class NewsContentConstraintLayout(
    private val recomposeTrigger: MutableState<Unit>,
    private val constraintScope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val editorialContent: EditorialContentDisplayModel,
    private val topSpacing: Dp,
    private val startSpacing: Dp

) {
    @Composable
    operator fun invoke() {
        // Assigns the shared trigger state each time this content composes, so whatever reads it
        // can react when the children are rebuilt.
        recomposeTrigger.value = Unit
        // The hash is read before reset() because reset clears the scope's helper state, and
        // comparing the two values at the end shows whether the helpers changed.
        val previousHelpersHashCode = constraintScope.helpersHashCode
        constraintScope.reset()
        // Reset also restarts the reference ids, so refs are made fresh on each composition, and
        // the two createRefs calls yield five distinct references.
        val (
            imageRef,
            titleRef,
            dateRef
        ) = constraintScope.createRefs()
        val (
            dividerSpacerRef,
            dividerRef
        ) = constraintScope.createRefs()
        val imageDisplayModel = editorialContent.image
        // The image size comes from the min_cta_size dimension, and its edges anchor the title,
        // description, spacer and divider.
        val imageSize = dimensionResource(id = R.dimen.min_cta_size)
        val errorImageRes = R.mipmap.content_default_img

        with(constraintScope) {
            ServerImage(
                modifier = Modifier
                    .clip(shape = RoundedCornerShape(8.dp))
                    .size(size = imageSize)
                    .constrainAs(imageRef, ImageTopStartConstraints),
                image = imageDisplayModel,
                placeholderRes = errorImageRes
            )

            // The title takes up to 3 lines at a 15sp line height, so about 45sp at most before
            // the ellipsis.
            Text(
                text = editorialContent.title,
                color = MaterialTheme.colors.onPrimary,
                style = MaterialTheme.typography.body1.copy(
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 0.sp
                ),
                maxLines = 3,
                overflow = TextOverflow.Ellipsis,
                lineHeight = 15.sp,
                modifier = Modifier.constrainAs(
                    titleRef,
                    TitleBelowImageConstraints(
                        topMargin = topSpacing,
                        startMargin = startSpacing,
                        imageRef = imageRef,
                        endRef = dividerSpacerRef,
                        bottomRef = dateRef
                    )
                )
            )

            // The description sits between the title's bottom and the image bottom, raised by
            // topSpacing; 2 lines at 12sp take about 24sp.
            Text(
                text = editorialContent.description,
                color = MaterialTheme.colors.onPrimary,
                style = MaterialTheme.typography.body1.copy(
                    fontSize = 10.sp
                ),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                lineHeight = 12.sp,
                modifier = Modifier.constrainAs(
                    dateRef,
                    DescriptionConstraints(
                        startMargin = startSpacing,
                        bottomMargin = topSpacing,
                        titleRef = titleRef,
                        dateRef = imageRef,
                        endRef = dividerSpacerRef
                    )
                )
            )



            // The 20dp spacer sits at the parent's end, centred vertically on the image, and both
            // texts end at its start.
            Spacer(
                modifier = Modifier
                    .size(20.dp)
                    .constrainAs(
                        dividerSpacerRef,
                        SpacerConstraints(imageRef)
                    )
            )


            // The divider sits startSpacing below the image and runs from the image start to the
            // parent end.
            HorizontalDivider(
                Modifier.constrainAs(
                    dividerRef,
                    DividerConstraints(
                        dividerAnchorRef = imageRef,
                        topMargin = startSpacing
                    )
                ),
                false
            )
        }
        // SideEffect defers onHelpersChanged until this composition is applied, and it is only
        // emitted when the hash changed.
        if (constraintScope.helpersHashCode != previousHelpersHashCode)
            SideEffect {
                onHelpersChanged()
            }
    }
}
