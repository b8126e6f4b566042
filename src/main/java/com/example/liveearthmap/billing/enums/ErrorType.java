package com.example.liveearthmap.billing.enums;

/**
 * Error types are used when a billing error occurs.
 */

public enum ErrorType {
    /**
     * Billing client is not ready yet.
     */
    CLIENT_NOT_READY,
    /**
     * Billing services disconnected.
     */
    CLIENT_DISCONNECTED,
    /**
     * Requested SKU not found.
     */
    ITEM_NOT_EXIST,
    /**
     * Requested SKU already owned.
     */
    ITEM_ALREADY_OWNED,
    /**
     * Consuming a purchased product failed.
     */
    CONSUME_ERROR,
    /**
     * Acknowledging a purchase failed.
     */
    ACKNOWLEDGE_ERROR,
    /**
     * Failed to fetch purchased products.
     */
    FETCH_PURCHASED_PRODUCTS_ERROR,

    /**
     * A Google Billing error occurred.
     */
    BILLING_ERROR
    ;

}
