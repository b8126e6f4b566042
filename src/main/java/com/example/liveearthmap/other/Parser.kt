package com.example.liveearthmap.other

import org.json.JSONObject

/**
 * Reads a key of a JSONObject; an absent or null key gives "", 0.0, 0 or 0.
 */
object Parser {
    fun getString(obj: JSONObject, key: String): String = if (obj.isNull(key)) "" else obj.optString(key)

    fun getDouble(obj: JSONObject, key: String): Double = obj.optDouble(key, 0.0)

    fun getInt(obj: JSONObject, key: String): Int = obj.optInt(key, 0)

    fun getLong(obj: JSONObject, key: String): Long = obj.optLong(key, 0L)
}
