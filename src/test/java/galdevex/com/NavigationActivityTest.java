/*
 * Drives the home screen's navigation under Robolectric, opening a fresh activity in most tests
 * after Shop.start. Screens are checked through the intents the shadow activity queues as
 * startActivity runs: getNextStartedActivity takes the next one off the queue and
 * peekNextStartedActivity leaves it, so a test peeks first when it must read extras and then
 * assert. Preferences written through the application are the same default ones the screen reads.
 */
package galdevex.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import galdevex.com.Singleton.Constants;
import galdevex.com.models.PrefUtils;
import galdevex.com.models.User;

// Opening the home screen, its drawer, cart, login and back
@RunWith(RobolectricTestRunner.class)
public class NavigationActivityTest {

    /**
     * Robolectric's application context; tests write preferences and read system services through
     * it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void start() {
        Shop.start();
    }

    private ActivityController<NavigationActivity> open() {
        // setup takes the activity through create, start and resume, so its views and listeners
        // are live.
        return Robolectric.buildActivity(NavigationActivity.class).setup();
    }

    private Intent started(NavigationActivity activity) {
        // Consumes the intent, so a second call sees the following start, or null if there is
        // none.
        return shadowOf(activity).getNextStartedActivity();
    }

    // The next started screen is this one, and it is declared, so it opens
    private void assertStarted(Class<?> screen, NavigationActivity activity) {
        Intent intent = started(activity);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // resolveActivity finds the screen only if the manifest declares it.
        assertNotNull(app.getPackageManager().resolveActivity(intent, 0));
    }

    private void saveCart(int items) {
        // Writes a cart of n empty products as JSON: saveCart(2) repeats "{}," twice to "{},{},",
        // the regex drops the last comma, giving {"cartListArrayList":[{},{}]}; saveCart(0) gives
        // an empty array.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("cart_list", "{\"cartListArrayList\":[" + "{},".repeat(items).replaceAll(",$", "") + "]}").apply();
    }

    // Runs the drawer's animation frame by frame, as drawing the window would
    private void settle(DrawerLayout drawer) {
        // Sixty 16 ms frames, about a second; computeScroll steps the drawer's drag helper each
        // frame.
        for (int frame = 0; frame < 60; frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
    }

    @Test
    public void opensWithToolbarAndDrawerAndWarnsWhenOffline() {
        NavigationActivity activity = open().get();
        // Online first: the action bar is set and the toolbar got a drawer toggle icon.
        assertNotNull(activity.getSupportActionBar());
        assertNotNull(((Toolbar) activity.findViewById(R.id.toolbar)).getNavigationIcon());

        // No active network makes ConnectionDetector report false, so the next screen opened
        // warns.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        open();
        assertEquals("Internet Connection", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void cartBadgeCountsTheSavedCart() {
        ActivityController<NavigationActivity> controller = open();
        TextView count = controller.get().findViewById(R.id.count);
        // No saved cart reads as zero.
        assertEquals("0", count.getText().toString());
        saveCart(2);
        // The badge is read on resume, so pausing and resuming picks up the cart saved meanwhile.
        controller.pause().resume();
        assertEquals("2", count.getText().toString());
    }

    @Test
    public void cartIconToastsAnEmptyCartAndOpensAFullOne() {
        NavigationActivity activity = open().get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // First with no saved cart, where getCartList gives null, then with an empty one; both
        // toast and start nothing.
        for (boolean saved : new boolean[] {false, true}) {
            if (saved) {
                saveCart(0);
            }
            toolbar.findViewById(R.id.cart_activity).performClick();
            // The toast uses a custom view, so its text comes from R.id.text.
            TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.text);
            assertEquals("Your Shopping Cart is empty", text.getText().toString());
            assertNull(started(activity));
        }
        saveCart(1);
        toolbar.findViewById(R.id.cart_activity).performClick();
        // Peeked first because assertStarted consumes the intent and its extra is still needed.
        Intent intent = shadowOf(activity).peekNextStartedActivity();
        assertStarted(CartActivity.class, activity);
        assertEquals(Constants.ACTIVITY_NAVIGATION, intent.getStringExtra("from"));
    }

    @Test
    public void loginItemOpensOtpWithoutAUserAndLogoutAsksFirst() {
        // A user whose id is the text "null" counts as logged out.
        PrefUtils.setuser(new Gson().fromJson("{\"user\":[{\"user_id\":\"null\"}]}", User.class), app);
        NavigationActivity activity = open().get();
        TextView loginLogout = activity.findViewById(R.id.loginLogout);
        assertEquals("Login", loginLogout.getText().toString());
        // Logged out, the item opens OTPActivity directly, without a dialog, marked as coming from
        // logout with EXIT set.
        activity.findViewById(R.id.logout).performClick();
        Intent intent = shadowOf(activity).peekNextStartedActivity();
        assertStarted(OTPActivity.class, activity);
        assertEquals("logout", intent.getStringExtra("from"));
        assertTrue(intent.getBooleanExtra("EXIT", false));

        // A real id counts as logged in, and the item asks before logging out.
        PrefUtils.setuser(new Gson().fromJson("{\"user\":[{\"user_id\":\"7\"}]}", User.class), app);
        activity = open().get();
        loginLogout = activity.findViewById(R.id.loginLogout);
        assertEquals("Logout", loginLogout.getText().toString());
        activity.findViewById(R.id.logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Lets the dialog's click handling and dismissal run before checking.
        ShadowLooper.idleMainLooper();
        // Declining keeps the saved user and opens nothing.
        assertNotNull(PrefUtils.getUser(app));
        assertNull(started(activity));
        activity.findViewById(R.id.logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Confirming clears the saved user and opens OTPActivity.
        assertNull(PrefUtils.getUser(app));
        assertStarted(OTPActivity.class, activity);
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        NavigationActivity activity = open().get();
        // A non-zero category id set first shows that home resets it to "0" before reopening the
        // home screen.
        PrefUtils.setCat_ID("3", app);
        activity.findViewById(R.id.home).performClick();
        assertEquals("0", PrefUtils.geteCat_ID(app));
        assertStarted(NavigationActivity.class, activity);

        // Share wraps an ACTION_SEND intent in a chooser; its text carries this package's store
        // page.
        activity.findViewById(R.id.share).performClick();
        Intent chooser = started(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=galdevex.com"));

        activity.findViewById(R.id.contact_us).performClick();
        assertStarted(ContactUsActivity.class, activity);
        activity.findViewById(R.id.order_history).performClick();
        assertStarted(HistoryActivity.class, activity);
    }

    @Test
    public void linkOpensTheMarketOrFallsBackToTheWeb() {
        NavigationActivity activity = open().get();
        // With activity checking on, startActivity throws when nothing resolves the intent, so
        // only intents with a registered handler open.
        shadowOf(app).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.myrealket"));
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.myrealket"));
        ResolveInfo viewer = new ResolveInfo();
        viewer.activityInfo = new ActivityInfo();
        viewer.activityInfo.packageName = "viewer";
        viewer.activityInfo.name = "Viewer";
        // Only the web link resolves at first, so the market attempt fails and the screen falls
        // back to the web.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, viewer);
        activity.findViewById(R.id.link).performClick();
        assertEquals(web.getData(), started(activity).getData());

        // Once the market link resolves too, it is preferred.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(market, viewer);
        activity.findViewById(R.id.link).performClick();
        assertEquals(market.getData(), started(activity).getData());
    }

    @Test
    public void searchOpensSearchAndClosesHomeAndViewAllLinksOpenTheLists() {
        NavigationActivity activity = open().get();
        // Both view-all links open the same product list screen.
        activity.findViewById(R.id.viewAllFeatured).performClick();
        assertStarted(ViewAllProdActivity.class, activity);
        activity.findViewById(R.id.viewAllNew).performClick();
        assertStarted(ViewAllProdActivity.class, activity);
        // Search opens its screen and finishes home.
        activity.findViewById(R.id.buttonSearch).performClick();
        assertStarted(SearchProdActivity.class, activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backClosesTheDrawerElseAsksToLeave() {
        NavigationActivity activity = open().get();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Opened without animation so the drawer is open at once.
        drawer.openDrawer(GravityCompat.START, false);
        // With the drawer open, back only closes it and no leave dialog appears.
        activity.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);

        // With the drawer closed, back asks before leaving.
        activity.onBackPressed();
        AlertDialog leave = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to leave the application?",
                ((TextView) leave.findViewById(android.R.id.message)).getText().toString());
        // Declining dismisses the dialog and keeps the screen running.
        leave.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(leave.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void optionsMenuInflatesAndANavigationItemClosesTheDrawer() {
        NavigationActivity activity = open().get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Returning true lets the toolbar show the inflated menu.
        assertTrue(activity.onCreateOptionsMenu(toolbar.getMenu()));
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        // A RoboMenuItem with the default id; any item selected is handled and closes the drawer.
        assertTrue(activity.onNavigationItemSelected(new RoboMenuItem()));
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }
}
