package com.example.liveearthmap.billing.enums;

/**
 * Results are used to indicate whether the product is already purchased or not.
 */

public enum PurchasedResult {
    /**
     * Underlying billing client is not ready yet.
     */
    CLIENT_NOT_READY,
    /**
     * Purchased products have not been fetched yet.
     */
    PURCHASED_PRODUCTS_NOT_FETCHED_YET,
    /**
     * Product already purchased.
     */
    YES,
    /**
     * Product is not purchased.
     */
    NO
}
