package com.rensavel.abl.upload

import android.os.Build

internal class OSUtilities {
    companion object {
        //regex matching runs of characters other than letters, digits, '_' and '.'
        private val invalidCharsRegex = "[^A-Za-z0-9_.]+".toRegex()

        fun getDeviceName(): String {
            // Each run of other characters becomes one underscore, so "Maker Co" and "X 1" give
            // "Maker_Co_X_1".
            return (Build.MANUFACTURER + "_" + Build.MODEL).replace(invalidCharsRegex, "_")
        }
    }
}
