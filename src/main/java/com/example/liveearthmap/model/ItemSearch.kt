/*
 * Holds one place search result, filled by Gson from the JSON keys named in @SerializedName, and
 * made Parcelable so it can travel in a Bundle or Intent. writeToParcel and createFromParcel must
 * handle the fields in the same order and with the same types, so any new field needs a matching
 * change in both.
 */
package com.example.liveearthmap.model

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class ItemSearch(
    @SerializedName("place_id") val placeId: Long,
    @SerializedName("licence") val licence: String,
    @SerializedName("osm_type") val osmType: String?,
    @SerializedName("osm_id") val osmId: Long,
    @SerializedName("lat") val lat: String,
    @SerializedName("lon") val lon: String,
    @SerializedName("class") val placeClass: String,
    @SerializedName("type") val type: String,
    @SerializedName("place_rank") val placeRank: Int,
    @SerializedName("importance") val importance: Double,
    @SerializedName("addresstype") val addressType: String?,
    @SerializedName("name") val name: String,
    @SerializedName("display_name") val displayName: String,
    @SerializedName("boundingbox") val boundingBox: List<String>
) : Parcelable {

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<ItemSearch> {
        override fun createFromParcel(source: Parcel): ItemSearch {
            // Reads mirror writeToParcel step by step; only osmType and addressType may come back
            // null, while the other strings are cast with as String and a null there would throw.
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
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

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
            // Pairs with createStringArrayList on the reading side.
            writeStringList(boundingBox)
        }
    }
}
