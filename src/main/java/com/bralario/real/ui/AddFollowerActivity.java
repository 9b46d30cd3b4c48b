/*
 * Shows four follower offers, each priced in coins, and lets the user pay for one out of the coin
 * balance held by AppPreferences. onCreate binds the views, attaches the listeners, builds one
 * highlighted label per offer and shows the current balance. A tap on an offer compares the
 * balance with that offer's price. If the balance is short it opens a not-enough-coins dialog;
 * otherwise it shows a purchase-done dialog, deducts the price and refreshes the balance label.
 * The back text closes the screen.
 */
package com.bralario.real.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ight.conic.R;

import unnamed.AppPreferences;
import unnamed.DialogManager;

public class AddFollowerActivity extends AppCompatActivity {
    private TextView coinsTextView;
    private TextView backTextView;
    private TextView firstAddTextView;
    private TextView  secondAddTextView;
    private TextView thirdAddTextView;
    private TextView fourthAddTextView;
    private LinearLayout firstAddLinearLayout;
    private LinearLayout secondAddLinearLayout;
    private LinearLayout thirdAddLinearLayout;
    private LinearLayout fourthAddLinearLayout;
    /**
     * Follower counts pair by position with the prices below (first with firstCoinPrice, and so
     * on); they are used only to build the offer labels.
     */
    private int firstFollowerCount = 10;
    private int secondFollowerCount = 100;
    private int thirdFollowerCount = 500;
    private int fourthFollowerCount = 1000;
    /**
     * Each price is used three ways: it appears in the label, it is the minimum balance for the
     * offer, and it is the amount deducted, so editing one value keeps all three in step.
     */
    int firstCoinPrice = 199;
    int secondCoinPrice = 1499;
    int thirdCoinPrice = 4999;
    int fourthCoinPrice = 7999;
    /**
     * Holds this activity as the Context for preferences, dialogs and runOnUiThread; onCreate sets
     * it before the balance runnable uses it.
     */
    Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_followers);

        activity = this;

        backTextView = (TextView) findViewById(R.id.add_followers_back_text_view);
        coinsTextView = (TextView) findViewById(R.id.add_followers_coins_text_view);
        firstAddTextView = (TextView) findViewById(R.id.add_followers_add_first_text_view);
        secondAddTextView = (TextView) findViewById(R.id.add_followers_add_second_text_view);
        thirdAddTextView = (TextView) findViewById(R.id.add_followers_add_third_text_view);
        fourthAddTextView = (TextView) findViewById(R.id.add_followers_add_fourth_text_view);

        firstAddLinearLayout = (LinearLayout) findViewById(R.id.add_followers_add_first_linear_layout);
        secondAddLinearLayout = (LinearLayout) findViewById(R.id.add_followers_add_second_linear_layout);
        thirdAddLinearLayout = (LinearLayout) findViewById(R.id.add_followers_add_third_linear_layout);
        fourthAddLinearLayout = (LinearLayout) findViewById(R.id.add_followers_add_fourth_linear_layout);

        // All four offer layouts share one listener, which tells them apart by view id.
        backTextView.setOnClickListener(backClickListener);
        firstAddLinearLayout.setOnClickListener(addClickListener);
        secondAddLinearLayout.setOnClickListener(addClickListener);
        thirdAddLinearLayout.setOnClickListener(addClickListener);
        fourthAddLinearLayout.setOnClickListener(addClickListener);

        // Highlight the follower count and the coin price of each offer
        String followersCount = String.valueOf(firstFollowerCount);
        // Each label is count, followers_for text, price, then coins text, joined by single spaces
        // and uppercased, e.g. "10 <followers_for> 199 <coins>".
        String coinsCount = String.valueOf(firstCoinPrice);
        String textToBeStyled = followersCount + " " + getString(R.string.followers_for) + " " + coinsCount + " " + getString(R.string.coins);
        Spannable spannable = new SpannableString(textToBeStyled.toUpperCase());

        // Offsets come from the text before uppercasing and are applied to the uppercased copy;
        // digits are unchanged by uppercasing, so "10" still spans 0 to 2.
        int start = textToBeStyled.indexOf(followersCount);
        int end = start + followersCount.length();
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from taking the yellow
        // colour.
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.yellow)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // indexOf returns the first match, so the price is found after the count here: "199" does
        // not occur inside "10".
        start = textToBeStyled.indexOf(coinsCount);
        end = start + coinsCount.length();
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.yellow)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        firstAddTextView.setText(spannable);

        // Second offer, same steps: "100" spans 0 to 3, then "1499" is located and coloured.
        followersCount = String.valueOf(secondFollowerCount);
        coinsCount = String.valueOf(secondCoinPrice);
        textToBeStyled = followersCount + " " + getString(R.string.followers_for) + " " + coinsCount + " " + getString(R.string.coins);
        spannable = new SpannableString(textToBeStyled.toUpperCase());

        start = textToBeStyled.indexOf(followersCount);
        end = start + followersCount.length();
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.yellow)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        start = textToBeStyled.indexOf(coinsCount);
        end = start + coinsCount.length();
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.yellow)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        secondAddTextView.setText(spannable);

        // Third offer: "500" and "4999".
        followersCount = String.valueOf(thirdFollowerCount);
        coinsCount = String.valueOf(thirdCoinPrice);
        textToBeStyled = followersCount + " " + getString(R.string.followers_for) + " " + coinsCount + " " + getString(R.string.coins);
        spannable = new SpannableString(textToBeStyled.toUpperCase());

        start = textToBeStyled.indexOf(followersCount);
        end = start + followersCount.length();
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.yellow)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        start = textToBeStyled.indexOf(coinsCount);
        end = start + coinsCount.length();
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.yellow)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        thirdAddTextView.setText(spannable);

        // Fourth offer: "1000" and "7999".
        followersCount = String.valueOf(fourthFollowerCount);
        coinsCount = String.valueOf(fourthCoinPrice);
        textToBeStyled = followersCount + " " + getString(R.string.followers_for) + " " + coinsCount + " " + getString(R.string.coins);
        spannable = new SpannableString(textToBeStyled.toUpperCase());

        start = textToBeStyled.indexOf(followersCount);
        end = start + followersCount.length();
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.yellow)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        start = textToBeStyled.indexOf(coinsCount);
        end = start + coinsCount.length();
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.yellow)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        fourthAddTextView.setText(spannable);

        // Called from onCreate on the UI thread, so runOnUiThread runs the runnable at once;
        // appending "" turns the numeric balance into text.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                coinsTextView.setText(AppPreferences.getCoins(activity) + "");
            }
        });
    }

    private View.OnClickListener addClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Views with any other id fall through the switch and change nothing.
            switch (v.getId()) {
                case R.id.add_followers_add_first_linear_layout:
                    // The test is strict less-than, so a balance equal to the price is enough: 199
                    // coins buys the first offer and leaves 0.
                    if (AppPreferences.getCoins(activity) < firstCoinPrice) {
                        DialogManager.showNotEnoughCoinsDialog(activity);
                    } else {
                        // The dialog is started before the deduction; on the UI thread it runs
                        // immediately.
                        activity.runOnUiThread(new DialogManager.PurchaseDone(activity));
                        // addCoins with a negated price is the deduction, e.g. 500 + (-199) = 301.
                        AppPreferences.addCoins(activity, -firstCoinPrice);
                        // Refreshes the label after the deduction so it reads the new stored
                        // balance.
                        updateCoinsText();
                    }
                    break;
                // The second, third and fourth cases repeat the first with their own price.
                case R.id.add_followers_add_second_linear_layout:
                    if (AppPreferences.getCoins(activity) < secondCoinPrice) {
                        DialogManager.showNotEnoughCoinsDialog(activity);
                    } else {
                        activity.runOnUiThread(new DialogManager.PurchaseDone(activity));
                        AppPreferences.addCoins(activity, -secondCoinPrice);
                        updateCoinsText();
                    }
                    break;
                case R.id.add_followers_add_third_linear_layout:
                    if (AppPreferences.getCoins(activity) < thirdCoinPrice) {
                        DialogManager.showNotEnoughCoinsDialog(activity);
                    } else {
                        activity.runOnUiThread(new DialogManager.PurchaseDone(activity));
                        AppPreferences.addCoins(activity, -thirdCoinPrice);
                        updateCoinsText();
                    }
                    break;
                case R.id.add_followers_add_fourth_linear_layout:
                    if (AppPreferences.getCoins(activity) < fourthCoinPrice) {
                        DialogManager.showNotEnoughCoinsDialog(activity);
                    } else {
                        activity.runOnUiThread(new DialogManager.PurchaseDone(activity));
                        AppPreferences.addCoins(activity, -fourthCoinPrice);
                        updateCoinsText();
                    }
                    break;
            }
        }
    };

    /**
     * Closing the activity returns to whatever screen opened it.
     */
    private View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            activity.finish();
        }
    };

    /**
     * Reads the balance back from AppPreferences instead of computing it here, so the label shows
     * the stored value.
     */
    final void updateCoinsText() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                coinsTextView.setText("" + AppPreferences.getCoins(activity));
            }
        });
    }
}
