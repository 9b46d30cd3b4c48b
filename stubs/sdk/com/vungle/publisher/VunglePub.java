// Stand-in for the video-ad SDK (an ad service is not rebuilt here). No ad is playable until a
// test's own call to setAdPlayable says so; playAd then reports a whole view to the listeners.
package com.vungle.publisher;

import android.content.Context;

public class VunglePub {
    private static final VunglePub instance = new VunglePub();
    private static final int VIDEO_MILLIS = 15000;
    private EventListener[] listeners = new EventListener[0];
    private boolean adPlayable;

    public static VunglePub getInstance() {
        return instance;
    }

    /**
     * Starts a new session: no ad is loaded yet.
     */
    public void init(Context context, String appId) {
        adPlayable = false;
    }

    public void setEventListeners(EventListener... eventListeners) {
        listeners = eventListeners;
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public boolean isAdPlayable() {
        return adPlayable;
    }

    /**
     * For tests only: whether an ad is ready to play.
     */
    public void setAdPlayable(boolean playable) {
        adPlayable = playable;
        for (EventListener listener : listeners) {
            listener.onAdPlayableChanged(playable);
        }
    }

    /**
     * The SDK plays a video screen and reports later, while this stub reports a whole view at
     * once.
     */
    public void playAd() {
        if (!adPlayable) {
            for (EventListener listener : listeners) {
                listener.onAdUnavailable("No ad is playable");
            }
            return;
        }
        for (EventListener listener : listeners) {
            listener.onAdStart();
            listener.onVideoView(true, VIDEO_MILLIS, VIDEO_MILLIS);
            listener.onAdEnd(true);
        }
    }
}
