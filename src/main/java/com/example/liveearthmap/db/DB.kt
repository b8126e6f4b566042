/*
 * Keeps saved addresses in an SQLite file named address.db, at schema version 1, behind the
 * TaskDao interface. SQLiteOpenHelper runs onCreate the first time the file is opened. Each
 * insert, query and delete asks the helper for a readable or writable database, and the helper
 * opens it when needed.
 */
package com.example.liveearthmap.db

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.example.liveearthmap.model.AddressDetail

/**
 * The saved addresses, in the device's SQLite database, oldest first.
 */
class DB private constructor(context: Context) : SQLiteOpenHelper(context, "address.db", null, 1), TaskDao {

    companion object {
        /**
         * Passing applicationContext keeps the helper from holding an Activity. Each call builds a
         * new helper over the same file.
         */
        fun get(context: Context): TaskDao = DB(context.applicationContext)
    }

    override fun onCreate(db: SQLiteDatabase) {
        // id is AUTOINCREMENT, so row ids only grow and are not reused after a delete. Every other
        // column is NOT NULL.
        db.execSQL(
            "CREATE TABLE address (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL, " +
                    "address TEXT NOT NULL, latitude REAL NOT NULL, longitude REAL NOT NULL)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    override fun insertAddress(addressDetail: AddressDetail) {
        val values = ContentValues()
        values.put("name", addressDetail.name)
        values.put("address", addressDetail.address)
        values.put("latitude", addressDetail.latitude)
        values.put("longitude", addressDetail.longitude)
        writableDatabase.insert("address", null, values)
    }

    override val allAddress: List<AddressDetail>
        get() = readableDatabase.query("address", null, null, null, null, null, "id").use { c ->
            val list = ArrayList<AddressDetail>()
            while (c.moveToNext()) {
                val addressDetail = AddressDetail()
                addressDetail.id = c.getInt(c.getColumnIndexOrThrow("id"))
                addressDetail.name = c.getString(c.getColumnIndexOrThrow("name"))
                addressDetail.address = c.getString(c.getColumnIndexOrThrow("address"))
                addressDetail.latitude = c.getDouble(c.getColumnIndexOrThrow("latitude"))
                addressDetail.longitude = c.getDouble(c.getColumnIndexOrThrow("longitude"))
                list.add(addressDetail)
            }
            list
        }

    override fun deleteAddress(id: Int) {
        // An id with no row matches nothing, so the call deletes zero rows and raises no error.
        writableDatabase.delete("address", "id = ?", arrayOf(id.toString()))
    }
}
