/*
 * Opens the home screen under Robolectric with Shop started and checks what arrives: the category,
 * featured and new-arrival lists, the slider and its timer, the category tiles, a drawer tap and
 * load more. Answers come asynchronously, so each test waits on Shop.await for a condition on the
 * views before asserting.
 */
package galdevex.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

// The home screen filled from the shop server stand-in's catalogue
@RunWith(RobolectricTestRunner.class)
public class HomeDataTest {

    private ActivityController<NavigationActivity> controller;
    private NavigationActivity activity;
    private RecyclerView featured, newArrivals;
    /**
     * Threads alive before the screen opens, so the slider test can single out the timer thread
     * the screen adds.
     */
    private Set<Thread> threadsBefore;

    @Before
    public void open() {
        // Shop starts before the activity is built, so requests made while it opens have something
        // to reach.
        Shop.start();
        threadsBefore = new HashSet<>(Thread.getAllStackTraces().keySet());
        controller = Robolectric.buildActivity(NavigationActivity.class).setup();
        activity = controller.get();
        featured = activity.findViewById(R.id.expandable_listview);
        newArrivals = activity.findViewById(R.id.expandable_listview1);
    }

    @Test
    public void loadsCategoriesFeaturedAndNewArrivals() {
        ListView categories = activity.findViewById(R.id.cat_listview);
        // Both product adapters are set only once their answers arrive; the category list is read
        // after that wait.
        Shop.await(() -> featured.getAdapter() != null && newArrivals.getAdapter() != null);
        assertEquals(3, categories.getAdapter().getCount());
        // The row item's toString is Category's cat_name.
        assertEquals("Shirts", categories.getAdapter().getItem(1).toString());
        assertEquals(3, featured.getAdapter().getItemCount());
        assertEquals(2, newArrivals.getAdapter().getItemCount());
    }

    @Test
    public void anEmptyProductListSaysNoDataFoundAndLoadMoreDoesNothing() throws Exception {
        // An empty JSON object as the catalogue gives an empty product list, the case this test
        // covers.
        File empty = File.createTempFile("catalogue", ".json");
        Files.writeString(empty.toPath(), "{}");
        // Set before the activity opens and cleared in finally, so later tests see the usual
        // catalogue.
        System.setProperty("shop.catalogue", empty.getPath());
        try {
            NavigationActivity emptyShop = Robolectric.setupActivity(NavigationActivity.class);
            Shop.await(() -> "No data found".equals(ShadowToast.getTextOfLatestToast()));
            // Load more on an empty list must leave the featured list without an adapter.
            emptyShop.findViewById(R.id.loadmore).performClick();
            assertEquals(null, ((RecyclerView) emptyShop.findViewById(R.id.expandable_listview)).getAdapter());
        } finally {
            System.clearProperty("shop.catalogue");
        }
    }

    @Test
    public void sliderShowsTheNonEmptyImagesAndItsTimerMovesOnAndWrapsAndStopsWithTheScreen() {
        ViewPager pager = activity.findViewById(R.id.viewPagerSlider);
        Shop.await(() -> pager.getAdapter() != null);
        Set<Thread> sliderTimers = new HashSet<>(Thread.getAllStackTraces().keySet());
        // Keeps new threads whose names start with Timer-, the default name java.util.Timer gives
        // its thread; exactly one means the screen started one slider timer.
        sliderTimers.removeIf(thread -> !thread.getName().startsWith("Timer-") || threadsBefore.contains(thread));
        assertEquals(1, sliderTimers.size());
        // One indicator tab per slider page.
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(5, ((TabLayout) activity.findViewById(R.id.indicator)).getTabCount());
        // With five pages the last index is 4: from 3 the timer moves to 4, then wraps back to 0.
        pager.setCurrentItem(3);
        Shop.await(() -> pager.getCurrentItem() == 4);
        Shop.await(() -> pager.getCurrentItem() == 0);
        // Tearing the screen down must cancel the timer, which ends its thread.
        controller.pause().stop().destroy();
        Shop.await(() -> !sliderTimers.iterator().next().isAlive());
    }

    @Test
    public void categoryTilesLoadAndATapStoresTheirName() {
        int[] tiles = {R.id.imageViewOffer1, R.id.imageViewOffer2, R.id.imageViewOffer3, R.id.imageViewOffer4,
                R.id.imageViewOffer5, R.id.imageViewOffer6, R.id.imageViewOffer7, R.id.imageViewOffer8};
        // Waiting on the last tile, then checking each, confirms all eight got a picture.
        Shop.await(() -> ((ImageView) activity.findViewById(tiles[7])).getDrawable() != null);
        for (int tile : tiles) {
            assertNotNull(((ImageView) activity.findViewById(tile)).getDrawable());
        }
        // A tile tap saves its category name under prefcategoryval and opens
        // ViewAllByCategoryActivity.
        activity.findViewById(R.id.imageViewOffer1).performClick();
        assertEquals("Shoes", PreferenceManager.getDefaultSharedPreferences(activity).getString("prefcategoryval", null));
        assertEquals(ViewAllByCategoryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.imageViewOffer6).performClick();
        assertEquals("", PreferenceManager.getDefaultSharedPreferences(activity).getString("prefcategoryval", null));
    }

    @Test
    public void drawerCategoryTapStoresItsPositionOpensSubCategoriesAndReloads() {
        ListView categories = activity.findViewById(R.id.cat_listview);
        Shop.await(() -> featured.getAdapter() != null && newArrivals.getAdapter() != null);
        // Old adapters are kept so a reload shows as new adapter objects, not just changed data.
        RecyclerView.Adapter<?> oldFeatured = featured.getAdapter(), oldNew = newArrivals.getAdapter();
        // Taps position 2, the third category, with id 2.
        categories.performItemClick(null, 2, 2);
        // The tapped position is saved inside the category_data JSON as the string "2".
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getString("category_data", "")
                .contains("\"categoryPosition\":\"2\""));
        assertEquals(SubCategoryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Shop.await(() -> featured.getAdapter() != oldFeatured && newArrivals.getAdapter() != oldNew);
    }

    @Test
    public void loadMoreAppendsTheNextPageAndHidesAtTotal() {
        View loadMore = activity.findViewById(R.id.loadmore);
        Shop.await(() -> featured.getAdapter() != null && newArrivals.getAdapter() != null);
        // Visible after the first page of three featured products.
        assertEquals(View.VISIBLE, loadMore.getVisibility());
        loadMore.performClick();
        // The next page brings the featured count from 3 to 5; with the total reached the button
        // hides.
        Shop.await(() -> featured.getAdapter().getItemCount() == 5);
        assertEquals(View.GONE, loadMore.getVisibility());
    }
}
