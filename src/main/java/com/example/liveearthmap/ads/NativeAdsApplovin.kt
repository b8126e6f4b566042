/*
 * Object holding one private flag, failedCheck, which starts as true.
 */
package com.example.liveearthmap.ads

object NativeAdsApplovin {
    private var failedCheck = true
}
