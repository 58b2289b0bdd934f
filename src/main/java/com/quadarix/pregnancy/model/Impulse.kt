/*
 * A timestamped impulse with a mutable interval, made parcelable by hand. writeToParcel and
 * createFromParcel must keep the same field order, time then interval, because a Parcel is read
 * back by position.
 */
package com.quadarix.pregnancy.model

import android.os.Parcel
import android.os.Parcelable

data class Impulse(
    val time: Long,
    var interval: Long
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(time)
        parcel.writeLong(interval)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Impulse> {
            override fun createFromParcel(parcel: Parcel) = Impulse(parcel.readLong(), parcel.readLong())
            override fun newArray(size: Int) = arrayOfNulls<Impulse>(size)
        }
    }
}
