/*
 * Contract for the saved-address store: insert, list everything, delete by row id.
 */
package com.example.liveearthmap.db

import com.example.liveearthmap.model.AddressDetail

interface TaskDao {
    fun insertAddress(addressDetail: AddressDetail)

    val allAddress: List<AddressDetail>

    fun deleteAddress(id: Int)
}
