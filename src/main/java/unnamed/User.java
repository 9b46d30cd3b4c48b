/*
 * An immutable value holding one account's username, avatar and three counters, matching the
 * columns of the Users table. Every field is final and set only by the constructor.
 */
package unnamed;

/**
 * An account's profile counters, as read from its profile page.
 */
public class User {
    public final String username;
    public final String avatar;
    public final int posts;
    public final int followers;
    public final int following;

    public User(String username, String avatar, int posts, int followers, int following) {
        this.username = username;
        this.avatar = avatar;
        this.posts = posts;
        this.followers = followers;
        this.following = following;
    }
}
