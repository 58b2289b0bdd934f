/*
 * A weight reading and its timestamp, both mutable, made parcelable by hand. The Float is written
 * before the Long and must be read back in that same order.
 */
package com.quadarix.pregnancy.model

import android.os.Parcel
import android.os.Parcelable

data class Weight(
    var weight: Float,
    var date: Long
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(weight)
        parcel.writeLong(date)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Weight> {
            override fun createFromParcel(parcel: Parcel) = Weight(parcel.readFloat(), parcel.readLong())
            override fun newArray(size: Int) = arrayOfNulls<Weight>(size)
        }
    }
}
