package es.zenritec.airquality.presentation.composable

import androidx.compose.runtime.Composable

/** Loading placeholder of a place's air-quality screen: the shimmer of the air-quality detail. */
@Composable
fun AirQualityPoiShimmer() = AirQualityDetailShimmer()
