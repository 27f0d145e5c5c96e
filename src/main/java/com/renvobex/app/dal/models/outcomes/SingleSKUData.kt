/*
 * Carries one item's details and lets it pass between Android components as a Parcelable. The
 * secondary constructor rebuilds an instance by reading the fields in exactly the order
 * writeToParcel writes them, so adding, removing or reordering a property means changing both in
 * step. Only maximum_purchase_limit and quantity are var, so they can change after creation.
 */
package com.renvobex.app.dal.models.outcomes

import android.os.Parcel
import android.os.Parcelable

data class SingleSKUData(
    val id: String?,
    val name: String?,
    val description: String?,
    val price: Double,
    val duration:String?,
    val what_includes: List<String>?,
    val image_url: String?,
    val video_url: String?,
    val category:String?,
    val created_at: String?,
    val regular_price: String?,
    var maximum_purchase_limit:Int?,
    val minimum_purchase: Int,
    var quantity:Int = 0
) :Parcelable{
    /**
     * Reads must mirror the writes: one mismatch in order or type shifts every later read and
     * corrupts the object.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readInt(),
        parcel.readInt()
    )

    /**
     * Nulls are printed as text: name "Oil" with a null category yields "Oil null".
     */
    fun getNameWithCategory():String{
        return "$name $category"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeDouble(price)
        parcel.writeString(duration)
        parcel.writeStringList(what_includes)
        parcel.writeString(image_url)
        parcel.writeString(video_url)
        parcel.writeString(category)
        parcel.writeString(created_at)
        parcel.writeString(regular_price)
        // writeValue keeps a null limit distinct from zero, which writeInt could not.
        parcel.writeValue(maximum_purchase_limit)
        parcel.writeInt(minimum_purchase)
        parcel.writeInt(quantity)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SingleSKUData> {
        override fun createFromParcel(parcel: Parcel): SingleSKUData {
            return SingleSKUData(parcel)
        }

        override fun newArray(size: Int): Array<SingleSKUData?> {
            return arrayOfNulls(size)
        }
    }
}
