// Stand-in for Xiaomi's GetApps install-referrer client (com.miui.referrer.api, not served on Maven Central):
// the referrer details that the AppsFlyer SDK reads (the stand-in client never hands one out).
package com.miui.referrer.api

class GetAppsReferrerDetails(
    val installReferrer: String,
    val installVersion: String,
    val referrerClickTimestampSeconds: Long,
    val installBeginTimestampSeconds: Long,
    val referrerClickTimestampServerSeconds: Long,
    val installBeginTimestampServerSeconds: Long,
)
