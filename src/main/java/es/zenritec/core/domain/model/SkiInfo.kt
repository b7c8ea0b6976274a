/*
 * Gathers one station's report into one immutable value: station details, lift, piste and distance
 * counts, snow, source, avalanche data and extras.
 */
package es.zenritec.core.domain.model

import java.time.ZonedDateTime

/**
 * Only avalancheRisk and updated may be null; regionsList holds elements of unspecified type.
 */
data class SkiInfo(
    val station: SkiInfoStation,
    val lifts: SkiData,
    val pistes: SkiPistesData,
    val km: SkiData,
    val snow: SnowData,
    val source: String,
    val poiUrlized: String,
    val avalancheRisk: AvalancheRiskData?,
    val regionsList: List<*>,
    val extra: SkiExtraData,
    val updated: ZonedDateTime?
)
