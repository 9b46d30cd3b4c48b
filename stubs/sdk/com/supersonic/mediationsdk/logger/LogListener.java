// Stand-in for the offerwall SDK's log listener (an ad service is not rebuilt here).
package com.supersonic.mediationsdk.logger;

public interface LogListener {
    void onLog(SupersonicLogger.SupersonicTag tag, String message, int level);
}
