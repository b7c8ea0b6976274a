/*
 * Twelve nullable flags recording which facilities a beach offers.
 */
package es.zenritec.beaches.domain.model

/**
 * A null flag is distinct from false, so generated equality treats a null field and a false field
 * as different.
 */
data class BeachServices(
    val toilets: Boolean?,
    val showers: Boolean?,
    val footBaths: Boolean?,
    val umbrellasRental: Boolean?,
    val hammocksRental: Boolean?,
    val nauticalsRental: Boolean?,
    val nauticalClub: Boolean?,
    val restaurants: Boolean?,
    val beachBars: Boolean?,
    val cleaning: Boolean?,
    val litterBins: Boolean?,
    val telephoneBooths: Boolean?
)
