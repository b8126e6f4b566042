package com.example.liveearthmap.billing.enums;

/**
 * Support state of a requested Billing API.
 */
public enum SupportState {
    /**
     * The requested Billing API is supported on user's device.
     */
    SUPPORTED,

    /**
     * The requested Billing API is NOT supported on user's device.
     */
    NOT_SUPPORTED,

    /**
     * Billing services disconnected.
     */
    DISCONNECTED
}
