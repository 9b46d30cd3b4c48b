/*
 * These tests check that UserPageActivity shows the account that FindAccountActivity hands it in
 * the intent it starts. They also check that the page changes to an account added later, once it
 * resumes, and that each row starts the right screen. The four labels are joined by shown into one
 * string for comparison.
 */
package com.bralario.real.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.ight.conic.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class UserPageActivityTest extends Screens {

    /**
     * The four labels are joined with ", " in the order name, posts, followers, following. Their
     * texts carry their own words, such as "12 posts".
     */
    static String shown(Activity activity) {
        return ((TextView) activity.findViewById(R.id.user_page_username_text_view)).getText() + ", "
                + ((TextView) activity.findViewById(R.id.user_page_posts_text_view)).getText() + ", "
                + ((TextView) activity.findViewById(R.id.user_page_followers_text_view)).getText() + ", "
                + ((TextView) activity.findViewById(R.id.user_page_following_text_view)).getText();
    }

    @Test
    public void showsTheStoredAccountAndAnAddedOneOnReturn() throws Exception {
        startSite("alice", 12, 3400, 250, "bob", 7, 80, 90);
        FindAccountActivity entry = findAccount(new Intent(), "alice").get();
        // The entry screen finishes only after a successful look-up has started the user page, so
        // the next started intent is that page's.
        idleUntil(entry::isFinishing);
        Intent userPage = shadowOf(entry).getNextStartedActivity();
        ActivityController<UserPageActivity> controller = Robolectric.buildActivity(UserPageActivity.class, userPage).setup();
        UserPageActivity activity = controller.get();
        assertEquals("alice, 12 posts, 3400 followers, 250 following", shown(activity));

        activity.findViewById(R.id.user_page_add_account_linear_layout).performClick();
        // Pausing before the add screen and resuming after it copies leaving the page and coming
        // back. The page must show bob after the resume, not only the account it had when it was
        // created.
        controller.pause();
        // The intent from the add row is fed into findAccount, so its extras reach the look-up
        // screen.
        FindAccountActivity adding = findAccount(shadowOf(activity).getNextStartedActivity(), "bob").get();
        idleUntil(adding::isFinishing);
        controller.resume();

        assertEquals("bob, 7 posts, 80 followers, 90 following", shown(activity));
    }

    @Test
    public void itsRowsOpenTheOtherScreens() {
        // The page is built without an intent, since no account is needed to test the rows.
        UserPageActivity activity = Robolectric.buildActivity(UserPageActivity.class).setup().get();

        activity.findViewById(R.id.user_page_get_followers_linear_layout).performClick();
        next(activity, AddFollowerActivity.class);
        activity.findViewById(R.id.user_page_free_coins_linear_layout).performClick();
        next(activity, FreeCoinsActivity.class);
        activity.findViewById(R.id.user_page_add_account_linear_layout).performClick();
        Intent addAccount = shadowOf(activity).getNextStartedActivity();
        assertEquals(FindAccountActivity.class.getName(), addAccount.getComponent().getClassName());
        // The ADD_ACCOUNT extra is set to true here, which is how an added look-up differs from
        // the first one, started with a bare intent.
        assertTrue(addAccount.getBooleanExtra("ADD_ACCOUNT", false));
    }
}
