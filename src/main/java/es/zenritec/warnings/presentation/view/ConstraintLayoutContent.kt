/*
 * Renders the filter sheet's body as an extension of the dialog, which gives it access to the
 * dialog's view model. It collects the UI state with lifecycle awareness and lays out a
 * close-button row above a lazy list of warning types. Each row's click runs an action object that
 * writes the chosen type into the shared state flow, and that change restarts the keyed effect,
 * which passes the choice back through navigation.
 */
package es.zenritec.warnings.presentation.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.compose.collectAsStateWithLifecycle

@Composable
internal fun FilterWarningsBottomSheetDialog.ComposeContentBody() {
    val state = viewModel.mutableUiState.collectAsStateWithLifecycle()

    // Hands the selected warning type back to the previous destination
    LaunchedEffect(state.value.selectedWarningType) {
        // The effect is keyed on selectedWarningType, so it reruns only when the selection
        // changes, not on every recomposition.
        WarningSelectionEffect(state = state, dialog = this@ComposeContentBody).invoke()
    }

    Column {
        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
            val margin = 16.dp
            // The spacer spans from the parent's start to the close button's start, which keeps
            // the button pinned to the top end.
            val (title, close) = createRefs()
            Spacer(
                modifier = Modifier.constrainAs(title, ReferenceConstrainBlock(reference = close, margin = margin)),
            )
            IconButton(
                onClick = DismissAction(dialog = this@ComposeContentBody),
                modifier = Modifier.constrainAs(close, ParentEndConstrainBlock(margin = margin)),
            ) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
        }
        LazyColumn {
            // Each row captures its own warningType, so a click selects exactly that entry.
            items(state.value.warnings) { warningType ->
                FilterWarning(
                    modifier = Modifier.clickable(
                        onClick = SelectWarningAction(dialog = this@ComposeContentBody, warningType = warningType),
                    ),
                    model = warningType,
                )
            }
        }
    }
}
