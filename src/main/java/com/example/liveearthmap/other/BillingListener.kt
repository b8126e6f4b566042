/*
 * Reacts to billing connector events for one activity: fetched product prices go to the price
 * callbacks, restored, new or acknowledged purchases of the three ad-free product keys set the
 * ADS_PREFS preference, and billing errors become toasts. isAdFreeProduct is the shared check for
 * those keys, compared case-insensitively against string resources. When the listener is built
 * with fromBilling, a completed purchase restarts the app through refreshApp, so it reopens from
 * StartActivity.
 */
package com.example.liveearthmap.other

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.widget.Toast
import androidx.core.app.ActivityCompat
import com.example.liveearthmap.R
import com.example.liveearthmap.StartActivity
import com.example.liveearthmap.ads.IntersitialAds
import com.example.liveearthmap.ads.NativeAds
import games.moisoni.google_iab.BillingConnector
import games.moisoni.google_iab.BillingEventListener
import games.moisoni.google_iab.enums.ErrorType
import games.moisoni.google_iab.enums.ProductType
import games.moisoni.google_iab.models.BillingResponse
import games.moisoni.google_iab.models.ProductInfo
import games.moisoni.google_iab.models.PurchaseInfo

class BillingListener(
    val activity: Activity,
    val fromBilling: Boolean = false,
    val bp: BillingConnector?,
    val subValue: ((String,String) -> Unit)? = null,
    val totalValue: ((String) -> Unit)? = null

    ) : BillingEventListener {


    /**
     * Only a list of exactly one product reports a one-time price to totalValue; with any other
     * size formattedPriceOffer stays empty and shows up empty in the later log.
     */
    override fun onProductsFetched(productDetails: List<ProductInfo>) {
        var formattedPriceOffer = ""
        if (productDetails.size == 1){
            for (product in productDetails) {
                 formattedPriceOffer = product.oneTimePurchaseOfferFormattedPrice
                totalValue?.invoke(formattedPriceOffer)

                Log.d(" ${productDetails.size}   onProductsPurchased2", "onProductsFetched: "+ product.oneTimePurchaseOfferFormattedPrice)

            }
        }
        if (productDetails.isNotEmpty()) {
            // Subscription prices come from the first pricing phase of the first offer; subValue
            // receives the second product's price first and the first product's price second.
            if (productDetails[0].subscriptionOfferDetails.isNotEmpty()) {
                val pricingPhases = productDetails[0].subscriptionOfferDetails[0].pricingPhases
                if (pricingPhases.isNotEmpty()) {
                    val richServicesOfferMonthlyFormattedPrice1: String = productDetails[0].subscriptionOfferDetails[0].pricingPhases[0].formattedPrice
                    val richServicesOfferMonthlyFormattedPrice: String = productDetails[1].subscriptionOfferDetails[0].pricingPhases[0].formattedPrice

                    Log.d("onProductsPurchased2", "${productDetails.size}  onProductsFetched: $richServicesOfferMonthlyFormattedPrice1 YY  $richServicesOfferMonthlyFormattedPrice  life $formattedPriceOffer"  )

                    subValue?.invoke(richServicesOfferMonthlyFormattedPrice,richServicesOfferMonthlyFormattedPrice1)

                }


            }
        }


    }

    override fun onPurchasedProductsFetched(
        productType: ProductType,
        purchases: List<PurchaseInfo>
    ) {
        for (purchaseInfo in purchases) {
            Log.d("onProductsPurchased", "onProductsPurchased: $purchaseInfo")
        }
        // Restores ad-free status: each acknowledged purchase of an ad-free key sets ADS_PREFS and
        // shows a toast, so several matching purchases show several toasts, while unacknowledged
        // ones change nothing.
        for (purchaseInfo in purchases) {
            val purchaseSKU = purchaseInfo.product
            val isAcknowledge = purchaseInfo.isAcknowledged
            if (isAdFreeProduct(purchaseSKU)) {
                if (isAcknowledge) {
                    SharePrefData.getInstance().ADS_PREFS = true
                    Toast.makeText(activity, "The previous purchase was successfully restored.", Toast.LENGTH_SHORT).show()
                }
            }
        }

    }

    override fun onProductsPurchased(purchases: List<PurchaseInfo>) {
        for (purchaseInfo in purchases) {
            Log.d("onProductsPurchased", "onProductsPurchased: "+ purchases[0].productInfo.oneTimePurchaseOfferFormattedPrice)
        }
        // A purchase list with no ad-free key leaves ADS_PREFS unchanged rather than clearing it.
        if (purchases.any { isAdFreeProduct(it.product) }) {
            SharePrefData.getInstance().ADS_PREFS = true
        }
        // The restart happens whenever fromBilling is true, whatever product was bought.
        if (fromBilling) {
            refreshApp()
        }

    }

    override fun onPurchaseAcknowledged(purchase: PurchaseInfo) {
        // Unlike the other handlers, an acknowledged purchase of any other product sets ADS_PREFS
        // to false.
        if (purchase.product.equals(activity.getString(R.string.product_key),true)
            ||purchase.product.equals(activity.getString(R.string.product_key_monthly),true)
            ||purchase.product.equals(activity.getString(R.string.product_key_yearly),true)){
            SharePrefData.getInstance().ADS_PREFS = true
            Toast.makeText(activity, "The previous purchase was successfully restored.", Toast.LENGTH_SHORT).show()
        }else{
            SharePrefData.getInstance().ADS_PREFS =false
        }

    }

    override fun onPurchaseConsumed(purchase: PurchaseInfo) {

    }

    override fun onBillingError(billingConnector: BillingConnector, response: BillingResponse) {
        // Handle the error
        Log.d("onBillingError", "onBillingError: " + response.errorType)
        when (response.errorType) {
            // ACKNOWLEDGE_WARNING and ERROR show the same pending-transaction message; any other
            // error type is only logged.
            ErrorType.ACKNOWLEDGE_WARNING -> {
                Toast.makeText(activity, "The transaction is still pending. Please come back later to receive the purchase!", Toast.LENGTH_SHORT).show()
            }
            ErrorType.SERVICE_UNAVAILABLE -> {
                Toast.makeText(activity, "Billing is unavailable at the moment. Check your internet connection!", Toast.LENGTH_SHORT).show()
            }
            ErrorType.ERROR -> {
                Toast.makeText(activity, "The transaction is still pending. Please come back later to receive the purchase!", Toast.LENGTH_SHORT).show()
            }
            else -> {

            }
        }
    }

    private fun isAdFreeProduct(product: String?): Boolean {
        // A null product gives false, since Kotlin's nullable equals matches null only to null and
        // the resource strings are not null.
        return product.equals(activity.getString(R.string.product_key), true)
                || product.equals(activity.getString(R.string.product_key_monthly), true)
                || product.equals(activity.getString(R.string.product_key_yearly), true)
    }

    private fun refreshApp() {
        // Clearing the cached interstitial and native ads keeps ads loaded before the purchase
        // from being reused after the restart.
        IntersitialAds.mIntersitialAd = null
        NativeAds.amNative = null
        val intent = Intent(activity, StartActivity::class.java)
        activity.startActivity(intent)
        // finishAffinity closes this activity and the ones below it in the task, leaving
        // StartActivity as the fresh entry point.
        ActivityCompat.finishAffinity(activity)
    }

    private var userPrefersAdFree = false


}
