/*
 * Composable content that builds a full-width constraint layout for a triple-icon row. It
 * remembers a measurer, layout scope, constraint set and content state. It wires them into a
 * measure policy, a toggle action and a design-info semantics block, and passes the display model
 * and spacings to TripleIconLayoutContent. The toggle action and the measure policy share one
 * boolean state and one constraint set, so a toggle forces a remeasure with rebuilt constraints.
 */
package es.zenritec.core.presentation.composable.component

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.h_2
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Density
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2
import com.clima.weatherapp.R
import es.zenritec.airquality.presentation.composable.consumeDensity
import es.zenritec.core.presentation.model.TripleIconDisplayModel

internal class TripleIconViewContent(
    private val modifier: Modifier,
    private val displayModel: TripleIconDisplayModel,
    private val startSpacing: Float,
    private val endSpacing: Float,
    private val iconSpacing: Float,
    private val titleSpacing: Float,
    private val highlighted: Boolean
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // This minimum height is applied below through defaultMinSize, so the row is not laid out
        // shorter than this dimension unless the incoming constraints force it.
        val minHeight = dimensionResource(R.dimen.default_title_cta_dim)
        val moduleModifier: Modifier = modifier

        val composer = currentComposer
        val density = consumeDensity(-1003410150, composer, 212064437) as Density
        // Each remembered slot is only created by its helper while the slot is still empty
        val rememberedMeasurer = composer.rememberedValue()
        val localMeasurer = (if (rememberedMeasurer == Composer.Empty) h_2.h(density, composer) else rememberedMeasurer) as Measurer2
        val rememberedScope = composer.rememberedValue()
        val layoutScope = (if (rememberedScope == Composer.Empty) h_2.f(composer) else rememberedScope) as ConstraintLayoutScope
        // The measure policy and the toggle action share this state. Flipping it invalidates the
        // measure because the policy reads it during measurement.
        val measurePolicyModifier = remember { mutableStateOf(false) }
        val rememberedConstraintSet = composer.rememberedValue()
        val constraintSet = (if (rememberedConstraintSet == Composer.Empty) h_2.g(composer, layoutScope) else rememberedConstraintSet) as ConstraintSetForInlineDsl
        val rememberedContentState = composer.rememberedValue()
        @Suppress("UNCHECKED_CAST")
        val contentState = (if (rememberedContentState == Composer.Empty) h_2.e(Unit, composer) else rememberedContentState) as MutableState<Unit>
        // The key is the measurer, so a different measurer yields a new policy. The constant key
        // never changes.
        val measureBlocks = remember(localMeasurer, 257) {
            TripleIconMeasurePolicy(
                contentState,
                localMeasurer,
                constraintSet,
                measurePolicyModifier
            )
        }

        // It is remembered without keys, so it keeps the first state and constraint set it
        // received for as long as it stays in composition.
        val dispatcher = remember { TripleIconToggleAction(measurePolicyModifier, constraintSet) }
        val measurePolicy = measureBlocks

        // It is rebuilt only when the measurer changes, so the design-info provider always refers
        // to the measurer used for measuring.
        val semantics = remember(localMeasurer) { TripleIconDesignInfo(localMeasurer) }
        val dragModifier = moduleModifier
            .defaultMinSize(minHeight = minHeight)
            .alpha(if (displayModel.isActive) 1f else 0.5f)
            .fillMaxWidth()
        val content = TripleIconLayoutContent(
            contentState,
            layoutScope,
            dispatcher,
            startSpacing,
            endSpacing,
            displayModel,
            iconSpacing,
            titleSpacing,
            highlighted
        )

        // With mergeDescendants false, the children's semantics stay separate, and this node only
        // adds the design-info provider.
        MultiMeasureLayout(
            modifier = dragModifier.semantics(mergeDescendants = false, properties = semantics),
            content = content,
            measurePolicy = measurePolicy
        )
        // ends the replace group started together with the density lookup
        composer.endReplaceGroup()
    }
}
