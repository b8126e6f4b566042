package com.example.liveearthmap.model

import H4.b_2
import android.os.Parcel
import android.os.Parcelable

data class ItemSearch(
    @b_2("place_id") val placeId: Long,
    @b_2("licence") val licence: String,
    @b_2("osm_type") val osmType: String?,
    @b_2("osm_id") val osmId: Long,
    @b_2("lat") val lat: String,
    @b_2("lon") val lon: String,
    @b_2("class") val placeClass: String,
    @b_2("type") val type: String,
    @b_2("place_rank") val placeRank: Int,
    @b_2("importance") val importance: Double,
    @b_2("addresstype") val addressType: String?,
    @b_2("name") val name: String,
    @b_2("display_name") val displayName: String,
    @b_2("boundingbox") val boundingBox: List<String>
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ItemSearch> {
        /**
         * Fields must be read in exactly the order and types that writeToParcel writes them. One
         * mismatch shifts every later field.
         */
        override fun createFromParcel(source: Parcel): ItemSearch {
            return ItemSearch(
                placeId = source.readLong(),
                licence = source.readString()               as String,
                osmType = source.readString(),
                osmId = source.readLong(),
                lat = source.readString()                   as String,
                lon = source.readString()                   as String,
                placeClass = source.readString()            as String,
                type = source.readString()                  as String,
                placeRank = source.readInt(),
                importance = source.readDouble(),
                addressType = source.readString(),
                name = source.readString()                  as String,
                displayName = source.readString()           as String,
                boundingBox = source.createStringArrayList()as List<String>
            )
        }

        override fun newArray(size: Int): Array<ItemSearch?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * 0 because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * osmType and addressType may be null; writeString keeps the null and readString returns it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(placeId)
            writeString(licence)
            writeString(osmType)
            writeLong(osmId)
            writeString(lat)
            writeString(lon)
            writeString(placeClass)
            writeString(type)
            writeInt(placeRank)
            writeDouble(importance)
            writeString(addressType)
            writeString(name)
            writeString(displayName)
            writeStringList(boundingBox)
        }
    }
}
