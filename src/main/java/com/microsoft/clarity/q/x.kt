/*
 * Runs a block inside a platform trace section, times it in wall-clock milliseconds and reports
 * the section name and elapsed time to an optional listener before returning the block's result.
 */
package com.microsoft.clarity.q

import android.os.Trace

import com.microsoft.clarity.g.Y_2

internal object x {
    fun <T> a(section: String, listener: Y_2?, code: () -> T): T {
        return try {
            Trace.beginSection(section)
            val start = System.currentTimeMillis()
            val result = code()
            listener?.a(section, System.currentTimeMillis() - start)
            result
        } finally {
            // This runs even if the block throws, so the section is always closed. On a throw, the
            // listener is never called.
            Trace.endSection()
        }
    }
}
