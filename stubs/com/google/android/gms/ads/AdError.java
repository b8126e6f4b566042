// Stand-in for the Google Mobile Ads SDK (AdMob): a load with a non-empty unit id succeeds with a blank ad,
// an empty id fails with a no-fill error; show() reports shown, then dismissed.
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
