// Stand-in for the in-app billing connector the app bundles under its own package (beside billing/enums): no
// store is reached; connecting reports no owned purchase, and a purchase answers unpaid through onBillingError.
package com.example.liveearthmap.billing.models;

public class PurchaseInfo {
    private final String skuId;

    public PurchaseInfo(String skuId) {
        this.skuId = skuId;
    }

    public String getSkuId() {
        return skuId;
    }
}
