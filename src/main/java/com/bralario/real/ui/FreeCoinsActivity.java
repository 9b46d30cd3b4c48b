/*
 * Screen where the user earns coins: a fully watched rewarded video adds 3 coins, offerwall
 * credits add the credited amount, and the other rows open the spin wheel screen or the store
 * listing. onCreate sets up both ad SDKs, loads or builds a persistent user id, initialises the
 * offerwall with that id, then binds the rows' click listeners. All coin changes go through
 * AppPreferences, and refreshCoinsText re-reads the label from there. SDK callbacks and onResume
 * call it, so coins spent or won in the spin screen show on return. The lifecycle methods pass
 * pause, resume and release on to the SDKs.
 */
package com.bralario.real.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ight.conic.R;
import com.supersonic.adapters.supersonicads.SupersonicConfig;
import com.supersonic.mediationsdk.logger.LogListener;
import com.supersonic.mediationsdk.logger.SupersonicError;
import com.supersonic.mediationsdk.logger.SupersonicLogger;
import com.supersonic.mediationsdk.sdk.OfferwallListener;
import com.supersonic.mediationsdk.sdk.Supersonic;
import com.supersonic.mediationsdk.sdk.SupersonicFactory;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;

import java.util.UUID;

import unnamed.AppPreferences;
import unnamed.DialogManager;

public class FreeCoinsActivity extends AppCompatActivity {
    /**
     * Set to this in onCreate. The anonymous listeners use it as their context and to reach
     * runOnUiThread, so none of them may run before onCreate.
     */
    Activity activity;
    TextView coinsTextView;
    private TextView backTextView;
    private LinearLayout watchVideoLayout;
    private LinearLayout completeOffersLayout;
    private LinearLayout spinLayout;
    private LinearLayout rateUsLayout;
    /**
     * Shared ad instance taken at construction. onCreate must init it and attach
     * vungleEventListener before the watch-video row can call playAd.
     */
    final VunglePub vungleAd = VunglePub.getInstance();
    /**
     * Assigned in onCreate. The lifecycle methods null-check it, but the offers click handler
     * relies on onCreate having already run.
     */
    Supersonic supersonic;

    private final EventListener vungleEventListener = new EventListener() {
        @Override
        public final void onAdEnd(boolean wasSuccessfulView) {
        }

        @Override
        public final void onAdStart() {
        }

        @Override
        public final void onAdUnavailable(String reason) {
        }

        @Override
        public final void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis) {
            // Only fully watched videos pay; a skipped or partial view changes nothing. The
            // balance is written before the label refresh so refreshCoinsText reads the new total.
            if (isCompletedView) {
                int earnedCoins = 3;
                AppPreferences.addCoins(activity, earnedCoins);

                refreshCoinsText();
                // The toast goes through runOnUiThread, so it shows whatever thread the ad SDK
                // reports from.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String message = activity.getString(R.string.toast_earned_coins) + " " + earnedCoins + " " + activity.getString(R.string.coins);
                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                    }
                });

            }
        }

        @Override
        public final void onAdPlayableChanged(boolean isAdPlayable) {
        }
    };

    private OfferwallListener offerwallListener = new OfferwallListener() {

        @Override
        public void onOfferwallInitSuccess() {
        }

        @Override
        public void onOfferwallInitFail(SupersonicError error) {
        }

        @Override
        public void onOfferwallOpened() {

        }

        @Override
        public void onOfferwallShowFail(SupersonicError error) {
        }

        @Override
        public boolean onOfferwallAdCredited(int credits, int totalCredits, boolean totalCreditsFlag) {
            // A zero credit is ignored, so no empty toast appears. Any other amount the offerwall
            // reports is added to the stored balance as given.
            if (credits != 0) {
                AppPreferences.addCoins(activity, credits);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String message = activity.getString(R.string.toast_earned_coins) + " " + credits + " " + activity.getString(R.string.coins);
                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                    }
                });
                refreshCoinsText();
            }
            return true;
        }

        @Override
        public void onGetOfferwallCreditsFail(SupersonicError error) {
        }

        @Override
        public void onOfferwallClosed() {
        }
    };

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_coins);
        activity = this;
        // The ad SDK is initialised and given its listener first, so a later tap on the video row
        // finds it ready.
        vungleAd.init(activity, "YOUR_VUNGLE_APP_ID");
        vungleAd.setEventListeners(vungleEventListener);

        // The user id lives under the key "temp" in the private "preferences" file; an empty
        // string means none has been stored yet.
        SharedPreferences sharedPref = activity.getSharedPreferences("preferences", Context.MODE_PRIVATE);
        String userId = sharedPref.getString("temp", "");
        if (userId.isEmpty()) {
            // Build a per-install user id once and keep it in the preferences
            final TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);

            final String tmDevice, tmSerial;
            // Concatenating with an empty string turns a null device id or SIM serial into the
            // text "null", so the hashCode calls below never dereference null.
            tmDevice = "" + tm.getDeviceId();
            tmSerial = "" + tm.getSimSerialNumber();

            // The first UUID argument is the hash of the current time joined with ANDROID_ID. The
            // second combines the device id hash, shifted into the upper 32 bits, with the SIM
            // serial hash. The time part makes the id differ between installs on the same device,
            // which is why it is stored rather than rebuilt each launch.
            UUID deviceUuid = new UUID((System.currentTimeMillis() + Settings.Secure.getString(activity.getContentResolver(),
                    Settings.Secure.ANDROID_ID)).hashCode(), ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());

            userId = deviceUuid.toString();

            SharedPreferences.Editor editor = activity.getSharedPreferences("preferences", Context.MODE_PRIVATE).edit();
            editor.putString("temp", userId);
            editor.apply();
        }



        supersonic = SupersonicFactory.getInstance();

        // Client-side callbacks are switched on before initOfferwall, so earned credits reach
        // onOfferwallAdCredited in this activity.
        SupersonicConfig.getConfigObj().setClientSideCallbacks(true);

        //Set an offerwall listener that will handle the callbacks from the offerwall
        supersonic.setOfferwallListener(offerwallListener);

        supersonic.setLogListener(new LogListener() {
            @Override
            public void onLog(SupersonicLogger.SupersonicTag tag, String message, int level) {
            }
        });

        String appKey = "YOUR_SUPERSONIC_APP_KEY";
        // The offerwall is bound to the stored user id, so the same id is sent on every launch
        // after the first.
        supersonic.initOfferwall(activity, appKey, userId);

        coinsTextView = (TextView) findViewById(R.id.free_coins_coins_text_view);


        backTextView = (TextView) findViewById(R.id.free_coins_back_text_view);

        watchVideoLayout = (LinearLayout) findViewById(R.id.free_coins_watch_video_linear_layout);
        completeOffersLayout = (LinearLayout) findViewById(R.id.free_coins_complete_offers_linear_layout);
        spinLayout = (LinearLayout) findViewById(R.id.free_coins_spin_linear_layout);
        rateUsLayout = (LinearLayout) findViewById(R.id.free_coins_rate_us_linear_layout);

        backTextView.setOnClickListener(backClickListener);
        watchVideoLayout.setOnClickListener(watchVideoClickListener);
        completeOffersLayout.setOnClickListener(completeOffersClickListener);
        spinLayout.setOnClickListener(spinClickListener);
        rateUsLayout.setOnClickListener(rateUsClickListener);

        // Shows the stored balance at once; onResume refreshes it again right after.
        coinsTextView.setText("" + AppPreferences.getCoins(activity));

    }

    @Override
    protected void onPause() {
        super.onPause();
        vungleAd.onPause();
        if (supersonic != null)
            supersonic.onPause(activity);
    }

    @Override
    protected void onResume() {
        super.onResume();
        vungleAd.onResume();
        if (supersonic != null)
            supersonic.onResume(activity);
        // Refreshing here picks up coins spent or won in SpinActivity when the user comes back.
        refreshCoinsText();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (supersonic != null)
            supersonic.release(activity);
    }

    /**
     * Reads the balance from AppPreferences and sets it on the UI thread, so SDK callbacks on
     * other threads can call it. The label never holds a cached count.
     */
    void refreshCoinsText() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                coinsTextView.setText("" + AppPreferences.getCoins(activity));
            }
        });
    }

    private View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };

    private View.OnClickListener watchVideoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // When no video is ready, a NoVideo dialog runnable is posted instead of playing.
            if (vungleAd.isAdPlayable()) {
                vungleAd.playAd();
            } else {
                activity.runOnUiThread(new DialogManager.NoVideo(activity));
            }
        }
    };

    private View.OnClickListener completeOffersClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Same pattern for the offerwall: show it if the SDK reports it available, else post
            // the NoOffers dialog.
            if (supersonic.isOfferwallAvailable()) {
                supersonic.showOfferwall();
            } else {
                activity.runOnUiThread(new DialogManager.NoOffers(activity));
            }
        }
    };

    private View.OnClickListener spinClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(activity, SpinActivity.class);
            startActivity(intent);
        }
    };

    private View.OnClickListener rateUsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Tries the store app through a market URI first. If no activity handles it,
            // ActivityNotFoundException triggers the fallback to the store's web page in a
            // browser.
            Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());

            Intent goMarket = new Intent(Intent.ACTION_VIEW, uri);
            // These flags open the store in its own document task and keep it out of the history,
            // so going back lands on this screen.
            goMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            try {
                startActivity(goMarket);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
            }

            // The thank-you toast shows after either path, whether or not the user actually rates.
            Toast.makeText(activity, R.string.toast_rate_us, Toast.LENGTH_LONG).show();
        }
    };


}
