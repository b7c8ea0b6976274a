// Stand-in for the Nimbus ads SDK (com.adsbynimbus.android, not served on Maven Central): an OpenRTB ad format (width and height in dp).
package com.adsbynimbus.openrtb.request

class Format(@JvmField val w: Int, @JvmField val h: Int) {
    companion object {
        @JvmField val BANNER_300_250 = Format(300, 250)
        @JvmField val BANNER_320_50 = Format(320, 50)
        @JvmField val LEADERBOARD = Format(728, 90)
        @JvmField val HALF_SCREEN = Format(300, 600)
        @JvmField val INTERSTITIAL_PORT = Format(320, 480)
        @JvmField val INTERSTITIAL_LAND = Format(480, 320)
    }
}
