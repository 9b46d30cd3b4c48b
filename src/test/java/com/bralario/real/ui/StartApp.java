/*
 * The launcher screen is driven by hand and its texts are dumped. start fills the profile site and
 * builds FindAccountActivity, then prints its content view with the recursive print. That print
 * hands the tappable flag down from any clickable ancestor. A look-up ends one of two ways: the
 * entry screen finishes, and its next started intent builds the UserPageActivity that gets
 * printed, or a dialog with a title stays up.
 */
package com.bralario.real.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Starts the app from its launcher screen under Robolectric, with the profile site replacement
 * serving the sample profiles "alice" and "bob", and prints what the screen shows. With
 * -Dusername=NAME it also looks NAME up and prints the screen or dialog that follows. Its name
 * keeps it out of the test run: mvn -q test -Dtest=StartApp
 */
public class StartApp extends Screens {

    /**
     * Prints each text of the view, a tappable one in brackets and an empty field as its hint.
     */
    static void print(View view, boolean tappable) {
        // Once any ancestor is clickable, every text below it is shown in brackets, even when the
        // text itself is not clickable.
        tappable |= view.isClickable();
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field shows its hint in parentheses, and a field with no hint prints
            // "(null)".
            String shown = text.length() > 0 ? text.getText().toString() : "(" + text.getHint() + ")";
            System.out.println(tappable ? "[" + shown + "]" : shown);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), tappable);
            }
        }
    }

    static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + " ==");
        // Printing starts from the content root, so the window decor and action bar are left out.
        print(activity.findViewById(android.R.id.content), false);
    }

    @Test
    public void start() throws Exception {
        // Each profile takes four arguments: a name, then posts, followers and following.
        // UserPageActivityTest shows alice as 12 posts, 3400 followers and 250 following.
        startSite("alice", 12, 3400, 250, "bob", 7, 80, 90);
        Activity entry = Robolectric.buildActivity(FindAccountActivity.class).setup().get();
        print(entry);
        String username = System.getProperty("username");
        if (username == null) {
            return;
        }
        entry = findAccount(new Intent(), username).get();
        // The progress dialog, which has no title, shows until the look-up ends.
        idleUntil(() -> !"".equals(latestDialogTitle()));
        // The entry screen finishes only after a look-up that starts the user page. Otherwise it
        // stays open behind the dialog.
        if (entry.isFinishing()) {
            print(Robolectric.buildActivity(UserPageActivity.class, shadowOf(entry).getNextStartedActivity()).setup().get());
        } else {
            System.out.println("== dialog: " + latestDialogTitle() + " ==");
        }
    }
}
