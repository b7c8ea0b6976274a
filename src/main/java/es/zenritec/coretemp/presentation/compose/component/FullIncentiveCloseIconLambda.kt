package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.dimensionResource

import com.clima.weatherapp.R

import es.zenritec.core.presentation.theme.iconTint

// Close icon shown by the full incentive component
internal val FullIncentiveCloseIconLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_close_gray),
        contentDescription = null,
        modifier = Modifier
            .size(dimensionResource(R.dimen.default_icon_size)),
        tint = iconTint
    )
}
