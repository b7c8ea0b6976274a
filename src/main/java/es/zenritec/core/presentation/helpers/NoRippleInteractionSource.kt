/*
 * Interaction source that records nothing, so indications never see a press.
 */
package es.zenritec.core.presentation.helpers

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class NoRippleInteractionSource : MutableInteractionSource {
    override val interactions: Flow<Interaction> = emptyFlow()
    override suspend fun emit(interaction: Interaction) { }
    /**
     * Reports each emission as accepted while dropping it.
     */
    override fun tryEmit(interaction: Interaction) = true
}
