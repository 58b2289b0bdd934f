/*
 * A session with a start time, a duration and its impulses, made parcelable by hand. Fields are
 * written and read in the same order, with the impulses handled as a typed list through
 * Impulse.CREATOR.
 */
package com.quadarix.pregnancy.model

import android.os.Parcel
import android.os.Parcelable

data class Seance(
    val dateTimeBegin: Long,
    var duration: Long,
    var impulses: List<Impulse>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(dateTimeBegin)
        parcel.writeLong(duration)
        parcel.writeTypedList(impulses)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Seance> {
            override fun createFromParcel(parcel: Parcel) = Seance(
                parcel.readLong(),
                parcel.readLong(),
                parcel.createTypedArrayList(Impulse.CREATOR)!!
            )

            override fun newArray(size: Int) = arrayOfNulls<Seance>(size)
        }
    }
}
