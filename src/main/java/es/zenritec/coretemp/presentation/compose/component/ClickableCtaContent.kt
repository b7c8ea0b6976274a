/*
 * Composable body for a call-to-action's content. When it is not skipped, it wraps the optional
 * click handler in an OnClickWrapper that is remembered per handler. It then passes baseCtaContent
 * a clickable modifier, enabled only when a handler exists, together with the item, the enabled
 * flag and the content lambda.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.coretemp.presentation.model.boxes.BoxDisplayModel

internal class ClickableCtaContent(
    private val onClick: (() -> Unit)?,
    private val item: BoxDisplayModel,
    private val isEnabled: Boolean,
    private val content: ComposableLambda,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // Skips only when the low two bits of i equal 2 and the composer allows skipping. For
        // example, i = 6 gives 6 and 3 = 2, so a skipping composer jumps to the group end.
        if (i and 3 != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    357323386,
                    i,
                    -1,
                    "es.zenritec.coretemp.presentation.compose.component.BaseCta.<anonymous>.<anonymous> (BaseCta.kt:126)"
                )
            }
            // Read from the field before the local below shadows it, so a null handler leaves the
            // clickable modifier disabled.
            val isClickable = onClick.isNotNull()
            composer.startReplaceGroup(5004770)
            val changed =
                composer.changed(onClick)
            var result = composer.rememberedValue()
            // The wrapper is rebuilt only on first composition or when a different handler
            // arrives; otherwise the remembered instance is reused.
            if (changed || result == Composer.Empty) {
                result = OnClickWrapper(onClick)
                composer.updateRememberedValue(result)
            }
            val onClick = result as Function0<Unit>
            composer.endReplaceGroup()
            baseCtaContent(
                Modifier.clickable(
                    enabled = isClickable,
                    onClick = onClick
                ),
                item,
                isEnabled,
                content,
                composer,
                0
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else composer.skipToGroupEnd()
    }

}
