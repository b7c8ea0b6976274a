/*
 * Supplies a lazy-list item lambda, wrapped by sourceLabelLambda, that renders one line naming the
 * source of the warnings data.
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
internal object SourceLabelLambda {
    /**
     * Builds the text from the source label resource, a colon and a space, then the provider-name
     * resource, giving "Source: X" when those resolve to Source and X. The top padding comes from
     * a dimension resource, so the spacing follows the app's small margin.
     */
    val content: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "${stringResource(id = R.string.source)}: ${stringResource(id = R.string.warning_aemet)}",
            modifier = Modifier.padding(top = dimensionResource(id = R.dimen.default_small_margin)),
            style = MaterialTheme.typography.body1,
        )
    }
}
