// Stand-in for the ad SDK's MobileAds (an ad service): there is no ad service in this build.
package com.google.android.gms.ads;

import android.content.Context;

/** Start-up of the ad service; nothing to start here. */
public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
