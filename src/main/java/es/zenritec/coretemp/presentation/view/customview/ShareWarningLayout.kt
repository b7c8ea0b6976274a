/*
 * Draws a weather warning into the share-image layout. It colours the background and title bar by
 * severity and builds "label: value" detail lines with the label in bold. It then loads the
 * warning icon. The renderer callback is only handed to the icon load, so the shareable image is
 * rendered from that load's completion callback and not when this method returns.
 */
package es.zenritec.coretemp.presentation.view.customview

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.clima.weatherapp.R
import es.zenritec.core.presentation.warnings.getWarningColorRes
import es.zenritec.coretemp.presentation.extensions.loadBitmapForImageView
import es.zenritec.coretemp.presentation.extensions.setBoldSpanStyle
import es.zenritec.coretemp.presentation.helpers.GlideRequestManagerProvider
import es.zenritec.coretemp.presentation.model.WarningDisplayModel

internal class ShareWarningLayout(
    context: Context
) : ShareContentLayout<WarningDisplayModel>(
    context = context,
    layoutId = R.layout.share_warning_box_layout
) {
    override val baseHeight: Int = 550

    override fun loadContent(displayModel: WarningDisplayModel, renderer: ShareContentRenderer) {
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.S_500))
        // Forces at least two lines of height on the shared title, so a one-line title takes the
        // same space as a two-line one.
        baseView.findViewById<TextView>(R.id.share_content_title).minLines = 2
        // Title bar background: severity 1 gives the low-risk colour and 2 gives medium. Every
        // other value, including 3 and 0, falls through to the high-risk colour.
        view.findViewById<LinearLayout>(R.id.share_warning_title_container).setBackgroundColor(
            ContextCompat.getColor(
                context,
                when(displayModel.severity){
                    1 -> R.color.warnings_risk_low
                    2 -> R.color.warnings_risk_medium
                    else -> R.color.warnings_risk_high
                }
            )
        )
        // The title text colour comes from getWarningColorRes rather than from the when mapping
        // used for the bar background.
        view.findViewById<TextView>(R.id.share_warning_title).setTextColor(
            ContextCompat.getColor(
                context,
                getWarningColorRes(displayModel.severity)
            )
        )

        // Severity levels: 1 = risk, 2 = important, 3 = extreme, anything else = no risk
        val titleSeverity = context.getString(
            when (displayModel.severity) {
                1 -> R.string.warnings_severity_risk_title
                2 -> R.string.warnings_severity_important_title
                3 -> R.string.warnings_severity_extreme_title
                else -> R.string.warnings_severity_no_risk_title
            }
        )

        // Worked example: title "Wind" at severity 2 becomes "Wind - " followed by the
        // important-severity string, and the bold span below covers only "Wind -".
        val warningTitle = "${displayModel.title} - $titleSeverity"

        // Each detail line has the form "label: value". The same label plus colon is passed again
        // as the bold prefix further down, so both strings must be built from the same getString
        // call.
        val warningTypeTitle = "${context.getString(R.string.warnings_detail_type)}: ${displayModel.title}"

        val warningProbability =
            "${context.getString(R.string.warnings_detail_probability)}: ${displayModel.probability}"

        val warningArea = "${context.getString(R.string.warnings_detail_areas)}: ${displayModel.subtitle}"

        val warningDescription = "${context.getString(R.string.description)}: ${displayModel.description}"

        val warningFrom = "${context.getString(R.string.from)}: ${displayModel.from}"

        val warningTo = "${context.getString(R.string.until)}: ${displayModel.to}"

        // setBoldSpanStyle receives the full text and the prefix to embolden. Each prefix is
        // rebuilt exactly as in the strings above so that it matches the start of the text.
        view.findViewById<TextView>(R.id.share_warning_title)
            .setBoldSpanStyle(warningTitle, "${displayModel.title} -")
        view.findViewById<TextView>(R.id.share_type_warning)
            .setBoldSpanStyle(warningTypeTitle, "${context.getString(R.string.warnings_detail_type)}:")
        view.findViewById<TextView>(R.id.share_probability_warning)
            .setBoldSpanStyle(warningProbability, "${context.getString(R.string.warnings_detail_probability)}:")
        view.findViewById<TextView>(R.id.share_area_warning)
            .setBoldSpanStyle(warningArea, "${context.getString(R.string.warnings_detail_areas)}:")
        view.findViewById<TextView>(R.id.share_description_warning)
            .setBoldSpanStyle(warningDescription, "${context.getString(R.string.description)}:")
        view.findViewById<TextView>(R.id.share_date_from_warning)
            .setBoldSpanStyle(warningFrom, "${context.getString(R.string.from)}:")
        view.findViewById<TextView>(R.id.share_date_to_warning)
            .setBoldSpanStyle(warningTo, "${context.getString(R.string.until)}:")
        // renderer runs only inside the icon load's callback. If the icon view is not found,
        // nothing in this method invokes it.
        view.findViewById<ImageView>(R.id.share_warning_icon)?.let { imageView ->
            imageView.loadBitmapForImageView(
                url = displayModel.icon.url,
                requestManager = GlideRequestManagerProvider.getRequestManager(context),
                function = {
                    renderer.invoke()
                }
            )
        }
    }
}
