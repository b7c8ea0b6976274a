/*
 * Injectable holder that exposes the pollen service through its public property.
 */
package es.zenritec.pollen.data

import javax.inject.Inject

class PollenApi @Inject constructor(
    val service: PollenService,
)
