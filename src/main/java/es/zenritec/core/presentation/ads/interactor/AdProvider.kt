/*
 * Supplies an AdManagerAdRequest.Builder from an optional token Bundle and ad unit.
 */
package es.zenritec.core.presentation.ads.interactor

import android.os.Bundle

import com.google.android.gms.ads.admanager.AdManagerAdRequest

interface AdProvider {

    fun createAdRequestBuilder(tokenBundle: Bundle?, adUnit: String?): AdManagerAdRequest.Builder
}
