/*
 * Holds the value home sends as the cart screen's "from" extra.
 */
package galdevex.com.Singleton;

public class Constants {
    // Tells a started screen which screen opened it
    public static final String ACTIVITY_NAVIGATION = "NavigationActivity";
}
