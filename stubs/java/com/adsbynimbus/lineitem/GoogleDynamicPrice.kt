// Stand-in for the Nimbus ads SDK (com.adsbynimbus.android, not served on Maven Central): the Ad Manager
// dynamic-price targeting.
@file:JvmName("GoogleDynamicPrice")

package com.adsbynimbus.lineitem

import com.adsbynimbus.NimbusAd
import com.google.android.gms.ads.admanager.AdManagerAdRequest

/** Adds the bid's price key to the request's custom targeting. */
fun AdManagerAdRequest.Builder.applyDynamicPrice(ad: NimbusAd): AdManagerAdRequest.Builder =
    addCustomTargeting("na_bid", ad.bidInCents().toString())
