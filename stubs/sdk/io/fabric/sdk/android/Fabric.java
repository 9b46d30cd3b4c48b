// Stand-in for the crash-reporting SDK (a reporting service is not rebuilt here): it keeps the
// kits it is started with and reports nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    private final Kit[] kits;

    private Fabric(Kit[] kits) {
        this.kits = kits;
    }

    public static Fabric with(Context context, Kit... kits) {
        return new Fabric(kits);
    }
}
