/*
 * Opens the home screen once with Shop started, waits three seconds of wall time, then prints what
 * each part shows: drawer categories, both product lists, slider page count, the name each tile
 * saves, the cart badge and the login item. Native graphics mode makes drawing produce real
 * pixels, so the decor view is rendered into a PNG screenshot. Nothing is asserted.
 */
package galdevex.com;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

// The start (see README): opens the home screen against the shop server stand-in, prints what it shows
// and writes a screenshot to target/home.png. Not part of the test run: mvn test -Dtest=HomeScreenExample
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeScreenExample {

    @Test
    public void showTheHomeScreen() throws Exception {
        Shop.start();
        NavigationActivity activity = Robolectric.setupActivity(NavigationActivity.class);
        ListView categories = activity.findViewById(R.id.cat_listview);
        RecyclerView featured = activity.findViewById(R.id.expandable_listview);
        RecyclerView newArrivals = activity.findViewById(R.id.expandable_listview1);
        ViewPager slider = activity.findViewById(R.id.viewPagerSlider);
        // A fixed wait rather than a condition, so whatever has arrived by then gets printed.
        long answered = System.currentTimeMillis() + 3000;
        Shop.await(() -> System.currentTimeMillis() > answered);

        System.out.println("Drawer categories:");
        for (int i = 0; i < categories.getCount(); i++) {
            System.out.println("  " + categories.getItemAtPosition(i));
        }
        print("Featured products:", featured);
        print("New arrivals:", newArrivals);
        // No adapter yet means the slider answer hasn't arrived, and 0 is printed.
        System.out.println("Slider pages: " + (slider.getAdapter() == null ? 0 : slider.getAdapter().getCount()));
        System.out.println("Category tiles:");
        int[] tiles = {R.id.imageViewOffer1, R.id.imageViewOffer2, R.id.imageViewOffer3, R.id.imageViewOffer4,
                R.id.imageViewOffer5, R.id.imageViewOffer6, R.id.imageViewOffer7, R.id.imageViewOffer8};
        for (int tile : tiles) {
            // Each tap also starts a screen; only the saved name is read back.
            activity.findViewById(tile).performClick();
            System.out.println("  '" + PreferenceManager.getDefaultSharedPreferences(activity).getString("prefcategoryval", null) + "'");
        }
        System.out.println("Cart: " + ((TextView) activity.findViewById(R.id.count)).getText());
        System.out.println("Drawer item: " + ((TextView) activity.findViewById(R.id.loginLogout)).getText());

        View window = activity.getWindow().getDecorView();
        // Sized from the decor view Robolectric laid out at setup.
        Bitmap screenshot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screenshot));
        // FileOutputStream fails if the target directory is absent.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            screenshot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/home.png");
    }

    private static void print(String title, RecyclerView list) {
        System.out.println(title);
        // The adapter is checked on each pass, so a list that never loaded prints only its title.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            // Creates and binds a holder per row by hand, reading the name without the list laying
            // out any rows.
            RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
            ((RecyclerView.Adapter) list.getAdapter()).bindViewHolder(holder, i);
            System.out.println("  " + ((TextView) holder.itemView.findViewById(R.id.productName)).getText());
        }
    }
}
