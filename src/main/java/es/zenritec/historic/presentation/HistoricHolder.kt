/*
 * Renders one climatology month row of a RecyclerView by putting Compose content into the holder's
 * ComposeView. Each bind call replaces that content with a centered, full-width row holding a
 * ClimatologyCtaItem, and passes the wrapped month model and the click listener straight through
 * to it.
 */
package es.zenritec.historic.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.dimensionResource
import androidx.recyclerview.widget.RecyclerView
import com.clima.weatherapp.R
import es.zenritec.coretemp.presentation.compose.component.TransparentScreen
import es.zenritec.coretemp.presentation.model.display.common.WrapDisplayModel
import es.zenritec.historic.presentation.composable.ClimatologyCtaItem
import es.zenritec.historic.presentation.model.ClimatologyMonthDisplayModel

class HistoricHolder(private val composeView: ComposeView) :
    RecyclerView.ViewHolder(composeView) {

    /**
     * Both arguments may be null and are forwarded unchanged, so ClimatologyCtaItem decides how a
     * missing model or listener is shown.
     */
    fun bind(model: WrapDisplayModel<ClimatologyMonthDisplayModel>?, listener: (() -> Unit)?) {
        // setContent replaces whatever a recycled view showed for its previous position, so
        // calling bind again on reuse keeps the row in step with its item.
        composeView.setContent {
            TransparentScreen {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {

                    ClimatologyCtaItem(
                        Modifier,
                        model = model,
                        padding = PaddingValues(
                            start = dimensionResource(R.dimen.default_x_med_dim),
                            top = dimensionResource(R.dimen.default_med_dim),
                            end = dimensionResource(R.dimen.default_x_med_dim),
                            bottom = dimensionResource(R.dimen.default_med_dim)
                        ),
                        listener = listener,
                    )
                }
            }
        }
    }
}
