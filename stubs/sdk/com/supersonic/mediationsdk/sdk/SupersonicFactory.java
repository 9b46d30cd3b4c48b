// Stand-in for the offerwall SDK's entry point (an ad service is not rebuilt here).
package com.supersonic.mediationsdk.sdk;

public class SupersonicFactory {
    private static final Supersonic instance = new Supersonic();

    public static Supersonic getInstance() {
        return instance;
    }
}
