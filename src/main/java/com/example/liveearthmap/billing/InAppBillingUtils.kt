/*
 * Wraps a BillingConnector for one non-consumable product, whose id comes from the product_key
 * string resource, and records ownership in the ADS_PREFS flag of SharePrefData. setData stores a
 * context, builds and connects the connector, and sets a listener that turns the flag on when an
 * already-owned matching product is reported and off on any billing error. purchase sets a second
 * listener on the same connector, which also reports results to a BillingCallBack on the UI
 * thread, and then starts the purchase flow. setData must run before purchase, because purchase
 * dereferences billingConnector with !! and both methods read strings from the stored context.
 */
package com.example.liveearthmap.billing

import android.app.Activity
import android.content.Context
import android.util.Log
import com.example.liveearthmap.R
import com.example.liveearthmap.billing.enums.ErrorType
import com.example.liveearthmap.billing.models.BillingResponse
import com.example.liveearthmap.billing.models.PurchaseInfo
import com.example.liveearthmap.billing.models.SkuInfo
import com.example.liveearthmap.other.SharePrefData

class InAppBillingUtils {
    companion object {

        /**
         * Stays null until setData runs, and is shared by every later purchase call.
         */
        var billingConnector: BillingConnector? = null
        private var mActivity: Activity? = null
        /**
         * Set only by setData and read for the product_key and billing_id strings, so it must be
         * non-null before initializeBillingClient or purchase runs.
         */
        internal var context: Context? = null

        fun setData(context: Context) {
            InAppBillingUtils.context = context
            initializeBillingClient()
        }

        private fun initializeBillingClient() {
            val nonConsumableKeys: MutableList<String> = ArrayList()
            // product_key is the only id in the non-consumable list. The !! throws if context is
            // null.
            nonConsumableKeys.add(context?.getString(R.string.product_key)!!)
            // The builder enables auto-acknowledge, auto-consume and logging before connect() is
            // called at the end of the chain.
            billingConnector = BillingConnector(context, context?.getString(R.string.billing_id))
                .setNonConsumableIds(nonConsumableKeys)
                .autoAcknowledge()
                .autoConsume()
                .enableLogging()
                .connect()
            billingConnector?.setBillingEventListener(object : BillingEventListener {
                override fun onProductsFetched(skuDetails: MutableList<SkuInfo>) {
                    //skuDetail list successfully fetched
                }

                override fun onPurchasedProductsFetched(purchases: MutableList<PurchaseInfo>) {
                    // called when already purchased products are fetched
                    for (purchase in purchases) {
                        // Ids are compared ignoring case. For example, a purchase whose skuId
                        // differs from product_key only in letter case still sets the flag.
                        if (purchase.skuId.equals(context?.getString(R.string.product_key), true)) {
                            // The flag is only ever set to true here. If no owned product matches,
                            // ADS_PREFS keeps its stored value.
                            SharePrefData.getInstance().ADS_PREFS = true
                        }
                    }

                }

                override fun onProductsPurchased(purchases: MutableList<PurchaseInfo>) {
                    //called when successfully purchased products

                }

                override fun onPurchaseAcknowledged(purchase: PurchaseInfo) {
                    //purchase acknowledged
                }

                override fun onPurchaseConsumed(purchase: PurchaseInfo) {
                    //purchase consumed successfully
                }

                override fun onBillingError(
                    billingConnector: BillingConnector,
                    response: BillingResponse
                ) {
                    //called when billing error
                    when (response.errorType) {
                        // Each branch only logs the error type. None of them returns early or
                        // changes what happens next.
                        ErrorType.CLIENT_NOT_READY -> Log.e("In-App Error", "Client not ready")

                        ErrorType.CLIENT_DISCONNECTED -> Log.e(
                            "In-App Error",
                            "Client disconnected"
                        )

                        ErrorType.ITEM_NOT_EXIST -> Log.e("In-App Error", "item does not exist")

                        ErrorType.ITEM_ALREADY_OWNED -> Log.e(
                            "In-App Error",
                            "item already owned"
                        )

                        ErrorType.ACKNOWLEDGE_ERROR -> Log.e(
                            "In-App Error",
                            "acknowledge error"
                        )

                        ErrorType.CONSUME_ERROR -> Log.e("In-App Error", "consume error")

                        ErrorType.FETCH_PURCHASED_PRODUCTS_ERROR -> Log.e(
                            "In-App Error",
                            "fetch error"
                        )

                        ErrorType.BILLING_ERROR -> Log.e("In-App Error", "billing error")
                    }
                    // This runs after every error type, so even an ITEM_ALREADY_OWNED error sets
                    // ADS_PREFS to false.
                    SharePrefData.getInstance().ADS_PREFS = false

                }


            })
        }


        /**
         * Must be called after setData. This sets a new listener on the shared connector, so later
         * events go to this listener with this callBack.
         */
        fun purchase(activity: Activity, callBack: BillingCallBack) {
            mActivity = activity
            billingConnector?.setBillingEventListener(object : BillingEventListener {
                override fun onProductsFetched(skuDetails: MutableList<SkuInfo>) {
                    //skuDetail list successfully fetched
                }

                override fun onPurchasedProductsFetched(purchases: MutableList<PurchaseInfo>) {
                    // called when already purchased products are fetched
                }

                override fun onProductsPurchased(purchases: MutableList<PurchaseInfo>) {
                    //called when successfully purchased products

                    for (purchase in purchases) {
                        // Matching uses the same case-insensitive product_key comparison as the
                        // listener set in setData.
                        if (purchase.skuId.equals(context?.getString(R.string.product_key), true)) {
                            Log.e("purchase", "Purchased")

                            // The flag is saved before the callback is posted, so the callback can
                            // read the new ADS_PREFS value.
                            SharePrefData.getInstance().ADS_PREFS = true
                            // runOnUiThread lets the callback touch views even when the billing
                            // event arrives on another thread. It fires once for each matching
                            // purchase in the list.
                            activity.runOnUiThread {
                                callBack.onBillingPurchases()
                            }
                        }
                    }
                }

                override fun onPurchaseAcknowledged(purchase: PurchaseInfo) {
                    //purchase acknowledged
                }

                override fun onPurchaseConsumed(purchase: PurchaseInfo) {
                    //purchase consumed successfully
                }

                override fun onBillingError(
                    billingConnector: BillingConnector,
                    response: BillingResponse
                ) {
                    //called when billing error
                    when (response.errorType) {
                        ErrorType.CLIENT_NOT_READY -> Log.e("In-App Error", "Client not ready")

                        ErrorType.CLIENT_DISCONNECTED -> Log.e(
                            "In-App Error",
                            "Client disconnected"
                        )

                        ErrorType.ITEM_NOT_EXIST -> Log.e("In-App Error", "item does not exist")

                        ErrorType.ITEM_ALREADY_OWNED -> Log.e(
                            "In-App Error",
                            "item already owned"
                        )

                        ErrorType.ACKNOWLEDGE_ERROR -> Log.e(
                            "In-App Error",
                            "acknowledge error"
                        )

                        ErrorType.CONSUME_ERROR -> Log.e("In-App Error", "consume error")

                        ErrorType.FETCH_PURCHASED_PRODUCTS_ERROR -> Log.e(
                            "In-App Error",
                            "fetch error"
                        )

                        ErrorType.BILLING_ERROR -> Log.e("In-App Error", "billing error")
                    }
                    // As in setData's listener, any error type clears the flag, and then the
                    // caller is told about the error on the UI thread.
                    SharePrefData.getInstance().ADS_PREFS = false

                    activity.runOnUiThread {
                        callBack.onBillingError()
                    }

                }

            })

            // The !! throws a NullPointerException if setData was never called. The product id
            // comes from the stored context, not from the activity passed in.
            billingConnector!!.purchase(
                activity,
                context?.getString(R.string.product_key)
            )
        }
    }

}
