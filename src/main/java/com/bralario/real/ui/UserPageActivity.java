/*
 * Shows the username held in AppPreferences along with that account's post, follower and following
 * counts, which come from the Users table that DatabaseManager creates. Three tappable areas lead
 * to other screens. onCreate inflates the layout, looks up the views and attaches the click
 * listeners. onResume then fills in the texts, so the views must be bound before the first resume.
 * The stored username is the key used to find the account's row.
 */
package com.bralario.real.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ight.conic.R;

import unnamed.AppPreferences;
import unnamed.DatabaseManager;

/**
 * User page. It shows the stored account's counters and leads to the other screens.
 */
public class UserPageActivity extends AppCompatActivity {
    /**
     * Lets the anonymous listeners below pass this activity as the Intent's Context. It is set in
     * onCreate, before any click can arrive.
     */
    Activity activity;
    private TextView usernameTextView;
    private TextView postsTextView;
    private TextView followersTextView;
    private TextView followingTextView;
    private LinearLayout getFollowersLayout;
    private LinearLayout freeCoinsLayout;
    private LinearLayout addAccountLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_page);

        activity = this;

        // Each cast assumes the id names a view of that type in activity_user_page. A mismatch
        // fails here with a ClassCastException.
        usernameTextView = (TextView) findViewById(R.id.user_page_username_text_view);
        postsTextView = (TextView) findViewById(R.id.user_page_posts_text_view);
        followersTextView = (TextView) findViewById(R.id.user_page_followers_text_view);
        followingTextView = (TextView) findViewById(R.id.user_page_following_text_view);
        getFollowersLayout = (LinearLayout) findViewById(R.id.user_page_get_followers_linear_layout);
        freeCoinsLayout = (LinearLayout) findViewById(R.id.user_page_free_coins_linear_layout);
        addAccountLayout = (LinearLayout) findViewById(R.id.user_page_add_account_linear_layout);

        // The listener fields are initialised when the object is constructed, before onCreate
        // runs, so they are never null here.
        getFollowersLayout.setOnClickListener(getFollowersClickListener);
        freeCoinsLayout.setOnClickListener(freeCoinsClickListener);
        addAccountLayout.setOnClickListener(addAccountClickListener);
    }

    /**
     * Reads the stored account again each time, so an account added meanwhile shows on return.
     */
    @Override
    protected void onResume() {
        super.onResume();

        String username = AppPreferences.getUsername(activity);
        SQLiteDatabase database = DatabaseManager.getInstance(activity).helper.getReadableDatabase();
        // The projection's order fixes the column indexes used below: 0 is posts, 1 is followers
        // and 2 is following. The username is passed as a bound argument, never spliced into the
        // SQL. If several rows share the name, only the first is shown.
        Cursor cursor = database.query("Users", new String[]{"posts", "followers", "following"},
                "username = ?", new String[]{username}, null, null, null);
        try {
            usernameTextView.setText(username);
            // When no row matches, moveToFirst returns false. The three counters then keep their
            // previous text and only the name is updated.
            if (cursor.moveToFirst()) {
                // Example: a posts value of 12 is shown as "12 " followed by the posts string
                // resource.
                postsTextView.setText(cursor.getInt(0) + " " + getString(R.string.posts));
                followersTextView.setText(cursor.getInt(1) + " " + getString(R.string.followers));
                followingTextView.setText(cursor.getInt(2) + " " + getString(R.string.following));
            }
        } finally {
            // Closing in finally releases the cursor even if setText or getString throws.
            cursor.close();
        }
    }

    private View.OnClickListener getFollowersClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            startActivity(new Intent(activity, AddFollowerActivity.class));
        }
    };

    private View.OnClickListener freeCoinsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            startActivity(new Intent(activity, FreeCoinsActivity.class));
        }
    };

    private View.OnClickListener addAccountClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(activity, FindAccountActivity.class);
            // FindAccountActivityTest shows what this mode does. The found account replaces the
            // stored one, and that screen finishes instead of opening another user page.
            intent.putExtra("ADD_ACCOUNT", true);
            startActivity(intent);
        }
    };
}
