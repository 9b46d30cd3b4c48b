/*
 * Robolectric tests of the entry screen's account lookup against a local ProfileSite. They cover
 * the first start, an already stored account, no network, a blank name, a found and an unknown
 * profile, add-account mode, and a repeated lookup of the same name. Lookups run in the
 * background, so each test waits with idleUntil until the screen finishes or the expected dialog
 * shows. It then checks the Users rows and the stored username.
 */
package com.bralario.real.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;

import com.ight.conic.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import unnamed.DatabaseManager;

public class FindAccountActivityTest extends Screens {

    static String users() {
        // Orders by username so the joined string is stable, with one "username avatar posts
        // followers following;" entry per row. An empty table gives the empty string.
        Cursor cursor = DatabaseManager.getInstance(app()).helper.getReadableDatabase().rawQuery(
                "SELECT username, avatar, posts, followers, following FROM Users ORDER BY username", null);
        StringBuilder rows = new StringBuilder();
        while (cursor.moveToNext()) {
            rows.append(cursor.getString(0)).append(' ').append(cursor.getString(1)).append(' ').append(cursor.getInt(2))
                    .append(' ').append(cursor.getInt(3)).append(' ').append(cursor.getInt(4)).append(';');
        }
        cursor.close();
        return rows.toString();
    }

    @Test
    public void firstStartShowsTheFormAndSetsTheLaunchState() {
        FindAccountActivity activity = Robolectric.buildActivity(FindAccountActivity.class).setup().get();

        assertTrue(activity.findViewById(R.id.find_account_user_name_edit_text).isShown());
        assertFalse(activity.isFinishing());
        // launch_state must be 1 after the very first start. The 0 default only comes back if
        // nothing was written.
        assertEquals(1, preferences().getInt("launch_state", 0));
    }

    @Test
    public void aStoredAccountGoesStraightToTheUserPage() {
        // commit writes synchronously, so the stored name is in place before the activity is
        // built.
        preferences().edit().putString("username", "alice").commit();
        FindAccountActivity activity = Robolectric.buildActivity(FindAccountActivity.class).setup().get();

        // With an account already stored, the screen opens the user page at once and finishes
        // itself.
        assertEquals(UserPageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineShowsNoConnection() {
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the screen treat the device as offline, so the lookup stops
        // at the dialog.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        findAccount(new Intent(), "alice");

        assertEquals("No connection", latestDialogTitle());
    }

    @Test
    public void aBlankUsernameAsksForOne() {
        // A name of only spaces still counts as no username.
        findAccount(new Intent(), "   ");

        assertEquals("No username", latestDialogTitle());
    }

    @Test
    public void aKnownUsernameIsStoredAndOpensTheUserPage() throws Exception {
        startSite("alice", 12, 3400, 250);
        FindAccountActivity activity = findAccount(new Intent(), "alice").get();
        // Read right after the tap, the latest dialog must be a showing progress dialog. Once the
        // lookup ends it must be dismissed.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        idleUntil(activity::isFinishing);

        // The row holds the site's counters and the avatar address that startSite built from the
        // name.
        assertEquals("alice https://images.example/alice.jpg 12 3400 250;", users());
        assertEquals("alice", preferences().getString("username", ""));
        assertFalse(progress.isShowing());
        assertEquals(UserPageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anUnknownUsernameIsNotFoundAndNothingIsStored() throws Exception {
        startSite("alice", 12, 3400, 250);
        findAccount(new Intent(), "nobody");
        idleUntil(() -> "Account not found".equals(latestDialogTitle()));

        // Neither the table nor the stored username changes when the profile is not found.
        assertEquals("", users());
        assertEquals("", preferences().getString("username", ""));
    }

    @Test
    public void addAccountModeStoresTheNewAccountAndReturns() throws Exception {
        startSite("alice", 12, 3400, 250, "bob", 7, 80, 90);
        // alice is stored first, and add-account mode then replaces her with bob. Only bob appears
        // in Users because alice was never looked up in this test.
        preferences().edit().putString("username", "alice").commit();
        FindAccountActivity activity = findAccount(new Intent().putExtra("ADD_ACCOUNT", true), "bob").get();
        idleUntil(activity::isFinishing);

        assertEquals("bob", preferences().getString("username", ""));
        assertEquals("bob https://images.example/bob.jpg 7 80 90;", users());
        // In add-account mode the screen finishes without starting another activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aSecondLookUpKeepsOneRowPerUsername() throws Exception {
        startSite("alice", 12, 3400, 250);
        // The first lookup must finish before the site's profile changes, or the second lookup
        // could see the old values.
        idleUntil(findAccount(new Intent(), "alice").get()::isFinishing);
        // Changes alice's counters and avatar on the site. The second lookup must replace her row
        // rather than add a second one.
        site.addProfile("alice", 13, 3500, 260, "https://images.example/alice2.jpg");
        idleUntil(findAccount(new Intent().putExtra("ADD_ACCOUNT", true), "alice").get()::isFinishing);

        assertEquals("alice https://images.example/alice2.jpg 13 3500 260;", users());
    }
}
