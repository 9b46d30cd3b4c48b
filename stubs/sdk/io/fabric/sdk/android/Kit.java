// Stand-in for the crash-reporting SDK's kit (a reporting service is not rebuilt here).
package io.fabric.sdk.android;

public abstract class Kit {
}
