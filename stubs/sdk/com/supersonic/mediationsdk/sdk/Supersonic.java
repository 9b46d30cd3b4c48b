// Stand-in for the offerwall SDK (an ad service is not rebuilt here). The offerwall is available
// only after a test's own call to setOfferwallAvailable; creditOffers credits offers through the
// listener, as the offerwall's server would.
package com.supersonic.mediationsdk.sdk;

import android.app.Activity;

import com.supersonic.mediationsdk.logger.LogListener;

public class Supersonic {
    private OfferwallListener offerwallListener;
    private String userId;
    private boolean offerwallAvailable;
    private int totalCredits;

    public void setOfferwallListener(OfferwallListener listener) {
        offerwallListener = listener;
    }

    /**
     * The listener is ignored here, unlike the SDK, which logs to it.
     */
    public void setLogListener(LogListener listener) {
    }

    /**
     * Starts a new session for the given user: no offers are loaded yet.
     */
    public void initOfferwall(Activity activity, String appKey, String userId) {
        this.userId = userId;
        offerwallAvailable = false;
        totalCredits = 0;
        offerwallListener.onOfferwallInitSuccess();
    }

    public String getUserId() {
        return userId;
    }

    public void onPause(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void release(Activity activity) {
        offerwallAvailable = false;
    }

    public boolean isOfferwallAvailable() {
        return offerwallAvailable;
    }

    /**
     * For tests only: whether offers are ready to show.
     */
    public void setOfferwallAvailable(boolean available) {
        offerwallAvailable = available;
    }

    /**
     * Only onOfferwallOpened runs here, while the SDK opens an offerwall screen.
     */
    public void showOfferwall() {
        offerwallListener.onOfferwallOpened();
    }

    /**
     * For tests only: credits completed offers to the user, as the offerwall's server would.
     */
    public void creditOffers(int credits) {
        totalCredits += credits;
        offerwallListener.onOfferwallAdCredited(credits, totalCredits, false);
    }
}
