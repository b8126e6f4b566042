// Stand-in for the AppLovin MAX SDK: a load with a non-empty unit id succeeds with a blank ad, an empty id
// fails with a no-fill error; showAd() reports displayed, then hidden.
package com.applovin.mediation;

public interface MaxAd {
}
