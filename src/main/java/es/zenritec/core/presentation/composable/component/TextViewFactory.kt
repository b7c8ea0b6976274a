/*
 * Builds a MaterialTextView for a given Context from settings fixed at construction: whether it is
 * centred, the text appearance, the size and an optional colour. Each call makes a new view.
 */
package es.zenritec.core.presentation.composable.component

import android.content.Context
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.google.android.material.textview.MaterialTextView
import es.zenritec.core.presentation.extensions.isDarkTheme
import es.zenritec.core.presentation.theme.textColorDark
import es.zenritec.core.presentation.theme.textColorLight

class TextViewFactory(
    val centered : Boolean,
    val textAppearance : Int,
    val textSize : Float,
    val textColor : Color?
) : (Context) -> MaterialTextView {

    override fun invoke(ctx : Context) : MaterialTextView {
        val view = MaterialTextView(ctx)
        // The view fills the parent's width and wraps its height.
        view.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        if (centered) {
            view.gravity = Gravity.CENTER
            view.textAlignment = View.TEXT_ALIGNMENT_CENTER
        }
        view.includeFontPadding = false
        // The appearance is applied before the size and colour, so the explicit values set below
        // override the appearance's.
        view.setTextAppearance(textAppearance)
        // dp to sp
        val displayMetrics : DisplayMetrics = ctx.resources.displayMetrics
        // applyDimension gives textSize times density in pixels, and dividing by density returns
        // the raw value. The textSize setter reads that value as sp. For example, 14 at density 3
        // gives 42 / 3 = 14, shown as 14sp.
        view.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, textSize, displayMetrics) /
            ctx.resources.displayMetrics.density
        // A null textColor falls back to the dark or light text colour, chosen from the context's
        // current theme.
        view.setTextColor(
            (textColor ?: if (ctx.isDarkTheme()) textColorDark else textColorLight).toArgb()
        )
        return view
    }
}
