/*
 * Takes a username, downloads that profile's public page with Jsoup on a background thread, and
 * reads post, follower and following counts plus an avatar URL out of text embedded in a script
 * element. A successful result is written as a row of the Users table and as the "username"
 * preference, and then the user page opens. The ADD_ACCOUNT extra picks the mode: on first run a
 * stored username skips straight to the user page, while in adding mode the screen only finishes.
 * Connectivity and a non-empty name are checked before the task starts. The shared progress dialog
 * is shown in onPreExecute and dismissed in onPostExecute.
 */
package com.bralario.real.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ight.conic.R;

import io.fabric.sdk.android.Fabric;

import org.jsoup.Jsoup;
import org.jsoup.nodes.DataNode;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import unnamed.AppPreferences;
import unnamed.DatabaseManager;
import unnamed.DialogManager;
import unnamed.ReportingKit;
import unnamed.User;

public class FindAccountActivity extends AppCompatActivity {
    Activity activity;
    EditText userNameEditText;
    private LinearLayout getStartedLayout;
    ProgressDialog progressDialog;
    /**
     * Read from the ADD_ACCOUNT extra, default false; it controls both the redirect in onCreate
     * and whether openUserPage starts UserPageActivity.
     */
    private boolean addingAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_account);


        // Starts Fabric with ReportingKit before any other setup.
        Fabric.with(this, new ReportingKit());
        activity = this;
        addingAccount = getIntent().getBooleanExtra("ADD_ACCOUNT", false);
        if (!addingAccount) {
            // An account is already stored: skip straight to its page
            if (!AppPreferences.getUsername(activity).isEmpty()) {
                // finish does not end onCreate, so the view and listener setup below still runs.
                openUserPage();
            } else {
                // Launch state 1 is recorded only outside adding mode and only when no username is
                // stored.
                AppPreferences.setLaunchState(activity, 1);
            }
        }

        userNameEditText = (EditText) findViewById(R.id.find_account_user_name_edit_text);
        getStartedLayout = (LinearLayout) findViewById(R.id.find_account_get_started_linear_layout);

        getStartedLayout.setOnClickListener(getStartedClickListener);

        // Built once here and reused by every lookup started from the button.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(getResources().getString(R.string.loader_check_user));
    }

    private View.OnClickListener getStartedClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // No active network counts as offline; a network that is still connecting counts as
            // connected.
            boolean isConnected = networkInfo != null && networkInfo.isConnectedOrConnecting();

            if (!isConnected) {
                activity.runOnUiThread(new DialogManager.NoConnection(activity));
            } else {
                // Trimmed, so a name made only of spaces counts as empty.
                final String username = userNameEditText.getText().toString().trim();
                if (username.isEmpty()) {
                    activity.runOnUiThread(new DialogManager.EnterUsername(activity));
                } else {
                    // The task's result is a User on success and null on any failure.
                    AsyncTask<Void, Void, Object> asyncTask = new AsyncTask<Void, Void, Object>() {
                        @Override
                        protected void onPreExecute() {
                            super.onPreExecute();

                            progressDialog.show();
                        }

                        @Override
                        protected Object doInBackground(Void... params) {
                            // The username is appended directly to the "profile_url" value (or its
                            // default), so that base must end with "/".
                            String url = activity.getSharedPreferences("preferences", Context.MODE_PRIVATE).getString("profile_url", "https://instagram.com/") + username;
                            String avatarImgUrl = "";
                            // These defaults are kept for any field whose parse below fails.
                            int posts = 0;
                            int followers = 0;
                            int follows = 0;
                            try {
                                // The profile counters are read from the data embedded in the page's script
                                Document document = Jsoup.connect(url).get();
                                // Walks a fixed path: root's second child, its fourth child, that
                                // element's first data node and the node's "data" attribute; a
                                // missing node throws, the outer catch returns null, and the
                                // lookup reports the account as not found.
                                Element body = document.child(0).child(1);
                                Element script = body.child(3);
                                DataNode dataNode = script.dataNodes().get(0);
                                String data = dataNode.attributes().get("data");
                                // Restricts parsing to the text from "username" up to
                                // "blocked_by_viewer"; if either marker is missing, substring
                                // throws and the result is null.
                                String text = data.substring(data.indexOf("username"), data.indexOf("blocked_by_viewer"));
                                // Each counter takes the text between its key and the next key,
                                // strips every non-digit and parses what is left, e.g. "follows:
                                // 350, " becomes 350; a failure leaves the counter at 0.
                                int startIndexOfFollow = text.indexOf("follows");
                                int stopIndexOfFollow = text.indexOf("requested_by_viewer");

                                try {
                                    follows = Integer.parseInt(text.substring(startIndexOfFollow, stopIndexOfFollow).replaceAll("\\D+", ""));
                                } catch (Exception ex) {
                                    ex.getMessage();
                                }

                                int startIndexOfFollowers = text.indexOf("followed_by");
                                int stopIndexOfFollowers = text.indexOf("country_block");
                                try {
                                    followers = Integer.parseInt(text.substring(startIndexOfFollowers, stopIndexOfFollowers).replaceAll("\\D+", ""));
                                } catch (Exception ex) {
                                    ex.getMessage();
                                }

                                int startIndexOfPosts = text.indexOf("media");
                                int stopIndexOfPosts = text.indexOf("page_info");

                                try {
                                    String postsStr;
                                    // When "page_info" is absent, the post count is read to the
                                    // end of the text.
                                    if (stopIndexOfPosts == -1)
                                        postsStr = text.substring(startIndexOfPosts);
                                    else
                                        postsStr = text.substring(startIndexOfPosts, stopIndexOfPosts);

                                    posts = Integer.parseInt(postsStr.replaceAll("\\D+", ""));
                                } catch (Exception ex) {
                                    ex.getMessage();
                                }

                                int startIndexOfAvatarUrl = text.indexOf("https:");
                                // Adding 4, the length of ".jpg", keeps the extension in the URL;
                                // if the substring fails, the avatar stays "".
                                int stopIndexOfAvatarUrl = text.indexOf(".jpg") + 4;

                                try {
                                    avatarImgUrl = text.substring(startIndexOfAvatarUrl, stopIndexOfAvatarUrl);
                                } catch (Exception exception) {
                                    exception.getMessage();
                                }

                                // A User is returned even when some counters stayed at their
                                // defaults.
                                return new User(username, avatarImgUrl, posts, followers, follows);
                            } catch (Exception ex) {
                                ex.getMessage();
                                return null;
                            }
                        }

                        @Override
                        protected void onPostExecute(Object o) {
                            super.onPostExecute(o);

                            progressDialog.dismiss();
                            // Any result other than a User shows the account-not-found dialog.
                            if (o == null || !(o instanceof User)) {
                                activity.runOnUiThread(new DialogManager.AccountNotFound(activity));
                            } else {
                                User user = (User) o;

                                DatabaseManager databaseHelper = DatabaseManager.getInstance(activity);
                                SQLiteDatabase database = databaseHelper.helper.getWritableDatabase();
                                String username = user.username;
                                // Deleting rows with the same username before the insert leaves
                                // one row per username from this path.
                                database.delete("Users", "username = ?", new String[]{username});

                                ContentValues cv = new ContentValues();
                                cv.put("username", user.username);
                                cv.put("avatar", user.avatar);
                                cv.put("posts", user.posts);
                                cv.put("followers", user.followers);
                                cv.put("following", user.following);
                                database.insert("Users", null, cv);

                                // The name is stored under "username" in the same "preferences"
                                // file that supplies "profile_url".
                                SharedPreferences preferences = activity.getSharedPreferences("preferences", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("username", username);
                                editor.apply();

                                openUserPage();
                            }
                        }
                    };
                    asyncTask.execute();
                }
            }
        }
    };

    /**
     * In adding mode this only finishes; otherwise it opens the user page first, and finishing
     * keeps this screen out of the back stack.
     */
    final void openUserPage() {
        if (!addingAccount) {
            Intent intent = new Intent(activity, UserPageActivity.class);
            startActivity(intent);
        }
        finish();
    }
}
