/*
 * Renders a content layout's view off-screen, clips it to rounded corners and pads it with a
 * blurred shadow border. When a callback exists, it puts that image into a base view with an
 * optional logo and a title, then captures the base view as the shared bitmap. Invoking the object
 * runs the whole pipeline once.
 */
package es.zenritec.coretemp.presentation.view.customview

import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.drawToBitmap
import com.clima.weatherapp.R
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.core.presentation.extensions.contextDensity
import es.zenritec.coretemp.presentation.extensions.makeVisible
import es.zenritec.coretemp.presentation.extensions.setGone
import timber.log.Timber

/**
 * Corner radius in density-independent units, multiplied by the context density: at density 2 it
 * becomes 12 px.
 */
private const val CORNER_RADIUS = 6f

/**
 * Draws view into a bitmap with rounded corners and a shadow margin. Only when callback is
 * set is that bitmap placed into baseView's card, and the rendered baseView is handed to callback.
 */
internal class ShareContentRenderer(
    private val contentLayout: ShareContentLayout<*>,
    private val width: Int,
    private val height: Int,
    private val callback: ((Bitmap?) -> Unit?)?,
    private val title: String?,
    private val logoResId: Int?
) : () -> Unit {

    /**
     * Any exception from rendering is logged to Timber and Crashlytics and passed to the callback
     * as a null bitmap, so a failure still reaches the caller.
     */
    override fun invoke() {
        try {
            render()
        } catch (e: Exception) {
            Timber.tag("Share").e(e)
            Firebase.crashlytics.recordException(e)
            callback?.invoke(null)
        }
    }

    private fun render() {
        with(contentLayout) {
            // view, context, baseView, baseWidth and baseHeight resolve on contentLayout inside
            // this with block. The renderer's own width and height are label-qualified so they
            // refer to the constructor values.
            view.measure(
                View.MeasureSpec.makeMeasureSpec(this@ShareContentRenderer.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(this@ShareContentRenderer.height, View.MeasureSpec.EXACTLY)
            )

            val bitmap = Bitmap.createBitmap(
                view.measuredWidth,
                view.measuredHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            view.layout(0, 0, this@ShareContentRenderer.width, this@ShareContentRenderer.height)
            view.draw(canvas)

            val context = context

            // Crear un Bitmap con las esquinas redondeadas
            val roundedBitmap = Bitmap.createBitmap(
                view.measuredWidth,
                view.measuredHeight,
                Bitmap.Config.ARGB_8888
            )
            val roundedCanvas = Canvas(roundedBitmap)
            val density = context.contextDensity()
            val cornerRadius = CORNER_RADIUS * density

            // Máscara con las esquinas redondeadas
            val paint = Paint()
            val rect = Rect(0, 0, view.measuredWidth, view.measuredHeight)
            val rectF = RectF(rect)

            paint.isAntiAlias = true
            roundedCanvas.drawARGB(0, 0, 0, 0)
            // This opaque, anti-aliased rounded rectangle acts as the mask: its pixels mark where
            // content may appear in the next draw.
            roundedCanvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint)

            // Rectángulo de tamaño cero en el centro
            val centerX = (view.measuredWidth / 2).toFloat()
            val centerY = (view.measuredHeight / 2).toFloat()
            roundedCanvas.drawRect(centerX, centerY, centerX, centerY, paint)

            // Asegurarnos de que solo se dibuja dentro de las esquinas redondeadas
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            // SRC_IN keeps content pixels only where the mask is already painted, so the corners
            // outside the rounded rectangle stay transparent.
            roundedCanvas.drawBitmap(bitmap, 0f, 0f, paint)

            val roundRectRadius = context.contextDensity() * CORNER_RADIUS
            val elevationPx = context.resources.getDimension(R.dimen.default_card_elevation).toInt()

            // The card elevation, truncated to whole pixels, becomes a margin on each side: a 300
            // by 200 content bitmap with 4 px elevation yields 308 by 208.
            val finalWidth = roundedBitmap.width + elevationPx * 2
            val finalHeight = roundedBitmap.height + elevationPx * 2
            val finalBitmap = Bitmap.createBitmap(finalWidth, finalHeight, Bitmap.Config.ARGB_8888)
            val finalCanvas = Canvas(finalBitmap)

            val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            shadowPaint.color = ContextCompat.getColor(context, R.color.shadow)
            shadowPaint.maskFilter = BlurMaskFilter(1f, BlurMaskFilter.Blur.NORMAL)
            // The shadow shape covers the area inside the margin with a 1 px blur, so only a thin
            // blurred edge shows around the content drawn over it at the same offset.
            finalCanvas.drawRoundRect(
                RectF(elevationPx.toFloat(), elevationPx.toFloat(), finalWidth - elevationPx.toFloat(), finalHeight - elevationPx.toFloat()),
                roundRectRadius,
                roundRectRadius,
                shadowPaint
                )
            finalCanvas.drawBitmap(roundedBitmap, elevationPx.toFloat(), elevationPx.toFloat(), null)

            // Without a callback, rendering stops here and the composed bitmap is discarded.
            callback?.let { share ->
                val density = context.contextDensity()
                // The base size is scaled by density and then truncated: 360 at density 2.5 gives
                // 900 px.
                val widthInPx = (baseWidth * density).toInt()
                val heightInPx = (baseHeight * density).toInt()

                this.baseView.apply {
                    val logoView = findViewById<ImageView>(R.id.logo)

                    // A null logo resource hides the logo view; otherwise the view is shown with
                    // that image.
                    logoResId?.let { resourceId ->
                        logoView.makeVisible().also { _ ->
                            logoView.setImageResource(resourceId)
                        }
                    } ?: logoView.setGone()

                    findViewById<TextView>(R.id.share_content_title).also { titleView ->
                        titleView.text = title
                    }

                    measure(
                        View.MeasureSpec.makeMeasureSpec(widthInPx, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(heightInPx, View.MeasureSpec.EXACTLY)
                    )
                    val defaultBitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
                    // The composed card image is set before layout and drawing so that it appears
                    // in the captured result.
                    findViewById<ImageView>(R.id.share_content_card).setImageBitmap(finalBitmap)
                    val canvas = Canvas(defaultBitmap)
                    layout(0, 0, widthInPx, heightInPx)
                    draw(canvas)

                    // drawToBitmap needs a laid-out view, which the layout call above provides;
                    // its new bitmap is what the callback receives.
                    share.invoke(drawToBitmap())
                }
            }
        }
    }
}
