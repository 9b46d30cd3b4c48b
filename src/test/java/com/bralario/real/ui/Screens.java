/*
 * Base class for the Robolectric screen tests. It owns any ProfileSite a test starts and gives
 * static access to the application and its "preferences" file. It also drives the main looper
 * while background lookups finish, fills and submits the entry form, reads the title of the
 * showing alert, and follows a started intent. After each test it stops the site, then closes and
 * clears DatabaseManager's static singleton, which would otherwise keep a helper tied to the
 * previous test's application.
 */
package com.bralario.real.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.ight.conic.R;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import profilesite.ProfileSite;
import unnamed.DatabaseManager;

/**
 * What the screen tests share: the profile site, the app's preferences, waiting for work that
 * ends on the main thread, and a fresh DatabaseManager for each test's fresh app.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Screens {
    /**
     * Null until startSite runs, and tearDown stops the site only when it is set.
     */
    ProfileSite site;

    @After
    public void tearDown() throws Exception {
        if (site != null) {
            site.stop();
        }
        // The singleton field is private, so reflection reads and clears it. The name here must
        // match DatabaseManager's field.
        Field instance = DatabaseManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        if (instance.get(null) != null) {
            ((DatabaseManager) instance.get(null)).helper.close();
        }
        // Clearing the field makes the next getInstance build a helper on the next test's
        // application Context.
        instance.set(null, null);
    }

    static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static android.content.SharedPreferences preferences() {
        return app().getSharedPreferences("preferences", Context.MODE_PRIVATE);
    }

    /**
     * Starts the profile site with the given profiles (username, posts, followers, following) and
     * points the app's "profile_url" setting at it.
     */
    void startSite(Object... profiles) throws Exception {
        site = new ProfileSite();
        // Profiles come in groups of four. A length that is not a multiple of four throws
        // ArrayIndexOutOfBoundsException, and a value of the wrong type throws ClassCastException.
        // Each avatar address is built from the username.
        for (int i = 0; i < profiles.length; i += 4) {
            String username = (String) profiles[i];
            site.addProfile(username, (Integer) profiles[i + 1], (Integer) profiles[i + 2], (Integer) profiles[i + 3],
                    "https://images.example/" + username + ".jpg");
        }
        // commit writes synchronously, so the site's address is stored before the screen under
        // test reads it.
        preferences().edit().putString("profile_url", site.baseUrl()).commit();
    }

    /**
     * Runs the main thread's tasks until the condition holds, as the app's background work posts
     * its results there.
     */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 30 seconds, and the final assert then fails the test rather than letting
        // it hang.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // Each pass runs the queued main-thread tasks, then sleeps 10 ms so the background
            // threads can make progress.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Starts the entry screen with the given intent, enters the username and taps get started.
     */
    static ActivityController<FindAccountActivity> findAccount(Intent intent, String username) {
        // setup makes the form visible before the text is entered and the button is clicked.
        ActivityController<FindAccountActivity> controller = Robolectric.buildActivity(FindAccountActivity.class, intent).setup();
        Activity activity = controller.get();
        ((EditText) activity.findViewById(R.id.find_account_user_name_edit_text)).setText(username);
        activity.findViewById(R.id.find_account_get_started_linear_layout).performClick();
        return controller;
    }

    static String latestDialogTitle() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Returns null when no alert has been shown or the latest one is dismissed, so tests can
        // assert that no dialog is up.
        return dialog != null && dialog.isShowing() ? shadowOf(dialog).getTitle().toString() : null;
    }

    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails if the next started intent is for a different screen, and throws
        // NullPointerException if nothing was started.
        assertTrue(screen.getName().equals(intent.getComponent().getClassName()));
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
