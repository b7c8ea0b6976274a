package es.zenritec.coretemp.presentation.compose.component

import android.text.Spanned
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstrainScope
import com.clima.weatherapp.R

/**
 * The consent notice: the app's own text with accept and decline, then the consent text, the
 * partners link (the preferences) and the privacy policy link.
 */
@Composable
fun CMPInfo(
    textCmp: Spanned,
    vendors: Int,
    flavor: String,
    onClickDidomiLink: () -> Unit,
    onClickSettings: () -> Unit,
    onClickAccept: () -> Unit,
    onClickClose: () -> Unit
) {
    val scrollState = rememberScrollState()
    val visibilityState = remember { mutableStateOf(Unit, neverEqualPolicy()) }
    val spacing = dimensionResource(R.dimen.default_large_dim)
    val innerSpacing = dimensionResource(R.dimen.default_med_dim)
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background)
    ) {
        CMPInfoConstraintLayoutContent(
            visibilityState = visibilityState,
            layoutScope = this,
            // The layout itself measures again when its references change
            onLayoutChanged = {},
            topBias = 0f,
            scrollState = scrollState,
            spacing = spacing,
            innerSpacing = innerSpacing,
            appName = flavor,
            onAcceptClick = onClickAccept,
            onDeclineClick = onClickClose,
            partnersText = textCmp,
            partnerCount = vendors,
            onPartnersClick = onClickSettings,
            onPrivacyPolicyClick = onClickDidomiLink
        ).Content()
    }
}

/** The notice fills the layout from its top, pushed down by the bias when there is room. */
internal fun cmpInfoTopConstraint(topBias: Float): ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    bottom.linkTo(parent.bottom)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
    verticalBias = topBias
}
