/*
 * Wraps one private SharedPreferences file named "preferences", which holds the current username,
 * the coin balance and the launch state. Every method opens the file through the given Context, so
 * any Context of the app reads the same values.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one store: the "preferences" SharedPreferences that FindAccountActivity also writes.
 */
public final class AppPreferences {

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
    }

    /**
     * The stored account's username, or "" when none is stored.
     */
    public static String getUsername(Context context) {
        return preferences(context).getString("username", "");
    }

    public static int getCoins(Context context) {
        // Zero until coins are first added.
        return preferences(context).getInt("coins", 0);
    }

    /**
     * A negative amount charges the balance.
     */
    public static void addCoins(Context context, int coins) {
        // apply updates the in-memory value immediately, so a getCoins call right afterwards
        // already sees the new sum. For example, 1499 plus -1499 stores 0.
        preferences(context).edit().putInt("coins", getCoins(context) + coins).apply();
    }

    public static void setLaunchState(Context context, int launchState) {
        preferences(context).edit().putInt("launch_state", launchState).apply();
    }
}
