package com.example.liveearthmap.billing.enums;

/**
 * Sku product type.
 */
public enum SkuProductType {
    /**
     * One time purchase products that can be consumed.
     */
    CONSUMABLE,
    /**
     * One time purchase products that are not consumed.
     */
    NON_CONSUMABLE,
    /**
     * Recurring purchase products
     */
    SUBSCRIPTION
}
