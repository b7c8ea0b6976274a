package es.zenritec.core.presentation.composable.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.clima.weatherapp.R

// Label shown inside the TextButton of ExpandingText
internal val expandingTextButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.see_more))
}
