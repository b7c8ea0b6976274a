/*
 * The abstract base for rendering content into a shareable image. It inflates the subclass's
 * layout and a shared background layout, then sizes the background's card in pixels from the
 * screen density. It passes the content and a ShareContentRenderer to the subclass's loadContent.
 * Any exception thrown along that path is logged, recorded in Crashlytics, and reported as
 * onComplete(null).
 */
package es.zenritec.coretemp.presentation.view.customview

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.compose.runtime.internal.StabilityInferred
import com.clima.weatherapp.R
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.core.presentation.extensions.screenDensity
import timber.log.Timber

@StabilityInferred(parameters = 0)
internal abstract class ShareContentLayout<T>(
    context: Context,
    layoutId: Int
) : FrameLayout(context, null, 0) {

    /**
     * Both views are inflated with no parent. They are not attached to this FrameLayout, and their
     * root layout params from XML are dropped.
     */
    val view: View = LayoutInflater.from(context).inflate(layoutId, null)
    val baseView: View =
        LayoutInflater.from(context).inflate(R.layout.share_base_background_layout, null)

    open val baseWidth: Int = 360
    open val baseHeight: Int = 778

    abstract fun loadContent(content: T, renderer: ShareContentRenderer)

    fun shareContent(
        content: T,
        title: String,
        icon: Int?,
        customHeight: Int,
        onComplete: (Bitmap?) -> Unit
    ) {
        try {
            val density = context.screenDensity
            // Card width in dp
            val width = (340 * density).toInt()
            // With density 2.75 and a customHeight of 500, the card is 935 px wide (340 × 2.75)
            // and 1375 px tall.
            val height = (customHeight * density).toInt()

            val shareCardContent = baseView.findViewById<ImageView>(R.id.share_content_card)
            val layoutParams = shareCardContent.layoutParams
            layoutParams.width = width
            layoutParams.height = height
            shareCardContent.layoutParams = layoutParams

            // Only exceptions thrown before loadContent returns reach the catch below. Work that
            // loadContent finishes later must call onComplete itself.
            loadContent(
                content,
                ShareContentRenderer(this, width, height, onComplete, title, icon)
            )
        } catch (e: Exception) {
            Timber.tag("Share").e(e)
            Firebase.crashlytics.recordException(e)
            onComplete(null)
        }
    }
}
