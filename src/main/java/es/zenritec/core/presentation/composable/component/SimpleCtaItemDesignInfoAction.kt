package es.zenritec.core.presentation.composable.component

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider
import kotlin.jvm.internal.Lambda

/**
 * A block class for [MultiMeasureLayout].
 */
internal class SimpleCtaItemDesignInfoAction(
    private val measurer: Measurer2,
) : Lambda<Unit>(1), Function1<SemanticsPropertyReceiver, Unit> {

    /**
     * The block for [MultiMeasureLayout].
     *
     * @param receiver A [SemanticsPropertyReceiver] for customizing properties.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Registers the same measurer that drives measurement as this node's design info provider,
        // so both describe one layout.
        receiver.designInfoProvider = this.measurer
    }
}
