// Stand-in for the in-app billing connector the app bundles under its own package (beside billing/enums): no
// store is reached; connecting reports no owned purchase, and a purchase answers unpaid through onBillingError.
package com.example.liveearthmap.billing;

import com.example.liveearthmap.billing.models.BillingResponse;
import com.example.liveearthmap.billing.models.PurchaseInfo;
import com.example.liveearthmap.billing.models.SkuInfo;

import java.util.List;

public interface BillingEventListener {
    void onProductsFetched(List<SkuInfo> skuDetails);

    void onPurchasedProductsFetched(List<PurchaseInfo> purchases);

    void onProductsPurchased(List<PurchaseInfo> purchases);

    void onPurchaseAcknowledged(PurchaseInfo purchase);

    void onPurchaseConsumed(PurchaseInfo purchase);

    void onBillingError(BillingConnector billingConnector, BillingResponse response);
}
