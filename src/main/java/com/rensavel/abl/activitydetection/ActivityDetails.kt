package com.rensavel.abl.activitydetection

import android.os.Parcel
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * timestamp holds the event's elapsed-realtime nanoseconds since boot, not wall-clock time.
 */
@Parcelize
data class ActivityDetails(
        val activity : String,
        val transitionType : String,
        val timestamp : Long
) : Parcelable {
    // Written by hand: the build has no Parcelize compiler plugin.
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(activity)
        dest.writeString(transitionType)
        dest.writeLong(timestamp)
    }

    companion object CREATOR : Parcelable.Creator<ActivityDetails> {
        override fun createFromParcel(source: Parcel) =
            ActivityDetails(source.readString().orEmpty(), source.readString().orEmpty(), source.readLong())

        override fun newArray(size: Int) = arrayOfNulls<ActivityDetails>(size)
    }
}
