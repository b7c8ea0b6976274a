/*
 * A Parcelable record of one activity transition, so it can travel inside a Bundle in a local
 * broadcast.
 */
package com.rensavel.abl.activitydetection

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ActivityDetails(
        val activity : String,
        val transitionType : String,
        val timestamp : Long
) : Parcelable
