/*
 * Holds the HistoricService that HistoricRepository calls to fetch climatology.
 */
package es.zenritec.historic.data

class HistoricApi constructor(
    val historicService: HistoricService,
)
