/*
 * Lets a screen learn whether a purchase succeeded or failed.
 */
package com.example.liveearthmap.billing

interface BillingCallBack {
    fun onBillingPurchases()
    fun onBillingError()
}
