/*
 * Composes the nested layout's children: a full-width horizontal divider and a semibold body-style
 * text from string resources. Each child is tied to its own reference and constraint block in the
 * given scope. The body first writes the shared invalidation state and resets the scope. At the
 * end it compares the scope's helper hash with the one from the reset. On a difference it runs the
 * effect as a side effect; in InlineConstraintContent that effect is the toggle action.
 */
package es.zenritec.maps.presentation.feature.detail

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import es.zenritec.airquality.presentation.composable.resetConstraintLayout
import es.zenritec.core.presentation.composable.component.HorizontalDivider
import es.zenritec.core.presentation.extensions.getColorFromAttr
import com.clima.weatherapp.R

class InlineTextContent(
    private val state: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val effect: () -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (((changed and 0x3) != 0x2) || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1200550679,
                    changed,
                    -1,
                    "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:459)"
                )
            }
            // Here this is the invalidation state that InlineMeasurePolicy reads before measuring.
            // It is written on each run, ahead of the children.
            state.value = Unit
            val helpersHashCode = resetConstraintLayout(scope, composer, 331715059)
            // The two references are destructured in order: the first constrains the divider, the
            // second the text.
            val references = scope.createRefs()
            val dividerRef = references.component1()
            val textRef = references.component2()
            val modifier = Modifier.fillMaxWidth()
            // Both constraint blocks are stored once with no change check, each in its own replace
            // group under the same key.
            composer.startReplaceGroup(1849434622)
            var dividerConstraints = composer.rememberedValue()
            if (dividerConstraints == Composer.Empty) {
                dividerConstraints = CoastalPointDividerConstraints
                composer.updateRememberedValue(dividerConstraints)
            }
            composer.endReplaceGroup()
            HorizontalDivider(
                scope.constrainAs(modifier, dividerRef, dividerConstraints as ConstrainScope.() -> Unit),
                false,
                0L,
                composer,
                48,
                4
            )
            val text = stringResource(R.string.maps_button_coastal_point, composer, 0)
            // Only fontWeight is replaced; every other attribute follows the theme's body1 style.
            val style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.SemiBold)
            val color = getColorFromAttr(R.attr.darkWithAlpha, composer, 0)
            composer.startReplaceGroup(1849434622)
            var textConstraints = composer.rememberedValue()
            if (textConstraints == Composer.Empty) {
                textConstraints = CoastalPointTextConstraints
                composer.updateRememberedValue(textConstraints)
            }
            composer.endReplaceGroup()
            // The text starts from the base Modifier rather than fillMaxWidth, so its width is set
            // by its constraint block and its content.
            Text(
                text,
                scope.constrainAs(Modifier, textRef, textConstraints as ConstrainScope.() -> Unit),
                color,
                0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                style,
                composer,
                0,
                0,
                65528
            )
            composer.endReplaceGroup()
            // Unlike InlineConstraintContent, this reads the scope's hash directly. When it
            // differs from the value at reset, the effect runs after the composition is applied.
            if (scope.helpersHashCode != helpersHashCode) {
                SideEffect(effect, composer, 6)
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
