/*
 * Switches a RecyclerView item between three states (data, error and loading), with each show
 * method making one of its three views visible and setting the other two gone. Because every call
 * resets all three views, the methods can be called in any order as the item's state changes.
 * showError also attaches a retry click listener built from the holder, the loading type and the
 * error. showLoading fills the ComposeView with shimmer placeholders, and their layout depends on
 * the loading type.
 */
package es.zenritec.coretemp.presentation.adapter.holder

import android.view.View
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import com.clima.weatherapp.R
import es.zenritec.airquality.presentation.composable.clipWithDimension
import es.zenritec.coretemp.presentation.adapter.AdapterLoadingType
import es.zenritec.coretemp.presentation.compose.component.EltScreen
import es.zenritec.coretemp.presentation.compose.component.shimmer.DayWeatherItemShimmer
import es.zenritec.coretemp.presentation.compose.component.shimmer.HourWeatherVerticalItemShimmer
import es.zenritec.coretemp.presentation.extensions.makeVisible
import es.zenritec.coretemp.presentation.extensions.setGone
import es.zenritec.coretemp.presentation.extensions.shimmerEffect
import es.zenritec.coretemp.presentation.model.display.common.ErrorDisplayModel
import kotlin.NoWhenBranchMatchedException

/**
 * Open so that item-specific holders can supply their own root and three state views; the same
 * view instances are reused each time the holder is rebound.
 */
open class BaseViewHolder<T>(
    root: View,
    val dataView: View,
    val errorView: View,
    val loadingView: ComposeView,
) : RecyclerView.ViewHolder(root) {

    /**
     * The caller passes the action view separately from errorView, so it must be a view that the
     * caller wants to handle the retry click.
     */
    fun showError(
        errorAction: TextView, error: ErrorDisplayModel,
        type: AdapterLoadingType
    ) {

        dataView.setGone()
        errorView.makeVisible()
        loadingView.setGone()

        // setOnClickListener keeps only one listener, so a repeated error on the same holder
        // replaces the previous listener rather than adding another one.
        errorAction.setOnClickListener(
            ErrorRetryClickListener(
                this,
                type,
                error,
                errorAction
            )
        )

    }

    /**
     * dataLambda runs after the visibility switch, so any binding it does lands in a data view
     * that is already shown; the lambda runs on every call, including repeated ones.
     */
    fun showData(dataLambda: () -> Unit) {

        dataView.makeVisible()
        errorView.setGone()
        loadingView.setGone()

        dataLambda()
    }

    fun showLoading(type: AdapterLoadingType) {
        errorView.setGone()
        dataView.setGone()
        loadingView.makeVisible()
        // setContent replaces whatever composition the ComposeView held before, so calling
        // showLoading again does not stack placeholders.
        loadingView.setContent {
            EltScreen {
                Column(
                    Modifier.fillMaxWidth().background(MaterialTheme.colors.surface),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The shimmer layout is chosen by the declaration order of the loading type
                    when (type.ordinal) {
                        // Ordinal 0 draws five identical day-row placeholders.
                        0 -> {

                            repeat(5) {
                                DayWeatherItemShimmer()
                            }
                        }

                        // Ordinal 1 draws a header bar first, then five hour-row placeholders. The
                        // bar is clipped to a circle shape, so with a fixed 20.dp height it has
                        // fully rounded ends.
                        1 -> {

                            Spacer(
                                modifier = Modifier
                                    .padding(
                                        start = dimensionResource(id = R.dimen.default_med_dim),
                                        top = dimensionResource(id = R.dimen.days_margin_top_day_info)
                                    )
                                    .width(dimensionResource(id = R.dimen.hours_shimmer_width))
                                    .height(20.dp)
                                    .clip(CircleShape)
                                    .shimmerEffect()
                            )

                            repeat(5) {
                                HourWeatherVerticalItemShimmer()
                            }

                        }

                        // Ordinal 2 stacks three placeholders (a title bar, an image block and a
                        // description bar), spaced default_med_dim apart and inset by the same
                        // amount horizontally.
                        2 -> {

                            Column(
                                modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.default_med_dim)),
                                verticalArrangement = Arrangement.spacedBy(
                                    dimensionResource(id = R.dimen.default_med_dim)
                                ),
                                horizontalAlignment = Alignment.Start
                            ) {
                                Spacer(
                                    modifier = Modifier
                                        .padding(
                                            top = dimensionResource(id = R.dimen.editorial_content_padding_top)
                                        )
                                        .fillMaxWidth()
                                        .height(dimensionResource(id = R.dimen.editorial_content_title_height))
                                        .clip(CircleShape)
                                        .shimmerEffect()
                                )

                                // The image block takes its clipping from clipWithDimension with
                                // default_small_margin instead of CircleShape, unlike the other
                                // two bars.
                                Spacer(
                                    modifier = clipWithDimension(
                                        Modifier
                                            .fillMaxWidth()
                                            .height(dimensionResource(id = R.dimen.editorial_content_image_height)),
                                        R.dimen.default_small_margin
                                    ).shimmerEffect()
                                )

                                Spacer(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(dimensionResource(id = R.dimen.editorial_content_desc_height))
                                        .clip(CircleShape).shimmerEffect()
                                )
                            }
                        }

                        else -> throw NoWhenBranchMatchedException()

                    }
                }
            }

        }

    }

}
