/*
 * Orders pairs of values using a rule chosen by `kind`, which is fixed at construction. Kinds 0 to
 * 14 each have their own branch. Many branches delegate to a static compare helper, while others
 * compare time values or file names directly. Any `kind` outside 0 to 14 falls through to a
 * comparison of file-name prefixes.
 */
package app.callbacks

import androidx.compose.foundation.lazy.layout.LazyLayoutMeasuredItem
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasuredItemKt
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.text.android.LayoutIntrinsics
import androidx.constraintlayout.core.utils.GridCore
import androidx.media3.datasource.cache.CacheSpan
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.extractor.metadata.mp4.SlowMotionData

import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.anrreport.ANRHandler
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.internal.instrument.errorreport.ErrorReportData
import com.facebook.internal.instrument.errorreport.ErrorReportHandler
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence
import com.huawei.hms.network.embedded.z6

import java.io.File
import java.nio.charset.Charset
import java.util.Comparator

/**
 * Comparator whose ordering is selected by [kind].
 */
class SwitchComparator(val kind: Int) : Comparator<Any?> {
    override fun compare(o: Any?, o1: Any?): Int {
        when (kind) {
            // Plain String order compares UTF-16 code units, so it is case-sensitive: "B" sorts
            // before "a".
            0 -> return (o as String).compareTo(o1 as String)

            1 -> return z6.a(o as String?, o1 as String?)

            2 -> return com.microsoft.clarity.d.c.a(
                o as com.microsoft.clarity.d.a_2?,
                o1 as com.microsoft.clarity.d.a_2?
            )

            3 -> return com.microsoft.clarity.d.c.a(o as Long?, o1 as Long?)

            4 -> return LazyLayoutMeasuredItemKt.a(o as LazyLayoutMeasuredItem?, o1 as LazyLayoutMeasuredItem?)

            5 -> return LayoutNode.a(o as LayoutNode?, o1 as LayoutNode?)

            6 -> return LayoutIntrinsics.a(o as Pair<*, *>?, o1 as Pair<*, *>?)

            7 -> return GridCore.a(o as String?, o1 as String?)

            8 -> return LeastRecentlyUsedCacheEvictor.a(o as CacheSpan?, o1 as CacheSpan?)

            9 -> return SlowMotionData.Segment.a(o as SlowMotionData.Segment?, o1 as SlowMotionData.Segment?)

            10 -> return (o as Double).toDouble().compareTo((o1 as Double))

            11 -> {
                val firstConfig = o as InstrumentData
                val secondConfig = o1 as InstrumentData
                val firstTime: Long?
                if (CrashShieldHandler.b(ANRHandler::class.java)) return 0
                try {
                    val config: InstrumentData = firstConfig
                    val configThreadTimeout = config.g
                    firstTime = configThreadTimeout

                    // Entries with a null `g` come first, and timed entries follow with the
                    // largest value first. For example, with `g` values 5 and 9, `9.compareTo(5)`
                    // returns 1, so the entry with 9 sorts ahead of the one with 5.
                    return if (firstTime != null) {
                        val secondTime: Long? = secondConfig.g
                        if (secondTime != null) {
                            // Descending order
                            secondTime.compareTo(firstTime)
                        } else {
                            1
                        }
                    } else {
                        -1
                    }
                } catch (th: Throwable) {
                    // Any Throwable from the comparison is handed to `CrashShieldHandler.a`, and
                    // the pair then compares equal.
                    CrashShieldHandler.a(
                        ANRHandler::class.java,
                        th
                    )
                }
                return 0
            }

            12 -> {
                val firstConfig = o as InstrumentData
                val secondConfig = o1 as InstrumentData
                // Gives the same ordering as kind 11 on `g`, but without the guard or the catch.
                val firstTime: Long = firstConfig.g ?: return -1
                val secondTime: Long? = secondConfig.g
                if (secondTime != null) {
                    return secondTime.compareTo(firstTime)
                }
                return 1
            }

            13 -> {
                val firstConfig = o as ErrorReportData
                val secondConfig = o1 as ErrorReportData
                ErrorReportHandler.a
                // Uses the same rule on `c`: entries with a null `c` come first, then the largest
                // value first.
                val firstTime: Long = firstConfig.c ?: return -1
                val secondTime: Long? = secondConfig.c
                if (secondTime != null) {
                    return secondTime.compareTo(firstTime)
                }
                return 1
            }

            14 -> {
                val file1 = o as File
                val file2 = o1 as File
                val charRate: Charset = CrashlyticsReportPersistence.e
                // Compares full names in descending order, so "b" sorts before "a".
                return file2.name.compareTo(file1.name)
            }
        }

        val file1 = o as File
        val file2 = o1 as File
        val charRate: Charset = CrashlyticsReportPersistence.e
        // Compares only the first `CrashlyticsReportPersistence.f` characters of each name. Names
        // that share that prefix compare equal, and a name shorter than the prefix length makes
        // `substring` throw StringIndexOutOfBoundsException.
        return file1.name.substring(
            0,
            CrashlyticsReportPersistence.f
        ).compareTo(
            file2.name.substring(
                0,
                CrashlyticsReportPersistence.f
            )
        )
    }
}
