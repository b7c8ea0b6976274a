package es.zenritec.coretemp.presentation.compose.component

import android.text.Spanned
import android.text.style.URLSpan
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayout
import com.clima.weatherapp.R

/**
 * The consent notice shown on the splash while Didomi asks for the user's choice: the notice's
 * partner text and count, the app's name in the description, and the privacy policy, partners,
 * accept and decline actions (in the order the splash passes them).
 */
@Composable
fun CMPInfo(
    partnersText: Spanned,
    partnerCount: Int,
    appName: String,
    onPrivacyPolicyClick: () -> Unit,
    onPartnersClick: () -> Unit,
    onAcceptClick: () -> Unit,
    onDeclineClick: () -> Unit,
) {
    val scrollState = rememberScrollState()
    val visibilityState = remember { mutableStateOf(Unit) }
    val spacing = dimensionResource(R.dimen.default_large_dim)
    val innerSpacing = dimensionResource(R.dimen.default_med_dim)
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        CMPInfoConstraintLayoutContent(
            visibilityState, this, {}, 0f, scrollState, spacing, innerSpacing, appName,
            onAcceptClick, onDeclineClick, partnersText, partnerCount, onPartnersClick,
            onPrivacyPolicyClick
        ).Content()
    }
}

/** The notice's column hangs from the top of the screen, spread over its width, at the given bias */
internal fun cmpInfoTopConstraint(topBias: Float): ConstrainScope.() -> Unit = {
    linkTo(parent.top, parent.bottom, bias = topBias)
    linkTo(parent.start, parent.end)
}

/** The notice's text with its links kept as underlined URL annotations */
internal fun Spanned.toAnnotatedString(): AnnotatedString = buildAnnotatedString {
    append(this@toAnnotatedString.toString())
    getSpans(0, length, URLSpan::class.java).forEach { span ->
        val start = getSpanStart(span)
        val end = getSpanEnd(span)
        addStyle(SpanStyle(textDecoration = TextDecoration.Underline), start, end)
        addStringAnnotation("URL", span.url, start, end)
    }
}
