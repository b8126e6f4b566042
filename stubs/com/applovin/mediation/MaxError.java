// Stand-in for the AppLovin MAX SDK: a load with a non-empty unit id succeeds with a blank ad, an empty id
// fails with a no-fill error; showAd() reports displayed, then hidden.
package com.applovin.mediation;

public class MaxError {
    public static final int NO_FILL = 204;

    private final int code;
    private final String message;

    public MaxError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /** No networks are tried here, so there is no waterfall to describe. */
    public String getWaterfall() {
        return "";
    }
}
