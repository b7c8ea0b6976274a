// Stand-in for the Nimbus ads SDK (com.adsbynimbus.android, not served on Maven Central): the impression and no-fill notices of a bid served through Ad Manager.
@file:JvmName("DynamicPriceKt")

package com.adsbynimbus.google

import com.adsbynimbus.NimbusAdManager
import com.google.android.gms.ads.ResponseInfo

/** Nothing is reported: there is no Nimbus server behind the stand-in. */
fun NimbusAdManager.notifyImpression(auctionData: GoogleAuctionData, responseInfo: ResponseInfo?) = Unit

fun NimbusAdManager.notifyNoFill(auctionData: GoogleAuctionData) = Unit
