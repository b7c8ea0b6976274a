/*
 * Supplies a second lazy-list item lambda with the same source label as SourceLabelLambda, wrapped
 * separately by sourceLabelSecondLambda.
 */
package es.zenritec.warnings.presentation.composable

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.clima.weatherapp.R

@Suppress("ktlint:standard:class-naming")
internal object SourceLabelSecondLambda {
    /**
     * Text, padding and body1 style match SourceLabelLambda exactly, so a change to one label has
     * to be repeated here for both to stay the same.
     */
    val content: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "${stringResource(id = R.string.source)}: ${stringResource(id = R.string.warning_aemet)}",
            modifier = Modifier.padding(top = dimensionResource(id = R.dimen.default_small_margin)),
            style = MaterialTheme.typography.body1,
        )
    }
}
