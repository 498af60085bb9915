// Stand-in for the ad service's MobileAds: the ad service is not rebuilt, so initialising it
// reaches no server and does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationCode) {
    }
}
