/*
 * Hosts the warning-type filter as a bottom sheet fragment whose Compose content is the shared
 * body wrapped in EltScreen. The arguments bundle seeds the view model's starting state through
 * initialState. FilterWarning draws one selectable row for each warning type. The body, the click
 * actions and the selection effect all reach back into this dialog for its viewModel, dismiss and
 * navigation controller.
 */
package es.zenritec.warnings.presentation.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.clima.weatherapp.R
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import dagger.hilt.android.AndroidEntryPoint
import es.zenritec.coretemp.presentation.compose.component.EltScreen
import es.zenritec.coretemp.presentation.model.display.common.WarningTypeDisplayModel
import es.zenritec.coretemp.presentation.model.filter.FilterWarningBundleParam
import es.zenritec.coretemp.presentation.view.BaseBottomComposeSheetDialogFragment
import es.zenritec.warnings.presentation.viewmodel.FilterWarningBottomSheetViewModel

@AndroidEntryPoint(BaseBottomComposeSheetDialogFragment::class)
class FilterWarningsBottomSheetDialog :
    Hilt_FilterWarningsBottomSheetDialog<FilterWarningBottomSheetViewModel>() {
    /**
     * With no arguments bundle this yields null. When the bundle lacks the "warningType" key, a
     * default string is used instead of null.
     */
    override val initialState: FilterWarningBundleParam?
        get() {
        arguments?.let {
            return FilterWarningBundleParam(it.getString("warningType") ?: "")
        }
        return null
    }

    @Composable
    fun FilterWarning(modifier: Modifier, model: WarningTypeDisplayModel) {
        ConstraintLayout(
            modifier = modifier,
        ) {
            val (label, content) = createRefs()
            // The radio icon box is anchored 12dp from the parent's top and start, and the label
            // is linked to its end, so the text moves with the icon's width.
            Box(
                Modifier
                    .constrainAs(content) {
                        start.linkTo(parent.start, margin = 12.dp)
                        top.linkTo(parent.top, margin = 12.dp)
                    },
                contentAlignment = Alignment.TopEnd
            ) {
                // Whether the drawable is the on or off radio follows model.selected, and the
                // title doubles as the icon's description.
                Icon(painter = painterResource(id = if (model.selected) R.drawable.ic_radio_on else R.drawable.ic_radio_off), contentDescription = stringResource(model.titleRes))
            }
            Text(
                text = stringResource(model.titleRes),
                modifier =
                Modifier
                    .padding(top = 12.dp, start = 12.dp)
                    .constrainAs(label) {
                        top.linkTo(parent.top, margin = 12.dp)
                        start.linkTo(content.end, margin = 8.dp)
                    }
            )
        }
    }

    @Composable
    override fun Content() =
        EltScreen {
            ComposeContentBody()
        }
}
