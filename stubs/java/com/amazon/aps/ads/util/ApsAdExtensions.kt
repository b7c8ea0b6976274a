// Stand-in for Amazon Publisher Services (APS / TAM, com.amazon.android:aps-sdk, not served on Maven Central): the SDK's
// extension that names an object for its log lines (ApsAdExtensionsKt.getTAG).
@file:JvmName("ApsAdExtensionsKt")

package com.amazon.aps.ads.util

/** The object's class simple name, used as a log tag. */
val Any.TAG: String
    get() = javaClass.simpleName
