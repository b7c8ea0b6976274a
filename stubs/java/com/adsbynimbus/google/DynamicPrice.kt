// Stand-in for the Nimbus ads SDK (com.adsbynimbus.android, not served on Maven Central): the dynamic-price helpers for Ad Manager (targeting, impression and no-fill notices).
@file:JvmName("DynamicPriceKt")

package com.adsbynimbus.google

import com.adsbynimbus.NimbusAd
import com.adsbynimbus.NimbusAdManager
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.admanager.AdManagerAdRequest

/** Adds the bid's price key to the request's custom targeting. */
fun AdManagerAdRequest.Builder.applyDynamicPrice(ad: NimbusAd): AdManagerAdRequest.Builder =
    addCustomTargeting("na_bid", ad.bidInCents().toString())

/** Nothing is reported: there is no Nimbus server behind the stand-in. */
fun NimbusAdManager.notifyImpression(auctionData: GoogleAuctionData, responseInfo: ResponseInfo?) = Unit

fun NimbusAdManager.notifyNoFill(auctionData: GoogleAuctionData) = Unit
