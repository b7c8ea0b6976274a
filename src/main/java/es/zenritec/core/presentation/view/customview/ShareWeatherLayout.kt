/*
 * Renders a weather summary card off-screen and hands the caller a shareable bitmap.
 * generateBitmap first calls setValues to fill the card with the model's texts, gradient and
 * Glide-loaded icon. Only once that icon load finishes, with an image or the error drawable, does
 * the callback size the card, snapshot it, clip it to rounded corners and place it into a taller
 * background layout drawn to the final bitmap. Both views are inflated without a parent and never
 * added to this layout, so their sizes come only from the explicit measure and layout calls.
 */
package es.zenritec.core.presentation.view.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.createBitmap
import androidx.core.view.drawToBitmap

import com.clima.weatherapp.R
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

import es.zenritec.core.presentation.extensions.applyBackground
import es.zenritec.core.presentation.extensions.loadBitmapForImageView
import es.zenritec.core.presentation.extensions.screenScale
import es.zenritec.coretemp.presentation.helpers.GlideRequestManagerProvider
import es.zenritec.coretemp.presentation.model.display.common.ShareWeatherDisplayModel

import timber.log.Timber

class ShareWeatherLayout
@JvmOverloads
constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {
    // Card template inflated once and reused, so each generateBitmap call overwrites the texts and
    // icon set by the previous one.
    private val boxView: View =
        LayoutInflater.from(context).inflate(R.layout.share_weather_box_layout, null)

    // Full share image whose share_content_card view receives the rounded card snapshot.
    private val backgroundView: View =
        LayoutInflater.from(context).inflate(R.layout.share_base_background_layout, null)

    // The result reaches onShareComplete from the icon-load callback rather than as a return
    // value, and it is null when any step throws.
    fun generateBitmap(
        sharedWeather: ShareWeatherDisplayModel,
        onShareComplete: ((Bitmap?) -> Unit)?
    ) {
        try {
            val scale: Float = context.screenScale()
            // Card size in pixels is 340 by 200 times the screen scale, e.g. a scale of 2.0 gives
            // 680 by 400.
            val finalWidth = (340 * scale).toInt()
            val finalHeight = (200 * scale).toInt()
            setValues(sharedWeather) {
                // A separate try is needed because this block runs inside setValues's callback,
                // which the outer try does not wrap, so the outer catch cannot see its exceptions.
                try {
                // EXACTLY specs force the fixed size, since the card has no parent to size it.
                boxView.measure(
                    View.MeasureSpec.makeMeasureSpec(finalWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(finalHeight, View.MeasureSpec.EXACTLY)
                )
                val box = boxView
                val width = box.measuredWidth
                val height = box.measuredHeight
                val bm = createBitmap(width, height)
                val canvas = Canvas(bm)
                // Layout gives the children their positions and must come after measure and before
                // draw.
                box.layout(0, 0, finalWidth, finalHeight)
                box.draw(canvas)

                // Clip the box snapshot to rounded corners
                val rounderBmp = createBitmap(box.measuredWidth, box.measuredHeight)
                val rounderCanvas = Canvas(rounderBmp)
                // Corner radius is 6 scaled units, e.g. 12 px at scale 2.0.
                val roundPx = 6f * context.screenScale()
                val paint = Paint()
                val rect = Rect(0, 0, width, height)
                val rectf = RectF(rect)
                paint.apply {
                    isAntiAlias = true
                }
                rounderCanvas.run {
                    // The mask starts fully transparent, so only the rounded rectangle drawn next
                    // is opaque.
                    drawARGB(0, 0, 0, 0)
                    drawRoundRect(rectf, roundPx, roundPx, paint)
                    drawRect(
                        (width / 2).toFloat(),
                        ((height / 2).toFloat()),
                        (width / 2).toFloat(),
                        (height / 2).toFloat(),
                        paint
                    )
                    // SRC_IN keeps snapshot pixels only where the mask is opaque, cutting off the
                    // corners. It is set after the mask is drawn so the mask itself is painted
                    // normally.
                    paint.xfermode =
                        PorterDuffXfermode(
                            PorterDuff.Mode.SRC_IN
                        )
                    drawBitmap(bm, 0F, 0F, paint)
                }
                // Without a callback the rounded bitmap is built but goes no further.
                onShareComplete?.let {
                    val scaleFactor: Float = context.screenScale()
                    // The background is sized to 360 by 778 scaled units, e.g. 720 by 1556 px at
                    // scale 2.0, and follows the same measure-then-layout order as the card.
                    backgroundView.measure(
                        View.MeasureSpec.makeMeasureSpec((360 * scaleFactor).toInt(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec((778 * scaleFactor).toInt(), View.MeasureSpec.EXACTLY)
                    )
                    backgroundView.findViewById<ImageView>(R.id.share_content_card)
                        .setImageBitmap(rounderBmp)

                    val backgroundBm = createBitmap(backgroundView.measuredWidth, backgroundView.measuredHeight)

                    val backgroundCanvas = Canvas(backgroundBm)
                    backgroundView.layout(0, 0, (360 * scaleFactor).toInt(), (778 * scaleFactor).toInt())
                    backgroundView.draw(backgroundCanvas)

                    // drawToBitmap requires a laid-out view, which the layout call above ensures;
                    // its bitmap is what the caller receives.
                    it(backgroundView.drawToBitmap())
                }
                } catch (exception: Exception) {
                    // Timber.tag applies only to the next log call, the debug log below.
                    Timber.tag("Share")
                    Timber.d(exception)
                    Firebase.crashlytics.recordException(exception)
                    onShareComplete?.let { it(null) }
                }
            }
        } catch (exception: Exception) {
            Timber.tag("Share")
            Timber.d(exception)
            Firebase.crashlytics.recordException(exception)
            onShareComplete?.let { it(null) }
        }
    }

    // onComplete is called only from the icon-load callback, after the icon or error drawable is
    // set. If the card has no weather icon view, onComplete is never called and no bitmap is
    // produced.
    private fun setValues(
        model: ShareWeatherDisplayModel,
        onComplete: (() -> Unit)?
    ) {
        val background = model.iconBackground
        boxView.applyBackground(
            background.topColor,
            background.bottomColor
        )

        boxView.findViewById<TextView>(R.id.share_weather_poi_name).text = model.poiName

        boxView.findViewById<TextView>(R.id.share_weather_region).text = model.poiRegion

        boxView.findViewById<TextView>(R.id.share_weather_description).text = model.skyStatus

        boxView.findViewById<TextView>(R.id.share_weather_date).text = model.date

        boxView.findViewById<TextView>(R.id.share_poi_current_temp).text =
            model.currentTemp

        boxView.findViewById<TextView>(R.id.share_max_value).text = model.maxTemp

        boxView.findViewById<TextView>(R.id.share_min_value).text = model.minTemp

        boxView.findViewById<ImageView>(R.id.share_poi_weather_icon)?.let { iconView ->
            val requestManager = GlideRequestManagerProvider.getRequestManager(context)
            // Both outcomes set an image before onComplete, so the snapshot is taken with this
            // model's icon or the error drawable in place.
            iconView.loadBitmapForImageView(model.iconImageUrl, requestManager) { bitmap: Bitmap? ->
                if (bitmap != null) {
                    boxView.findViewById<ImageView>(
                        R.id.share_poi_weather_icon
                    ).setImageBitmap(bitmap)
                } else {
                    boxView.findViewById<ImageView>(R.id.share_poi_weather_icon)
                        .setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_weather_error))
                }
                onComplete?.invoke()
            }
        }
    }
}
