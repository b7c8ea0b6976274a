/*
 * Row content that shows displayType's string resource in textButtonColor, using the theme's h3
 * style with medium weight.
 */
package es.zenritec.core.presentation.composable.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import es.zenritec.core.presentation.model.TripleIconTypeDisplayModel
import es.zenritec.core.presentation.theme.textButtonColor

class TripleIconTextLabel(private val displayType: TripleIconTypeDisplayModel) :
    @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        Text(
            text = stringResource(id = (displayType as TripleIconTypeDisplayModel.Text).text),
            color = textButtonColor,
            style = MaterialTheme.typography.h3.copy(fontWeight = FontWeight.Medium)
        )
    }
}
