/*
 * Spin wheel screen: each spin costs one coin and picks its outcome up front from a weighted roll.
 * It then animates the wheel image with a Timer until the wheel stops inside the chosen slice, and
 * pays the prize. The click handler resets the animation fields, chooses selectedAngle and prize,
 * and schedules a task every 30 ms. The task speeds up over the first turns, holds speed, slows
 * down, and after twelve full turns stops once the in-turn angle passes selectedAngle. The timer
 * thread changes the shared int fields and pushes rotation, button state and label updates through
 * runOnUiThread; onDestroy cancels any running timer.
 */
package com.bralario.real.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ight.conic.R;

import java.util.Timer;
import java.util.TimerTask;

import unnamed.AppPreferences;
import unnamed.DialogManager;
import unnamed.Utils;

public class SpinActivity extends AppCompatActivity {
    Activity activity;
    TextView coinsTextView;
    private TextView backTextView;
    TextView spinForCoinTextView;
    ImageView spinCircleImageView;
    LinearLayout spinForCoinLayout;

    /**
     * Non-null only while a spin runs. The task clears both when the wheel stops, and onDestroy
     * cancels whatever is left.
     */
    Timer spinTimer;
    TimerTask spinTimerTask;


    private View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            activity.finish();
        }
    };

    private View.OnClickListener spinClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The coin is taken before the spin starts and the button is disabled, so a second tap
            // cannot start a parallel timer while this one runs.
            if (AppPreferences.getCoins(activity) > 0) {
                int spentCoins = -1;
                AppPreferences.addCoins(activity, spentCoins);
                refreshCoinsText();
                setSpinEnabled(false);

                // Resets the animation state left by the previous spin; countDegree starting at 5
                // is the first step in degrees per tick.
                angle = 0;
                countDegree = 5;
                tempAngle = 0;
                counter = 0;
                spinCircleImageView.setRotation(angle);

                prize = 0;
                // randomize shifts the stop point inside a slice so the wheel does not halt on the
                // same spot each time. Each branch pairs a slice start angle with its prize. For
                // example, roll 80 is above 75 and at most 84, giving selectedAngle 324 plus the
                // offset and a prize of 2 coins.
                int roll = Utils.randomInt(1, 100);
                int randomize = Utils.randomInt(5, 20);
                if (roll <= 20) { // 20%
                    selectedAngle = randomize;
                    prize = 0;
                } else if (roll <= 35) { // 15%
                    selectedAngle = 72 + randomize;
                    prize = 0;
                } else if (roll <= 50) { // 15%
                    selectedAngle = 180 + randomize;
                    prize = 0;
                } else if (roll <= 65) { // 15%
                    selectedAngle = 216 + randomize;
                    prize = 0;
                } else if (roll <= 75) { // 10%
                    selectedAngle = 144 + randomize;
                    prize = 1;
                } else if (roll <= 84) { // 9%
                    selectedAngle = 324 + randomize;
                    prize = 2;
                } else if (roll <= 91) { // 7%
                    selectedAngle = 288 + randomize;
                    prize = 3;
                } else if (roll <= 96) { // 5%
                    selectedAngle = 252 + randomize;
                    prize = 4;
                } else if (roll <= 99) { // 3%
                    selectedAngle = 108 + randomize;
                    prize = 7;
                } else if (roll == 100) { // 1%
                    selectedAngle = 36 + randomize;
                    prize = 9;
                }

                // The task cancels this local timer; spinTimer holds the same object so onDestroy
                // can reach it.
                final Timer timer = new Timer();
                spinTimer = timer;
                spinTimerTask = new TimerTask() {
                    @Override
                    public void run() {
                        // Stop phase: counter reaches 12 only after the angle passes twelve full
                        // turns. The wheel then keeps turning at its current step until the
                        // position within the turn exceeds selectedAngle. For example, with
                        // selectedAngle 330 it stops on the first tick whose angle % 360 is above
                        // 330.
                        if (counter == 12) {
                            if ((angle % 360) > selectedAngle) {
                                spinTimerTask = null;
                                timer.cancel();
                                spinTimer = null;
                                setSpinEnabled(true);
                                // A prize of 0 is a losing slice: no coins and no toast, but the
                                // label is still refreshed.
                                if (prize != 0) {
                                    AppPreferences.addCoins(activity, prize);

                                    final int wonCoins = prize;
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            String message = activity.getString(R.string.toast_won_coins) + " " + wonCoins + " " + activity.getString(R.string.coins);
                                            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                                refreshCoinsText();
                            }
                        } else {
                            // Speed ramp: while counter is at most 3, every 90 degrees travelled
                            // adds 2 to the step. From counter 8 on, every 90 degrees removes 2,
                            // and counters 4 to 7 keep a steady step. tempAngle counts degrees
                            // since the last change.
                            if (counter <= 3)
                                if (tempAngle >= 90) {
                                    tempAngle = 0;
                                    countDegree += 2;
                                }
                            if (counter >= 8)
                                if (tempAngle >= 90) {
                                    tempAngle = 0;
                                    countDegree -= 2;
                                }
                            // counter counts completed full turns and advances at most once per
                            // tick.
                            if ((angle / 360) > counter) {
                                counter++;
                            }
                            tempAngle += countDegree;
                        }
                        // The angle also advances on the tick that stops the wheel, so the drawn
                        // stop point is one step past the check.
                        angle += countDegree;
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                spinCircleImageView.setRotation(angle);
                            }
                        });
                    }
                };
                // First tick runs at once, then every 30 ms on the timer's background thread.
                spinTimer.schedule(spinTimerTask, 0, 30);
            } else {
                DialogManager.showNotEnoughCoinsDialog(activity);
            }
        }
    };
    /**
     * Animation state shared by the click handler and the timer thread. angle is the running
     * rotation in degrees and is never wrapped, selectedAngle is the in-turn stop threshold, and
     * prize is the coins paid when the wheel stops.
     */
    int angle = 0;
    int tempAngle = 0;
    int counter = 0;
    int countDegree = 5;
    int selectedAngle = 0;
    int prize = 0;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spin);

        activity = this;

        coinsTextView = (TextView) findViewById(R.id.spin_coins_text_view);
        backTextView = (TextView) findViewById(R.id.spin_back_text_view);
        spinForCoinTextView = (TextView) findViewById(R.id.spin_for_coin_text_view);
        spinCircleImageView = (ImageView) findViewById(R.id.spin_circle_image_view);
        spinForCoinLayout = (LinearLayout) findViewById(R.id.spin_for_coin_linear_layout);
        spinForCoinLayout.setOnClickListener(spinClickListener);

        backTextView.setOnClickListener(backClickListener);

        coinsTextView.setText("" + AppPreferences.getCoins(activity));

    }

    /**
     * Can be called from the timer thread because the label update is posted through
     * runOnUiThread.
     */
    final void refreshCoinsText() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                coinsTextView.setText("" + AppPreferences.getCoins(activity));
            }
        });
    }

    /**
     * Greys the button and disables its layout while spinning, and sets it blue and enabled
     * otherwise. It posts to the UI thread because the timer task calls it.
     */
    final void setSpinEnabled(final boolean enabled) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (enabled) {
                    spinForCoinTextView.setBackgroundColor(getResources().getColor(R.color.light_blue));
                } else {
                    spinForCoinTextView.setBackgroundColor(getResources().getColor(R.color.light_gray));
                }
                spinForCoinLayout.setEnabled(enabled);
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels a spin still running when the screen closes, so the timer stops posting
        // rotations to a destroyed activity. No prize is paid for that spin, and the coin stays
        // spent.
        Timer timer = spinTimer;
        if (timer != null) {
            spinTimerTask = null;
            timer.cancel();
            spinTimer = null;
        }
    }

}
