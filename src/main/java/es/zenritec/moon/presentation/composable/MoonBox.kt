/*
 * Compose UI for home's moon box. MoonBox puts MoonBoxContent inside a card. MoonBoxContent reads
 * two dimensions, decides whether to shimmer and creates a recomposition tracker. It then hands
 * these, with the model and click action, to MoonBoxConstraintContent inside a ConstraintLayout.
 */
package es.zenritec.moon.presentation.composable

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.constraintlayout.compose.ConstraintLayout
import com.clima.weatherapp.R
import es.zenritec.core.presentation.composable.component.BoxCardContainer
import es.zenritec.coretemp.presentation.model.display.common.WrapDisplayModel

/**
 * The night-sky box of home: a card holding [MoonBoxContent].
 */
@Composable
fun MoonBox(
    isDarkMode: Boolean,
    wrapDisplayModel: WrapDisplayModel<*>,
    boxActions: () -> Unit,
) {
    BoxCardContainer {
        MoonBoxContent(isDarkMode, wrapDisplayModel, boxActions)
    }
}

/**
 * Title, caption and the days of the moon; a shimmer while the model holds neither data nor an
 * error.
 */
@Composable
fun MoonBoxContent(
    isDarkMode: Boolean,
    wrapDisplayModel: WrapDisplayModel<*>,
    boxActions: () -> Unit,
) {
    val horizontalPadding = dimensionResource(R.dimen.default_med_dim)
    val captionOffset = dimensionResource(R.dimen.default_x_small_margin)
    // Shimmer shows only while both are null. A model with an error and no data shows no shimmer.
    val showShimmer = wrapDisplayModel.displayModel == null && wrapDisplayModel.error == null
    // neverEqualPolicy treats every write of Unit as a change, so writing the tracker forces its
    // readers to recompose. remember keeps one tracker for the composable's lifetime.
    val contentTracker = remember { mutableStateOf(Unit, neverEqualPolicy()) }
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = dimensionResource(R.dimen.default_med_dim)),
    ) {
        // Receives this ConstraintLayout scope and an empty lambda, and returns a function. That
        // function is invoked at once so its content composes inside this layout.
        MoonBoxConstraintContent(
            contentTracker,
            this,
            {},
            horizontalPadding,
            captionOffset,
            showShimmer,
            wrapDisplayModel,
            boxActions,
        ).invoke()
    }
}
