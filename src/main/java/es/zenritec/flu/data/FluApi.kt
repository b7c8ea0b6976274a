/*
 * Holds the injected FluService, through which the repository makes its network calls.
 */
package es.zenritec.flu.data

import javax.inject.Inject

class FluApi @Inject constructor(val fluService: FluService) {

}
