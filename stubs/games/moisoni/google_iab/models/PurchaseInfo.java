// Stand-in for the google_iab billing library (games.moisoni): no store is reached; connecting reports no owned
// purchase, and every purchase or subscription answers unpaid through onBillingError.
package games.moisoni.google_iab.models;

public class PurchaseInfo {
    private final ProductInfo productInfo;
    private final String product;
    private final boolean acknowledged;

    public PurchaseInfo(ProductInfo productInfo, String product, boolean acknowledged) {
        this.productInfo = productInfo;
        this.product = product;
        this.acknowledged = acknowledged;
    }

    public ProductInfo getProductInfo() {
        return productInfo;
    }

    public String getProduct() {
        return product;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }
}
