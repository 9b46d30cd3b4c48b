// Stand-in for the offerwall SDK's settings (an ad service is not rebuilt here): with no server,
// client-side callbacks are the only ones there are.
package com.supersonic.adapters.supersonicads;

public class SupersonicConfig {
    private static final SupersonicConfig configObj = new SupersonicConfig();

    public static SupersonicConfig getConfigObj() {
        return configObj;
    }

    /**
     * The flag is ignored here, though the SDK keeps it.
     */
    public void setClientSideCallbacks(boolean clientSideCallbacks) {
    }
}
