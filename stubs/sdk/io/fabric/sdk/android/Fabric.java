// Stand-in for the crash-reporting SDK (a reporting service is not rebuilt here): it is started
// with its kits and reports nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    /**
     * Kits are ignored here, though the SDK starts them.
     */
    public static Fabric with(Context context, Kit... kits) {
        return new Fabric();
    }
}
